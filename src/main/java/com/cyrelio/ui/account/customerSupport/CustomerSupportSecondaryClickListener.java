/*
 * Routes a second set of clicks for many unrelated screens through a single View.OnClickListener
 * type. It is built the same way as CustomerSupportClickListener, but its ids are numbered on
 * their own: the same id can mean a different action in the two classes. For example, 0 opens
 * document upload there and activated features here. Each branch casts the stored target to its
 * expected type. It then navigates, tracks analytics, updates view-model or repository state, or
 * delegates to a static handler. A target whose type does not match its id fails with
 * ClassCastException only when the button is clicked.
 */
package com.cyrelio.ui.account.customerSupport;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.camera.core.i_2;
import androidx.navigation.ActionOnlyNavDirections;

import app.dashboard.adapters.CarDashboardAdapter;
import app.util5.AppUtils;
import com.cyrelio.R;
import com.cyrelio.common.analytics.TrackingEvent;
import com.cyrelio.repository.registration.RegistrationRepository;
import com.cyrelio.sharedmodels.booking.CarDamageArea;
import com.cyrelio.sharedmodels.booking.DirtyCarCause;
import com.cyrelio.sharedmodels.registration.Prospect;
import com.cyrelio.sharedmodels.signup.AccountType;
import com.cyrelio.ui.account.drivers.ManageConnectedDriversFragment;
import com.cyrelio.ui.account.fleetManager.shorten.FleetManagerShortenFragment;
import com.cyrelio.ui.account.menu.AccountMenuFragment;
import com.cyrelio.ui.account.subscriptions.cancel.CancelSubscriptionConfirmationFragment;
import com.cyrelio.ui.booking.createBooking.CreateBookingCarDetailsFragment;
import com.cyrelio.ui.booking.pastCarDetails.PastCarDetailsFragment;
import com.cyrelio.ui.booking.upcomingBookingDetails.UpcomingBookingCarDetailsFragment;
import com.cyrelio.ui.driveMode.damage.customerSupport.CustomerSupportType;
import com.cyrelio.ui.driveMode.damage.otherParty.OtherPartyInvolvedFragment;
import com.cyrelio.ui.driveMode.damage.otherParty.OtherPartyInvolvedFragmentArgs;
import com.cyrelio.ui.driveMode.damage.otherParty.ToCustomerSupportAction;
import com.cyrelio.ui.driveMode.damage.takePhoto.CarDamageTakePhotoFragment;
import com.cyrelio.ui.driveMode.dirtyCar.selectCause.DirtyCarCauseFragment;
import com.cyrelio.ui.driveMode.dirtyCar.selectCause.DirtyCarCauseViewModel;
import com.cyrelio.ui.driveMode.dirtyCar.selectCause.ToTakePhotoScreenDirections;
import com.cyrelio.ui.driveMode.extend.confirmation.ExtendBookingConfirmationFragment;
import com.cyrelio.ui.driveMode.unlock.UnlockFragment;
import com.cyrelio.ui.home.HomeFragment;
import com.cyrelio.ui.invitedDriver.ixsafen.InvitedDriverIxsafenPrimerFragment;
import com.cyrelio.ui.invitedDriver.ixsafen.InvitedDriverIxsafenViewModel;
import com.cyrelio.ui.menu.MainMenuFragment;
import com.cyrelio.ui.permission.PermissionFragment;
import com.cyrelio.ui.signup.SignUpCoordinatorFragment;
import com.cyrelio.ui.signup.accountType.SelectAccountTypeFragment;
import com.cyrelio.ui.signup.ixsafen.IxsafenPrimerFragment;
import com.cyrelio.ui.signup.payment.CompletePaymentFragment;
import com.cyrelio.ui.signup.subscriptiontype.SubscriptionTypeFragment;
import com.cyrelio.ui.signup.subscriptiontype.SubscriptionTypeViewModel;
import com.cyrelio.utils.CameraUtilKt;
import com.ixsafen.android.sdk.capture.ui.camera.ConfirmationStepButtons;
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen.CaptureInfoFragment;
import com.ixsafen.android.sdk.capture.ui.camera.liveness.LivenessConfirmationFragment;
import com.ixsafen.android.sdk.capture.ui.finalscreen.FinalScreenFragment;
import com.ixsafen.android.sdk.capture.ui.nfc.scan.NfcScanFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import kotlin.Pair;
import kotlin.collections.q_2;
import kotlin.reflect.KProperty;

