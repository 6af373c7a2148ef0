package com.cyrelio.ui.signup.accountType;

import com.cyrelio.repository.registration.RegistrationRepository;
import com.cyrelio.sharedmodels.registration.Prospect;
import com.cyrelio.sharedmodels.signup.AccountType;
import com.cyrelio.ui.BaseViewModel;
import com.cyrelio.utils.SingleLiveEvent;

import kotlin.Unit;

import checks.Checks;

public final class AccountTypeViewModel extends BaseViewModel {
   public final RegistrationRepository registrationRepository;
   public final SingleLiveEvent<Unit> events;

   public final void selectAccountType(AccountType accountType) {
      Checks.checkParameterIsNotNull(accountType, "accountType");
      // Builds a new prospect from the current one with accountType set, then stores it back on
      // the repository.
      Prospect prospect = Prospect.copy(this.registrationRepository.prospect, null, accountType, null, null, null, null, null, null, null, null, null, 2045);
      RegistrationRepository repository = this.registrationRepository;
      repository.prospect = prospect;
      // The value carries nothing; observers react to the emission itself.
      this.events.setValue(null);
   }

   public AccountTypeViewModel(RegistrationRepository registrationRepository) {
      super();
      Checks.checkParameterIsNotNull(registrationRepository, "registrationRepository");
      this.registrationRepository = registrationRepository;
      this.events = new SingleLiveEvent<>();
   }
}
