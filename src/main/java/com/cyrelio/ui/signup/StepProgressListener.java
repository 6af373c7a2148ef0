/*
 * Updates the sign-up progress display whenever the navigation destination changes.
 * onDestinationChanged maps the destination id to a SignUpSteps value and stores it as the
 * fragment's currentStep. Once the fragment is attached and its progress bar has been laid out, it
 * sets the bar's progress from the widths of the tabs reached so far and scrolls the steps bar
 * toward the current tab. The fragment passed to the constructor supplies the progress bar, the
 * steps bar and the visible steps.
 */
package com.cyrelio.ui.signup;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import util.AppUtils;

import com.cyrelio.R;

import java.util.Iterator;

public final class StepProgressListener implements NavController.OnDestinationChangedListener {
   public final SignUpCoordinatorFragment fragment;

   @Override
   public void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
      AppUtils.checkParameterIsNotNull(controller, "<anonymous parameter 0>");
      AppUtils.checkParameterIsNotNull(destination, "destination");
      SignUpSteps step;
      // Several destinations share one step, and any id not listed here falls back to LOCATION.
      switch(destination.getId()) {
      case R.id.addressFragment:
      case R.id.businessDetailsFragment:
      case R.id.personalDetailsFragment:
         step = SignUpSteps.DETAILS;
         break;
      case R.id.chooseCardFragment:
         step = SignUpSteps.CARD;
         break;
      case R.id.completePaymentFragment:
      case R.id.paymentOverviewFragment:
      case R.id.signUpCompletedFragment:
         step = SignUpSteps.COMPLETE;
         break;
      case R.id.confirmPinCodeFragment:
      case R.id.createPinCodeFragment:
         step = SignUpSteps.PIN;
         break;
      case R.id.createPasswordFragment:
         step = SignUpSteps.PASSWORD;
         break;
      case R.id.ixsafenConfirmationFragment:
      case R.id.ixsafenPrimerFragment:
         step = SignUpSteps.DRIVERS_LICENSE;
         break;
      case R.id.selectAccountTypeFragment:
         step = SignUpSteps.ACCOUNT_TYPE;
         break;
      case R.id.selectSubscriptionTypeFragment:
         step = SignUpSteps.SUBSCRIPTION;
         break;
      default:
         step = SignUpSteps.LOCATION;
      }

      this.fragment.currentStep = step;
      // isAdded must hold before requireActivity is called. A zero width means the bar is not laid
      // out yet and would also cause a division by zero below. In either case the step is still
      // recorded, but nothing is drawn.
      if (this.fragment.isAdded() && this.fragment.getProgressBar().getWidth() > 0) {
         Activity activity = this.fragment.requireActivity();
         AppUtils.requireNotNullWithSuffix(activity, "requireActivity()");
         int stepNo = this.fragment.currentStep.getStepNo();
         Iterator<SignUpSteps> iterator = this.fragment.getVisibleSteps().iterator();

         // Sum the widths of the tabs up to and including the current step
         int progressWidth = 0;
         while (iterator.hasNext()) {
            SignUpSteps visibleStep = iterator.next();
            // Only visible steps at or before the current one count, and a tab whose view is not
            // found adds nothing.
            if (stepNo >= visibleStep.getStepNo()) {
               View tab = (TextView)activity.findViewById(visibleStep.getTabId());
               progressWidth += tab != null ? tab.getWidth() : 0;
            }
         }

         // Progress is the percentage of the bar's width covered by those tabs, using integer
         // division: tabs 100, 120 and 80 pixels wide at step 3 on a 600 pixel bar give 300 * 100
         // / 600 = 50.
         this.fragment.getProgressBar().setProgress(progressWidth * 100 / this.fragment.getProgressBar().getWidth());
         if (this.fragment.currentStep.getStepNo() == 1) {
            // At the first step the steps bar goes back to its start.
            this.fragment.getStepsBar().smoothScrollTo(0, 0);
         } else {
            int[] location = new int[2];
            View currentTab = (TextView)this.fragment.requireActivity().findViewById(this.fragment.currentStep.getTabId());
            if (currentTab != null) {
               // If the tab is not found the location stays 0, so the scroll below moves by
               // nothing.
               currentTab.getLocationOnScreen(location);
            }

            // The tab's on-screen x position is used as the scroll distance, which moves the tab
            // toward the left edge; a tab is scrolled to only if it starts within the bar's width.
            if (location[0] < this.fragment.getProgressBar().getWidth()) {
               this.fragment.getStepsBar().smoothScrollBy(location[0], 0);
            }
         }
      }

   }

   public StepProgressListener(SignUpCoordinatorFragment fragment) {
      this.fragment = fragment;
   }
}
