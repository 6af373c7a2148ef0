/*
 * Runs one of many screen actions from a single listener class. The constructor stores a fragment
 * and an integer kind, and onClick switches on the kind, casts the fragment to the matching screen
 * type and performs that screen's action. Unlike AddCardClickListener, the target here is always
 * typed as Fragment. Actions either call a static handler on the fragment, navigate with
 * directions through FragmentUtils.navigateSafely, or read and write view model state, often after
 * sending an analytics event. If the kind does not match the fragment's runtime type, the click
 * throws ClassCastException, and any value outside 0 to 21 runs the default branch.
 */
package com.cyrelio.ui.account.cards.addCard;

import android.os.Bundle;
import android.view.View;

import androidx.camera.core.Camera;
import androidx.fragment.app.Fragment;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;

import com.cyrelio.R;
import com.cyrelio.common.analytics.TrackingEvent;
import com.cyrelio.sharedmodels.booking.RoadTrip;
import com.cyrelio.sharedmodels.dashboard.Car;
import com.cyrelio.sharedmodels.user.Driver;
import com.cyrelio.ui.account.deductable.AccountDeductableFragment;
import com.cyrelio.ui.account.deductable.AccountDeductableViewModel;
import com.cyrelio.ui.account.menu.AccountMenuFragment;
import com.cyrelio.ui.account.personalDetails.AccountPersonalDetailsFragment;
import com.cyrelio.ui.account.subscriptions.cancel.CancelSubscriptionReasonFragment;
import com.cyrelio.ui.booking.changeBookingLocation.ChangeBookingLocationCarDetailsFragment;
import com.cyrelio.ui.booking.createBooking.CreateBookingCarDetailsFragment;
import com.cyrelio.ui.booking.locationDescription.CarNotParkedLocationDescriptionFragment;
import com.cyrelio.ui.booking.mapList.CarsFilter;
import com.cyrelio.ui.booking.mapList.CarsFilterFragment;
import com.cyrelio.ui.booking.mapList.CarsFilterViewModel2;
import com.cyrelio.ui.booking.upcomingBookingDetails.UpcomingBookingCarDetailsFragment;
import com.cyrelio.ui.consent.TrackingConsentPrompt;
import com.cyrelio.ui.driveMode.damage.confirmation.CarDamageConfirmationFragment;
import com.cyrelio.ui.driveMode.dashboard.DriveModeDashboardFragment;
import com.cyrelio.ui.driveMode.dirtyCar.takePhoto.DirtyCarTakePhotoFragment;
import com.cyrelio.ui.driveMode.farLocation.CarNotParkedOnHisLocationFragment;
import com.cyrelio.ui.driveMode.farLocation.ToLocationDescriptionAction;
import com.cyrelio.ui.invitedDriver.confirmation.InvitedDriverConfirmationFragment;
import com.cyrelio.ui.roadTrips.RoadTripsFragment;
import com.cyrelio.ui.roadTrips.RoadTripsViewModel;
import com.cyrelio.ui.signup.businessDetails.BusinessDetailsFragment;
import com.cyrelio.ui.verification.account.AccountVerificationFragment;
import com.cyrelio.utils.CameraUtilKt;
import com.cyrelio.utils.NotifyingProperty;
import com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.nofacedetected.AVCNoFaceDetectedFragment;
import com.ixsafen.android.sdk.capture.ui.nfc.NfcSelectFragment;
import com.ixsafen.android.sdk.capture.ui.proofOfAddress.documentSelection.PoaDocumentSelectionFragment;
import com.ixsafen.android.sdk.capture.ui.proofOfAddress.verifyAddress.PoaVerifyAddressFragment;

import java.util.Objects;

import kotlin.reflect.KProperty;

import ui.fragment2.FragmentUtils;

