/*
 * Builds objects for Koin: each Scope extension takes the scope it is resolved in and the
 * ParametersHolder of the request, and returns one object. Most pass that pair on unchanged,
 * either to instance(scope, params) on a definition object or to a definition or factory type
 * called with the same two arguments. The rest call a constructor directly. They take values the
 * requester passed through params.get() or params.getOrNull(), and resolve everything else from
 * the scope with a bare get(), whose type is inferred from the constructor parameter it fills. The
 * two Module extensions read a module's created-at-start flag and hand a single-instance factory
 * to Koin's preparation for creation at start.
 */
package com.cyrelio.di

import android.content.Context
import com.cyrelio.AppReviewManager
import com.cyrelio.components.calendar.ExtendDayTimeViewModel
import com.cyrelio.ui.account.customerSupport.CustomerSupportViewModel
import com.cyrelio.ui.account.menu.AccountMenuViewModel
import com.cyrelio.ui.booking.changeBookingLocation.ChangeBookingLocationConfirmationFragmentArgs
import com.cyrelio.ui.booking.changeBookingLocation.ChangeBookingLocationConfirmationViewModel
import com.cyrelio.ui.booking.pastCarDetails.PastCarDetailsViewModel
import com.cyrelio.ui.booking.upcomingBookingDetails.CancelUpcomingConfirmationFragmentArgs
import com.cyrelio.ui.booking.upcomingBookingDetails.CancelUpcomingConfirmationViewModel
import com.cyrelio.ui.booking.upcomingBookingDetails.UpcomingBookingCarDetailsFragmentArgs
import com.cyrelio.ui.booking.upcomingBookingDetails.UpcomingBookingCarDetailsViewModel
import com.cyrelio.ui.driveMode.damage.confirmation.ConfirmationViewModel
import com.cyrelio.ui.driveMode.damage.takePhoto.CarDamageTakePhotoViewModel
import com.cyrelio.ui.driveMode.dashboard.DriveModeDashboardViewModel
import com.cyrelio.ui.driveMode.dirtyCar.confirmation.DirtyCarConfirmationViewModel
import com.cyrelio.ui.driveMode.dirtyCar.selectCause.DirtyCarCauseViewModel
import com.cyrelio.ui.driveMode.dirtyCar.takePhoto.DirtyCarTakePhotoViewModel
import com.cyrelio.ui.driveMode.end.EndBookingViewModel2
import com.cyrelio.ui.driveMode.end.EndExtendBookingViewModel
import com.cyrelio.ui.driveMode.farLocation.CarNotParkedOnHisLocationViewModel
import com.cyrelio.ui.driveMode.lockUnlockConfirmation.LockConfirmationViewModel
import com.cyrelio.ui.driveMode.parkingUnavailable.ParkingUnavailableViewModel
import com.cyrelio.ui.driveMode.refueling.RefuelingViewModel
import com.cyrelio.ui.pastBookings.PastBookingViewModel
import com.cyrelio.ui.upcomingBookings.UpcomingBookingViewModel
import com.ixsafen.android.sdk.capture.IxsafenFactory
import drivemode.DriveModeViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/*
 * The builders that ViewModelModule calls: each hands the scope and the parameters to the
 * definition object of its class, or builds the class directly where no definition exists.
 */

// Whether the module's definitions are created at start, and the preparation for that.
internal fun Module.a() = ModuleFlags.createdAtStart(this)

/**
 * Koin marks prepareForCreationAtStart as internal API with KoinInternalApi, and this opt-in is
 * what lets c call it; c adds nothing around the call and returns its result.
 */
@OptIn(KoinInternalApi::class)
internal fun Module.c(factory: SingleInstanceFactory<*>) = prepareForCreationAtStart(factory)

/**
 * Two call forms meet from here on: X.instance(this, params) on an object, as here, and X(this,
 * params), as on the next line; a new builder has to use the form its target type offers.
 */
internal fun Scope.translator(params: ParametersHolder) = LanguageTranslatorDefinition.instance(this, params)
/**
 * LanguageManagerDefinition, LocationManagerDefinition and AnalyticsTrackerDefinition get the same
 * scope-and-parameters pair as the view model definitions, so these builders are not limited to
 * view models.
 */
