/*
 * Sends a click from one shared listener class to one of many unrelated screens. The constructor
 * stores a target object and an integer kind. onClick switches on that kind, casts the target to
 * the matching fragment or binding type and runs that screen's action. Each case casts without
 * checking, so the kind must match the target's runtime type, or the click throws
 * ClassCastException. The actions take a few forms: a static handler on the target, navigation
 * with a directions object through FragmentUtils.navigateSafely, popping the back stack, or
 * setting view model state and then refreshing.
 */
package com.cyrelio.ui.account.cards.addCard;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;

import com.cyrelio.R;
import com.cyrelio.common.analytics.TrackingEvent;
import com.cyrelio.sharedmodels.booking.CarDamageArea;
import com.cyrelio.sharedmodels.booking.RoadTrip;
import com.cyrelio.sharedmodels.dashboard.Car;
import com.cyrelio.ui.account.customerSupport.documentUpload.AccountDocumentUploadFragment;
import com.cyrelio.ui.account.driversLicense.AccountDriversLicenseFragment;
import com.cyrelio.ui.account.subscriptions.cancel.CancelSubscriptionReasonFragment;
import com.cyrelio.ui.booking.changeBookingLocation.ChangeBookingLocationCarDetailsFragment;
import com.cyrelio.ui.booking.changeBookingLocation.ToCostCalculator;
import com.cyrelio.ui.booking.createBooking.CreateBookingCarDetailsFragment;
import com.cyrelio.ui.booking.createBooking.ToLocationDescription;
import com.cyrelio.ui.booking.locationDescription.CarNotParkedLocationDescriptionFragment;
import com.cyrelio.ui.booking.upcomingBookingDetails.UpcomingBookingCarDetailsFragment;
import com.cyrelio.ui.consent.TrackingConsentPrompt;
import com.cyrelio.ui.driveMode.damage.carOperational.CarOperationalFragment;
import com.cyrelio.ui.driveMode.damage.carOperational.CarOperationalFragmentArgs;
import com.cyrelio.ui.driveMode.damage.carOperational.ToCustomerSupportDirections;
import com.cyrelio.ui.driveMode.damage.customerSupport.CustomerSupportType;
import com.cyrelio.ui.driveMode.damage.overview.CarDamageOverviewFragment;
import com.cyrelio.ui.driveMode.dashboard.DriveModeDashboardFragment;
import com.cyrelio.ui.driveMode.dirtyCar.takePhoto.DirtyCarTakePhotoFragment;
import com.cyrelio.ui.driveMode.farLocation.CarNotParkedOnHisLocationFragment;
import com.cyrelio.ui.roadTrips.RoadTripsFragment;
import com.cyrelio.ui.roadTrips.RoadTripsViewModel;
import com.cyrelio.ui.signup.address.AddressFragment;
import com.cyrelio.ui.signup.payment.CompletePaymentFragment;
import com.cyrelio.ui.signup.payment.PaymentDetails;
import com.cyrelio.ui.signup.payment.PaymentOverviewFragment;
import com.cyrelio.ui.signup.payment.PaymentOverviewFragmentArgs;
import com.cyrelio.ui.signup.payment.ToCompletePaymentAction;
import com.cyrelio.ui.verification.BaseVerificationFragment;
import com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.intro.AVCIntroFragment;
import com.ixsafen.android.sdk.capture.databinding.IxsafenFragmentNfcScanBinding;
import com.ixsafen.android.sdk.capture.ui.nfc.NfcScanFailFragment;
import com.ixsafen.android.sdk.capture.ui.nfc.scan.NfcScanFragment;
import com.ixsafen.android.sdk.capture.ui.proofOfAddress.documentSelection.PoaDocumentSelectionFragment;

import kotlin.reflect.KProperty;

import org.threeten.extra.Interval;

import ui.fragment2.FragmentUtils;

/* Click listener shared by several screens; the kind selects which handler runs on the target. */
public final class AddCardClickListener implements View.OnClickListener {
    /**
     * Picks the case in onClick. It is set once in the constructor, so one instance always does
     * the same action. Values 0 to 21 have their own cases; every other value, negatives included,
     * runs the default branch.
     */
    public final int kind;
    /**
     * Typed as Object because the cases need different types. Kind 21 expects a view binding
     * rather than a fragment.
     */
    public final Object target;

