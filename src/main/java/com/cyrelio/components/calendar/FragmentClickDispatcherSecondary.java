/*
 * A second View.OnClickListener dispatcher with its own kind numbering, cases 0 to 23 plus a
 * default, pairing each kind with a target type in the same way as FragmentClickDispatcher. Its
 * actions track analytics, navigate with FragmentUtils, show a bottom sheet, request the camera
 * permission or update view models. The invited-driver case checks a password, stores it on the
 * invited driver and picks the next sign-up step. The numbering is independent of the first
 * dispatcher, so the same kind means different actions in the two classes, and a target whose type
 * does not match its kind fails with ClassCastException when clicked.
 */
package com.cyrelio.components.calendar;

import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;

import com.cyrelio.R;
import com.cyrelio.ToWebViewDirection;
import com.cyrelio.common.analytics.TrackingEvent;
import com.cyrelio.repository.user.UserRepository;
import com.cyrelio.sharedmodels.Organization;
import com.cyrelio.sharedmodels.booking.CarDamageArea;
import com.cyrelio.sharedmodels.signup.AccountType;
import com.cyrelio.sharedmodels.user.InvitedDriver;
import com.cyrelio.ui.account.cards.addCard.AddCardConfirmationFragment;
import com.cyrelio.ui.account.drivers.addDriver.AddDriverConfirmationFragment;
import com.cyrelio.ui.account.menu.AccountMenuFragment;
import com.cyrelio.ui.booking.createBooking.CreateBookingCarDetailsFragment;
import com.cyrelio.ui.booking.upcomingBookingDetails.CancelUpcomingConfirmationFragment;
import com.cyrelio.ui.booking.upcomingBookingDetails.UpcomingBookingCarDetailsFragment;
import com.cyrelio.ui.driveMode.damage.carOperational.CarOperationalFragment;
import com.cyrelio.ui.driveMode.damage.carOperational.DamageExamplesBottomSheet;
import com.cyrelio.ui.driveMode.damage.otherParty.OtherPartyInvolvedFragment;
import com.cyrelio.ui.driveMode.damage.otherParty.ToDamageTypeScreenAction;
import com.cyrelio.ui.driveMode.damage.takePhoto.CarDamageTakePhotoFragment;
import com.cyrelio.ui.driveMode.damage.takePhoto.CarDamageTakePhotoViewModel;
import com.cyrelio.ui.driveMode.dirtyCar.takePhoto.DirtyCarTakePhotoFragment;
import com.cyrelio.ui.explore.ExploreCarDetailsFragment;
import com.cyrelio.ui.home.HomeFragment;
import com.cyrelio.ui.invitedDriver.password.InvitedDriverPasswordFragment;
import com.cyrelio.ui.invitedDriver.password.InvitedDriverPasswordViewModel;
import com.cyrelio.ui.menu.MainMenuFragment;
import com.cyrelio.ui.pushNotifications.PushNotificationConsentDialog;
import com.cyrelio.ui.signup.accountType.SelectAccountTypeFragment;
import com.cyrelio.ui.signup.ixsafen.IxsafenPrimerFragment;
import com.cyrelio.ui.signup.ixsafen.IxsafenPrimerViewModel;
import com.cyrelio.ui.signup.payment.PaymentOverviewFragment;
import com.cyrelio.ui.upcomingBookings.UpcomingBookingFragment;
import com.cyrelio.utils.Validation;
import com.ixsafen.android.sdk.capture.ui.camera.ConfirmationStepButtons;
import com.ixsafen.android.sdk.capture.ui.camera.liveness.LivenessConfirmationFragment;
import com.ixsafen.android.sdk.capture.ui.camera.liveness.LivenessIntroFragment;
import com.ixsafen.android.sdk.capture.ui.proofOfAddress.documentDetails.PoaDocumentDetailsFragment;

import ui.fragment2.FragmentUtils;

import ui.pin.PinEditText;

import kotlin.reflect.KProperty;

import intrinsics.AppUtils;

