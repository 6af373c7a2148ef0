package com.cyrelio.ui.verification

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.Navigation
import app.binding.EmptyRootBinding
import com.cyrelio.R
import com.cyrelio.ui.BaseActivity

class VerificationActivity : BaseActivity() {

    private val binding: EmptyRootBinding by lazy(LazyThreadSafetyMode.NONE) {
        EmptyRootBinding(layoutInflater.inflate(R.layout.content_verification, null, false) as ConstraintLayout)
    }

    /**
     * Null when the intent has no extras, which onCreate turns into an IllegalArgumentException; a
     * bundle without the type key fails the non-null cast instead.
     */
    private val startDestination: Int? by lazy {
        intent.extras?.run {
            when (getSerializable("verification_type_key") as VerificationType) {
                VerificationType.SIGN_UP_PHONE -> R.id.signUpPhoneVerificationFragment
                VerificationType.INVITED_DRIVER -> R.id.invitedDriverVerificationFragment
                VerificationType.ACCOUNT -> R.id.accountVerificationFragment
                VerificationType.HARD_VERIFICATION -> TODO("APP-1124")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootLayout)
        // The host has no graph of its own (content_verification): the graph is inflated here,
        // given its start destination and then set, because only setting the graph makes the
        // controller start from the chosen destination.
        Navigation.findNavController(this, R.id.navVerificationFragment).also {
            val graph = it.navInflater.inflate(R.navigation.verification_navigation)
            graph.setStartDestination(
                startDestination ?: throw IllegalArgumentException("VerificationType required")
            )
            it.graph = graph
        }
    }

    /**
     * Runs after super.finish() so every close, including back, slides out to the bottom.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.slide_bottom_out)
    }
}