internal fun Scope.languageManager(params: ParametersHolder) = LanguageManagerDefinition(this, params)
internal fun Scope.locationManager(params: ParametersHolder) = LocationManagerDefinition(this, params)
internal fun Scope.analyticsTracker(params: ParametersHolder) = AnalyticsTrackerDefinition(this, params)
internal fun Scope.pinCodeValidator(params: ParametersHolder) = PinCodeValidatorFactory(this, params)
internal fun Scope.cardNumberValidator(params: ParametersHolder) = CardNumberValidatorFactory(this, params)
internal fun Scope.appViewModel(params: ParametersHolder) = AppViewModelFactory(this, params)
/**
 * homeViewModel and consentViewModel use the object form, while the builders from signUpViewModel
 * onward call their definitions with the pair directly.
 */
internal fun Scope.homeViewModel(params: ParametersHolder) = HomeViewModelDefinition.instance(this, params)
internal fun Scope.consentViewModel(params: ParametersHolder) = ConsentViewModelDefinition.instance(this, params)
internal fun Scope.signUpViewModel(params: ParametersHolder) = SignUpViewModelDefinition(this, params)
internal fun Scope.countryViewModel(params: ParametersHolder) = CountryViewModelDefinition(this, params)
internal fun Scope.accountTypeViewModel(params: ParametersHolder) = AccountTypeViewModelDefinition(this, params)
internal fun Scope.subscriptionTypeViewModel(params: ParametersHolder) = SubscriptionTypeViewModelDefinition(this, params)
internal fun Scope.businessDetailsViewModel(params: ParametersHolder) = BusinessDetailsViewModelDefinition(this, params)
internal fun Scope.personalDetailsViewModel(params: ParametersHolder) = PersonalDetailsViewModelDefinition(this, params)
internal fun Scope.addressViewModel(params: ParametersHolder) = AddressViewModelDefinition(this, params)
internal fun Scope.createPasswordViewModel(params: ParametersHolder) = CreatePasswordViewModelDefinition(this, params)
/**
 * selectCardViewModel goes to SignUpSelectCardTypeViewModelDefinition, while
 * selectPaymentViewModel further down goes to SelectCardViewModelFactory, so in both cases the
 * builder name and its target's name differ.
 */
