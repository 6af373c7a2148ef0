/*
 * Registers dependency definitions on a Koin module: four singletons (Translator,
 * language.LanguageManager, LocationManager and AnalyticsTracker), then factory definitions for
 * two validators, the Ixsafen SDK object, AppReviewManager and the app's view models.
 * ViewModelModule is a Function1 over the module, so all work happens when invoke is called with a
 * module, and the companion object holds one shared instance to call. Each BeanDefinition pairs a
 * Kotlin class with a lambda that passes its single argument on to a builder function. Singletons
 * go through n_2.e and may then be handed to module.c, while factories go through b_2.f.
 */
package com.cyrelio.di

import androidx.activity.n_2

import c.b_2

import com.cyrelio.AppReviewManager
import com.cyrelio.AppViewModel
import com.cyrelio.CardNumberValidator
import com.cyrelio.LocationManager
import com.cyrelio.PinCodeValidator
import com.cyrelio.Translator
import com.cyrelio.common.analytics.AnalyticsTracker
import com.cyrelio.components.calendar.ExtendDayTimeViewModel
import com.cyrelio.ui.BaseViewModel
import com.cyrelio.ui.account.cards.ManageCardsViewModel
import com.cyrelio.ui.account.cards.addCard.AddCardSelectCardTypeViewModel
import com.cyrelio.ui.account.cards.addCard.AddCardViewModel
import com.cyrelio.ui.account.cards.addCard.SelectDriverViewModel
import com.cyrelio.ui.account.cards.changePincode.ChangePinCodeViewModel
import com.cyrelio.ui.account.cards.replaceCard.ReplaceCardConfirmViewModel
import com.cyrelio.ui.account.cards.replaceCard.ReplaceCardSelectCardTypeViewModel
import com.cyrelio.ui.account.changePassword.AccountChangePasswordViewModel
import com.cyrelio.ui.account.communication.CommunicationSettingsViewModel
import com.cyrelio.ui.account.companyDetails.AccountCompanyDetailsViewModel
import com.cyrelio.ui.account.customerSupport.AccountCustomerSupportViewModel
import com.cyrelio.ui.account.customerSupport.activatedFeatures.ActivatedFeaturesViewModel
import com.cyrelio.ui.account.customerSupport.documentUpload.AccountDocumentUploadViewModel
import com.cyrelio.ui.account.deductable.AccountDeductableViewModel
import com.cyrelio.ui.account.details.AccountDetailsViewModel
import com.cyrelio.ui.account.drivers.ManageConnectedDriversViewModel
import com.cyrelio.ui.account.drivers.addDriver.AddDriverDetailsViewModel
import com.cyrelio.ui.account.driversLicense.AccountDriversLicenseViewModel
import com.cyrelio.ui.account.favoriteCars.FavoriteCarsViewModel
import com.cyrelio.ui.account.fleetManager.noShows.FleetManagerNoShowsViewModel
import com.cyrelio.ui.account.fleetManager.shorten.FleetManagerShortenViewModel
import com.cyrelio.ui.account.invoices.AccountInvoicesViewModel
import com.cyrelio.ui.account.language.LanguageSettingsViewModel
import com.cyrelio.ui.account.menu.AccountMenuViewModel
import com.cyrelio.ui.account.personalDetails.AccountPersonalDetailsViewModel
import com.cyrelio.ui.account.subscriptions.CancelSubscriptionViewModel
import com.cyrelio.ui.account.subscriptions.cancel.CancelSubscriptionReasonViewModel
import com.cyrelio.ui.account.subscriptions.change.ChangeSubscriptionViewModel
import com.cyrelio.ui.account.vouchers.VouchersViewModel
import com.cyrelio.ui.account.vouchers.addVoucher.VoucherViewModel
import com.cyrelio.ui.booking.changeBookingLocation.ChangeBookingLocationCarDetailsViewModel
import com.cyrelio.ui.booking.costCalculator.CostCalculatorViewModel
import com.cyrelio.ui.booking.createBooking.CreateBookingCarDetailsViewModel
import com.cyrelio.ui.booking.createBooking.CreateBookingConfirmationViewModel
import com.cyrelio.ui.booking.createBooking.selectCard.SelectCardViewModel
import com.cyrelio.ui.booking.deductable.BookingDeductableViewModel
import com.cyrelio.ui.booking.locationDescription.LocationDescriptionViewModel
import com.cyrelio.ui.booking.mapList.CarsFilterViewModel
import com.cyrelio.ui.booking.mapList.CarsFilterEditViewModel as CarsListViewModel
import com.cyrelio.ui.booking.mapList.MapListViewModel
import com.cyrelio.ui.booking.pastCarDetails.PastCarDetailsViewModel
import com.cyrelio.ui.booking.upcomingBookingDetails.CancelUpcomingConfirmationViewModel
import com.cyrelio.ui.booking.upcomingBookingDetails.UpcomingBookingCarDetailsViewModel
import com.cyrelio.ui.dashboard.DashboardViewModel
import com.cyrelio.ui.driveMode.damage.confirmation.ConfirmationViewModel
import com.cyrelio.ui.driveMode.damage.customerSupport.DamageCustomerSupportViewModel
import com.cyrelio.ui.driveMode.damage.damageType.DamageTypeViewModel
import com.cyrelio.ui.driveMode.damage.overview.CarDamageOverviewViewModel
import com.cyrelio.ui.driveMode.damage.overview.ExistingCarDamageViewModel
import com.cyrelio.ui.driveMode.damage.reportNewDamage.ReportNewCarDamageViewModel
import com.cyrelio.ui.driveMode.damage.takePhoto.CarDamageTakePhotoViewModel
import com.cyrelio.ui.driveMode.dashboard.DriveModeDashboardViewModel
import com.cyrelio.ui.driveMode.decider.DriveModeDeciderViewModel
import com.cyrelio.ui.driveMode.dirtyCar.confirmation.DirtyCarConfirmationViewModel
import com.cyrelio.ui.driveMode.dirtyCar.selectCause.DirtyCarCauseViewModel
import com.cyrelio.ui.driveMode.dirtyCar.takePhoto.DirtyCarTakePhotoViewModel
import com.cyrelio.ui.driveMode.end.EndBookingViewModel
import com.cyrelio.ui.driveMode.end.EndExtendBookingViewModel
import com.cyrelio.ui.driveMode.extend.confirmation.ExtendBookingConfirmationViewModel
import com.cyrelio.ui.driveMode.extend.unavailable.ExtendBookingUnavailableViewModel
import com.cyrelio.ui.driveMode.farLocation.CarNotParkedOnHisLocationViewModel
import com.cyrelio.ui.driveMode.forgotPinCode.ForgotPinCodeViewModel
import com.cyrelio.ui.driveMode.lock.LockViewModel
import com.cyrelio.ui.driveMode.lockUnlockConfirmation.LockConfirmationViewModel
import com.cyrelio.ui.driveMode.lockUnlockConfirmation.LockUnlockConfirmationViewModel
import com.cyrelio.ui.driveMode.parkingUnavailable.ParkingUnavailableViewModel
import com.cyrelio.ui.driveMode.refueling.RefuelingViewModel
import com.cyrelio.ui.driveMode.unlock.UnlockViewModel
import com.cyrelio.ui.home.HomeViewModel
import com.cyrelio.ui.invitedDriver.InvitedDriverViewModel
import com.cyrelio.ui.invitedDriver.details.InvitedDriverDetailsViewModel
import com.cyrelio.ui.invitedDriver.ixsafen.InvitedDriverIxsafenViewModel
import com.cyrelio.ui.invitedDriver.password.InvitedDriverPasswordViewModel
import com.cyrelio.ui.login.LoginViewModel
import com.cyrelio.ui.login.forgotPassword.ForgotPasswordViewModel
import com.cyrelio.ui.login.resetPassword.ResetPasswordViewModel
import com.cyrelio.ui.menu.MenuViewModel
import com.cyrelio.ui.pastBookings.PastBookingViewModel
import com.cyrelio.ui.roadTrips.RoadTripsViewModel
import com.cyrelio.ui.signup.ixsafen.IxsafenPrimerViewModel
import com.cyrelio.ui.signup.payment.CompletePaymentViewModel
import com.cyrelio.ui.signup.payment.PaymentOverviewViewModel
import com.cyrelio.ui.signup.selectCard.SignUpSelectCardTypeViewModel
import com.cyrelio.ui.signup.subscriptiontype.SubscriptionTypeViewModel
import com.cyrelio.ui.upcomingBookings.UpcomingBookingViewModel
import com.cyrelio.ui.verification.VerificationViewModel
import com.cyrelio.ui.verification.account.AccountVerificationViewModel
import com.cyrelio.ui.verification.changePhoneNumber.ChangePhoneNumberViewModel
import com.cyrelio.ui.verification.invitedDriver.InvitedDriverVerificationViewModel
import com.cyrelio.ui.verification.signupPhone.SignUpPhoneVerificationViewModel
import com.ixsafen.android.sdk.capture.Ixsafen

