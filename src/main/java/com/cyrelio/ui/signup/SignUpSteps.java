/*
 * Lists the sign-up steps in order, each with its position number, the view id of its tab and a
 * translation key for its label. StepProgressListener compares step numbers to decide which tabs
 * count toward progress.
 */
package com.cyrelio.ui.signup;

import com.cyrelio.R;

public enum SignUpSteps {
   /**
    * Step numbers run from 1 to 9 in declaration order; the listener treats step 1 as the start of
    * the tab bar.
    */
   LOCATION(1, R.id.step_1, "signup_progress_location"),
   ACCOUNT_TYPE(2, R.id.step_2, "signup_progress_account_type"),
   SUBSCRIPTION(3, R.id.step_3, "signup_progress_subscription"),
   DETAILS(4, R.id.step_4, "signup_progress_details"),
   PASSWORD(5, R.id.step_5, "signup_progress_password"),
   DRIVERS_LICENSE(6, R.id.step_6, "signup_progress_drivers_license"),
   CARD(7, R.id.step_7, "signup_progress_card"),
   PIN(8, R.id.step_8, "signup_progress_pin"),
   COMPLETE(9, R.id.step_9, "signup_progress_complete");

   private final int stepNo;
   private final int tabId;
   private final String translationKey;

   private SignUpSteps(int stepNo, int tabId, String translationKey) {
      this.stepNo = stepNo;
      this.tabId = tabId;
      this.translationKey = translationKey;
   }

   public final int getStepNo() {
      return this.stepNo;
   }

   public final int getTabId() {
      return this.tabId;
   }

   public final String getTranslationKey() {
      return this.translationKey;
   }
}
