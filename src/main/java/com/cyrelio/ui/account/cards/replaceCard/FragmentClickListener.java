/*
 * Routes clicks from many screens through one View.OnClickListener. Each instance pairs a fragment
 * with an integer id, and onClick switches on that id, casts the stored fragment to the screen
 * type tied to that case and runs that screen's action. Most cases send an analytics event,
 * navigate through FragmentUtils.navigateSafely or a NavController, or hand work to the fragment's
 * view model, while several delegate to a static handler on the fragment class. The id and
 * fragment are fixed at construction, so the caller's pairing decides what every later click does.
 */
package com.cyrelio.ui.account.cards.replaceCard;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.ActionOnlyNavDirections;

import androidx.navigation.fragment.NavHostFragment;
import com.cyrelio.R;
import com.cyrelio.common.analytics.TrackingEvent;
import com.cyrelio.sharedmodels.Language;
import com.cyrelio.sharedmodels.Organization;
import com.cyrelio.sharedmodels.dashboard.Car;
import com.cyrelio.sharedmodels.subscription.Subscription;
import com.cyrelio.ui.account.details.AccountDetailsFragment;
import com.cyrelio.ui.account.fleetManager.FleetManagerMenuFragment;
import com.cyrelio.ui.account.menu.AccountMenuFragment;
import com.cyrelio.ui.account.personalDetails.AccountPersonalDetailsFragment;
import com.cyrelio.ui.booking.changeBookingLocation.ChangeBookingLocationConfirmationFragment;
import com.cyrelio.ui.booking.createBooking.CreateBookingConfirmationFragment;
import com.cyrelio.ui.booking.locationDescription.LocationDescriptionFragment;
import com.cyrelio.ui.booking.mapList.CarsFilter;
import com.cyrelio.ui.booking.mapList.CarsFilterFragment;
import com.cyrelio.ui.booking.mapList.CarsFilterViewModel;
import com.cyrelio.ui.booking.upcomingBookingDetails.ToLocationDescriptionAction;
import com.cyrelio.ui.booking.upcomingBookingDetails.UpcomingBookingCarDetailsFragment;
import com.cyrelio.ui.dashboard.DashboardFragment;
import com.cyrelio.ui.dashboard.DashboardToCreateBookingFlowDirections;
import com.cyrelio.ui.driveMode.damage.customerSupport.CarDamageCustomerSupportFragment;
import com.cyrelio.ui.driveMode.damage.customerSupport.CustomerSupportViewModel;
import com.cyrelio.ui.driveMode.damage.customerSupport.ToWebViewAction;
import com.cyrelio.ui.driveMode.dashboard.DriveModeDashboardFragment;
import com.cyrelio.ui.driveMode.dirtyCar.takePhoto.DirtyCarTakePhotoFragment;
import com.cyrelio.ui.driveMode.forgotPinCode.ForgotPinCodeFragment;
import com.cyrelio.ui.explore.ExploreMapListFragment;
import com.cyrelio.ui.invitedDriver.details.InvitedDriverDetailsFragment;
import com.cyrelio.ui.login.LoginFragment;
import com.cyrelio.ui.onboarding.MainOnboardingFragment;
import com.cyrelio.ui.roadTrips.RoadTripsFragment;
import com.cyrelio.ui.roadTrips.ToChangeSubscription;
import com.cyrelio.ui.signup.SignUpCoordinatorFragment;
import com.cyrelio.ui.signup.complete.SignUpCompletedFragment;
import com.cyrelio.ui.signup.payment.CompletePaymentFragment;
import com.cyrelio.ui.signup.payment.PaymentMethod;
import com.cyrelio.ui.verification.changePhoneNumber.VerificationChangePhoneNumberFragment;
import com.ixsafen.android.sdk.capture.common.permissions.PermissionsManagementFragment;
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen.CaptureResultFragment;
import com.ixsafen.android.sdk.capture.ui.proofOfAddress.documentSelection.PoaDocumentSelectionFragment;
import com.ixsafen.android.sdk.capture.ui.userconsent.UserConsentFragment;

import app.util5.AppUtils;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.q_2;
import kotlin.reflect.KProperty;

import ui.fragment2.FragmentUtils;

/**
 * Shared click listener; clickId selects which fragment's click handler runs.
 */