internal fun Scope.selectCardViewModel(params: ParametersHolder) = SignUpSelectCardTypeViewModelDefinition(this, params)
internal fun Scope.createPinCodeViewModel(params: ParametersHolder) = CreatePinCodeViewModelDefinition(this, params)
internal fun Scope.confirmPinCodeViewModel(params: ParametersHolder) = ConfirmPinCodeViewModelDefinition(this, params)
internal fun Scope.paymentOverviewViewModel(params: ParametersHolder) = PaymentOverviewViewModelDefinition(this, params)
internal fun Scope.completePaymentViewModel(params: ParametersHolder) = CompletePaymentViewModelDefinition(this, params)
internal fun Scope.newPinCodeViewModel(params: ParametersHolder) = NewPinCodeViewModelDefinition(this, params)
internal fun Scope.changePinCodeViewModel(params: ParametersHolder) = ChangePinCodeViewModelDefinition(this, params)
internal fun Scope.confirmNewPinCodeViewModel(params: ParametersHolder) = ConfirmNewPinCodeViewModelDefinition(this, params)
internal fun Scope.baseViewModel(params: ParametersHolder) = BaseViewModelDefinition(this, params)
internal fun Scope.ixsafenPrimerViewModel(params: ParametersHolder) = IxsafenPrimerViewModelDefinition(this, params)
internal fun Scope.loginViewModel(params: ParametersHolder) = LoginViewModelDefinition(this, params)
internal fun Scope.forgotPasswordViewModel(params: ParametersHolder) = ForgotPasswordViewModelDefinition(this, params)
internal fun Scope.resetPasswordViewModel(params: ParametersHolder) = ResetPasswordViewModelDefinition(this, params)
internal fun Scope.dashboardViewModel(params: ParametersHolder) = DashboardViewModelDefinition(this, params)
internal fun Scope.createBookingCarDetailsViewModel(params: ParametersHolder) = CreateBookingCarDetailsViewModelDefinition(this, params)
internal fun Scope.changeBookingLocationCarDetailsViewModel(params: ParametersHolder) = ChangeBookingLocationCarDetailsViewModelDefinition(this, params)
internal fun Scope.changeBookingLocationViewModel(params: ParametersHolder) = ChangeBookingLocationViewModelDefinition(this, params)
internal fun Scope.manageCardsViewModel(params: ParametersHolder) = ManageCardsViewModelDefinition(this, params)
internal fun Scope.selectDriverViewModel(params: ParametersHolder) = SelectDriverViewModelDefinition(this, params)
internal fun Scope.addCardSelectCardTypeViewModel(params: ParametersHolder) = AddCardSelectCardTypeViewModelDefinition(this, params)
internal fun Scope.addCardPinCodeViewModel(params: ParametersHolder) = AddCardPinCodeViewModelDefinition(this, params)
internal fun Scope.addCardConfirmPinCodeViewModel(params: ParametersHolder) = AddCardConfirmPinCodeViewModelDefinition(this, params)
internal fun Scope.addCardViewModel(params: ParametersHolder) = AddCardViewModelDefinition(this, params)
internal fun Scope.replaceCardSelectCardTypeViewModel(params: ParametersHolder) = ReplaceCardSelectCardTypeViewModelDefinition(this, params)
internal fun Scope.replaceCardPinCodeViewModel(params: ParametersHolder) = ReplaceCardPinCodeViewModelDefinition(this, params)
internal fun Scope.replaceCardConfirmPinCodeViewModel(params: ParametersHolder) = ReplaceCardConfirmPinCodeViewModelDefinition(this, params)
internal fun Scope.replaceCardConfirmViewModel(params: ParametersHolder) = ReplaceCardConfirmViewModelDefinition(this, params)
/**
 * From here through addVoucherViewModel every target is a Factory type rather than a Definition,
 * still called with the scope and the parameters.
 */
internal fun Scope.manageConnectedDriversViewModel(params: ParametersHolder) = ManageConnectedDriversViewModelFactory(this, params)
internal fun Scope.communicationSettingsViewModel(params: ParametersHolder) = CommunicationSettingsViewModelFactory(this, params)
internal fun Scope.costCalculatorViewModel(params: ParametersHolder) = CostCalculatorViewModelFactory(this, params)
internal fun Scope.mapListViewModel(params: ParametersHolder) = MapListViewModelFactory(this, params)
internal fun Scope.carsFilterViewModel(params: ParametersHolder) = CarsFilterViewModelFactory(this, params)
internal fun Scope.selectedPlaceViewModel(params: ParametersHolder) = SelectedPlaceViewModelFactory(this, params)
internal fun Scope.roadTripsViewModel(params: ParametersHolder) = RoadTripsViewModelFactory(this, params)
internal fun Scope.searchViewModel(params: ParametersHolder) = SearchViewModelFactory(this, params)
/**
 * appStateViewModel is the only builder in this file that reaches BasicViewModelFactory, so a
 * change to that factory affects this builder despite the differing name.
 */
