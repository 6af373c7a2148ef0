/*
 * A single View.OnClickListener shared by many screens: each instance pairs a target object with a
 * kind number, and onClick casts the target to the type that kind expects and runs that screen's
 * click action. The cases cover the calendar header, booking, damage reporting, sign-up, consent
 * and identity-capture screens. Most of them call a method on the target or navigate with
 * FragmentUtils.navigateSafely, some after tracking an analytics event. The kind given at
 * construction must match the target's real type, because a mismatch only shows up as a
 * ClassCastException at click time, and any kind outside 0 to 22 falls to the WelcomeFragment
 * handler.
 */
package com.cyrelio.components.calendar;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.ActionOnlyNavDirections;

import com.cyrelio.R;
import com.cyrelio.common.analytics.TrackingEvent;
import com.cyrelio.sharedmodels.booking.CarDamageArea;
import com.cyrelio.sharedmodels.signup.AccountType;
import com.cyrelio.ui.account.cards.addCard.AddCardConfirmationFragment;
import com.cyrelio.ui.account.drivers.addDriver.AddDriverDetailsFragment;
import com.cyrelio.ui.booking.changeBookingLocation.ChangeBookingLocationCarDetailsFragment;
import com.cyrelio.ui.booking.createBooking.CreateBookingCarDetailsFragment;
import com.cyrelio.ui.booking.locationDescription.CarNotParkedLocationDescriptionFragment;
import com.cyrelio.ui.booking.upcomingBookingDetails.CancelUpcomingConfirmationFragment;
import com.cyrelio.ui.consent.TrackingConsentFragment;
import com.cyrelio.ui.driveMode.damage.carOperational.CarOperationalFragment;
import com.cyrelio.ui.driveMode.damage.overview.CarDamageOverviewFragment;
import com.cyrelio.ui.driveMode.damage.takePhoto.CarDamageTakePhotoFragment;
import com.cyrelio.ui.explore.ExploreMapListFragment;
import com.cyrelio.ui.home.HomeFragment;
import com.cyrelio.ui.invitedDriver.welcome.InvitedDriverWelcomeFragment;
import com.cyrelio.ui.pushNotifications.PushNotificationConsentDialog;
import com.cyrelio.ui.signup.accountType.SelectAccountTypeFragment;
import com.cyrelio.ui.signup.payment.CompletePaymentFragment;
import com.cyrelio.ui.signup.payment.PaymentMethod;
import com.cyrelio.ui.verification.BaseVerificationFragment;
import com.ixsafen.android.sdk.capture.databinding.IxsafenFragmentNfcScanBinding;
import com.ixsafen.android.sdk.capture.ui.camera.CaptureActivity;
import com.ixsafen.android.sdk.capture.ui.camera.ConfirmationStepButtons;
import com.ixsafen.android.sdk.capture.ui.nfc.NfcScanFailFragment;
import com.ixsafen.android.sdk.capture.ui.nfc.scan.NfcScanFragment;
import com.ixsafen.android.sdk.capture.ui.proofOfAddress.documentDetails.PoaDocumentDetailsFragment;
import com.ixsafen.android.sdk.capture.ui.welcome.WelcomeFragment;

import app.binding.BindingHolder;

import ui.fragment2.FragmentUtils;

import kotlin.reflect.KProperty;

import intrinsics.AppUtils;

