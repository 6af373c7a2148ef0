/*
 * Stores the phone number being signed up and the registration repository, then calls
 * requestPhoneVerificationCode on this view model at the end of the constructor. Placing the call
 * after every assignment lets the helper read phoneNumber, registrationRepository and
 * verificationRequested without finding unset fields.
 */
package com.cyrelio.ui.verification.signupPhone;

import com.cyrelio.repository.registration.RegistrationRepository;
import com.cyrelio.ui.BaseViewModel;
import com.cyrelio.utils.SingleLiveEvent;

import kotlin.Unit;

public final class SignUpPhoneVerificationViewModel extends BaseViewModel {
   public final String phoneNumber;
   public final RegistrationRepository registrationRepository;
   public final SingleLiveEvent<Unit> verificationRequested;

   public SignUpPhoneVerificationViewModel(String phoneNumber, RegistrationRepository registrationRepository) {
      super();
      this.phoneNumber = phoneNumber;
      this.registrationRepository = registrationRepository;
      this.verificationRequested = new SingleLiveEvent();
      RequestPhoneVerificationCodeKt.requestPhoneVerificationCode(this);
   }
}