internal fun Scope.appStateViewModel(params: ParametersHolder) = BasicViewModelFactory(this, params)
internal fun Scope.driveModeDeciderViewModel(params: ParametersHolder) = DriveModeDeciderViewModelFactory(this, params)
internal fun Scope.lockViewModel(params: ParametersHolder) = LockViewModelFactory(this, params)
internal fun Scope.unlockViewModel(params: ParametersHolder) = UnlockViewModelFactory(this, params)
internal fun Scope.lockUnlockConfirmationViewModel(params: ParametersHolder) = LockUnlockConfirmationViewModelFactory(this, params)
internal fun Scope.carDamageOverviewViewModel(params: ParametersHolder) = CarDamageOverviewViewModelFactory(this, params)
internal fun Scope.existingCarDamageViewModel(params: ParametersHolder) = ExistingCarDamageViewModelFactory(this, params)
internal fun Scope.reportNewCarDamageViewModel(params: ParametersHolder) = ReportNewCarDamageViewModelFactory(this, params)
internal fun Scope.damageTypeViewModel(params: ParametersHolder) = DamageTypeViewModelFactory(this, params)
internal fun Scope.extendBookingConfirmationViewModel(params: ParametersHolder) = ExtendBookingConfirmationViewModelFactory(this, params)
internal fun Scope.extendBookingUnavailableViewModel(params: ParametersHolder) = ExtendBookingUnavailableViewModelFactory(this, params)
internal fun Scope.forgotPinCodeViewModel(params: ParametersHolder) = ForgotPinCodeViewModelFactory(this, params)
internal fun Scope.menuViewModel(params: ParametersHolder) = MenuViewModelFactory(this, params)
internal fun Scope.accountDriversLicenseViewModel(params: ParametersHolder) = AccountDriversLicenseViewModelFactory(this, params)
internal fun Scope.accountPersonalDetailsViewModel(params: ParametersHolder) = AccountPersonalDetailsViewModelFactory(this, params)
internal fun Scope.accountCompanyDetailsViewModel(params: ParametersHolder) = AccountCompanyDetailsViewModelFactory(this, params)
internal fun Scope.accountDetailsViewModel(params: ParametersHolder) = AccountDetailsViewModelFactory(this, params)
internal fun Scope.accountChangePasswordViewModel(params: ParametersHolder) = AccountChangePasswordViewModelFactory(this, params)
internal fun Scope.favoriteCarsViewModel(params: ParametersHolder) = FavoriteCarsViewModelFactory(this, params)
internal fun Scope.locationDescriptionViewModel(params: ParametersHolder) = LocationDescriptionViewModelFactory(this, params)
internal fun Scope.cancelSubscriptionViewModel(params: ParametersHolder) = CancelSubscriptionViewModelFactory(this, params)
/**
 * selectPaymentViewModel, invoicesViewModel and addVoucherViewModel also use factories named
 * differently from themselves; addVoucherViewModel's VoucherViewModelFactory is a separate type
 * from the VouchersViewModelFactory of vouchersViewModel.
 */
internal fun Scope.selectPaymentViewModel(params: ParametersHolder) = SelectCardViewModelFactory(this, params)
internal fun Scope.invoicesViewModel(params: ParametersHolder) = AccountInvoicesViewModelFactory(this, params)
internal fun Scope.vouchersViewModel(params: ParametersHolder) = VouchersViewModelFactory(this, params)
internal fun Scope.addVoucherViewModel(params: ParametersHolder) = VoucherViewModelFactory(this, params)
/**
 * From here through changePhoneNumberViewModel every target is an object called through
 * instance(this, params).
 */
internal fun Scope.accountDocumentUploadViewModel(params: ParametersHolder) = AccountDocumentUploadViewModelDefinition.instance(this, params)
internal fun Scope.activatedFeaturesViewModel(params: ParametersHolder) = ActivatedFeaturesViewModelDefinition.instance(this, params)
internal fun Scope.languageSettingsViewModel(params: ParametersHolder) = LanguageSettingsViewModelDefinition.instance(this, params)
internal fun Scope.cancelSubscriptionReasonViewModel(params: ParametersHolder) = CancelSubscriptionReasonViewModelDefinition.instance(this, params)
internal fun Scope.changeSubscriptionViewModel(params: ParametersHolder) = ChangeSubscriptionViewModelDefinition.instance(this, params)
internal fun Scope.addDriverDetailsViewModel(params: ParametersHolder) = AddDriverDetailsViewModelDefinition.instance(this, params)
internal fun Scope.invitedDriverDetailsViewModel(params: ParametersHolder) = InvitedDriverDetailsViewModelDefinition.instance(this, params)
internal fun Scope.invitedDriverIxsafenViewModel(params: ParametersHolder) = InvitedDriverIxsafenViewModelDefinition.instance(this, params)
internal fun Scope.invitedDriverPasswordViewModel(params: ParametersHolder) = InvitedDriverPasswordViewModelDefinition.instance(this, params)
internal fun Scope.fleetManagerNoShowsViewModel(params: ParametersHolder) = FleetManagerNoShowsViewModelDefinition.instance(this, params)
internal fun Scope.fleetManagerShortenViewModel(params: ParametersHolder) = FleetManagerShortenViewModelDefinition.instance(this, params)
/**
 * endBookingViewModel goes through EndBookingViewModelDefinition, while endBookingViewModel2
 * further down constructs EndBookingViewModel2 directly from one scope dependency; the two
 * builders don't share a path.
 */
