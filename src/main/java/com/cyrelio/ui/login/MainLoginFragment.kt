package com.cyrelio.ui.login

import android.os.Bundle
import android.view.View
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import com.cyrelio.R
import com.cyrelio.databinding.ContentLoginBinding
import com.cyrelio.ui.BaseFragment
import extensions.hideKeyboard

class MainLoginFragment : BaseFragment(R.layout.content_login) {

    private val binding by FragmentBindings.viewBinding(this, ContentLoginBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Same theme as in onCreate, set again each time the view is created.
        requireContext().setTheme(R.style.AppTheme_GreenProgress)

        // Starts hidden whenever the view is created, including after the view is recreated.
        binding.progressCircularLogin.hide()

        // Shows the back arrow alongside the white logo, on the green bar.
        setUpToolbar(
            binding.toolbar.appBarLayout,
            logoResId = R.drawable.ic_cyrelio_logo_white,
            navIconResId = R.drawable.ic_arrow_back_white,
            green = true,
            showTextMenu = false,
            textMenuTitle = null
        )
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Make sure to set theme to one with green tint
        requireContext().setTheme(R.style.AppTheme_GreenProgress)
    }

    override fun onPause() {
        super.onPause()
        //close keyboard when you move away from this fragment
        hideKeyboard()
    }
}
