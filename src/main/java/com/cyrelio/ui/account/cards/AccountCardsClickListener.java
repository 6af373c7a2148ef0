/*
 * Serves clicks for many unrelated screens from one listener: onClick switches on kind and casts
 * the single holder object to the fragment, activity or view type that branch expects. Each
 * listener must be built with a kind that matches its holder, or the cast throws
 * ClassCastException. Many branches in 0 to 18 check the holder, then navigate through
 * FragmentUtils.navigateSafely, invoke a callback or drive the screen's view model, some tracking
 * an analytics event first. Cases 2, 17, 18 and 20 onward pass the holder to static methods on the
 * screen classes, and from 20 on they also pass the clicked view.
 */
package com.cyrelio.ui.account.cards;

import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;

import com.cyrelio.R;
import com.cyrelio.common.analytics.AnalyticsTracker;
import com.cyrelio.common.analytics.TrackingEvent;
import com.cyrelio.sharedmodels.Organization;
import com.cyrelio.sharedmodels.booking.CarDamageArea;
import com.cyrelio.ui.account.details.AccountDetailsFragment;
import com.cyrelio.ui.account.fleetManager.noShows.FleetManagerNoShowsFragment;
import com.cyrelio.ui.account.menu.AccountMenuFragment;
import com.cyrelio.ui.account.personalDetails.changeEmail.AccountChangeEmailFragment;
import com.cyrelio.ui.account.subscriptions.change.ChangeSubscriptionConfirmationFragment;
import com.cyrelio.ui.booking.costCalculator.CostCalculatorFragment;
import com.cyrelio.ui.booking.createBooking.CreateBookingConfirmationFragment;
import com.cyrelio.ui.booking.mapList.MapListFragment;
import com.cyrelio.ui.booking.upcomingBookingDetails.UpcomingBookingCarDetailsFragment;
import com.cyrelio.ui.dashboard.DashboardFragment;
import com.cyrelio.ui.driveMode.damage.customerSupport.CarDamageCustomerSupportFragment;
import com.cyrelio.ui.driveMode.damage.customerSupport.CarDamageCustomerSupportViewModel;
import com.cyrelio.ui.driveMode.damage.reportNewDamage.ReportNewCarDamageFragment;
import com.cyrelio.ui.driveMode.damage.reportNewDamage.ToCarOperationalCheckAction;
import com.cyrelio.ui.driveMode.dashboard.DriveModeDashboardFragment;
import com.cyrelio.ui.driveMode.lock.LockFragment;
import com.cyrelio.ui.driveMode.lock.LockViewModel;
import com.cyrelio.ui.invitedDriver.details.InvitedDriverDetailsFragment;
import com.cyrelio.ui.invitedDriver.details.InvitedDriverDetailsViewModel;
import com.cyrelio.ui.signup.country.SelectCountryFragment;
import com.cyrelio.ui.signup.personalDetails.PersonalDetailsFragment;
import com.cyrelio.ui.verification.changePhoneNumber.VerificationChangePhoneNumberFragment;
import com.cyrelio.utils.Validation;
import com.ixsafen.android.sdk.capture.common.permissions.PermissionsManagementFragment;
import com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.uploaderror.AVCUploadErrorFragment;
import com.ixsafen.android.sdk.capture.internal.ui.countryselection.CountrySelectionFragment;
import com.ixsafen.android.sdk.capture.ui.camera.CaptureActivity;
import com.ixsafen.android.sdk.capture.ui.camera.ConfirmationStepButtons;
import com.ixsafen.android.sdk.capture.ui.nfc.permission.NfcPermissionFragment;
import com.ixsafen.android.sdk.capture.ui.userconsent.UserConsentFragment;

import ui.fragment2.FragmentUtils;
import app.util5.AppUtils;

import kotlin.NoWhenBranchMatchedException;
import kotlin.reflect.KProperty;
import kotlin.text.k_2;

/**
 * Shared click listener; {@code kind} selects which screen's action runs.
 */
public final class AccountCardsClickListener implements View.OnClickListener {
    /**
     * Values 0 to 25 pick explicit cases; any other value, negative ones included, falls to the
     * default UserConsentFragment branch.
     */
    public final int kind;
    /**
     * The only state every branch acts on; the field is final, so it is never replaced after
     * construction.
     */
    public final Object holder;