internal fun Scope.endBookingViewModel(params: ParametersHolder) = EndBookingViewModelDefinition.instance(this, params)
internal fun Scope.invitedDriverViewModel(params: ParametersHolder) = InvitedDriverViewModelDefinition.instance(this, params)
internal fun Scope.verificationViewModel(params: ParametersHolder) = VerificationViewModelDefinition.instance(this, params)
/**
 * phoneVerificationViewModel reaches SignUpPhoneVerificationViewModelDefinition, a separate target
 * from the plain, account and invited-driver verification definitions around it.
 */
internal fun Scope.phoneVerificationViewModel(params: ParametersHolder) = SignUpPhoneVerificationViewModelDefinition.instance(this, params)
internal fun Scope.accountVerificationViewModel(params: ParametersHolder) = AccountVerificationViewModelDefinition.instance(this, params)
internal fun Scope.invitedDriverVerificationViewModel(params: ParametersHolder) = InvitedDriverVerificationViewModelDefinition.instance(this, params)
internal fun Scope.changePhoneNumberViewModel(params: ParametersHolder) = ChangePhoneNumberViewModelDefinition.instance(this, params)
/**
 * These three go back to calling their definitions with the pair directly, without instance.
 */
internal fun Scope.createBookingConfirmationViewModel(params: ParametersHolder) = CreateBookingConfirmationViewModelDefinition(this, params)
internal fun Scope.accountDeductableViewModel(params: ParametersHolder) = AccountDeductableViewModelDefinition(this, params)
internal fun Scope.bookingDeductableViewModel(params: ParametersHolder) = BookingDeductableViewModelDefinition(this, params)
/**
 * params is ignored here. The SDK factory is created from the Context resolved in the scope and
 * only its client is returned, so with no Context definition in the graph, resolution fails at
 * this get.
 */
internal fun Scope.ixsafenSdk(params: ParametersHolder) = IxsafenFactory.create(get<Context>()).client
/**
 * Both AppReviewManager arguments are resolved from the scope by the types of the constructor
 * parameters they fill; params is ignored, so nothing the requester passes reaches it.
 */
internal fun Scope.appReviewManager(params: ParametersHolder) = AppReviewManager(get(), get())
/**
 * carsListViewModel builds through CarsFilterEditViewModelFactory, not the
 * CarsFilterViewModelFactory that carsFilterViewModel uses above.
 */
internal fun Scope.carsListViewModel(params: ParametersHolder) = CarsFilterEditViewModelFactory(this, params)
/**
 * damageCustomerSupportViewModel uses CustomerSupportViewModelFactory, while
 * accountCustomerSupportViewModel at the end uses CustomerSupportViewModelDefinition.instance, so
 * the two customer-support builders take different paths.
 */
internal fun Scope.damageCustomerSupportViewModel(params: ParametersHolder) = CustomerSupportViewModelFactory(this, params)
/**
 * The requester must pass the first two arguments, since params.get() fails when no matching value
 * is there. The third may be left out, because getOrNull() then yields null, and the fourth comes
 * from the scope.
 */
internal fun Scope.carDamageTakePhotoViewModel(params: ParametersHolder) = CarDamageTakePhotoViewModel(params.get(), params.get(), params.getOrNull(), get())
/**
 * From here down most view models are constructed directly. A bare get() is looked up by the
 * constructor parameter's type, so changing a parameter type changes which definition is fetched.
 * Where params goes unused, as here, values the requester passes are dropped.
 */
