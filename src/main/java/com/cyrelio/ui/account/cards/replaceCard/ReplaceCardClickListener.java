/*
 * Routes click events from many unrelated screens through one View.OnClickListener. Each instance
 * pairs a target object with a case number, and onClick casts the target to the type that case
 * expects and runs that screen's action. Most cases navigate through FragmentUtils.navigateSafely
 * with an action-only NavDirections. Others update a view model, record an analytics event or
 * start an activity. The creator must pass a target whose type matches the case, because the cast
 * only happens when the view is clicked, and a mismatch throws ClassCastException at that moment.
 */
package com.cyrelio.ui.account.cards.replaceCard;

import android.content.Intent;
import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;

import com.cyrelio.R;
import com.cyrelio.common.analytics.TrackingEvent;
import com.cyrelio.sharedmodels.Language;
import com.cyrelio.sharedmodels.booking.RoadTrip;
import com.cyrelio.ui.account.fleetManager.FleetManagerMenuFragment;
import com.cyrelio.ui.account.menu.AccountMenuFragment;
import com.cyrelio.ui.account.personalDetails.AccountPersonalDetailsFragment;
import com.cyrelio.ui.booking.changeBookingLocation.ChangeBookingLocationConfirmationFragment;
import com.cyrelio.ui.booking.createBooking.CreateBookingCarDetailsFragment;
import com.cyrelio.ui.booking.deductable.BookingDeductableActivity;
import com.cyrelio.ui.booking.locationDescription.LocationDescriptionFragment;
import com.cyrelio.ui.booking.mapList.CarsFilter;
import com.cyrelio.ui.booking.mapList.CarsFilterFragment;
import com.cyrelio.ui.booking.mapList.CarsFilterViewModel;
import com.cyrelio.ui.booking.upcomingBookingDetails.UpcomingBookingCarDetailsFragment;
import com.cyrelio.ui.dashboard.DashboardFragment;
import com.cyrelio.ui.driveMode.damage.confirmation.CarDamageConfirmationFragment;
import com.cyrelio.ui.driveMode.damage.overview.ExistingCarDamageDialogFragment;
import com.cyrelio.ui.driveMode.dashboard.DriveModeDashboardFragment;
import com.cyrelio.ui.driveMode.dirtyCar.takePhoto.DirtyCarTakePhotoFragment;
import com.cyrelio.ui.driveMode.dirtyCar.takePhoto.DirtyCarTakePhotoViewModel;
import com.cyrelio.ui.driveMode.farLocation.CarNotParkedOnHisLocationFragment;
import com.cyrelio.ui.explore.ExploreMapListFragment;
import com.cyrelio.ui.login.LoginFragment;
import com.cyrelio.ui.roadTrips.RoadTripsFragment;
import com.cyrelio.ui.roadTrips.RoadTripsViewModel;
import com.cyrelio.ui.signup.payment.CompletePaymentFragment;
import com.cyrelio.ui.signup.payment.PaymentMethod;
import com.cyrelio.ui.signup.personalDetails.PersonalDetailsFragment;
import com.cyrelio.ui.verification.account.AccountVerificationFragment;
import com.ixsafen.android.sdk.capture.internal.ui.countryselection.CountrySelectionAdapter;
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen.CaptureResultFragment;
import com.ixsafen.android.sdk.capture.ui.nfc.NfcSelectFragment;
import com.ixsafen.android.sdk.capture.ui.proofOfAddress.documentSelection.PoaDocumentSelectionFragment;

import ui.fragment2.FragmentUtils;

import java.util.Objects;

