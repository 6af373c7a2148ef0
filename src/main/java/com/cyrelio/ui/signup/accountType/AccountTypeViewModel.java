/*
 * Records the user's chosen account type on the registration prospect and then signals the screen.
 * selectAccountType copies the repository's current prospect with only the account type replaced
 * and stores the copy back in the repository. It then emits on events.
 */
package com.cyrelio.ui.signup.accountType;

import com.cyrelio.repository.registration.RegistrationRepository;
import com.cyrelio.sharedmodels.registration.Prospect;
import com.cyrelio.sharedmodels.signup.AccountType;
import com.cyrelio.ui.BaseViewModel;
import com.cyrelio.utils.SingleLiveEvent;

import kotlin.Unit;

import app.util5.AppUtils;

public final class AccountTypeViewModel extends BaseViewModel {
   public final RegistrationRepository registrationRepository;
   public final SingleLiveEvent<Unit> events;

   public final void selectAccountType(AccountType accountType) {
      AppUtils.checkParameterIsNotNull(accountType, "accountType");
      Prospect current = this.registrationRepository.prospect;
      // The repository's prospect must already be set, because copy is called on it directly;
      // every other field is passed through unchanged.
      Prospect prospect = current.copy(current.getOrganization(), accountType, current.getSubscriptionType(), current.getCompanyDetails(), current.getPersonalDetails(), current.getAddress(), current.getPassword(), current.getCardType(), current.getCardPinCode(), current.getCardNumber(), current.getVerifiedPhoneNumber());
      RegistrationRepository repository = this.registrationRepository;
      repository.prospect = prospect;
      // Null is the emitted value because observers need only the emission itself.
      this.events.setValue(null);
   }

   public AccountTypeViewModel(RegistrationRepository registrationRepository) {
      super();
      AppUtils.checkParameterIsNotNull(registrationRepository, "registrationRepository");
      this.registrationRepository = registrationRepository;
      this.events = new SingleLiveEvent<>();
   }
}