/* Click listener shared by several fragments; the kind selects which handler runs on the target. */
public final class ScreenClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor, so one instance always runs the same case. Values 0 to 21 have
     * their own branches; everything else goes to the default.
     */
    public final int kind;
    /**
     * Every case casts this to a concrete fragment class, so it must be an instance of the class
     * that the kind expects.
     */
    public final Fragment target;

    /**
     * The fragment comes first and the kind second, the reverse of the field declaration order.
     */
    public ScreenClickListener(Fragment fragment, int i) {
        this.kind = i;
        this.target = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SelectDriverFragment selectDriverFragment = (SelectDriverFragment) this.target;
                KProperty<Object>[] selectDriverProperties = SelectDriverFragment.PROPERTIES;
                SelectDriverViewModel selectDriverViewModel = selectDriverFragment.getViewModel();
                // Reads the selected driver through the view model's delegated property, using the
                // property reference at index 2. requireNonNull makes a click with no driver
                // selected throw NullPointerException instead of navigating with null.
                Driver selectedDriver = (Driver) selectDriverViewModel.selectedDriver.getValue(selectDriverViewModel, SelectDriverViewModel.delegatedProperties[2]);
                Objects.requireNonNull(selectedDriver);
                // Navigates to the card type step, carrying the driver chosen on this screen.
                FragmentUtils.navigateSafely(selectDriverFragment, new ToSelectCardTypeAction(selectedDriver));
                return;
            case 1:
                AccountDeductableFragment accountDeductableFragment = (AccountDeductableFragment) this.target;
                KProperty<Object>[] deductableProperties = AccountDeductableFragment.properties;
                AccountDeductableViewModel viewModel = accountDeductableFragment.getViewModel();
                NotifyingProperty ownRiskReducedActive = viewModel.ownRiskReducedActive;
                KProperty<Object>[] viewModelProperties = AccountDeductableViewModel.delegatedProperties;
                // Reads the current flag, negates it and writes it back through the same delegated
                // property, so each click flips reduced own risk between on and off. Unboxing
                // throws if the stored value is null.
                boolean active = !(Boolean) ownRiskReducedActive.getValue(viewModel, viewModelProperties[3]);
                viewModel.ownRiskReducedActive.setValue(viewModel, viewModelProperties[3], Boolean.valueOf(active));
                return;
            case 2:
                AccountMenuFragment accountMenuFragment = (AccountMenuFragment) this.target;
                KProperty<Object>[] accountMenuProperties = AccountMenuFragment.delegatedProperties;
                FragmentUtils.navigateSafely(accountMenuFragment, new ActionOnlyNavDirections(R.id.toAccountCustomerSupport));
                return;
            case 3:
                AccountPersonalDetailsFragment.submitForm((AccountPersonalDetailsFragment) this.target);
                return;
            case 4:
                CancelSubscriptionReasonFragment.cancelSubscription((CancelSubscriptionReasonFragment) this.target);
                return;
            case 5:
                ChangeBookingLocationCarDetailsFragment changeBookingLocationCarDetailsFragment = (ChangeBookingLocationCarDetailsFragment) this.target;
                KProperty<Object>[] changeLocationProperties = ChangeBookingLocationCarDetailsFragment.delegatedProperties;
                changeBookingLocationCarDetailsFragment.getAnalyticsTracker().track(TrackingEvent.BOOKING_SCHEDULED_CHANGE_LOCATION_CONFIRM);
                // Tracks the confirm event first, then sets confirmTrigger to null. Whatever
                // reacts to confirmTrigger in the view model decides what confirming actually
                // does.
                changeBookingLocationCarDetailsFragment.getViewModel().confirmTrigger.setValue(null);
                return;
            case 6:
                CreateBookingCarDetailsFragment createBookingCarDetailsFragment = (CreateBookingCarDetailsFragment) this.target;
                KProperty<Object>[] createBookingProperties = CreateBookingCarDetailsFragment.delegatedProperties;
                createBookingCarDetailsFragment.getAnalyticsTracker().track(TrackingEvent.BOOKING_DETAIL_COSTS_CALCULATOR);
                // The cost calculator event is tracked before the fragment's own navigateToBooking
                // runs.
                createBookingCarDetailsFragment.navigateToBooking();
                return;
            case 7:
                CarNotParkedLocationDescriptionFragment carNotParkedLocationDescriptionFragment = (CarNotParkedLocationDescriptionFragment) this.target;
                KProperty<Object>[] locationDescriptionProperties = CarNotParkedLocationDescriptionFragment.delegatedProperties;
                carNotParkedLocationDescriptionFragment.checkLocationPermission();
                return;
            case 8:
                CarsFilterFragment carsFilterFragment = (CarsFilterFragment) this.target;
                KProperty<Object>[] carsFilterProperties = CarsFilterFragment.delegatedProperties;
                CarsFilterViewModel2 filterViewModel = carsFilterFragment.getFilterViewModel();
                // Builds a new filter from the current one, with excludeCompactCars set to the
                // inverse of its current value, and stores it in the view model.
                filterViewModel.setCarsFilter(CarsFilter.copy$default(filterViewModel.getCarsFilter(), false, false, false, false, false, !filterViewModel.getCarsFilter().excludeCompactCars, false, false, 223));
                // The event is chosen after the update, by reading getCarsFilter again. If it
                // returns the filter just set, a click that turns excludeCompactCars from false to
                // true tracks BOOKING_FILTERS_CITY_CAR_OFF, and the next click tracks
                // BOOKING_FILTERS_CITY_CAR_ON.
                filterViewModel.getAnalytics().track(filterViewModel.getCarsFilter().excludeCompactCars ? TrackingEvent.BOOKING_FILTERS_CITY_CAR_OFF : TrackingEvent.BOOKING_FILTERS_CITY_CAR_ON);
                return;
            case 9:
                UpcomingBookingCarDetailsFragment.onConfirmTimeClicked((UpcomingBookingCarDetailsFragment) this.target);
                return;
            case 10:
                TrackingConsentPrompt trackingConsentPrompt = (TrackingConsentPrompt) this.target;
                int consentPromptStable = TrackingConsentPrompt.$stable;
                // This is the accept action matching AddCardClickListener kind 8. It reports
                // consent as given, then dismisses the prompt with the same arguments.
                trackingConsentPrompt.onConsentChanged.invoke(Boolean.TRUE);
                trackingConsentPrompt.dismissPrompt(false, false);
                return;
            case 11:
                CarDamageConfirmationFragment carDamageConfirmationFragment = (CarDamageConfirmationFragment) this.target;
                KProperty<Object>[] damageConfirmationProperties = CarDamageConfirmationFragment.bindingProperties;
                FragmentUtils.navigateSafely(carDamageConfirmationFragment, new ActionOnlyNavDirections(R.id.toReportNewDamage));
                return;
            case 12:
                DriveModeDashboardFragment driveModeDashboardFragment = (DriveModeDashboardFragment) this.target;
                KProperty<Object>[] dashboardProperties = DriveModeDashboardFragment.delegatedProperties;
                // Tracks the end ride event before going to the end booking checklist.
                driveModeDashboardFragment.getAnalyticsTracker().track(TrackingEvent.RIDE_DRIVE_MODE_END_RIDE);
                FragmentUtils.navigateSafely(driveModeDashboardFragment, new ActionOnlyNavDirections(R.id.toEndBookingChecklist));
                return;
            case 13:
                DirtyCarTakePhotoFragment dirtyCarTakePhotoFragment = (DirtyCarTakePhotoFragment) this.target;
                KProperty<Object>[] dirtyCarProperties = DirtyCarTakePhotoFragment.properties;
                Camera camera = dirtyCarTakePhotoFragment.camera;
                // camera must already be set on the fragment. A click before that throws
                // NullPointerException here rather than inside toggleTorch.
                Objects.requireNonNull(camera);
                CameraUtilKt.toggleTorch(camera);
                // The UI is updated only after the torch has been toggled.
                dirtyCarTakePhotoFragment.updateUI(true);
                return;
            case 14:
                CarNotParkedOnHisLocationFragment carNotParkedOnHisLocationFragment = (CarNotParkedOnHisLocationFragment) this.target;
                KProperty<Object>[] farLocationProperties = CarNotParkedOnHisLocationFragment.delegatedProperties;
                // The car passed to the location description screen comes from the fragment's
                // booking, read when the click happens.
                Car car = carNotParkedOnHisLocationFragment.getBooking().car;
                FragmentUtils.navigateSafely(carNotParkedOnHisLocationFragment, new ToLocationDescriptionAction(car));
                return;
            case 15:
                InvitedDriverConfirmationFragment invitedDriverConfirmationFragment = (InvitedDriverConfirmationFragment) this.target;
                KProperty<Object>[] invitedDriverProperties = InvitedDriverConfirmationFragment.delegatedProperties;
                // Tracks the login event, then navigates to the main menu through
                // hostNavController rather than navigateSafely, with an empty Bundle and no
                // navigation options.
                invitedDriverConfirmationFragment.getAnalyticsTracker().track(TrackingEvent.LOGGED_IN);
                ((NavController) invitedDriverConfirmationFragment.hostNavController.getValue()).navigate(R.id.toMainMenu, new Bundle(), null);
                return;
            case 16:
                RoadTripsFragment roadTripsFragment = (RoadTripsFragment) this.target;
                KProperty<Object>[] roadTripsProperties = RoadTripsFragment.propertyReferences;
                RoadTripsViewModel roadTripsViewModel = roadTripsFragment.getViewModel();
                // Same pattern as AddCardClickListener kind 14, but with TwoDay. The trip type has
                // to be assigned before refresh runs.
                roadTripsViewModel.roadTrip = RoadTrip.TwoDay.INSTANCE;
                roadTripsViewModel.refresh();
                return;
            case 17:
                BusinessDetailsFragment.onContinueClicked((BusinessDetailsFragment) this.target);
                return;
            case 18:
                AccountVerificationFragment.showActionsBottomSheet((AccountVerificationFragment) this.target);
                return;
            case 19:
                // Kinds 19 to 21 and the default also pass the clicked view to their handler.
                AVCNoFaceDetectedFragment.onRetryClick((AVCNoFaceDetectedFragment) this.target, view);
                return;
            case 20:
                NfcSelectFragment.onScanNfcClicked((NfcSelectFragment) this.target, view);
                return;
            case 21:
                PoaDocumentSelectionFragment.onDocumentTypeClick((PoaDocumentSelectionFragment) this.target, view);
                return;
            default:
                // Runs for every kind not listed above, so the fragment must then be a
                // PoaVerifyAddressFragment.
                PoaVerifyAddressFragment.onVerifyClick((PoaVerifyAddressFragment) this.target, view);
                return;
        }
    }
}
