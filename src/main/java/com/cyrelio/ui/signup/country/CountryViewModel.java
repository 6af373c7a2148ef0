/*
 * Handles the organization choice in sign-up. Selecting one replaces the prospect held by the
 * shared RegistrationRepository with a copy that differs only in its organization, then fires a
 * one-shot navigation event. Whether the Germany exit is disabled is read once from the
 * configuration repository at construction.
 */
package com.cyrelio.ui.signup.country;

import com.cyrelio.repository.configuration.ConfigurationRepository;
import com.cyrelio.repository.configuration.FeatureFlag;
import com.cyrelio.repository.registration.RegistrationRepository;
import com.cyrelio.sharedmodels.Organization;
import com.cyrelio.sharedmodels.registration.Prospect;
import com.cyrelio.ui.BaseViewModel;
import com.cyrelio.utils.SingleLiveEvent;

import java.util.Objects;

import kotlin.Unit;

import app.util5.AppUtils;

public final class CountryViewModel extends BaseViewModel {
    public final RegistrationRepository registrationRepository;
    /**
     * The Unit payload carries no data, so observers react only to the event firing.
     */
    public final SingleLiveEvent<Unit> navigationEvent = new SingleLiveEvent<>();
    public final boolean germanyExitDisabled;

    public final void selectOrganization(Organization organization) {
        AppUtils.checkParameterIsNotNull(organization, "organization");
        RegistrationRepository registrationRepository = this.registrationRepository;

        Prospect current = this.registrationRepository.prospect;
        // copy receives every other field from the current prospect in order, so only the
        // organization changes.
        Prospect prospect = current.copy(organization, current.getAccountType(), current.getSubscriptionType(), current.getCompanyDetails(), current.getPersonalDetails(), current.getAddress(), current.getPassword(), current.getCardType(), current.getCardPinCode(), current.getCardNumber(), current.getVerifiedPhoneNumber());
        Objects.requireNonNull(registrationRepository);
        registrationRepository.prospect = prospect;
        this.navigationEvent.setValue(null);
    }

    public CountryViewModel(RegistrationRepository registrationRepository, ConfigurationRepository configurationRepository) {
        AppUtils.checkParameterIsNotNull(registrationRepository, "registrationRepository");
        AppUtils.checkParameterIsNotNull(configurationRepository, "configurationRepository");
        this.registrationRepository = registrationRepository;
        // Inverted flag: true when the GERMANY_EXIT feature is off. It is not re-read, so it stays
        // fixed for the view model's lifetime.
        this.germanyExitDisabled = !configurationRepository.isFeatureEnabled(FeatureFlag.GERMANY_EXIT);
    }

}