public final class FragmentClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Ids 0 to 25 have their own case, and every other value falls
     * through to the UserConsentFragment branch.
     */
    public final int clickId;
    /**
     * The screen the click acts on. Its runtime class must match the type cast in the case chosen
     * by clickId, or onClick throws ClassCastException.
     */
    public final Fragment fragment;

    /**
     * Both values are stored as given with no check, so a mismatched fragment and id only fails
     * when the view is clicked.
     */
    public FragmentClickListener(final Fragment fragment, final int clickId) {
        this.clickId = clickId;
        this.fragment = fragment;
    }

    /**
     * Copies both fields into locals and dispatches once per click. Every branch returns right
     * after its action, so exactly one handler runs per click.
     */
    @Override
    public final void onClick(final View view) {
        final int clickId = this.clickId;
        final Fragment fragment = this.fragment;
        switch (clickId) {
            // Catches any id not listed below, such as 26 or a negative value, and treats the
            // fragment as a UserConsentFragment.
            default: {
                UserConsentFragment.B0((UserConsentFragment)fragment, view);
                return;
            }
            case 25: {
                PoaDocumentSelectionFragment.D0((PoaDocumentSelectionFragment)fragment, view);
                return;
            }
            case 24: {
                CaptureResultFragment.B0((CaptureResultFragment)fragment, view);
                return;
            }
            case 23: {
                PermissionsManagementFragment.B0((PermissionsManagementFragment)fragment, view);
                return;
            }
            case 22: {
                final VerificationChangePhoneNumberFragment verificationChangePhoneNumberFragment = (VerificationChangePhoneNumberFragment)fragment;
                final KProperty<Object>[] properties = VerificationChangePhoneNumberFragment.delegatedProperties;
                // Only goes back. Unlike most branches, nothing is tracked for this click.
                verificationChangePhoneNumberFragment.goBack();
                return;
            }
            case 21: {
                final CompletePaymentFragment completePaymentFragment = (CompletePaymentFragment)fragment;
                final KProperty<Object>[] properties = CompletePaymentFragment.delegatedProperties;
                // The event depends on the flow: inside sign-up it logs
                // SIGNUP_PAYMENT_CREDITCARD_CTA, otherwise ACCOUNT_PAYMENT_CREDITCARD_CTA. Either
                // way, the credit card payment is then started through the view model.
                completePaymentFragment.getAnalyticsTracker().trackEvent(completePaymentFragment.isSignUpFlow() ? TrackingEvent.SIGNUP_PAYMENT_CREDITCARD_CTA : TrackingEvent.ACCOUNT_PAYMENT_CREDITCARD_CTA);
                completePaymentFragment.getViewModel().handlePaymentClick(PaymentMethod.CREDIT_CARD);
                return;
            }
            case 20: {
                final SignUpCompletedFragment signUpCompletedFragment = (SignUpCompletedFragment)fragment;
                final KProperty<Object>[] properties = SignUpCompletedFragment.delegatedProperties;
                signUpCompletedFragment.getAnalyticsTracker().trackEvent(TrackingEvent.SIGNUP_SUCCESS_CONTINUE);
                // Walks the fragment's parents and keeps only SignUpCoordinatorFragment instances,
                // so navigation below uses the coordinator's NavController rather than this
                // screen's own one.
                final Iterable parentFragments = FragmentUtils.getParentFragments(signUpCompletedFragment);
                final ArrayList destination = new ArrayList();
                for (final Object next : parentFragments) {
                    if (next instanceof SignUpCoordinatorFragment) {
                        destination.add(next);
                    }
                }
                // The filtered list is passed to q_2.Y, and the result is cast to the coordinator
                // type.
                final SignUpCoordinatorFragment signUpCoordinatorFragment = (SignUpCoordinatorFragment)q_2.Y(destination);
                // When the lookup yields null, the click has no effect beyond the analytics event
                // already sent.
                if (signUpCoordinatorFragment != null) {
                    NavHostFragment.findNavController(signUpCoordinatorFragment).p();
                }
                return;
            }
            case 19: {
                final RoadTripsFragment roadTripsFragment = (RoadTripsFragment)fragment;
                final KProperty<Object>[] properties = RoadTripsFragment.delegatedProperties;
                // The subscription is read from the view model's current state. While it is still
                // null the click does nothing, so navigating to the change screen needs a loaded
                // subscription.
                final Subscription subscription = roadTripsFragment.getViewModel().getSubscriptionState().getValue();
                if (subscription != null) {
                    FragmentUtils.navigateSafely(roadTripsFragment, new ToChangeSubscription(subscription));
                }
                return;
            }
            case 18: {
                final MainOnboardingFragment mainOnboardingFragment = (MainOnboardingFragment)fragment;
                final KProperty<Object>[] properties = MainOnboardingFragment.delegatedProperties;
                NavHostFragment.findNavController(mainOnboardingFragment).p();
                return;
            }
            case 17: {
                LoginFragment.handleLoginClick((LoginFragment)fragment);
                return;
            }
            case 16: {
                final InvitedDriverDetailsFragment invitedDriverDetailsFragment = (InvitedDriverDetailsFragment)fragment;
                final KProperty<Object>[] properties = InvitedDriverDetailsFragment.delegatedProperties;
                invitedDriverDetailsFragment.showDatePicker();
                return;
            }
            case 15: {
                final ExploreMapListFragment exploreMapListFragment = (ExploreMapListFragment)fragment;
                final KProperty<Object>[] properties = ExploreMapListFragment.delegatedProperties;
                exploreMapListFragment.getAnalyticsTracker().trackEvent(TrackingEvent.SUPPORT_MAIL);
                final Language language = exploreMapListFragment.getLanguage();
                final Language.Companion companion = Language.Companion;
                String s;
                // German users get the support_email_de string. Every other language, not only
                // Dutch, falls back to support_email_nl, and the chosen string is passed to
                // openUrl.
                if (AppUtils.areEqual(language, Language.GERMAN)) {
                    s = exploreMapListFragment.getLocalizedString("support_email_de");
                }
                else {
                    s = exploreMapListFragment.getLocalizedString("support_email_nl");
                }
                exploreMapListFragment.openUrl(s);
                return;
            }
            case 14: {
                ForgotPinCodeFragment.onRequestPinClick((ForgotPinCodeFragment)fragment);
                return;
            }
            case 13: {
                DirtyCarTakePhotoFragment.onConfirmClick((DirtyCarTakePhotoFragment)fragment);
                return;
            }
            case 12: {
                final DriveModeDashboardFragment driveModeDashboardFragment = (DriveModeDashboardFragment)fragment;
                final KProperty<Object>[] properties = DriveModeDashboardFragment.delegatedProperties;
                // Logs the tank menu event first, then navigates by the bare refuelling action id
                // with no arguments.
                driveModeDashboardFragment.getAnalyticsTracker().trackEvent(TrackingEvent.RIDE_DRIVE_MODE_MENU_TANK);
                FragmentUtils.navigateSafely(driveModeDashboardFragment, new ActionOnlyNavDirections(R.id.toRefuelingScreen));
                return;
            }
            case 11: {
                final CarDamageCustomerSupportFragment carDamageCustomerSupportFragment = (CarDamageCustomerSupportFragment)fragment;
                final KProperty<Object>[] properties = CarDamageCustomerSupportFragment.delegatedProperties;
                carDamageCustomerSupportFragment.getAnalyticsTracker().trackEvent(TrackingEvent.RIDE_REPORT_DAMAGE_CUSTOMER_SUPPORT_FORM);
                // The form link follows the user's organization, not the app language. NL and DE
                // map to their own link strings, and any other organization value throws
                // NoWhenBranchMatchedException before navigation.
                final Organization organization = ((CustomerSupportViewModel)carDamageCustomerSupportFragment.viewModelDelegate.getValue()).userRepository.getUser().organization;
                String s2;
                switch (organization) {
                    case NL:
                        s2 = carDamageCustomerSupportFragment.getLocalizedString("car_damage_customer_support_damage_form_link_nl");
                        break;
                    case DE:
                        s2 = carDamageCustomerSupportFragment.getLocalizedString("car_damage_customer_support_damage_form_link_de");
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                FragmentUtils.navigateSafely(carDamageCustomerSupportFragment, new ToWebViewAction(s2));
                return;
            }
            case 10: {
                final DashboardFragment dashboardFragment = (DashboardFragment)fragment;
                final KProperty<Object>[] properties = DashboardFragment.delegatedProperties;
                // Logs BOOKING_MAIN_FIND_OTHER_CAR first, then opens the create-booking directions
                // with null as their only argument.
                dashboardFragment.getAnalyticsTracker().trackEvent(TrackingEvent.BOOKING_MAIN_FIND_OTHER_CAR);
                FragmentUtils.navigateSafely(dashboardFragment, new DashboardToCreateBookingFlowDirections(null));
                return;
            }
            case 9: {
                final UpcomingBookingCarDetailsFragment upcomingBookingCarDetailsFragment = (UpcomingBookingCarDetailsFragment)fragment;
                final KProperty<Object>[] properties = UpcomingBookingCarDetailsFragment.delegatedProperties;
                // Forwards the car returned by getCar to the location description action, with no
                // null check here.
                final Car car = upcomingBookingCarDetailsFragment.getCar();
                FragmentUtils.navigateSafely(upcomingBookingCarDetailsFragment, new ToLocationDescriptionAction(car));
                return;
            }
            case 8: {
                final CarsFilterFragment carsFilterFragment = (CarsFilterFragment)fragment;
                final KProperty<Object>[] properties = CarsFilterFragment.delegatedProperties;
                final CarsFilterViewModel filterViewModel = carsFilterFragment.getFilterViewModel();
                // Flips excludeVans by copying the current filter with its negated value. The
                // remaining arguments, including 127, are passed as they stand to
                // copyWithDefaults. Example: a filter with excludeVans false is replaced by one
                // with excludeVans true.
                filterViewModel.setCarsFilter(CarsFilter.copyWithDefaults(filterViewModel.getCarsFilter(), false, false, false, false, false, false, false, !filterViewModel.getCarsFilter().excludeVans, 127));
                // The filter is read again after the update, so the event follows the new state.
                // Once excludeVans is true it sends BOOKING_FILTERS_VAN_CAR_OFF, otherwise
                // BOOKING_FILTERS_VAN_CAR_ON.
                filterViewModel.getAnalytics().trackEvent(filterViewModel.getCarsFilter().excludeVans ? TrackingEvent.BOOKING_FILTERS_VAN_CAR_OFF : TrackingEvent.BOOKING_FILTERS_VAN_CAR_ON);
                return;
            }
            case 7: {
                final LocationDescriptionFragment locationDescriptionFragment = (LocationDescriptionFragment)fragment;
                final KProperty<Object>[] properties = LocationDescriptionFragment.delegatedProperties;
                // Only asks the fragment to check the location permission; any follow-up happens
                // inside that fragment.
                locationDescriptionFragment.checkLocationPermission();
                return;
            }
            case 6: {
                // Delegates to the static loadParkingInfo on the create-booking confirmation
                // screen.
                CreateBookingConfirmationFragment.loadParkingInfo((CreateBookingConfirmationFragment)fragment);
                return;
            }
            case 5: {
                ChangeBookingLocationConfirmationFragment.onConfirmClick((ChangeBookingLocationConfirmationFragment)fragment);
                return;
            }
            case 4: {
                final AccountPersonalDetailsFragment accountPersonalDetailsFragment = (AccountPersonalDetailsFragment)fragment;
                final KProperty<Object>[] properties = AccountPersonalDetailsFragment.delegatedProperties;
                // Navigates by a bare action id, so the phone number screen receives no arguments
                // from this click.
                FragmentUtils.navigateSafely(accountPersonalDetailsFragment, new ActionOnlyNavDirections(R.id.toAccountChangePhoneNumber));
                return;
            }
            case 3: {
                final AccountMenuFragment accountMenuFragment = (AccountMenuFragment)fragment;
                final KProperty<Object>[] properties = AccountMenuFragment.delegatedProperties;
                // Logs the user out directly on click; this branch has no confirmation step.
                accountMenuFragment.logoutUser();
                return;
            }
            case 2: {
                final FleetManagerMenuFragment fleetManagerMenuFragment = (FleetManagerMenuFragment)fragment;
                final KProperty<Object>[] properties = FleetManagerMenuFragment.delegatedProperties;
                // Navigates by a bare action id with no arguments, like the other
                // ActionOnlyNavDirections branches.
                FragmentUtils.navigateSafely(fleetManagerMenuFragment, new ActionOnlyNavDirections(R.id.toFleetManagerShorten));
                return;
            }
            case 1: {
                final AccountDetailsFragment accountDetailsFragment = (AccountDetailsFragment)fragment;
                final KProperty<Object>[] properties = AccountDetailsFragment.delegatedProperties;
                FragmentUtils.navigateSafely(accountDetailsFragment, new ActionOnlyNavDirections(R.id.toAccountPersonalDetails));
                return;
            }
            case 0: {
                final ReplaceCardConfirmationFragment replaceCardConfirmationFragment = (ReplaceCardConfirmationFragment)fragment;
                final KProperty<Object>[] properties = ReplaceCardConfirmationFragment.delegatedProperties;
                // The confirm work is not done here. The fragment's view model is asked to launch
                // an onConfirmSelected block built around that same view model, with null as its
                // second argument.
                final ReplaceCardConfirmationViewModel viewModel = replaceCardConfirmationFragment.getViewModel();
                viewModel.launch(new ReplaceCardConfirmationViewModel$onConfirmSelected$1(viewModel, null));
                return;
            }
        }
    }
}
