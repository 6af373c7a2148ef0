package com.cyrelio

import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.cyrelio.ui.BaseActivity
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Hosts the app's navigation (R.id.nav_host_fragment on the graph R.id.mobile_navigation). After
 * a login it observes the process lifecycle: when the app comes back to the foreground the user is
 * fetched again, and screens that read the user wait for that job (appComponent().scope).
 */
class MainActivity : BaseActivity(), DefaultLifecycleObserver {
    private val appViewModel: AppViewModel by viewModel()

    fun appComponent() = appViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super<BaseActivity>.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }

    override fun onStart(owner: LifecycleOwner) {
        appViewModel.job = lifecycleScope.launch {
            try {
                appViewModel.userRepository.fetchUser()
            } catch (e: Exception) {
                // The screens report their own errors when they load the user.
            }
        }
    }
}
