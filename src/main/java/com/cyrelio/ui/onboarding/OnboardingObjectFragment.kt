/*
 * Shows one onboarding page with an image, a title and a subtitle. newInstance stores the three
 * values in the arguments bundle, which is kept when the system recreates the fragment. The lazy
 * fields read the values back on first use in onViewCreated.
 */
package com.cyrelio.ui.onboarding

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.google.android.gms.internal.mlkit_vision_text_common.FragmentBindings
import com.cyrelio.R
import com.cyrelio.ui.BaseFragment

class OnboardingObjectFragment : BaseFragment(R.layout.fragment_onboarding_object) {
    private val binding by FragmentBindings.viewBinding(this, OnboardingObjectFragmentBinding)

    private val imageResourceId by lazy {
        // Gives 0 if the key is absent. requireArguments throws IllegalStateException when no
        // arguments were set, for example when the fragment was built without newInstance.
        requireArguments().getInt(ARG_IMAGE_RESOURCE_ID)
    }

    private val title by lazy {
        // A missing key gives an empty string instead of null, and the subtitle is handled the
        // same way.
        requireArguments().getString(ARG_TITLE) ?: ""
    }

    private val subtitle by lazy {
        requireArguments().getString(ARG_SUBTITLE) ?: ""
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            icon.setImageResource(imageResourceId)
            titleText.text = title
            subtitleText.text = subtitle
        }
    }

    companion object {
        private const val ARG_TITLE = "OnboardingObjectFragment.ARG_TITLE"
        private const val ARG_SUBTITLE = "OnboardingObjectFragment.ARG_SUBTITLE"
        private const val ARG_IMAGE_RESOURCE_ID = "OnboardingObjectFragment.ARG_IMAGE_RESOURCE_ID"

        /**
         * Lets Java callers call newInstance on the class directly.
         */
        @JvmStatic
        fun newInstance(imageResourceId: Int, title: String, subtitle: String) = OnboardingObjectFragment().apply {
            arguments = bundleOf(ARG_IMAGE_RESOURCE_ID to imageResourceId, ARG_TITLE to title, ARG_SUBTITLE to subtitle)
        }
    }
}