internal fun Scope.confirmationViewModel(params: ParametersHolder) = ConfirmationViewModel(get())
internal fun Scope.lockConfirmationViewModel(params: ParametersHolder) = LockConfirmationViewModel(get(), get())
internal fun Scope.parkingUnavailableViewModel(params: ParametersHolder) = ParkingUnavailableViewModel(get(), get(), get())
internal fun Scope.refuelingViewModel(params: ParametersHolder) = RefuelingViewModel(get(), get())
/**
 * DirtyCarCauseViewModel takes no arguments, so it needs nothing from the scope or from params;
 * driveModeViewModel below is built the same way.
 */
internal fun Scope.selectCauseViewModel(params: ParametersHolder) = DirtyCarCauseViewModel()
/**
 * One value comes from the requester and one from the scope; requesting this without parameters
 * fails at params.get().
 */
internal fun Scope.takePhotoViewModel(params: ParametersHolder) = DirtyCarTakePhotoViewModel(params.get(), get())
internal fun Scope.dirtyCarConfirmationViewModel(params: ParametersHolder) = DirtyCarConfirmationViewModel(get())
/**
 * This builder, like those of DriveModeDashboardViewModel, CarNotParkedOnHisLocationViewModel and
 * PastBookingViewModel, reads three scope dependencies and no params, so each can be requested
 * without parameters.
 */
internal fun Scope.upcomingBookingViewModel(params: ParametersHolder) = UpcomingBookingViewModel(get(), get(), get())
internal fun Scope.driveModeDashboardViewModel(params: ParametersHolder) = DriveModeDashboardViewModel(get(), get(), get())
internal fun Scope.driveModeViewModel(params: ParametersHolder) = DriveModeViewModel()
internal fun Scope.endBookingViewModel2(params: ParametersHolder) = EndBookingViewModel2(get())
internal fun Scope.carNotParkedOnHisLocationViewModel(params: ParametersHolder) = CarNotParkedOnHisLocationViewModel(get(), get(), get())
internal fun Scope.pastBookingViewModel(params: ParametersHolder) = PastBookingViewModel(get(), get(), get())
internal fun Scope.accountMenuViewModel(params: ParametersHolder) = AccountMenuViewModel(get())
/**
 * The requester passes the whole UpcomingBookingCarDetailsFragmentArgs and only its booking goes
 * on. The explicit type argument is needed because the result is read through a property, so there
 * is no parameter type to infer it from.
 */
internal fun Scope.upcomingBookingCarDetailsViewModel(params: ParametersHolder) = UpcomingBookingCarDetailsViewModel(params.get<UpcomingBookingCarDetailsFragmentArgs>().booking, get(), get(), get(), get())
/**
 * Same pattern with CancelUpcomingConfirmationFragmentArgs, followed by two scope dependencies.
 */
internal fun Scope.cancelUpcomingConfirmationViewModel(params: ParametersHolder) = CancelUpcomingConfirmationViewModel(params.get<CancelUpcomingConfirmationFragmentArgs>().booking, get(), get())
/**
 * Here the field taken from the args is updatedBooking, not booking.
 */
internal fun Scope.changeBookingLocationConfirmationViewModel(params: ParametersHolder) = ChangeBookingLocationConfirmationViewModel(params.get<ChangeBookingLocationConfirmationFragmentArgs>().updatedBooking, get())
/**
 * This builder and the next two take their first argument from the requester, its type inferred
 * from the constructor, and the rest from the scope.
 */
internal fun Scope.pastCarDetailsViewModel(params: ParametersHolder) = PastCarDetailsViewModel(params.get(), get(), get())
internal fun Scope.extendDayTimeViewModel(params: ParametersHolder) = ExtendDayTimeViewModel(params.get(), get())
internal fun Scope.endExtendBookingViewModel(params: ParametersHolder) = EndExtendBookingViewModel(params.get(), get())
/**
 * Account customer support goes through the definition object, unlike
 * damageCustomerSupportViewModel above, which uses the factory type.
 */
internal fun Scope.accountCustomerSupportViewModel(params: ParametersHolder) = CustomerSupportViewModelDefinition.instance(this, params)