    /**
     * The target comes first and the kind second, the reverse of the field declaration order.
     */
    public AddCardClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AddCardSelectCardTypeFragment addCardSelectCardTypeFragment = (AddCardSelectCardTypeFragment) this.target;
                KProperty<Object>[] addCardProperties = AddCardSelectCardTypeFragment.properties;
                // Clears focus on the fragment first, then passes the continue step to the view
                // model's launch as a coroutine block built around that same view model.
                FragmentUtils.clearFocus(addCardSelectCardTypeFragment);
                AddCardSelectCardTypeViewModel addCardSelectCardTypeViewModel = addCardSelectCardTypeFragment.getViewModel();
                addCardSelectCardTypeViewModel.launch(new AddCardSelectCardTypeViewModel$onContinueSelected$1(addCardSelectCardTypeViewModel, null));
                return;
            case 1:
                AccountDocumentUploadFragment.onUploadClick((AccountDocumentUploadFragment) this.target);
                return;
            case 2:
                AccountDriversLicenseFragment.onStartVerificationClick((AccountDriversLicenseFragment) this.target);
                return;
            case 3:
                CancelSubscriptionReasonFragment cancelSubscriptionReasonFragment = (CancelSubscriptionReasonFragment) this.target;
                KProperty<Object>[] cancelReasonProperties = CancelSubscriptionReasonFragment.delegatedProperties;
                cancelSubscriptionReasonFragment.showEndDatePicker();
                return;
            case 4:
                ChangeBookingLocationCarDetailsFragment changeBookingLocationCarDetailsFragment = (ChangeBookingLocationCarDetailsFragment) this.target;
                KProperty<Object>[] changeLocationProperties = ChangeBookingLocationCarDetailsFragment.delegatedProperties;
                Car car = changeBookingLocationCarDetailsFragment.getCar();
                // The car and the current trip interval are read when the click happens, so the
                // cost calculator gets whatever the view model holds at that moment.
                Interval interval = changeBookingLocationCarDetailsFragment.getViewModel().tripInterval.getValue();
                FragmentUtils.navigateSafely(changeBookingLocationCarDetailsFragment, new ToCostCalculator(car, interval));
                return;
            case 5:
                CreateBookingCarDetailsFragment createBookingCarDetailsFragment = (CreateBookingCarDetailsFragment) this.target;
                KProperty<Object>[] createBookingProperties = CreateBookingCarDetailsFragment.delegatedProperties;
                // The analytics event is sent before navigation is attempted, so it is recorded
                // whatever navigateSafely then does.
                createBookingCarDetailsFragment.getAnalyticsTracker().track(TrackingEvent.BOOKING_DETAIL_LOCATION_DESCRIPTION);
                Car selectedCar = createBookingCarDetailsFragment.getCar();
                FragmentUtils.navigateSafely(createBookingCarDetailsFragment, new ToLocationDescription(selectedCar));
                return;
            case 6:
                CarNotParkedLocationDescriptionFragment carNotParkedLocationDescriptionFragment = (CarNotParkedLocationDescriptionFragment) this.target;
                KProperty<Object>[] locationDescriptionProperties = CarNotParkedLocationDescriptionFragment.delegatedProperties;
                // Returns to the drive mode dashboard. Passing false as popBackStack's inclusive
                // flag keeps the dashboard itself on the stack and removes only the screens above
                // it.
                NavHostFragment.findNavController(carNotParkedLocationDescriptionFragment).popBackStack(R.id.driveModeDashboardFragment, false);
                return;
            case 7:
                UpcomingBookingCarDetailsFragment.onFavoriteClicked((UpcomingBookingCarDetailsFragment) this.target);
                return;
            case 8:
                TrackingConsentPrompt trackingConsentPrompt = (TrackingConsentPrompt) this.target;
                int consentPromptStable = TrackingConsentPrompt.$stable;
                // Reports consent as refused through the callback, then dismisses the prompt.
                // ScreenClickListener kind 10 is the matching accept action and passes TRUE with
                // the same dismiss arguments.
                trackingConsentPrompt.onConsentChanged.invoke(Boolean.FALSE);
                trackingConsentPrompt.dismissPrompt(false, false);
                return;
            case 9:
                CarOperationalFragment carOperationalFragment = (CarOperationalFragment) this.target;
                KProperty<Object>[] carOperationalProperties = CarOperationalFragment.propertyReferences;
                CustomerSupportType customerSupportType = CustomerSupportType.CAR_NOT_OPERATIONAL;
                // The damage area is taken from this fragment's navigation args. The support
                // screen receives the area chosen earlier together with the fixed
                // CAR_NOT_OPERATIONAL type.
                CarDamageArea carDamageArea = ((CarOperationalFragmentArgs) carOperationalFragment.args.getValue()).selectedDamageArea;
                FragmentUtils.navigateSafely(carOperationalFragment, new ToCustomerSupportDirections(customerSupportType, carDamageArea));
                return;
            case 10:
                CarDamageOverviewFragment carDamageOverviewFragment = (CarDamageOverviewFragment) this.target;
                KProperty<Object>[] damageOverviewProperties = CarDamageOverviewFragment.delegatedProperties;
                // ActionOnlyNavDirections carries only the action id, so the key screen gets no
                // arguments from this click.
                FragmentUtils.navigateSafely(carDamageOverviewFragment, new ActionOnlyNavDirections(R.id.toTakeKeyScreen));
                return;
            case 11:
                DriveModeDashboardFragment.showExtendTimePicker((DriveModeDashboardFragment) this.target);
                return;
            case 12:
                DirtyCarTakePhotoFragment dirtyCarTakePhotoFragment = (DirtyCarTakePhotoFragment) this.target;
                KProperty<Object>[] dirtyCarProperties = DirtyCarTakePhotoFragment.properties;
                // Opens the system picker for images in external storage. The request code 20
                // comes back to the fragment's activity result callback so it can recognise this
                // pick.
                dirtyCarTakePhotoFragment.startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 20);
                return;
            case 13:
                CarNotParkedOnHisLocationFragment.startTimePickerDialog((CarNotParkedOnHisLocationFragment) this.target);
                return;
            case 14:
                RoadTripsFragment roadTripsFragment = (RoadTripsFragment) this.target;
                KProperty<Object>[] roadTripsProperties = RoadTripsFragment.propertyReferences;
                RoadTripsViewModel roadTripsViewModel = roadTripsFragment.getViewModel();
                // The trip length must be assigned before refresh so that refresh works with the
                // new choice. ScreenClickListener kind 16 does the same with TwoDay.
                roadTripsViewModel.roadTrip = RoadTrip.Day.INSTANCE;
                roadTripsViewModel.refresh();
                return;
            case 15:
                AddressFragment.onContinueClicked((AddressFragment) this.target);
                return;
            case 16:
                CompletePaymentFragment.onPayClicked((CompletePaymentFragment) this.target);
                return;
            case 17:
                PaymentOverviewFragment paymentOverviewFragment = (PaymentOverviewFragment) this.target;
                KProperty<Object>[] paymentOverviewProperties = PaymentOverviewFragment.delegatedProperties;
                // Passes the payment details from this screen's navigation args unchanged to the
                // complete payment step.
                PaymentDetails paymentDetails = ((PaymentOverviewFragmentArgs) paymentOverviewFragment.navArgs.getValue()).paymentDetails;
                FragmentUtils.navigateSafely(paymentOverviewFragment, new ToCompletePaymentAction(paymentDetails));
                return;
            case 18:
                BaseVerificationFragment baseVerificationFragment = (BaseVerificationFragment) this.target;
                KProperty<Object>[] verificationProperties = BaseVerificationFragment.delegatedProperties;
                baseVerificationFragment.dialSupport();
                return;
            case 19:
                // Kinds 19 to 21 and the default also hand the clicked view to their handler.
                AVCIntroFragment.onStartClick((AVCIntroFragment) this.target, view);
                return;
            case 20:
                NfcScanFailFragment.onRetryClick((NfcScanFailFragment) this.target, view);
                return;
            case 21:
                // Here the target must be the scan screen's view binding, not a fragment, and the
                // static handler on NfcScanFragment receives it.
                NfcScanFragment.onCancelClick((IxsafenFragmentNfcScanBinding) this.target, view);
                return;
            default:
                // Reached for every kind not listed above. The target must then be a
                // PoaDocumentSelectionFragment, or the cast fails.
                PoaDocumentSelectionFragment.onBackClick((PoaDocumentSelectionFragment) this.target, view);
                return;
        }
    }
}