import org.koin.core.module.Module as a_2

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind

/**
 * Holds no fields, so one instance can serve any number of modules. Because it implements
 * Function1<Module, Unit>, Kotlin's function-type rules let it be passed where a (Module) -> Unit
 * or a Module.() -> Unit is expected, which is the shape of the block that Koin's module builder
 * takes.
 */
internal class ViewModelModule : Function1<a_2, Unit> {
    /**
     * Builds no objects itself. Each lambda is only stored in its BeanDefinition and runs later,
     * when something resolves that type from the container. Calling invoke again on the same
     * module builds every definition a second time, with the same types and null qualifiers.
     */
    override fun invoke(module: a_2) {
        // Read once and reused. Every BeanDefinition below takes its first argument from
        // scopeRegistry.a(), and Koin's BeanDefinition uses that argument as the scope qualifier.
        // A definition added here needs the same call to sit beside the others.
        val scopeRegistry = org.koin.core.registry.a_2.e

        // Singletons are prepared for eager creation when the module is created at start
        val translatorFactory = n_2.e(BeanDefinition(scopeRegistry.a(), Translator::class, null, { translator(it) }, Kind.Singleton, emptyList()), module)
        // module.a() is checked separately for each singleton, and the value returned by n_2.e
        // reaches module.c only when it is true. When it is false, n_2.e has still run but nothing
        // more is done with its result. The BeanDefinition arguments are, in Koin's order: scope
        // qualifier, primary type, qualifier, definition lambda, kind and secondary types. The
        // qualifier is null, so the type alone is the key.
        if (module.a()) {
            module.c(translatorFactory)
        }
        // language.LanguageManager is named by a package path with no com.cyrelio prefix and no
        // import. The key is that class exactly, so a request for a same-named class from another
        // package does not find this definition.
        val languageManagerFactory = n_2.e(BeanDefinition(scopeRegistry.a(), language.LanguageManager::class, null, { languageManager(it) }, Kind.Singleton, emptyList()), module)
        if (module.a()) {
            module.c(languageManagerFactory)
        }
        // Uses the same pattern as the Translator block. Kind.Singleton makes Koin keep the first
        // LocationManager it builds and hand that one to every later request in the same
        // container.
        val locationManagerFactory = n_2.e(BeanDefinition(scopeRegistry.a(), LocationManager::class, null, { locationManager(it) }, Kind.Singleton, emptyList()), module)
        if (module.a()) {
            module.c(locationManagerFactory)
        }
        // AnalyticsTracker is the last singleton. A factory below whose builder asks for one of
        // these four gets the shared instance, while everything registered from here on is rebuilt
        // per request.
        val analyticsTrackerFactory = n_2.e(BeanDefinition(scopeRegistry.a(), AnalyticsTracker::class, null, { analyticsTracker(it) }, Kind.Singleton, emptyList()), module)
        if (module.a()) {
            module.c(analyticsTrackerFactory)
        }

        // From here down, every definition uses Kind.Factory and goes through b_2.f, whose return
        // value is dropped, and no module.a() check applies. Two screens that resolve
        // PinCodeValidator therefore get two separate objects.
        b_2.f(BeanDefinition(scopeRegistry.a(), PinCodeValidator::class, null, { pinCodeValidator(it) }, Kind.Factory, emptyList()), module)
        // CardNumberValidator follows the same factory rule, so its instance is not shared between
        // resolutions.
        b_2.f(BeanDefinition(scopeRegistry.a(), CardNumberValidator::class, null, { cardNumberValidator(it) }, Kind.Factory, emptyList()), module)
        // As a factory, the Ixsafen SDK object is built afresh on each resolution. Two screens that
        // resolve it get separate instances.
        b_2.f(BeanDefinition(scopeRegistry.a(), Ixsafen::class, null, { ixsafenSdk(it) }, Kind.Factory, emptyList()), module)
        // Unlike the four singletons above, AppReviewManager is a factory, so any state a caller
        // keeps in it is seen only through the instance that caller resolved.
        b_2.f(BeanDefinition(scopeRegistry.a(), AppReviewManager::class, null, { appReviewManager(it) }, Kind.Factory, emptyList()), module)
        // The container returns a new AppViewModel for every request. Keeping one instance across
        // configuration changes depends on the code that requests it, not on this definition.
        b_2.f(BeanDefinition(scopeRegistry.a(), AppViewModel::class, null, { appViewModel(it) }, Kind.Factory, emptyList()), module)
        b_2.f(BeanDefinition(scopeRegistry.a(), HomeViewModel::class, null, { homeViewModel(it) }, Kind.Factory, emptyList()), module)
        // ConsentViewModel is written with its full package instead of an import. The key is the
        // same either way, since Koin matches on the class object.
        b_2.f(BeanDefinition(scopeRegistry.a(), com.cyrelio.ui.consent.ConsentViewModel::class, null, { consentViewModel(it) }, Kind.Factory, emptyList()), module)

        // SignUp
        b_2.f(BeanDefinition(scopeRegistry.a(), com.cyrelio.ui.signup.SignUpViewModel::class, null, { signUpViewModel(it) }, Kind.Factory, emptyList()), module)
        b_2.f(BeanDefinition(scopeRegistry.a(), com.cyrelio.ui.signup.country.CountryViewModel::class, null, { countryViewModel(it) }, Kind.Factory, emptyList()), module)
        b_2.f(BeanDefinition(scopeRegistry.a(), com.cyrelio.ui.signup.accountType.AccountTypeViewModel::class, null, { accountTypeViewModel(it) }, Kind.Factory, emptyList()), module)
        b_2.f(BeanDefinition(scopeRegistry.a(), SubscriptionTypeViewModel::class, null, { subscriptionTypeViewModel(it) }, Kind.Factory, emptyList()), module)
        b_2.f(BeanDefinition(scopeRegistry.a(), com.cyrelio.ui.signup.businessDetails.BusinessDetailsViewModel::class, null, { businessDetailsViewModel(it) }, Kind.Factory, emptyList()), module)
        b_2.f(BeanDefinition(scopeRegistry.a(), com.cyrelio.ui.signup.personalDetails.PersonalDetailsViewModel::class, null, { personalDetailsViewModel(it) }, Kind.Factory, emptyList()), module)
        b_2.f(BeanDefinition(scopeRegistry.a(), com.cyrelio.ui.signup.address.AddressViewModel::class, null, { addressViewModel(it) }, Kind.Factory, emptyList()), module)
        b_2.f(BeanDefinition(scopeRegistry.a(), com.cyrelio.ui.signup.createPassword.CreatePasswordViewModel::class, null, { createPasswordViewModel(it) }, Kind.Factory, emptyList()), module)
        // The key is SignUpSelectCardTypeViewModel but the builder is selectCardViewModel.
        // SelectCardViewModel from the booking package is a different class, registered further
        // down with selectPaymentViewModel, so the two keys do not collide.
        b_2.f(BeanDefinition(scopeRegistry.a(), SignUpSelectCardTypeViewModel::class, null, { selectCardViewModel(it) }, Kind.Factory, emptyList()), module)
        b_2.f(BeanDefinition(scopeRegistry.a(), com.cyrelio.ui.signup.pincode.CreatePinCodeViewModel::class, null, { createPinCodeViewModel(it) }, Kind.Factory, emptyList()), module)
        // Full names are needed here because ConfirmPinCodeViewModel also exists in
        // account.cards.addCard and account.cards.replaceCard. With null qualifiers the three are
        // told apart only by their class objects, so swapping a package in any of these lines
        // would send requests to the wrong builder.
        b_2.f(BeanDefinition(scopeRegistry.a(), com.cyrelio.ui.signup.pincode.ConfirmPinCodeViewModel::class, null, { confirmPinCodeViewModel(it) }, Kind.Factory, emptyList()), module)
        b_2.f(BeanDefinition(scopeRegistry.a(), PaymentOverviewViewModel::class, null, { paymentOverviewViewModel(it) }, Kind.Factory, emptyList()), module)
        b_2.f(BeanDefinition(scopeRegistry.a(), CompletePaymentViewModel::class, null, { completePaymentViewModel(it) }, Kind.Factory, emptyList()), module)

        // Manage Cards > Change Pin Code
        b_2.f(BeanDefinition(scopeRegistry.a(), com.cyrelio.ui.account.cards.changePincode.NewPinCodeViewModel::class, null, { newPinCodeViewModel(it) }, Kind.Factory, emptyList()), module)
        // The imported ChangePinCodeViewModel sits between the two fully qualified pin-code types.
        // The placement is only grouping, since each line registers an independent key.
        b_2.f(BeanDefinition(scopeRegistry.a(), ChangePinCodeViewModel::class, null, { changePinCodeViewModel(it) }, Kind.Factory, emptyList()), module)
        b_2.f(BeanDefinition(scopeRegistry.a(), com.cyrelio.ui.account.cards.changePincode.ConfirmNewPinCodeViewModel::class, null, { confirmNewPinCodeViewModel(it) }, Kind.Factory, emptyList()), module)
        // With an empty secondary-type list, this entry answers only a request for BaseViewModel
        // itself. A request for BaseViewModel always calls baseViewModel and never returns one of
        // the subclasses registered elsewhere in this method.
        b_2.f(BeanDefinition(scopeRegistry.a(), BaseViewModel::class, null, { baseViewModel(it) }, Kind.Factory, emptyList()), module)

        // IxsafenPrimerViewModel is a different class from InvitedDriverIxsafenViewModel further
        // down. Each has its own key and builder.
        b_2.f(BeanDefinition(scopeRegistry.a(), IxsafenPrimerViewModel::class, null, { ixsafenPrimerViewModel(it) }, Kind.Factory, emptyList()), module)
        b_2.f(BeanDefinition(scopeRegistry.a(), LoginViewModel::class, null, { loginViewModel(it) }, Kind.Factory, emptyList()), module)
        b_2.f(BeanDefinition(scopeRegistry.a(), ForgotPasswordViewModel::class, null, { forgotPasswordViewModel(it) }, Kind.Factory, emptyList()), module)
        b_2.f(BeanDefinition(scopeRegistry.a(), ResetPasswordViewModel::class, null, { resetPasswordViewModel(it) }, Kind.Factory, emptyList()), module)

        b_2.f(BeanDefinition(scopeRegistry.a(), DashboardViewModel::class, null, { dashboardViewModel(it) }, Kind.Factory, emptyList()), module)

        // CreateBookingCarDetailsViewModel here and CreateBookingConfirmationViewModel near the
        // end of the method are separate definitions. Their order in this method has no bearing on
        // when either is built.
        b_2.f(BeanDefinition(scopeRegistry.a(), CreateBookingCarDetailsViewModel::class, null, { createBookingCarDetailsViewModel(it) }, Kind.Factory, emptyList()), module)
        b_2.f(BeanDefinition(scopeRegistry.a(), ChangeBookingLocationCarDetailsViewModel::class, null, { changeBookingLocationCarDetailsViewModel(it) }, Kind.Factory, emptyList()), module)
        // These two fully qualified changeBookingLocation types follow the imported
        // ChangeBookingLocationCarDetailsViewModel. All three share a package but remain separate
        // keys.
        b_2.f(BeanDefinition(scopeRegistry.a(), com.cyrelio.ui.booking.changeBookingLocation.ChangeBookingLocationViewModel::class, null, { changeBookingLocationViewModel(it) }, Kind.Factory, emptyList()), module)
        b_2.f(BeanDefinition(scopeRegistry.a(), com.cyrelio.ui.booking.changeBookingLocation.ChangeBookingLocationConfirmationViewModel::class, null, { changeBookingLocationConfirmationViewModel(it) }, Kind.Factory, emptyList()), module)

        b_2.f(BeanDefinition(scopeRegistry.a(), ManageCardsViewModel::class, null, { manageCardsViewModel(it) }, Kind.Factory, emptyList()), module)
        b_2.f(BeanDefinition(scopeRegistry.a(), SelectDriverViewModel::class, null, { selectDriverViewModel(it) }, Kind.Factory, emptyList()), module)
        b_2.f(BeanDefinition(scopeRegistry.a(), AddCardSelectCardTypeViewModel::class, null, { addCardSelectCardTypeViewModel(it) }, Kind.Factory, emptyList()), module)
        // The addCard PinCodeViewModel and ConfirmPinCodeViewModel share simple names with the
        // replaceCard pair registered a few entries below. The builders differ
        // (addCardPinCodeViewModel versus replaceCardPinCodeViewModel), and the full package in
        // each line is what keeps the keys apart.
        b_2.f(BeanDefinition(scopeRegistry.a(), com.cyrelio.ui.account.cards.addCard.PinCodeViewModel::class, null, { addCardPinCodeViewModel(it) }, Kind.Factory, emptyList()), module)
        b_2.f(BeanDefinition(scopeRegistry.a(), com.cyrelio.ui.account.cards.addCard.ConfirmPinCodeViewModel::class, null, { addCardConfirmPinCodeViewModel(it) }, Kind.Factory, emptyList()), module)
        b_2.f(BeanDefinition(scopeRegistry.a(), AddCardViewModel::class, null, { addCardViewModel(it) }, Kind.Factory, emptyList()), module)
        b_2.f(BeanDefinition(scopeRegistry.a(), ReplaceCardSelectCardTypeViewModel::class, null, { replaceCardSelectCardTypeViewModel(it) }, Kind.Factory, emptyList()), module)
        // These are the replaceCard counterparts of the addCard pin-code types above. Importing
        // either simple name would make one of these lines refer to the wrong class.
        b_2.f(BeanDefinition(scopeRegistry.a(), com.cyrelio.ui.account.cards.replaceCard.PinCodeViewModel::class, null, { replaceCardPinCodeViewModel(it) }, Kind.Factory, emptyList()), module)
        b_2.f(BeanDefinition(scopeRegistry.a(), com.cyrelio.ui.account.cards.replaceCard.ConfirmPinCodeViewModel::class, null, { replaceCardConfirmPinCodeViewModel(it) }, Kind.Factory, emptyList()), module)
        b_2.f(BeanDefinition(scopeRegistry.a(), ReplaceCardConfirmViewModel::class, null, { replaceCardConfirmViewModel(it) }, Kind.Factory, emptyList()), module)
        b_2.f(BeanDefinition(scopeRegistry.a(), ManageConnectedDriversViewModel::class, null, { manageConnectedDriversViewModel(it) }, Kind.Factory, emptyList()), module)

        b_2.f(BeanDefinition(scopeRegistry.a(), CommunicationSettingsViewModel::class, null, { communicationSettingsViewModel(it) }, Kind.Factory, emptyList()), module)

        b_2.f(BeanDefinition(scopeRegistry.a(), CostCalculatorViewModel::class, null, { costCalculatorViewModel(it) }, Kind.Factory, emptyList()), module)
        b_2.f(BeanDefinition(scopeRegistry.a(), MapListViewModel::class, null, { mapListViewModel(it) }, Kind.Factory, emptyList()), module)
        b_2.f(BeanDefinition(scopeRegistry.a(), CarsFilterViewModel::class, null, { carsFilterViewModel(it) }, Kind.Factory, emptyList()), module)
        b_2.f(BeanDefinition(scopeRegistry.a(), com.cyrelio.ui.search.SelectedPlaceViewModel::class, null, { selectedPlaceViewModel(it) }, Kind.Factory, emptyList()), module)
        // CarsListViewModel is an import alias for CarsFilterEditViewModel, so this line registers
        // CarsFilterEditViewModel, built by carsListViewModel. Code that requests
        // CarsFilterEditViewModel gets this definition, and CarsFilterViewModel two lines above is
        // a separate key.
        b_2.f(BeanDefinition(scopeRegistry.a(), CarsListViewModel::class, null, { carsListViewModel(it) }, Kind.Factory, emptyList()), module)
        b_2.f(BeanDefinition(scopeRegistry.a(), RoadTripsViewModel::class, null, { roadTripsViewModel(it) }, Kind.Factory, emptyList()), module)
        // Both search types, SelectedPlaceViewModel above and SearchViewModel here, are named by
        // full package rather than imported. They sit among the map and list entries only as
        // grouping.
        b_2.f(BeanDefinition(scopeRegistry.a(), com.cyrelio.ui.search.SearchViewModel::class, null, { searchViewModel(it) }, Kind.Factory, emptyList()), module)

        // The key is common.BasicViewModel while the builder is appStateViewModel. Callers must
        // request BasicViewModel to reach appStateViewModel, because the key comes from the class
        // argument, not from the builder's name.
        b_2.f(BeanDefinition(scopeRegistry.a(), common.BasicViewModel::class, null, { appStateViewModel(it) }, Kind.Factory, emptyList()), module)

        // The drive-mode screens start here. Each is a factory, so coming back to a screen
        // resolves a new instance unless the caller keeps the old one.
        b_2.f(BeanDefinition(scopeRegistry.a(), DriveModeDeciderViewModel::class, null, { driveModeDeciderViewModel(it) }, Kind.Factory, emptyList()), module)
        b_2.f(BeanDefinition(scopeRegistry.a(), LockViewModel::class, null, { lockViewModel(it) }, Kind.Factory, emptyList()), module)
        b_2.f(BeanDefinition(scopeRegistry.a(), UnlockViewModel::class, null, { unlockViewModel(it) }, Kind.Factory, emptyList()), module)
        b_2.f(BeanDefinition(scopeRegistry.a(), LockUnlockConfirmationViewModel::class, null, { lockUnlockConfirmationViewModel(it) }, Kind.Factory, emptyList()), module)
        b_2.f(BeanDefinition(scopeRegistry.a(), CarDamageOverviewViewModel::class, null, { carDamageOverviewViewModel(it) }, Kind.Factory, emptyList()), module)
        b_2.f(BeanDefinition(scopeRegistry.a(), ExistingCarDamageViewModel::class, null, { existingCarDamageViewModel(it) }, Kind.Factory, emptyList()), module)
        b_2.f(BeanDefinition(scopeRegistry.a(), ReportNewCarDamageViewModel::class, null, { reportNewCarDamageViewModel(it) }, Kind.Factory, emptyList()), module)
        b_2.f(BeanDefinition(scopeRegistry.a(), DamageCustomerSupportViewModel::class, null, { damageCustomerSupportViewModel(it) }, Kind.Factory, emptyList()), module)
        b_2.f(BeanDefinition(scopeRegistry.a(), DamageTypeViewModel::class, null, { damageTypeViewModel(it) }, Kind.Factory, emptyList()), module)
        b_2.f(BeanDefinition(scopeRegistry.a(), CarDamageTakePhotoViewModel::class, null, { carDamageTakePhotoViewModel(it) }, Kind.Factory, emptyList()), module)
        b_2.f(BeanDefinition(scopeRegistry.a(), ConfirmationViewModel::class, null, { confirmationViewModel(it) }, Kind.Factory, emptyList()), module)
        b_2.f(BeanDefinition(scopeRegistry.a(), LockConfirmationViewModel::class, null, { lockConfirmationViewModel(it) }, Kind.Factory, emptyList()), module)
        b_2.f(BeanDefinition(scopeRegistry.a(), ParkingUnavailableViewModel::class, null, { parkingUnavailableViewModel(it) }, Kind.Factory, emptyList()), module)
        b_2.f(BeanDefinition(scopeRegistry.a(), RefuelingViewModel::class, null, { refuelingViewModel(it) }, Kind.Factory, emptyList()), module)
        // The builders selectCauseViewModel and takePhotoViewModel lack the DirtyCar prefix of
        // their keys. CarDamageTakePhotoViewModel above is a separate key with its own builder.
        b_2.f(BeanDefinition(scopeRegistry.a(), DirtyCarCauseViewModel::class, null, { selectCauseViewModel(it) }, Kind.Factory, emptyList()), module)
        b_2.f(BeanDefinition(scopeRegistry.a(), DirtyCarTakePhotoViewModel::class, null, { takePhotoViewModel(it) }, Kind.Factory, emptyList()), module)
        b_2.f(BeanDefinition(scopeRegistry.a(), DirtyCarConfirmationViewModel::class, null, { dirtyCarConfirmationViewModel(it) }, Kind.Factory, emptyList()), module)
        b_2.f(BeanDefinition(scopeRegistry.a(), UpcomingBookingViewModel::class, null, { upcomingBookingViewModel(it) }, Kind.Factory, emptyList()), module)
        b_2.f(BeanDefinition(scopeRegistry.a(), DriveModeDashboardViewModel::class, null, { driveModeDashboardViewModel(it) }, Kind.Factory, emptyList()), module)
        // drivemode.DriveModeViewModel is named by a package path outside
        // com.cyrelio.ui.driveMode, so it is a different class from the imported drive-mode types
        // around it.
        b_2.f(BeanDefinition(scopeRegistry.a(), drivemode.DriveModeViewModel::class, null, { driveModeViewModel(it) }, Kind.Factory, emptyList()), module)
        // EndBookingViewModel2 and the imported EndBookingViewModel, registered near the end of
        // this method, are two classes in the same end package, each with its own builder. A
        // request for one never yields the other.
        b_2.f(BeanDefinition(scopeRegistry.a(), com.cyrelio.ui.driveMode.end.EndBookingViewModel2::class, null, { endBookingViewModel2(it) }, Kind.Factory, emptyList()), module)
        b_2.f(BeanDefinition(scopeRegistry.a(), CarNotParkedOnHisLocationViewModel::class, null, { carNotParkedOnHisLocationViewModel(it) }, Kind.Factory, emptyList()), module)
        b_2.f(BeanDefinition(scopeRegistry.a(), PastBookingViewModel::class, null, { pastBookingViewModel(it) }, Kind.Factory, emptyList()), module)
        b_2.f(BeanDefinition(scopeRegistry.a(), AccountMenuViewModel::class, null, { accountMenuViewModel(it) }, Kind.Factory, emptyList()), module)

        b_2.f(BeanDefinition(scopeRegistry.a(), UpcomingBookingCarDetailsViewModel::class, null, { upcomingBookingCarDetailsViewModel(it) }, Kind.Factory, emptyList()), module)
        b_2.f(BeanDefinition(scopeRegistry.a(), CancelUpcomingConfirmationViewModel::class, null, { cancelUpcomingConfirmationViewModel(it) }, Kind.Factory, emptyList()), module)
        b_2.f(BeanDefinition(scopeRegistry.a(), PastCarDetailsViewModel::class, null, { pastCarDetailsViewModel(it) }, Kind.Factory, emptyList()), module)
        b_2.f(BeanDefinition(scopeRegistry.a(), ExtendDayTimeViewModel::class, null, { extendDayTimeViewModel(it) }, Kind.Factory, emptyList()), module)
        b_2.f(BeanDefinition(scopeRegistry.a(), EndExtendBookingViewModel::class, null, { endExtendBookingViewModel(it) }, Kind.Factory, emptyList()), module)
        b_2.f(BeanDefinition(scopeRegistry.a(), ExtendBookingConfirmationViewModel::class, null, { extendBookingConfirmationViewModel(it) }, Kind.Factory, emptyList()), module)
        b_2.f(BeanDefinition(scopeRegistry.a(), ExtendBookingUnavailableViewModel::class, null, { extendBookingUnavailableViewModel(it) }, Kind.Factory, emptyList()), module)
        b_2.f(BeanDefinition(scopeRegistry.a(), ForgotPinCodeViewModel::class, null, { forgotPinCodeViewModel(it) }, Kind.Factory, emptyList()), module)
        b_2.f(BeanDefinition(scopeRegistry.a(), MenuViewModel::class, null, { menuViewModel(it) }, Kind.Factory, emptyList()), module)
        b_2.f(BeanDefinition(scopeRegistry.a(), AccountDriversLicenseViewModel::class, null, { accountDriversLicenseViewModel(it) }, Kind.Factory, emptyList()), module)
        b_2.f(BeanDefinition(scopeRegistry.a(), AccountPersonalDetailsViewModel::class, null, { accountPersonalDetailsViewModel(it) }, Kind.Factory, emptyList()), module)
        b_2.f(BeanDefinition(scopeRegistry.a(), AccountCompanyDetailsViewModel::class, null, { accountCompanyDetailsViewModel(it) }, Kind.Factory, emptyList()), module)
        b_2.f(BeanDefinition(scopeRegistry.a(), AccountDetailsViewModel::class, null, { accountDetailsViewModel(it) }, Kind.Factory, emptyList()), module)
        b_2.f(BeanDefinition(scopeRegistry.a(), AccountChangePasswordViewModel::class, null, { accountChangePasswordViewModel(it) }, Kind.Factory, emptyList()), module)
        b_2.f(BeanDefinition(scopeRegistry.a(), FavoriteCarsViewModel::class, null, { favoriteCarsViewModel(it) }, Kind.Factory, emptyList()), module)
        b_2.f(BeanDefinition(scopeRegistry.a(), LocationDescriptionViewModel::class, null, { locationDescriptionViewModel(it) }, Kind.Factory, emptyList()), module)
        b_2.f(BeanDefinition(scopeRegistry.a(), CancelSubscriptionViewModel::class, null, { cancelSubscriptionViewModel(it) }, Kind.Factory, emptyList()), module)
        // The key is the booking SelectCardViewModel, built by selectPaymentViewModel. The sign-up
        // card-type screen uses its own key, registered higher up.
        b_2.f(BeanDefinition(scopeRegistry.a(), SelectCardViewModel::class, null, { selectPaymentViewModel(it) }, Kind.Factory, emptyList()), module)
        // AccountInvoicesViewModel and VoucherViewModel use builders named invoicesViewModel and
        // addVoucherViewModel. As elsewhere, the class argument decides the key.
        b_2.f(BeanDefinition(scopeRegistry.a(), AccountInvoicesViewModel::class, null, { invoicesViewModel(it) }, Kind.Factory, emptyList()), module)
        b_2.f(BeanDefinition(scopeRegistry.a(), VouchersViewModel::class, null, { vouchersViewModel(it) }, Kind.Factory, emptyList()), module)
        b_2.f(BeanDefinition(scopeRegistry.a(), VoucherViewModel::class, null, { addVoucherViewModel(it) }, Kind.Factory, emptyList()), module)
        b_2.f(BeanDefinition(scopeRegistry.a(), AccountDocumentUploadViewModel::class, null, { accountDocumentUploadViewModel(it) }, Kind.Factory, emptyList()), module)
        b_2.f(BeanDefinition(scopeRegistry.a(), ActivatedFeaturesViewModel::class, null, { activatedFeaturesViewModel(it) }, Kind.Factory, emptyList()), module)
        b_2.f(BeanDefinition(scopeRegistry.a(), AccountCustomerSupportViewModel::class, null, { accountCustomerSupportViewModel(it) }, Kind.Factory, emptyList()), module)
        b_2.f(BeanDefinition(scopeRegistry.a(), LanguageSettingsViewModel::class, null, { languageSettingsViewModel(it) }, Kind.Factory, emptyList()), module)
        // CancelSubscriptionReasonViewModel lives in subscriptions.cancel, while
        // CancelSubscriptionViewModel, registered earlier, lives in subscriptions. They are
        // separate keys.
        b_2.f(BeanDefinition(scopeRegistry.a(), CancelSubscriptionReasonViewModel::class, null, { cancelSubscriptionReasonViewModel(it) }, Kind.Factory, emptyList()), module)
        b_2.f(BeanDefinition(scopeRegistry.a(), ChangeSubscriptionViewModel::class, null, { changeSubscriptionViewModel(it) }, Kind.Factory, emptyList()), module)
        b_2.f(BeanDefinition(scopeRegistry.a(), AddDriverDetailsViewModel::class, null, { addDriverDetailsViewModel(it) }, Kind.Factory, emptyList()), module)
        b_2.f(BeanDefinition(scopeRegistry.a(), InvitedDriverDetailsViewModel::class, null, { invitedDriverDetailsViewModel(it) }, Kind.Factory, emptyList()), module)
        b_2.f(BeanDefinition(scopeRegistry.a(), InvitedDriverIxsafenViewModel::class, null, { invitedDriverIxsafenViewModel(it) }, Kind.Factory, emptyList()), module)
        b_2.f(BeanDefinition(scopeRegistry.a(), InvitedDriverPasswordViewModel::class, null, { invitedDriverPasswordViewModel(it) }, Kind.Factory, emptyList()), module)
        b_2.f(BeanDefinition(scopeRegistry.a(), FleetManagerNoShowsViewModel::class, null, { fleetManagerNoShowsViewModel(it) }, Kind.Factory, emptyList()), module)
        b_2.f(BeanDefinition(scopeRegistry.a(), FleetManagerShortenViewModel::class, null, { fleetManagerShortenViewModel(it) }, Kind.Factory, emptyList()), module)
        b_2.f(BeanDefinition(scopeRegistry.a(), EndBookingViewModel::class, null, { endBookingViewModel(it) }, Kind.Factory, emptyList()), module)
        b_2.f(BeanDefinition(scopeRegistry.a(), InvitedDriverViewModel::class, null, { invitedDriverViewModel(it) }, Kind.Factory, emptyList()), module)
        // VerificationViewModel and the four types after it are distinct classes from separate
        // packages, so a request for one never returns another's instance.
        // SignUpPhoneVerificationViewModel is built by phoneVerificationViewModel.
        b_2.f(BeanDefinition(scopeRegistry.a(), VerificationViewModel::class, null, { verificationViewModel(it) }, Kind.Factory, emptyList()), module)
        b_2.f(BeanDefinition(scopeRegistry.a(), SignUpPhoneVerificationViewModel::class, null, { phoneVerificationViewModel(it) }, Kind.Factory, emptyList()), module)
        b_2.f(BeanDefinition(scopeRegistry.a(), AccountVerificationViewModel::class, null, { accountVerificationViewModel(it) }, Kind.Factory, emptyList()), module)
        b_2.f(BeanDefinition(scopeRegistry.a(), InvitedDriverVerificationViewModel::class, null, { invitedDriverVerificationViewModel(it) }, Kind.Factory, emptyList()), module)
        b_2.f(BeanDefinition(scopeRegistry.a(), ChangePhoneNumberViewModel::class, null, { changePhoneNumberViewModel(it) }, Kind.Factory, emptyList()), module)
        b_2.f(BeanDefinition(scopeRegistry.a(), CreateBookingConfirmationViewModel::class, null, { createBookingConfirmationViewModel(it) }, Kind.Factory, emptyList()), module)
        b_2.f(BeanDefinition(scopeRegistry.a(), AccountDeductableViewModel::class, null, { accountDeductableViewModel(it) }, Kind.Factory, emptyList()), module)
        // This is the last definition, and invoke returns Unit after it. invoke catches nothing,
        // so an exception from any helper call stops registration of every entry after it.
        b_2.f(BeanDefinition(scopeRegistry.a(), BookingDeductableViewModel::class, null, { bookingDeductableViewModel(it) }, Kind.Factory, emptyList()), module)
    }

    /**
     * Gives callers one ViewModelModule to pass on. The class keeps no state, so sharing it
     * behaves the same as building a new one for each module.
     */
    internal companion object {
        internal val instance: ViewModelModule = ViewModelModule()
    }
}