import subscription.SubscriptionSelection;
import ui.fragment2.FragmentUtils;

/**
 * Shared click listener for several screens; the click id selects which handler runs on the target.
 */
public final class CustomerSupportSecondaryClickListener implements View.OnClickListener {
    /**
     * Ids 0 to 25 have their own cases. Any other value, including negative ones, reaches the
     * default NfcScanFragment branch.
     */
    public final int clickId;
    /**
     * Must be an instance of the type named in the case for clickId, because it is cast without
     * any check.
     */
    public final Object target;

    /**
     * Runs exactly one branch per click and returns from it. The view is forwarded only to the
     * static handlers that take one.
     */
    @Override
    public final void onClick(View view) {
        switch (this.clickId) {
            case 0:
                AccountCustomerSupportFragment accountCustomerSupportFragment = (AccountCustomerSupportFragment) this.target;
                KProperty<Object>[] kPropertyArr = AccountCustomerSupportFragment.delegatedProperties;
                AppUtils.checkParameterIsNotNull(accountCustomerSupportFragment, "this$0");
                FragmentUtils.navigateSafely(accountCustomerSupportFragment, new ActionOnlyNavDirections(R.id.toActivatedFeatures));
                return;
            case 1:
                ManageConnectedDriversFragment.onAddDriverClick((ManageConnectedDriversFragment) this.target);
                return;
            case 2:
                // The switch click is fully handled by the fragment's static onSettingSwitchClick.
                FleetManagerShortenFragment.onSettingSwitchClick((FleetManagerShortenFragment) this.target);
                return;
            case 3:
                AccountMenuFragment accountMenuFragment = (AccountMenuFragment) this.target;
                KProperty<Object>[] kPropertyArr2 = AccountMenuFragment.delegatedProperties;
                AppUtils.checkParameterIsNotNull(accountMenuFragment, "this$0");
                FragmentUtils.navigateSafely(accountMenuFragment, new ActionOnlyNavDirections(R.id.toVouchers));
                return;
            case 4:
                CancelSubscriptionConfirmationFragment cancelSubscriptionConfirmationFragment = (CancelSubscriptionConfirmationFragment) this.target;
                KProperty<Object>[] kPropertyArr3 = CancelSubscriptionConfirmationFragment.delegatedProperties;
                AppUtils.checkParameterIsNotNull(cancelSubscriptionConfirmationFragment, "this$0");
                FragmentUtils.navigateSafely(cancelSubscriptionConfirmationFragment, new ActionOnlyNavDirections(R.id.backToManageSubscriptions));
                return;
            case 5:
                CreateBookingCarDetailsFragment createBookingCarDetailsFragment = (CreateBookingCarDetailsFragment) this.target;
                KProperty<Object>[] kPropertyArr4 = CreateBookingCarDetailsFragment.delegatedProperties;
                AppUtils.checkParameterIsNotNull(createBookingCarDetailsFragment, "this$0");
                createBookingCarDetailsFragment.getAnalyticsTracker().track(TrackingEvent.BOOKING_DETAIL_CHANGE_TIME);
                // Tracks the change-time event first, then clears the confirming flag before
                // redrawing. This undoes case 4 of CustomerSupportClickListener, which sets the
                // flag to true.
                createBookingCarDetailsFragment.isConfirmingTime = false;
                createBookingCarDetailsFragment.updateUI(true);
                return;
            case 6:
                PastCarDetailsFragment.onToggleFavorite((PastCarDetailsFragment) this.target);
                return;
            case 7:
                UpcomingBookingCarDetailsFragment.onChangeTimesDoneClicked((UpcomingBookingCarDetailsFragment) this.target);
                return;
            case 8:
                CarDashboardAdapter carDashboardAdapter = (CarDashboardAdapter) this.target;
                AppUtils.checkParameterIsNotNull(carDashboardAdapter, "this$0");
                // The adapter only runs the onPermissionRequest callback it was given; the
                // handling lives with whoever supplied it.
                carDashboardAdapter.onPermissionRequest.invoke();
                return;
            case 9:
                OtherPartyInvolvedFragment otherPartyInvolvedFragment = (OtherPartyInvolvedFragment) this.target;
                KProperty<Object>[] kPropertyArr5 = OtherPartyInvolvedFragment.properties;
                AppUtils.checkParameterIsNotNull(otherPartyInvolvedFragment, "this$0");
                // The support type is fixed on this screen, and only the damage area comes from
                // the navigation arguments. Both values are checked before being packed into the
                // customer-support action.
                CustomerSupportType type = CustomerSupportType.OTHER_PARTY_INVOLVED;
                CarDamageArea carDamageArea = ((OtherPartyInvolvedFragmentArgs) otherPartyInvolvedFragment.navArgs.getValue()).selectedDamageArea;
                AppUtils.checkParameterIsNotNull(type, "supportType");
                AppUtils.checkParameterIsNotNull(carDamageArea, "selectedDamageArea");
                FragmentUtils.navigateSafely(otherPartyInvolvedFragment, new ToCustomerSupportAction(type, carDamageArea));
                return;
            case 10:
                CarDamageTakePhotoFragment carDamageTakePhotoFragment = (CarDamageTakePhotoFragment) this.target;
                KProperty<Object>[] kPropertyArr6 = CarDamageTakePhotoFragment.delegatedProperties;
                AppUtils.checkParameterIsNotNull(carDamageTakePhotoFragment, "this$0");
                // The camera field must already be set when the button is clicked. The UI is
                // redrawn after the torch toggle so the screen reflects the new torch state.
                i_2 camera = carDamageTakePhotoFragment.camera;
                AppUtils.requireNotNull(camera);
                CameraUtilKt.toggleTorch(camera);
                carDamageTakePhotoFragment.updateUI(true);
                return;
            case 11:
                DirtyCarCauseFragment dirtyCarCauseFragment = (DirtyCarCauseFragment) this.target;
                KProperty<Object>[] kPropertyArr7 = DirtyCarCauseFragment.properties;
                AppUtils.checkParameterIsNotNull(dirtyCarCauseFragment, "this$0");
                DirtyCarCauseViewModel viewModel = dirtyCarCauseFragment.getViewModel();
                // Reads the selected cause through the view model's first delegated property. The
                // click requires that a cause is already selected before moving to the photo
                // screen.
                DirtyCarCause cause = (DirtyCarCause) viewModel.selectedCauseState.getValue(viewModel, DirtyCarCauseViewModel.properties[0]);
                AppUtils.requireNotNull(cause);
                FragmentUtils.navigateSafely(dirtyCarCauseFragment, new ToTakePhotoScreenDirections(cause));
                return;
            case 12:
                ExtendBookingConfirmationFragment extendBookingConfirmationFragment = (ExtendBookingConfirmationFragment) this.target;
                KProperty<Object>[] kPropertyArr8 = ExtendBookingConfirmationFragment.delegatedProperties;
                AppUtils.checkParameterIsNotNull(extendBookingConfirmationFragment, "this$0");
                // getActivity returns null when the fragment is not attached to an activity. In
                // that case the click does nothing.
                ComponentActivity activity = extendBookingConfirmationFragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                    return;
                }
                return;
            case 13:
                UnlockFragment unlockFragment = (UnlockFragment) this.target;
                KProperty<Object>[] kPropertyArr9 = UnlockFragment.properties;
                AppUtils.checkParameterIsNotNull(unlockFragment, "this$0");
                // The continue event is tracked before navigating to the damage overview.
                unlockFragment.getAnalyticsTracker().track(TrackingEvent.RIDE_OPEN_CAR_CONTINUE);
                FragmentUtils.navigateSafely(unlockFragment, new ActionOnlyNavDirections(R.id.toCarDamageOverview));
                return;
            case 14:
                HomeFragment homeFragment = (HomeFragment) this.target;
                KProperty<Object>[] kPropertyArr10 = HomeFragment.properties;
                AppUtils.checkParameterIsNotNull(homeFragment, "this$0");
                homeFragment.getAnalyticsTracker().track(TrackingEvent.START_SIGNUP);
                FragmentUtils.navigateSafely(homeFragment, new ActionOnlyNavDirections(R.id.toSignup));
                return;
            case 15:
                InvitedDriverIxsafenPrimerFragment invitedDriverIxsafenPrimerFragment = (InvitedDriverIxsafenPrimerFragment) this.target;
                KProperty<Object>[] kPropertyArr11 = InvitedDriverIxsafenPrimerFragment.properties;
                AppUtils.checkParameterIsNotNull(invitedDriverIxsafenPrimerFragment, "this$0");
                InvitedDriverIxsafenViewModel viewModel2 = invitedDriverIxsafenPrimerFragment.getViewModel();
                // The FAQ link is looked up through the view model's translation provider under a
                // fixed key. The result is handed to the errorMessage holder, not opened directly.
                String faqLink = viewModel2.translationsProvider.getTranslation("support_ixsafen_faq_link");
                viewModel2.errorMessage.j(faqLink);
                return;
            case 16:
                MainMenuFragment mainMenuFragment = (MainMenuFragment) this.target;
                KProperty<Object>[] kPropertyArr12 = MainMenuFragment.delegatedProperties;
                AppUtils.checkParameterIsNotNull(mainMenuFragment, "this$0");
                // Passes the upcoming-booking navigation id with two null arguments to the nav
                // controller, then toggles the drawer after that call.
                mainMenuFragment.getNavController().m(R.id.upcoming_booking_navigation, null, null);
                mainMenuFragment.toggleDrawer();
                return;
            case 17:
                PermissionFragment permissionFragment = (PermissionFragment) this.target;
                KProperty<Object>[] kPropertyArr13 = PermissionFragment.delegatedProperties;
                AppUtils.checkParameterIsNotNull(permissionFragment, "this$0");
                // The permissions to request come from the navigation arguments. Request code 1234
                // comes back with the result, so the fragment's permission-result handling must
                // match on 1234.
                permissionFragment.requestPermissions(permissionFragment.getArgs().permissions, 1234);
                return;
            case 18:
                SelectAccountTypeFragment selectAccountTypeFragment = (SelectAccountTypeFragment) this.target;
                KProperty<Object>[] kPropertyArr14 = SelectAccountTypeFragment.properties;
                AppUtils.checkParameterIsNotNull(selectAccountTypeFragment, "this$0");
                selectAccountTypeFragment.getAnalyticsTracker().track(TrackingEvent.SIGNUP_ACCOUNT_TYPE_FREELANCER);
                // Tracking happens before the account type is stored, and FREELANCER is hard-coded
                // for this button.
                selectAccountTypeFragment.getViewModel().selectAccountType(AccountType.FREELANCER);
                return;
            case 19:
                IxsafenPrimerFragment ixsafenPrimerFragment = (IxsafenPrimerFragment) this.target;
                KProperty<Object>[] kPropertyArr15 = IxsafenPrimerFragment.bindingProperties;
                AppUtils.checkParameterIsNotNull(ixsafenPrimerFragment, "this$0");
                ixsafenPrimerFragment.getAnalyticsTracker().track(TrackingEvent.SIGNUP_LICENSE_VERIFICATION_SKIP);
                // Keeps only the SignUpCoordinatorFragment instances among the fragment's parents.
                // The skip event above is tracked even if none is found.
                Iterable parentFragments = FragmentUtils.getParentFragments(ixsafenPrimerFragment);
                ArrayList arrayList = new ArrayList();
                Iterator it = parentFragments.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    if (next instanceof SignUpCoordinatorFragment) {
                        arrayList.add(next);
                    }
                }
                SignUpCoordinatorFragment signUpCoordinatorFragment = (SignUpCoordinatorFragment) q_2.Y(arrayList);
                // When the lookup below yields null, the click ends with nothing but the tracked
                // event.
                if (signUpCoordinatorFragment != null) {
                    signUpCoordinatorFragment.openSubscriptionStep();
                    return;
                }
                return;
            case 20:
                CompletePaymentFragment.onSkipPaymentClicked((CompletePaymentFragment) this.target);
                return;
            case 21:
                SubscriptionTypeFragment subscriptionTypeFragment = (SubscriptionTypeFragment) this.target;
                KProperty<Object>[] kPropertyArr16 = SubscriptionTypeFragment.delegatedProperties;
                AppUtils.checkParameterIsNotNull(subscriptionTypeFragment, "this$0");
                SubscriptionSelection selectedSubscriptionType = subscriptionTypeFragment.getViewModel().getSelectedSubscriptionType();
                // A subscription must be selected before this click. Its name is sent as the
                // "subscription" property of the analytics event.
                AppUtils.requireNotNull(selectedSubscriptionType);
                String str = selectedSubscriptionType.subscription.name;
                AccountType accountType = subscriptionTypeFragment.getViewModel().accountType;
                // The account type picks one of three signup events. Any other value tracks
                // nothing but still saves the selection below.
                switch (accountType) {
                    case PRIVATE:
                        subscriptionTypeFragment.getAnalyticsTracker().track(TrackingEvent.SIGNUP_SUBSCRIPTION_SELECT, new Pair("subscription", str));
                        break;
                    case BUSINESS:
                        subscriptionTypeFragment.getAnalyticsTracker().track(TrackingEvent.SIGNUP_SUBSCRIPTION_BUSINESS_SELECT, new Pair("subscription", str));
                        break;
                    case FREELANCER:
                        subscriptionTypeFragment.getAnalyticsTracker().track(TrackingEvent.SIGNUP_SUBSCRIPTION_FREELANCER_SELECT, new Pair("subscription", str));
                        break;
                    default:
                        break;
                }
                SubscriptionTypeViewModel viewModel3 = subscriptionTypeFragment.getViewModel();
                Prospect prospect = viewModel3.registrationRepository.prospect;
                // The selection is read again from the view model and checked again before the
                // prospect is updated.
                SubscriptionSelection updatedSelection = viewModel3.getSelectedSubscriptionType();
                AppUtils.requireNotNull(updatedSelection);
                // Builds a copy of the stored prospect with the selected subscription passed as
                // the new subscription value.
                Prospect updatedProspect = Prospect.copy$default(prospect, null, null, updatedSelection.subscription, null, null, null, null, null, null, null, null, 2043);
                RegistrationRepository registrationRepository = viewModel3.registrationRepository;
                Objects.requireNonNull(registrationRepository);
                // The repository's prospect is replaced, not changed in place. Anything that
                // already holds the old prospect object keeps the old one.
                registrationRepository.prospect = updatedProspect;
                // Runs only after the repository holds the new prospect, so anything reloadEvents
                // starts sees the updated subscription.
                viewModel3.reloadEvents.j(null);
                return;
            case 22:
                ConfirmationStepButtons.c((ConfirmationStepButtons) this.target, view);
                return;
            case 23:
                CaptureInfoFragment.C0((CaptureInfoFragment) this.target, view);
                return;
            case 24:
                LivenessConfirmationFragment.C0((LivenessConfirmationFragment) this.target, view);
                return;
            case 25:
                FinalScreenFragment.C0((FinalScreenFragment) this.target, view);
                return;
            default:
                // Receives every id not matched above, so the target must be an NfcScanFragment.
                NfcScanFragment.E0((NfcScanFragment) this.target, view);
                return;
        }
    }

    /**
     * Takes the target first and the id second. Neither value is checked, so an unmatched pair
     * fails only when the view is clicked.
     */
    public CustomerSupportSecondaryClickListener(Object obj, int clickId) {
        this.clickId = clickId;
        this.target = obj;
    }
}
