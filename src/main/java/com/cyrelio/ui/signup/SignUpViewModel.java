/*
 * A sign-up view model that checks the RegistrationRepository passed to its constructor is
 * non-null, then keeps it in a public field for other code to use.
 */
package com.cyrelio.ui.signup;

import com.cyrelio.repository.registration.RegistrationRepository;
import com.cyrelio.ui.BaseViewModel;

import app.util5.AppUtils;

public final class SignUpViewModel extends BaseViewModel {
   public final RegistrationRepository registrationRepository;

   public SignUpViewModel(RegistrationRepository registrationRepository) {
      super();
      AppUtils.checkParameterIsNotNull(registrationRepository, "registrationRepository");
      this.registrationRepository = registrationRepository;
   }
}