public final class ReplaceCardClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 23 have their own case; every other value,
     * negative ones included, falls to the default branch.
     */
    public final int caseId;
    /**
     * The fragment or adapter the selected case acts on. It is held as Object and cast separately
     * in each case.
     */
    public final Object target;

    public ReplaceCardClickListener(Object obj, int i) {
        this.caseId = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // caseId selects which screen's click handling runs on the target object.
        switch (this.caseId) {
            // Clears the confirmation view model's card action result by setting it to null.
            case 0:
                ((ReplaceCardConfirmationFragment) this.target).getViewModel().cardActionResult.setValue(null);
                return;
            case 1:
                FragmentUtils.navigateSafely((FleetManagerMenuFragment) this.target, new ActionOnlyNavDirections(R.id.toFleetManagerNoShows));
                return;
            case 2:
                FragmentUtils.navigateSafely((AccountMenuFragment) this.target, new ActionOnlyNavDirections(R.id.toLanguageSettings));
                return;
            case 3:
                FragmentUtils.navigateSafely((AccountPersonalDetailsFragment) this.target, new ActionOnlyNavDirections(R.id.toAccountChangeEmail));
                return;
            case 4:
                FragmentUtils.navigateSafely((ChangeBookingLocationConfirmationFragment) this.target, new ActionOnlyNavDirections(R.id.toCloseChangeBookingLocationFlow));
                return;
            case 5:
                // Opens the deductible screen with the current deductible choice and the selected
                // insurance as extras. 450 is the request code under which the result returns to
                // this fragment. The transition override is called right after
                // startActivityForResult so it applies to that launch: the new screen slides in
                // from the bottom while the current one holds.
                Intent intent = new Intent(((CreateBookingCarDetailsFragment) this.target).requireContext(), BookingDeductableActivity.class);
                intent.putExtra("current_deductable_key", ((CreateBookingCarDetailsFragment) this.target).isDeductableSelected());
                intent.putExtra("deducted_insurance", ((CreateBookingCarDetailsFragment) this.target).getSelectedInsurance());
                ((CreateBookingCarDetailsFragment) this.target).startActivityForResult(intent, 450);
                ((CreateBookingCarDetailsFragment) this.target).requireActivity().overridePendingTransition(R.anim.slide_bottom_in, R.anim.hold);
                return;
            case 6:
                ((LocationDescriptionFragment) this.target).goBack();
                return;
            case 7:
                // Replaces the filter with a copy built from the current one plus the inverted
                // excludeMidsizeCars value. The tracking event is chosen from the value read after
                // setCarsFilter, so an exclusion that is now on records STATION_CAR_OFF and one
                // that is now off records STATION_CAR_ON.
                CarsFilterViewModel filterViewModel = ((CarsFilterFragment) this.target).getFilterViewModel();
                filterViewModel.setCarsFilter(CarsFilter.copy$default(filterViewModel.getCarsFilter(), false, false, false, false, false, false, !filterViewModel.getCarsFilter().excludeMidsizeCars, false, 191));
                filterViewModel.getAnalytics().track(filterViewModel.getCarsFilter().excludeMidsizeCars ? TrackingEvent.BOOKING_FILTERS_STATION_CAR_OFF : TrackingEvent.BOOKING_FILTERS_STATION_CAR_ON);
                return;
            case 8:
                ((UpcomingBookingCarDetailsFragment) this.target).navigateToBookingChange();
                return;
            case 9:
                FragmentUtils.navigateSafely((DashboardFragment) this.target, new ActionOnlyNavDirections(R.id.toAccount));
                return;
            case 10:
                FragmentUtils.navigateSafely((CarDamageConfirmationFragment) this.target, new ActionOnlyNavDirections(R.id.toTakeKeyScreen));
                return;
            case 11:
                ((ExistingCarDamageDialogFragment) this.target).B0(false, false);
                return;
            // Records the parking menu tap with the analytics tracker first, then navigates to the
            // parking-unavailable screen.
            case 12:
                ((DriveModeDashboardFragment) this.target).getAnalyticsTracker().track(TrackingEvent.RIDE_DRIVE_MODE_MENU_PARKING_CTA);
                FragmentUtils.navigateSafely((DriveModeDashboardFragment) this.target, new ActionOnlyNavDirections(R.id.toParkingUnavailableScreen));
                return;
            case 13:
                DirtyCarTakePhotoViewModel photoViewModel = ((DirtyCarTakePhotoFragment) this.target).getViewModel();
                // Clears the photo by calling the delegated property's setValue with the view
                // model, its first property descriptor and null.
                photoViewModel.photo.setValue(photoViewModel, DirtyCarTakePhotoViewModel.properties[0], null);
                return;
            case 14:
                FragmentUtils.navigateSafely((CarNotParkedOnHisLocationFragment) this.target, new ActionOnlyNavDirections(R.id.toLockCarScreen));
                return;
            case 15:
                ((ExploreMapListFragment) this.target).getAnalyticsTracker().track(TrackingEvent.SUPPORT_FAQ);
                // Picks the FAQ link by language: GERMAN gets support_faq_de, and every other
                // language gets support_faq_nl. Objects.equals keeps a null language from
                // throwing; a null language also falls to the second link.
                ExploreMapListFragment exploreFragment = (ExploreMapListFragment) this.target;
                Language language = exploreFragment.getLanguage();
                exploreFragment.openUrl(Objects.equals(language, Language.GERMAN) ? exploreFragment.getLocalizedString("support_faq_de") : exploreFragment.getLocalizedString("support_faq_nl"));
                return;
            case 16:
                FragmentUtils.navigateSafely((LoginFragment) this.target, new ActionOnlyNavDirections(R.id.action_to_forgotPasswordFragment));
                return;
            case 17:
                RoadTripsViewModel viewModel = ((RoadTripsFragment) this.target).getViewModel();
                // The trip period is set before triggerRefresh so that the refresh runs with the
                // week selection.
                viewModel.roadTrip = RoadTrip.Week.INSTANCE;
                viewModel.triggerRefresh();
                return;
            // The analytics event depends on whether the payment screen is in the sign-up flow.
            // After tracking, the view model records iDEAL as the chosen payment method.
            case 18:
                ((CompletePaymentFragment) this.target).getAnalyticsTracker().track(((CompletePaymentFragment) this.target).isSignUpFlow() ? TrackingEvent.SIGNUP_PAYMENT_IDEAL_CTA : TrackingEvent.ACCOUNT_PAYMENT_IDEAL_CTA);
                ((CompletePaymentFragment) this.target).getViewModel().selectPaymentMethod(PaymentMethod.IDEAL);
                return;
            case 19:
                ((PersonalDetailsFragment) this.target).onContinueClicked();
                return;
            case 20:
                AccountVerificationFragment.requestVerificationCode((AccountVerificationFragment) this.target);
                return;
            case 21:
                // Cases 21 to 23 and the default hand both the target and the clicked view to a
                // static method on the target's own class.
                CountrySelectionAdapter.e((CountrySelectionAdapter) this.target, view);
                return;
            case 22:
                CaptureResultFragment.D0((CaptureResultFragment) this.target, view);
                return;
            case 23:
                NfcSelectFragment.B0((NfcSelectFragment) this.target, view);
                return;
            default:
                // Any caseId not matched above lands here, so an unexpected number casts the
                // target to PoaDocumentSelectionFragment.
                PoaDocumentSelectionFragment.B0((PoaDocumentSelectionFragment) this.target, view);
                return;
        }
    }
}