public final class FragmentClickDispatcherSecondary implements View.OnClickListener {
    // kind selects which handler runs for the wrapped target.
    public final int kind;    public final Object target;
    /**
     * Nothing here checks that obj suits kind; the cast in onClick tests the pairing on every
     * click.
     */
    public FragmentClickDispatcherSecondary(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each case returns after its action, so one action runs per click.
        switch (this.kind) {
            case 0:
                // Kind 0 serves the from field of DayTimeHeader2; the until field uses kind 0 of
                // FragmentClickDispatcher.
                DayTimeHeader2.onFromClick((DayTimeHeader2)this.target);
                return;
            case 1:
                PinEditText pinEditText = (PinEditText)this.target;
                int i = PinEditText.ZERO;
                AppUtils.checkParameterIsNotNull(pinEditText, "this$0");
                // The cursor moves to the end of the existing text, so input continues after the
                // last character; a null text skips the move.
                CharSequence text = pinEditText.getText();
                if (text != null) {
                    pinEditText.setSelection(text.length());
                }
                // The click is then passed on, with the same view, to the listener stored in
                // clickListener, and nothing more happens when none is set.
                View.OnClickListener clickListener = pinEditText.clickListener;
                if (clickListener != null) {
                    clickListener.onClick(view);
                    return;
                }
                return;
            case 2:
                AddCardConfirmationFragment addCardConfirmationFragment = (AddCardConfirmationFragment)this.target;
                KProperty<Object>[] kPropertyArr = AddCardConfirmationFragment.delegatedProperties;
                AppUtils.checkParameterIsNotNull(addCardConfirmationFragment, "this$0");
                addCardConfirmationFragment.getViewModel().confirmEvent.j(null);
                return;
            case 3:
                AddDriverConfirmationFragment addDriverConfirmationFragment = (AddDriverConfirmationFragment)this.target;
                KProperty<Object>[] kPropertyArr2 = AddDriverConfirmationFragment.propertyReferences;
                AppUtils.checkParameterIsNotNull(addDriverConfirmationFragment, "this$0");
                FragmentUtils.navigateSafely(addDriverConfirmationFragment, new ActionOnlyNavDirections(R.id.backToManageConnectedDrivers));
                return;
            case 4:
                AccountMenuFragment accountMenuFragment = (AccountMenuFragment)this.target;
                KProperty<Object>[] kPropertyArr3 = AccountMenuFragment.delegatedProperties;
                AppUtils.checkParameterIsNotNull(accountMenuFragment, "this$0");
                FragmentUtils.navigateSafely(accountMenuFragment, new ActionOnlyNavDirections(R.id.toManageSubscriptions));
                return;
            case 5:
                CreateBookingCarDetailsFragment.onConfirmBookingClicked((CreateBookingCarDetailsFragment)this.target);
                return;
            case 6:
                CancelUpcomingConfirmationFragment cancelUpcomingConfirmationFragment = (CancelUpcomingConfirmationFragment)this.target;
                KProperty<Object>[] kPropertyArr4 = CancelUpcomingConfirmationFragment.delegatedProperties;
                AppUtils.checkParameterIsNotNull(cancelUpcomingConfirmationFragment, "this$0");
                cancelUpcomingConfirmationFragment.goBack();
                return;
            case 7:
                UpcomingBookingCarDetailsFragment.onChangeTimesClicked((UpcomingBookingCarDetailsFragment)this.target);
                return;
            case 8:
                CarOperationalFragment carOperationalFragment = (CarOperationalFragment)this.target;
                KProperty<Object>[] kPropertyArr5 = CarOperationalFragment.propertyReferences;
                AppUtils.checkParameterIsNotNull(carOperationalFragment, "this$0");
                carOperationalFragment.getAnalyticsTracker().track(TrackingEvent.RIDE_REPORT_DAMAGE_CAR_OPERATIONAL_INF);
                // The info event is tracked before DamageExamplesBottomSheet is shown as a dialog
                // from this fragment.
                FragmentUtils.showDialog(carOperationalFragment, new DamageExamplesBottomSheet());
                return;
            case 9:
                OtherPartyInvolvedFragment otherPartyInvolvedFragment = (OtherPartyInvolvedFragment)this.target;
                KProperty<Object>[] kPropertyArr6 = OtherPartyInvolvedFragment.properties;
                AppUtils.checkParameterIsNotNull(otherPartyInvolvedFragment, "this$0");
                // As in the operational screen, the selected damage area comes from the navigation
                // arguments and is passed on unchanged, here into ToDamageTypeScreenAction.
                CarDamageArea carDamageArea = ((com.cyrelio.ui.driveMode.damage.otherParty.OtherPartyInvolvedFragmentArgs)otherPartyInvolvedFragment.navArgs.getValue()).selectedDamageArea;
                AppUtils.checkParameterIsNotNull(carDamageArea, "selectedDamageArea");
                FragmentUtils.navigateSafely(otherPartyInvolvedFragment, new ToDamageTypeScreenAction(carDamageArea));
                return;
            case 10:
                CarDamageTakePhotoFragment carDamageTakePhotoFragment = (CarDamageTakePhotoFragment)this.target;
                KProperty<Object>[] kPropertyArr7 = CarDamageTakePhotoFragment.delegatedProperties;
                AppUtils.checkParameterIsNotNull(carDamageTakePhotoFragment, "this$0");
                CarDamageTakePhotoViewModel viewModel = carDamageTakePhotoFragment.getViewModel();
                // Clears the delegated photo property.
                viewModel.photo.a(viewModel, CarDamageTakePhotoViewModel.properties[0], null);
                return;
            case 11:
                DirtyCarTakePhotoFragment dirtyCarTakePhotoFragment = (DirtyCarTakePhotoFragment)this.target;
                KProperty<Object>[] kPropertyArr9 = DirtyCarTakePhotoFragment.properties;
                AppUtils.checkParameterIsNotNull(dirtyCarTakePhotoFragment, "this$0");
                // CAMERA is requested with request code 10, and the fragment's
                // onRequestPermissionsResult receives the answer tagged with that code.
                dirtyCarTakePhotoFragment.requestPermissions(new String[]{"android.permission.CAMERA"}, 10);
                return;
            case 12:
                ExploreCarDetailsFragment exploreCarDetailsFragment = (ExploreCarDetailsFragment)this.target;
                KProperty<Object>[] kPropertyArr10 = ExploreCarDetailsFragment.delegatedProperties;
                AppUtils.checkParameterIsNotNull(exploreCarDetailsFragment, "this$0");
                exploreCarDetailsFragment.goBack();
                return;
            case 13:
                HomeFragment homeFragment = (HomeFragment)this.target;
                KProperty<Object>[] kPropertyArr11 = HomeFragment.delegatedProperties;
                AppUtils.checkParameterIsNotNull(homeFragment, "this$0");
                homeFragment.getAnalyticsTracker().track(TrackingEvent.START_LOGIN);
                FragmentUtils.navigateSafely(homeFragment, new ActionOnlyNavDirections(R.id.toLogin));
                return;
            case 14:
                InvitedDriverPasswordFragment invitedDriverPasswordFragment = (InvitedDriverPasswordFragment)this.target;
                KProperty<Object>[] kPropertyArr12 = InvitedDriverPasswordFragment.properties;
                AppUtils.checkParameterIsNotNull(invitedDriverPasswordFragment, "this$0");
                InvitedDriverPasswordViewModel viewModel2 = invitedDriverPasswordFragment.getViewModel();
                // Nothing is stored and no event fires unless the password passes PasswordRule and
                // both entries match; a failing check leaves the repository untouched.
                if (Validation.PasswordRule.INSTANCE.isValid(viewModel2.getPassword()) && viewModel2.passwordsMatch()) {
                    // The copy is built from the repository's current invited driver, with the
                    // password from the view model as the one changed value.
                    InvitedDriver driver = InvitedDriver.copy$default(viewModel2.userRepository.invitedDriver, null, null, null, null, null, null, viewModel2.getPassword(), null, 191);
                    UserRepository userRepository = viewModel2.userRepository;
                    // The repository gets the new driver before either event fires. Organization
                    // DE with the settings flag enabled goes to detailsEvent; every other case
                    // goes to ixsafenPrimerEvent.
                    userRepository.invitedDriver = driver;
                    (viewModel2.userRepository.getUser().organization == Organization.DE && viewModel2.userRepository.getUser().getSettings().isEnabled() ? viewModel2.detailsEvent : viewModel2.ixsafenPrimerEvent).j(null);
                }
                // This runs whether or not the password was accepted, so focus is cleared after
                // every tap.
                FragmentUtils.clearFocus(invitedDriverPasswordFragment);
                return;
            case 15:
                MainMenuFragment mainMenuFragment = (MainMenuFragment)this.target;
                KProperty<Object>[] kPropertyArr13 = MainMenuFragment.delegatedProperties;
                AppUtils.checkParameterIsNotNull(mainMenuFragment, "this$0");
                mainMenuFragment.getNavController().m(R.id.past_booking_navigation, null, null);
                // The drawer is toggled only after the nav controller call returns.
                mainMenuFragment.toggleDrawer();
                return;
            case 16:
                PushNotificationConsentDialog pushNotificationConsentDialog = (PushNotificationConsentDialog)this.target;
                int defaultValue = PushNotificationConsentDialog.defaultValue;
                AppUtils.checkParameterIsNotNull(pushNotificationConsentDialog, "this$0");
                // Kind 14 of FragmentClickDispatcher opens the notification settings for the same
                // dialog, while this button submits the consent through the dialog itself.
                pushNotificationConsentDialog.submitConsent();
                return;
            case 17:
                SelectAccountTypeFragment selectAccountTypeFragment = (SelectAccountTypeFragment)this.target;
                KProperty<Object>[] kPropertyArr14 = SelectAccountTypeFragment.properties;
                AppUtils.checkParameterIsNotNull(selectAccountTypeFragment, "this$0");
                // This mirrors kind 15 of FragmentClickDispatcher: SIGNUP_ACCOUNT_TYPE_PRIVATE is
                // tracked, then AccountType.PRIVATE is selected.
                selectAccountTypeFragment.getAnalyticsTracker().track(TrackingEvent.SIGNUP_ACCOUNT_TYPE_PRIVATE);
                selectAccountTypeFragment.getViewModel().selectAccountType(AccountType.PRIVATE);
                return;
            case 18:
                IxsafenPrimerFragment ixsafenPrimerFragment = (IxsafenPrimerFragment)this.target;
                KProperty<Object>[] kPropertyArr15 = IxsafenPrimerFragment.bindingProperties;
                AppUtils.checkParameterIsNotNull(ixsafenPrimerFragment, "this$0");
                ixsafenPrimerFragment.getAnalyticsTracker().track(TrackingEvent.SIGNUP_LICENSE_VERIFICATION_MORE_INF);
                IxsafenPrimerViewModel viewModel3 = ixsafenPrimerFragment.getViewModel();
                // The message sent out is the translation of support_ixsafen_faq_link, so its text
                // follows the active translations.
                String translate = viewModel3.translationsProvider.translate("support_ixsafen_faq_link");
                viewModel3.messageEvent.j(translate);
                return;
            case 19:
                PaymentOverviewFragment paymentOverviewFragment = (PaymentOverviewFragment)this.target;
                KProperty<Object>[] kPropertyArr16 = PaymentOverviewFragment.delegatedProperties;
                AppUtils.checkParameterIsNotNull(paymentOverviewFragment, "this$0");
                paymentOverviewFragment.getAnalyticsTracker().track(TrackingEvent.SIGNUP_PAYMENT_TERMS);
                // The terms link is looked up as a localized string by its key, so its target
                // follows the app's strings, and it becomes the url of ToWebViewDirection.
                String localizedString = paymentOverviewFragment.getLocalizedString("signup_payment_terms_and_conditions_link");
                AppUtils.checkParameterIsNotNull(localizedString, "url");
                FragmentUtils.navigateSafely(paymentOverviewFragment, new ToWebViewDirection(localizedString));
                return;
            case 20:
                UpcomingBookingFragment upcomingBookingFragment = (UpcomingBookingFragment)this.target;
                KProperty<Object>[] kPropertyArr17 = UpcomingBookingFragment.delegatedProperties;
                AppUtils.checkParameterIsNotNull(upcomingBookingFragment, "this$0");
                FragmentUtils.navigateSafely(upcomingBookingFragment, new ActionOnlyNavDirections(R.id.toCreateBookingFlow));
                return;
            case 21:
                // Kinds 21 to 23 and the default pass the target and the clicked view to static
                // handlers of capture SDK classes; ConfirmationStepButtons is reached through g
                // here and through a in FragmentClickDispatcher.
                ConfirmationStepButtons.g((ConfirmationStepButtons)this.target, view);
                return;
            case 22:
                LivenessConfirmationFragment.F0((LivenessConfirmationFragment)this.target, view);
                return;
            case 23:
                LivenessIntroFragment.B0((LivenessIntroFragment)this.target, view);
                return;
            default:
                // Any kind outside 0 to 23 ends here, so the target must be a
                // PoaDocumentDetailsFragment; its C0 handler is reached through kind 22 of
                // FragmentClickDispatcher instead.
                PoaDocumentDetailsFragment.B0((PoaDocumentDetailsFragment)this.target, view);
        }
    }
}
