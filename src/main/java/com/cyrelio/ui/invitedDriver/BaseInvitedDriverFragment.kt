/*
 * Base for invited-driver signup step screens: after the first layout of each created view, it
 * sets the activity's shared progress bar and styles every visible step tab as active or inactive,
 * using the subclass's currentStep and the steps the parent coordinator shows.
 */
package com.cyrelio.ui.invitedDriver

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ProgressBar
import android.widget.TextView
import com.cyrelio.R
import com.cyrelio.ui.BaseFragment
import com.cyrelio.utils.hideKeyboard
import ui.fragment2.FragmentUtils
import kotlin.math.roundToInt

abstract class BaseInvitedDriverFragment : BaseFragment, ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Found on the hosting activity rather than this view, so all steps share one bar.
     */
    private val progressBar: ProgressBar by lazy {
        requireActivity().findViewById<View>(R.id.progress_horizontal) as ProgressBar
    }

    abstract val currentStep: InvitedDriverSteps
    constructor(layoutId: Int) : super(layoutId)
    constructor() : super()

    private val visibleSteps: List<InvitedDriverSteps>
        get() {
            // Rebuilt on every read; first() throws if no coordinator ancestor exists.
            val list = InvitedDriverSteps.values().sortedWith(compareBy { it.stepNo })
            // Drop the driver's license step unless the coordinator requires it
            val payroll = FragmentUtils.getParentFragments(this).filterIsInstance<InvitedDriverCoordinatorFragment>().first()
            return if (payroll.isDriversLicenseRequired()) list else list.filterNot { it == InvitedDriverSteps.DRIVERS_LICENSE }
        }

    override fun onGlobalLayout() {
        // Step 3 of 5 visible steps gives 3 / 5.0 * 100 = 60 percent.
        progressBar.progress = (currentStep.stepNo / visibleSteps.size.toDouble() * 100).roundToInt()
        visibleSteps.forEach {
            val tab = activity?.findViewById<TextView>(it.tabId)
            // Steps up to and including the current one show as active.
            if (it.stepNo <= currentStep.stepNo) {
                tab?.setTextAppearance(R.style.SignupProgress_active)
            } else {
                tab?.setTextAppearance(R.style.SignupProgress_inactive)
            }
        }
        // Runs once per view; onViewCreated registers it again for each new view.
        this.view?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
    }

    override fun onPause() {
        super.onPause()
        requireActivity().hideKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.viewTreeObserver?.addOnGlobalLayoutListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
