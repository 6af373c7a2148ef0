/*
 * Routes clicks from many unrelated screens through a single View.OnClickListener type. Each
 * instance keeps the object whose button it serves and an integer id, and both fields are fixed by
 * the constructor. onClick switches on the id and casts the stored object to the type that branch
 * expects. The branch then either navigates, changes fragment state, starts an activity, or hands
 * off to a static handler on that type. Each id is only valid with its matching type; a mismatch
 * is not caught when the listener is built and fails with ClassCastException on the first click.
 */
package com.cyrelio.ui.account.customerSupport;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;

import app.dashboard.adapters.CarDashboardAdapter;
import ui.fragment2.FragmentUtils;
import app.util5.AppUtils;
import androidx.navigation.fragment.NavHostFragment;
import com.cyrelio.R;
import com.cyrelio.common.analytics.TrackingEvent;
import com.cyrelio.components.NotificationBar;
import com.cyrelio.sharedmodels.Organization;
import com.cyrelio.sharedmodels.booking.Booking;
import com.cyrelio.sharedmodels.booking.CarDamage;
import com.cyrelio.sharedmodels.booking.CarDamageArea;
import com.cyrelio.sharedmodels.subscription.Subscription;
import com.cyrelio.ui.account.menu.AccountMenuFragment;
import com.cyrelio.ui.account.subscriptions.cancel.CancelSubscriptionAlternativeFragment;
import com.cyrelio.ui.account.subscriptions.cancel.ToChangeSubscriptionAction;
import com.cyrelio.ui.account.vouchers.addVoucher.VoucherConfirmationFragment;
import com.cyrelio.ui.booking.createBooking.CreateBookingCarDetailsFragment;
import com.cyrelio.ui.booking.upcomingBookingDetails.ToCancelBookingConfirmationAction;
import com.cyrelio.ui.booking.upcomingBookingDetails.UpcomingBookingCarDetailsFragment;
import com.cyrelio.ui.driveMode.damage.damageType.CarDamageTypeFragment;
import com.cyrelio.ui.driveMode.damage.damageType.DamageTypeFragmentArgs;
import com.cyrelio.ui.driveMode.damage.damageType.DamageTypeViewModel;
import com.cyrelio.ui.driveMode.damage.damageType.ToTakePhotoScreenAction;
import com.cyrelio.ui.driveMode.damage.takePhoto.CarDamageTakePhotoFragment;
import com.cyrelio.ui.driveMode.dirtyCar.confirmation.DirtyCarReportConfirmationFragment;
import com.cyrelio.ui.driveMode.extend.confirmation.ExtendBookingConfirmationFragment;
import com.cyrelio.ui.driveMode.takeKey.TakeKeyFragment;
import com.cyrelio.ui.invitedDriver.ixsafen.InvitedDriverIxsafenPrimerFragment;
import com.cyrelio.ui.menu.MainMenuFragment;
import com.cyrelio.ui.permission.PermissionFragment;
import com.cyrelio.ui.signup.ixsafen.IxsafenPrimerFragment;
import com.cyrelio.ui.signup.subscriptiontype.SubscriptionTypeFragment;
import com.ixsafen.android.sdk.capture.ui.camera.ConfirmationStepButtons;
import com.ixsafen.android.sdk.capture.ui.documentselection.DocumentSelectionFragment;
import com.ixsafen.android.sdk.capture.ui.proofOfAddress.documentSubmission.PoaDocumentSubmissionFragment;

import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;
import kotlin.reflect.KProperty;

/**
 * Shared click listener for several screens; the click id selects which handler runs on the target.
 */