public final class FragmentClickDispatcher implements View.OnClickListener {
    // kind selects which handler runs for the wrapped target.
    public final int kind;    public final Object target;
    /**
     * Nothing here checks that obj suits kind; the cast in onClick is the only place the pairing
     * is tested, and it runs on every click.
     */
    public FragmentClickDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each case returns right after its action, so exactly one action runs per click.
        switch (this.kind) {
            case 0:
                // Kind 0 serves the until field of DayTimeHeader2; its from field uses kind 0 of
                // FragmentClickDispatcherSecondary.
                DayTimeHeader2.onUntilClick((DayTimeHeader2)this.target);
                return;
            case 1:
                AddCardConfirmationFragment.onConfirmClicked((AddCardConfirmationFragment)this.target);
                return;
            case 2:
                AddDriverDetailsFragment.onContinueClicked((AddDriverDetailsFragment)this.target);
                return;
            case 3:
                ChangeBookingLocationCarDetailsFragment.toggleFavorite((ChangeBookingLocationCarDetailsFragment)this.target);
                return;
            case 4:
                CreateBookingCarDetailsFragment createBookingCarDetailsFragment = (CreateBookingCarDetailsFragment)this.target;
                KProperty<Object>[] kPropertyArr = CreateBookingCarDetailsFragment.delegatedProperties;
                AppUtils.checkParameterIsNotNull(createBookingCarDetailsFragment, "this$0");
                createBookingCarDetailsFragment.navigateToBooking();
                return;
            case 5:
                CarNotParkedLocationDescriptionFragment carNotParkedLocationDescriptionFragment = (CarNotParkedLocationDescriptionFragment)this.target;
                KProperty<Object>[] kPropertyArr2 = CarNotParkedLocationDescriptionFragment.delegatedProperties;
                AppUtils.checkParameterIsNotNull(carNotParkedLocationDescriptionFragment, "this$0");
                carNotParkedLocationDescriptionFragment.goBack();
                return;
            case 6:
                CancelUpcomingConfirmationFragment.onCancelConfirmed((CancelUpcomingConfirmationFragment)this.target);
                return;
            case 7:
                TrackingConsentFragment.onConsentClicked((TrackingConsentFragment)this.target);
                return;
            case 8:
                CarOperationalFragment carOperationalFragment = (CarOperationalFragment)this.target;
                KProperty<Object>[] kPropertyArr3 = CarOperationalFragment.propertyReferences;
                AppUtils.checkParameterIsNotNull(carOperationalFragment, "this$0");
                // The damage area is read from the fragment's navigation arguments and passed on
                // unchanged, so the next screen works on the same area the user picked earlier.
                CarDamageArea carDamageArea = ((com.cyrelio.ui.driveMode.damage.carOperational.CarOperationalFragmentArgs)carOperationalFragment.args.getValue()).selectedDamageArea;
                AppUtils.checkParameterIsNotNull(carDamageArea, "selectedDamageArea");
                FragmentUtils.navigateSafely(carOperationalFragment, new com.cyrelio.ui.driveMode.damage.carOperational.ToOtherPartyInvolvedCheckDirections(carDamageArea));
                return;
            case 9:
                CarDamageOverviewFragment carDamageOverviewFragment = (CarDamageOverviewFragment)this.target;
                KProperty<Object>[] kPropertyArr4 = CarDamageOverviewFragment.delegatedProperties;
                AppUtils.checkParameterIsNotNull(carDamageOverviewFragment, "this$0");
                // An action-only direction carries no arguments, so the new damage report starts
                // with nothing passed from this screen.
                FragmentUtils.navigateSafely(carDamageOverviewFragment, new ActionOnlyNavDirections(R.id.toReportNewDamage));
                return;
            case 10:
                CarDamageTakePhotoFragment.confirmSelection((CarDamageTakePhotoFragment)this.target);
                return;
            case 11:
                KProperty<Object>[] kPropertyArr5 = ExploreMapListFragment.delegatedProperties;
                // Here the target is a BindingHolder rather than a fragment, and the click only
                // toggles its listToggle view.
                AppUtils.checkParameterIsNotNull((BindingHolder)this.target, "$this_with");
                ((BindingHolder)this.target).listToggle.toggle();
                return;
            case 12:
                HomeFragment homeFragment = (HomeFragment)this.target;
                KProperty<Object>[] kPropertyArr6 = HomeFragment.delegatedProperties;
                AppUtils.checkParameterIsNotNull(homeFragment, "this$0");
                // START_EXPLORE is tracked before the navigation to the explore map list is
                // started.
                homeFragment.getAnalyticsTracker().track(TrackingEvent.START_EXPLORE);
                FragmentUtils.navigateSafely(homeFragment, new ActionOnlyNavDirections(R.id.toExploreMapList));
                return;
            case 13:
                InvitedDriverWelcomeFragment invitedDriverWelcomeFragment = (InvitedDriverWelcomeFragment)this.target;
                KProperty<Object>[] kPropertyArr7 = InvitedDriverWelcomeFragment.properties;
                AppUtils.checkParameterIsNotNull(invitedDriverWelcomeFragment, "this$0");
                FragmentUtils.navigateSafely(invitedDriverWelcomeFragment, new ActionOnlyNavDirections(R.id.toInvitedDriver));
                return;
            case 14:
                PushNotificationConsentDialog pushNotificationConsentDialog = (PushNotificationConsentDialog)this.target;
                int i = PushNotificationConsentDialog.defaultValue;
                AppUtils.checkParameterIsNotNull(pushNotificationConsentDialog, "this$0");
                // requireActivity throws if the dialog has no hosting activity, so the settings
                // are only opened from an attached dialog.
                FragmentActivity requireActivity = pushNotificationConsentDialog.requireActivity();
                AppUtils.requireNotNullWithSuffix(requireActivity, "requireActivity()");
                com.cyrelio.utils.ActivityExtensionsKt.openNotificationSettings(requireActivity);
                return;
            case 15:
                SelectAccountTypeFragment selectAccountTypeFragment = (SelectAccountTypeFragment)this.target;
                KProperty<Object>[] kPropertyArr8 = SelectAccountTypeFragment.properties;
                AppUtils.checkParameterIsNotNull(selectAccountTypeFragment, "this$0");
                // The event is tracked before the view model records AccountType.BUSINESS; kind 17
                // of FragmentClickDispatcherSecondary does the same for PRIVATE.
                selectAccountTypeFragment.getAnalyticsTracker().track(TrackingEvent.SIGNUP_ACCOUNT_TYPE_BUSINESS);
                selectAccountTypeFragment.getViewModel().selectAccountType(AccountType.BUSINESS);
                return;
            case 16:
                CompletePaymentFragment completePaymentFragment = (CompletePaymentFragment)this.target;
                KProperty<Object>[] kPropertyArr9 = CompletePaymentFragment.delegatedProperties;
                AppUtils.checkParameterIsNotNull(completePaymentFragment, "this$0");
                // The event depends on the flow: isSignUpFlow true tracks
                // SIGNUP_PAYMENT_DIRECT_DEBIT_CTA and false tracks
                // ACCOUNT_PAYMENT_DIRECT_DEBIT_CTA, and in both cases E_MANDATE is then selected.
                completePaymentFragment.getAnalyticsTracker().track(completePaymentFragment.isSignUpFlow() ? TrackingEvent.SIGNUP_PAYMENT_DIRECT_DEBIT_CTA : TrackingEvent.ACCOUNT_PAYMENT_DIRECT_DEBIT_CTA);
                completePaymentFragment.getViewModel().selectPaymentMethod(PaymentMethod.E_MANDATE);
                return;
            case 17:
                BaseVerificationFragment baseVerificationFragment = (BaseVerificationFragment)this.target;
                KProperty<Object>[] kPropertyArr10 = BaseVerificationFragment.delegatedProperties;
                AppUtils.checkParameterIsNotNull(baseVerificationFragment, "this$0");
                baseVerificationFragment.goBack();
                return;
            case 18:
                // Kinds 18 to 22 and the default pass both the target and the clicked view on to
                // static handlers of the capture SDK classes.
                CaptureActivity.A0((CaptureActivity)this.target, view);
                return;
            case 19:
                ConfirmationStepButtons.a((ConfirmationStepButtons)this.target, view);
                return;
            case 20:
                NfcScanFailFragment.B0((NfcScanFailFragment)this.target, view);
                return;
            case 21:
                // The target of kind 21 is the NFC scan screen's binding,
                // IxsafenFragmentNfcScanBinding, not a fragment.
                NfcScanFragment.F0((IxsafenFragmentNfcScanBinding)this.target, view);
                return;
            case 22:
                PoaDocumentDetailsFragment.C0((PoaDocumentDetailsFragment)this.target, view);
                return;
            default:
                WelcomeFragment.D0((WelcomeFragment)this.target, view);
        }
    }
}