    public AccountCardsClickListener(Object holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Object placeHolder = holder;
        switch (kind) {
            case 0:
                CardRowViewHolder carHolder = (CardRowViewHolder) placeHolder;

                AppUtils.checkParameterIsNotNull(carHolder, "this$0");
                // Kind 0 forwards the click to the row holder's onOptionsButtonClicked callback
                // with no arguments.
                carHolder.onOptionsButtonClicked.invoke();
                return;
            case 1:
                AccountDetailsFragment fragment = (AccountDetailsFragment) placeHolder;
                KProperty[] properties = AccountDetailsFragment.delegatedProperties;

                AppUtils.checkParameterIsNotNull(fragment, "this$0");
                // Kinds 1, 3, 5, 6, 7 and 10 each navigate to one fixed destination id through
                // navigateSafely and do nothing else.
                FragmentUtils.navigateSafely(fragment, new ActionOnlyNavDirections(R.id.toAccountCompanyDetails));
                return;
            case 2:
                // Kind 2 leaves the whole toggle to the fragment's static toggleNoShowSetting.
                FleetManagerNoShowsFragment.toggleNoShowSetting((FleetManagerNoShowsFragment) placeHolder);
                return;
            case 3:
                AccountMenuFragment menuFragment = (AccountMenuFragment) placeHolder;
                KProperty[] property = AccountMenuFragment.delegatedProperties;

                AppUtils.checkParameterIsNotNull(menuFragment, "this$0");
                FragmentUtils.navigateSafely(menuFragment, new ActionOnlyNavDirections(R.id.toFavoriteCars));
                return;
            case 4:
                AccountChangeEmailFragment changeEmailFragment = (AccountChangeEmailFragment) placeHolder;
                KProperty[] delegatedProperties = AccountChangeEmailFragment.delegatedProperties;

                AppUtils.checkParameterIsNotNull(changeEmailFragment, "this$0");
                // Kind 4 first submits the email change through the view model, then clears focus
                // from the fragment.
                changeEmailFragment.getViewModel().submit();
                FragmentUtils.clearFocus(changeEmailFragment);
                return;
            case 5:
                ChangeSubscriptionConfirmationFragment subscriptionChange = (ChangeSubscriptionConfirmationFragment) placeHolder;
                KProperty[] properties1 = ChangeSubscriptionConfirmationFragment.properties;

                AppUtils.checkParameterIsNotNull(subscriptionChange, "this$0");
                FragmentUtils.navigateSafely(subscriptionChange, new ActionOnlyNavDirections(R.id.backToManageSubscriptions));
                return;
            case 6:
                CostCalculatorFragment costCalculatorFragment = (CostCalculatorFragment) placeHolder;
                KProperty[] delegatedProperties1 = CostCalculatorFragment.delegatedProperties;

                AppUtils.checkParameterIsNotNull(costCalculatorFragment, "this$0");
                FragmentUtils.navigateSafely(costCalculatorFragment, new ActionOnlyNavDirections(R.id.toSearchLocationScreen));
                return;
            case 7:
                CreateBookingConfirmationFragment booking = (CreateBookingConfirmationFragment) placeHolder;
                KProperty[] delegatedProperties2 = CreateBookingConfirmationFragment.delegatedProperties;

                AppUtils.checkParameterIsNotNull(booking, "this$0");
                FragmentUtils.navigateSafely(booking, new ActionOnlyNavDirections(R.id.toCloseCreateBookingFlow));
                return;
            case 8:
                MapListFragment mapListFragment = (MapListFragment) placeHolder;
                KProperty[] properties2 = MapListFragment.delegatedProperties;

                AppUtils.checkParameterIsNotNull(mapListFragment, "this$0");
                // Kind 8 invokes the fragment's onSearchPlaceSelected callback with no arguments.
                mapListFragment.onSearchPlaceSelected.invoke();
                return;
            case 9:
                UpcomingBookingCarDetailsFragment carDetailsFragment = (UpcomingBookingCarDetailsFragment) placeHolder;
                KProperty[] properties3 = UpcomingBookingCarDetailsFragment.propertyRefs;

                AppUtils.checkParameterIsNotNull(carDetailsFragment, "this$0");
                // Kind 9 delegates to the fragment's navigateToBookingChange.
                carDetailsFragment.navigateToBookingChange();
                return;
            case 10:
                DashboardFragment dashboardFragment = (DashboardFragment) placeHolder;
                KProperty[] delegatedProperties3 = DashboardFragment.delegatedProperties;

                AppUtils.checkParameterIsNotNull(dashboardFragment, "this$0");
                FragmentUtils.navigateSafely(dashboardFragment, new ActionOnlyNavDirections(R.id.toUpcomingBookingFlow));
                return;
            case 11:
                CarDamageCustomerSupportFragment fragment1 = (CarDamageCustomerSupportFragment) placeHolder;
                KProperty[] delegatedProperties4 = CarDamageCustomerSupportFragment.properties;
                String customerSupportNumber;

                AppUtils.checkParameterIsNotNull(fragment1, "this$0");
                // Kind 11 tracks the call event before the number is resolved, so the event is
                // recorded even if the lookup below throws.
                fragment1.getAnalyticsTracker().track(TrackingEvent.RIDE_REPORT_DAMAGE_CUSTOMER_SUPPORT_CALL);

                // The organization comes from the current user, reached through the lazily created
                // view model's userRepository.
                Organization organization = ((CarDamageCustomerSupportViewModel) fragment1.viewModelLazy.getValue()).userRepository.getUser().organization;

                // Maps the user's organization to a string resource key: NL and DE have keys, any
                // other constant throws NoWhenBranchMatchedException, and a null organization
                // fails at the switch with NullPointerException. A new Organization constant needs
                // a branch here.
                switch (organization) {
                    case NL:
                        customerSupportNumber = "support_phone_number_nl";
                        break;
                    case DE:
                        customerSupportNumber = "support_phone_number_de";
                        break;
                    default: throw new NoWhenBranchMatchedException();
                }

                // The chosen key is resolved through getLocalizedString, and the resulting number
                // is handed to dialPhoneNumber.
                FragmentUtils.dialPhoneNumber(fragment1, fragment1.getLocalizedString(customerSupportNumber));
                return;
            case 12:
                ReportNewCarDamageFragment fragment2 = (ReportNewCarDamageFragment) placeHolder;
                KProperty[] delegatedProperties5 = ReportNewCarDamageFragment.bindingProperties;

                AppUtils.checkParameterIsNotNull(fragment2, "this$0");
                // Kind 12 reads the selected damage area, which passes through
                // AppUtils.requireNotNull before it becomes the argument of the action to the
                // operational check.
                CarDamageArea damageArea = fragment2.getViewModel().getSelectedDamageArea();
                AppUtils.requireNotNull(damageArea);

                FragmentUtils.navigateSafely(fragment2, new ToCarOperationalCheckAction(damageArea));
                return;
            case 13:
                DriveModeDashboardFragment dashboardFragment2 = (DriveModeDashboardFragment) placeHolder;
                KProperty[] delegatedProperties6 = DriveModeDashboardFragment.delegatedProperties;

                AppUtils.checkParameterIsNotNull(dashboardFragment2, "this$0");
                dashboardFragment2.getAnalyticsTracker().track(TrackingEvent.RIDE_DRIVE_MODE_MENU_DIRTY);
                // Kind 13 tracks the dirty-car menu event, then opens the dirty car cause screen.
                FragmentUtils.navigateSafely(dashboardFragment2, new ActionOnlyNavDirections(R.id.toDirtyCarCauseScreen));
                return;
            case 14:
                LockFragment fragment3 = (LockFragment) placeHolder;
                KProperty[] delegatedProperties7 = LockFragment.properties;

                AppUtils.checkParameterIsNotNull(fragment3, "this$0");
                LockViewModel viewModel = fragment3.getViewModel();
                // Kind 14 first sets the stored preference value to 0. It then fires navigateBack
                // with null when both the active booking's car settings and the user's preferences
                // are enabled, and fires navigateToDriveMode otherwise.
                viewModel.sharedPreferences.setValue(0);

                // The user check only runs when the booking check passes
                (viewModel.bookingRepository.getActiveBooking().car.settings.enabled
                        && viewModel.userRepository.getUser().preferences.enabled
                        ? viewModel.navigateBack : viewModel.navigateToDriveMode).setValue(null);
                return;
            case 15:
                InvitedDriverDetailsFragment driverDetailsFragment = (InvitedDriverDetailsFragment) placeHolder;
                KProperty[] delegatedProperties8 = InvitedDriverDetailsFragment.delegatedProperties;

                AppUtils.checkParameterIsNotNull(driverDetailsFragment, "this$0");
                InvitedDriverDetailsViewModel driverDetailsViewModel = driverDetailsFragment.getViewModel();

                // Kind 15 fires verifyCodeEvent only when k_2.G is false for both first and last
                // name, a date of birth is set, the email passes isValidEmail and the phone number
                // is valid. The checks run in order and stop at the first failure, so later
                // getters are then not called.
                if (!k_2.G(driverDetailsViewModel.getFirstName())
                        && !k_2.G(driverDetailsViewModel.getLastName())
                        && driverDetailsViewModel.getDateOfBirth() != null
                        && Validation.Validators.INSTANCE.isValidEmail(driverDetailsViewModel.getEmail())
                        && driverDetailsViewModel.isPhoneNumberValid()) {
                    driverDetailsViewModel.verifyCodeEvent.setValue(null);
                }

                // Runs whether or not the event fired, so focus leaves the form after every tap.
                FragmentUtils.clearFocus(driverDetailsFragment);
                return;
            case 16:
                SelectCountryFragment countryFragment = (SelectCountryFragment) placeHolder;
                KProperty[] delegatedProperties9 = SelectCountryFragment.delegatedProperties;

                AppUtils.checkParameterIsNotNull(countryFragment, "this$0");
                // Kind 16 always selects NL: it tracks the NL signup event, stores NL's country
                // code on the tracker, then passes NL to the view model's selectCountry. The
                // tracker's country is therefore set before the selection.
                countryFragment.getAnalyticsTracker().track(TrackingEvent.SIGNUP_COUNTRY_NL);

                AnalyticsTracker analyticsTracker = countryFragment.getAnalyticsTracker();
                Organization organization2 = Organization.NL;

                analyticsTracker.country = organization2.getCountryCode();
                countryFragment.getViewModel().selectCountry(organization2);
                return;
            case 17:
                // Kinds 17 and 18 hand the fragment to its own static click handler.
                PersonalDetailsFragment.handleClick((PersonalDetailsFragment) placeHolder);
                return;
            case 18:
                VerificationChangePhoneNumberFragment.requestChangePhoneNumber((VerificationChangePhoneNumberFragment) placeHolder);
                return;
            case 19:
                com.instabug.featuresrequest.ui.custom.g_2 customView = (com.instabug.featuresrequest.ui.custom.g_2) placeHolder;
                int index = com.instabug.featuresrequest.ui.custom.b_2.i;

                customView.c.a();
                return;
            case 20:
                // Kinds 20 to 25 pass the holder and the clicked view to a static method of the
                // holder's class.
                PermissionsManagementFragment.C0((PermissionsManagementFragment) placeHolder, v);
                return;
            case 21:
                AVCUploadErrorFragment.B0((AVCUploadErrorFragment) placeHolder, v);
                return;
            case 22:
                CountrySelectionFragment.B0((CountrySelectionFragment) placeHolder, v);
                return;
            case 23:
                CaptureActivity.q0((CaptureActivity) placeHolder, v);
                return;
            case 24:
                ConfirmationStepButtons.b((ConfirmationStepButtons) placeHolder, v);
                return;
            case 25:
                NfcPermissionFragment.B0((NfcPermissionFragment) placeHolder, v);
                return;
            default:
                // Any kind outside 0 to 25 lands here, so a wrong kind value shows up as a
                // ClassCastException on UserConsentFragment rather than being ignored.
                UserConsentFragment.F0((UserConsentFragment) placeHolder, v);
                return;
        }
    }
}