public final class CustomerSupportClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Ids 0 to 18 each have their own case, and any other value,
     * including negative ones and 19 or more, falls into the default branch.
     */
    public final int clickId;
    /**
     * Cast to a different concrete type in every branch, so it must be an instance of the class
     * that the clickId's case names. For example, id 6 expects a CarDashboardAdapter and id 8 a
     * CarDamageTakePhotoFragment.
     */
    public final Object target;

    /**
     * Runs exactly one branch per click and returns from it, so no case falls through into the
     * next. The clicked view is only forwarded in the branches that call a static handler taking a
     * view.
     */
    @Override
    public final void onClick(View view) {
        int id = this.clickId;
        // Stays null unless a case assigns it. Case 7 relies on that null to send no damage name,
        // and case 16 fills it with the prices URL before opening it.
        String str = null;
        switch (id) {
            case 0:
                AccountCustomerSupportFragment accountCustomerSupportFragment = (AccountCustomerSupportFragment) this.target;
                KProperty<Object>[] kPropertyArr = AccountCustomerSupportFragment.delegatedProperties;
                AppUtils.checkParameterIsNotNull(accountCustomerSupportFragment, "this$0");
                // ActionOnlyNavDirections carries only the destination action id and an empty
                // argument bundle, so this screen receives no arguments.
                FragmentUtils.navigateSafely(accountCustomerSupportFragment, new ActionOnlyNavDirections(R.id.toAccountDocumentUpload));
                return;
            case 1:
                AccountMenuFragment accountMenuFragment = (AccountMenuFragment) this.target;
                KProperty<Object>[] kPropertyArr2 = AccountMenuFragment.delegatedProperties;
                AppUtils.checkParameterIsNotNull(accountMenuFragment, "this$0");
                FragmentUtils.navigateSafely(accountMenuFragment, new ActionOnlyNavDirections(R.id.toFleetManagerMenu));
                return;
            case 2:
                CancelSubscriptionAlternativeFragment cancelSubscriptionAlternativeFragment = (CancelSubscriptionAlternativeFragment) this.target;
                KProperty<Object>[] kPropertyArr3 = CancelSubscriptionAlternativeFragment.delegatedProperties;
                AppUtils.checkParameterIsNotNull(cancelSubscriptionAlternativeFragment, "this$0");
                // The subscription comes from the fragment's own navigation arguments, not from a
                // view model. It is checked before being wrapped into the change-subscription
                // action.
                Subscription subscription = cancelSubscriptionAlternativeFragment.getArgs().subscriptionInfo.currentSubscription;
                AppUtils.checkParameterIsNotNull(subscription, "currentSubscription");
                FragmentUtils.navigateSafely(cancelSubscriptionAlternativeFragment, new ToChangeSubscriptionAction(subscription));
                return;
            case 3:
                VoucherConfirmationFragment voucherConfirmationFragment = (VoucherConfirmationFragment) this.target;
                KProperty<Object>[] kPropertyArr4 = VoucherConfirmationFragment.bindingProperties;
                AppUtils.checkParameterIsNotNull(voucherConfirmationFragment, "this$0");
                FragmentUtils.navigateSafely(voucherConfirmationFragment, new ActionOnlyNavDirections(R.id.backToVouchers));
                return;
            case 4:
                CreateBookingCarDetailsFragment createBookingCarDetailsFragment = (CreateBookingCarDetailsFragment) this.target;
                KProperty<Object>[] kPropertyArr5 = CreateBookingCarDetailsFragment.delegatedProperties;
                AppUtils.checkParameterIsNotNull(createBookingCarDetailsFragment, "this$0");
                // The flag is set before updateUI so the redraw sees the confirming state. The
                // secondary listener's case 5 sets it back to false by the same two steps.
                createBookingCarDetailsFragment.isConfirmingTime = true;
                createBookingCarDetailsFragment.updateUI(true);
                return;
            case 5:
                UpcomingBookingCarDetailsFragment upcomingBookingCarDetailsFragment = (UpcomingBookingCarDetailsFragment) this.target;
                KProperty<Object>[] kPropertyArr6 = UpcomingBookingCarDetailsFragment.propertyRefs;
                AppUtils.checkParameterIsNotNull(upcomingBookingCarDetailsFragment, "this$0");
                // The cancel event is tracked before the booking is read and the navigation
                // happens, so it is recorded on every click that reaches this branch.
                upcomingBookingCarDetailsFragment.getAnalyticsTracker().track(TrackingEvent.BOOKING_SCHEDULED_CANCEL);
                Booking booking = upcomingBookingCarDetailsFragment.getBooking();
                AppUtils.checkParameterIsNotNull(booking, "booking");
                FragmentUtils.navigateSafely(upcomingBookingCarDetailsFragment, new ToCancelBookingConfirmationAction(booking));
                return;
            case 6:
                CarDashboardAdapter carDashboardAdapter = (CarDashboardAdapter) this.target;
                AppUtils.checkParameterIsNotNull(carDashboardAdapter, "this$0");
                // The adapter does no work itself; it runs whatever callback it was given as
                // onSupportRequest.
                carDashboardAdapter.onSupportRequest.invoke();
                return;
            case 7:
                CarDamageTypeFragment carDamageTypeFragment = (CarDamageTypeFragment) this.target;
                KProperty<Object>[] kPropertyArr7 = CarDamageTypeFragment.bindingProperties;
                AppUtils.checkParameterIsNotNull(carDamageTypeFragment, "this$0");
                // Focus is cleared before the selection is read and the screen is left.
                FragmentUtils.clearFocus(carDamageTypeFragment);
                CarDamageArea carDamageArea = ((DamageTypeFragmentArgs) carDamageTypeFragment.navArgs.getValue()).selectedDamageArea;
                // Read once for the action argument and again below for the OTHER check. Both
                // reads must be non-null, so a type has to be selected before this click.
                CarDamage.Type selectedType = carDamageTypeFragment.getSelectedType();
                AppUtils.requireNotNull(selectedType);
                DamageTypeViewModel viewModel = carDamageTypeFragment.getViewModel();
                CarDamage.Type selectedType2 = carDamageTypeFragment.getSelectedType();
                AppUtils.requireNotNull(selectedType2);
                Objects.requireNonNull(viewModel);
                // The free-text damage name is sent only for the OTHER type. Example: type OTHER
                // with a stored name passes that name on, while any other type passes str, which
                // is still null here.
                String str2 = selectedType2 == CarDamage.Type.OTHER ? viewModel.selectedDamageName : str;
                AppUtils.checkParameterIsNotNull(carDamageArea, "selectedDamageArea");
                FragmentUtils.navigateSafely(carDamageTypeFragment, new ToTakePhotoScreenAction(carDamageArea, selectedType, str2));
                return;
            case 8:
                CarDamageTakePhotoFragment carDamageTakePhotoFragment = (CarDamageTakePhotoFragment) this.target;
                KProperty<Object>[] kPropertyArr8 = CarDamageTakePhotoFragment.delegatedProperties;
                AppUtils.checkParameterIsNotNull(carDamageTakePhotoFragment, "this$0");
                // Opens the system image picker on external media. Request code 20 comes back with
                // the picked image's result, so the fragment's result handling must match on 20.
                carDamageTakePhotoFragment.startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 20);
                return;
            case 9:
                DirtyCarReportConfirmationFragment dirtyCarReportConfirmationFragment = (DirtyCarReportConfirmationFragment) this.target;
                KProperty<Object>[] kPropertyArr9 = DirtyCarReportConfirmationFragment.properties;
                AppUtils.checkParameterIsNotNull(dirtyCarReportConfirmationFragment, "this$0");
                // Returns to the drive-mode dashboard with no arguments; case 11 below uses the
                // same action from a different screen.
                FragmentUtils.navigateSafely(dirtyCarReportConfirmationFragment, new ActionOnlyNavDirections(R.id.toDriveModeDashboard));
                return;
            case 10:
                // All work, including any checks, happens in the fragment's static extendBooking
                // method.
                ExtendBookingConfirmationFragment.extendBooking((ExtendBookingConfirmationFragment) this.target);
                return;
            case 11:
                TakeKeyFragment takeKeyFragment = (TakeKeyFragment) this.target;
                KProperty<Object>[] kPropertyArr10 = TakeKeyFragment.delegatedProperties;
                AppUtils.checkParameterIsNotNull(takeKeyFragment, "this$0");
                FragmentUtils.navigateSafely(takeKeyFragment, new ActionOnlyNavDirections(R.id.toDriveModeDashboard));
                return;
            case 12:
                InvitedDriverIxsafenPrimerFragment.onVerifyDriversLicenseClick((InvitedDriverIxsafenPrimerFragment) this.target);
                return;
            case 13:
                MainMenuFragment mainMenuFragment = (MainMenuFragment) this.target;
                KProperty<Object>[] kPropertyArr11 = MainMenuFragment.delegatedProperties;
                AppUtils.checkParameterIsNotNull(mainMenuFragment, "this$0");
                // Passes the road-trips navigation id with two null arguments to the nav
                // controller, then toggles the drawer after that call.
                mainMenuFragment.getNavController().m(R.id.road_trips_navigation, null, null);
                mainMenuFragment.toggleDrawer();
                return;
            case 14:
                PermissionFragment permissionFragment = (PermissionFragment) this.target;
                KProperty<Object>[] kPropertyArr12 = PermissionFragment.delegatedProperties;
                AppUtils.checkParameterIsNotNull(permissionFragment, "this$0");
                NavHostFragment.findNavController(permissionFragment).p();
                return;
            case 15:
                IxsafenPrimerFragment.onVerifyDriversLicenseClicked((IxsafenPrimerFragment) this.target);
                return;
            case 16:
                SubscriptionTypeFragment subscriptionTypeFragment = (SubscriptionTypeFragment) this.target;
                KProperty<Object>[] kPropertyArr13 = SubscriptionTypeFragment.delegatedProperties;
                AppUtils.checkParameterIsNotNull(subscriptionTypeFragment, "this$0");
                // Everything from reading the organization to starting the browser sits inside the
                // try, so any exception it throws ends in the error notification below.
                try {
                    Organization organization = subscriptionTypeFragment.getViewModel().organization;
                    // Only NL and DE have a prices URL key. Any other organization throws
                    // NoWhenBranchMatchedException, and a null organization throws
                    // NullPointerException on the switch; both are caught below.
                    switch (organization) {
                        case NL:
                            str = subscriptionTypeFragment.getLocalizedString("signup_subscription_prices_url_nl");
                            break;
                        case DE:
                            str = subscriptionTypeFragment.getLocalizedString("signup_subscription_prices_url_de");
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    // Opens the localized URL with an ACTION_VIEW intent. If no installed app can
                    // handle it, startActivity throws ActivityNotFoundException, which is caught
                    // below.
                    subscriptionTypeFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)));
                    return;
                } catch (Exception exception) {
                    // Shows the caught exception in the screen's notification bar instead of
                    // letting the click crash the app.
                    NotificationBar notificationBar = subscriptionTypeFragment.getBinding().notificationBar;
                    AppUtils.checkParameterIsNotNullIllegalArgument(notificationBar, "binding.notificationBar");
                    subscriptionTypeFragment.showErrorNotification(notificationBar, exception);
                    return;
                }
            case 17:
                ConfirmationStepButtons.h((ConfirmationStepButtons) this.target, view);
                return;
            case 18:
                DocumentSelectionFragment.C0((DocumentSelectionFragment) this.target, view);
                return;
            default:
                // Receives every id not matched above. The target must therefore be a
                // PoaDocumentSubmissionFragment, and the clicked view is passed along.
                PoaDocumentSubmissionFragment.F0((PoaDocumentSubmissionFragment) this.target, view);
                return;
        }
    }

    /**
     * Takes the target first and the id second, the reverse of the field order. Neither value is
     * checked here.
     */
    public CustomerSupportClickListener(Object obj, int clickId) {
        this.clickId = clickId;
        this.target = obj;
    }
}
