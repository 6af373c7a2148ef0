/*
 * Single click listener shared by many screens: the kind chosen at construction selects which
 * branch of onClick runs, and target holds the object that branch casts to and acts on. Most
 * branches navigate with a fixed action through FragmentUtils.navigateSafely, request a runtime
 * permission, record an analytics event, or hand the target and clicked view to a static method on
 * the target's class. Kind and target must be paired to match: a target of the wrong class fails
 * with ClassCastException on click, and a kind outside 0 to 27 falls to the default branch.
 */
package com.cyrelio.ui.account.cards;

import android.content.Intent;
import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;

import app.util5.AppUtils;

import androidx.navigation.fragment.NavHostFragment;
import com.cyrelio.R;
import com.cyrelio.common.analytics.TrackingEvent;
import com.cyrelio.repository.registration.RegistrationRepository;
import com.cyrelio.sharedmodels.booking.Booking;
import com.cyrelio.sharedmodels.registration.Prospect;
import com.cyrelio.sharedmodels.subscription.Subscription;
import com.cyrelio.ui.account.changePassword.AccountChangePasswordFragment;
import com.cyrelio.ui.account.details.AccountDetailsFragment;
import com.cyrelio.ui.account.fleetManager.noShows.FleetManagerNoShowsFragment;
import com.cyrelio.ui.account.menu.AccountMenuFragment;
import com.cyrelio.ui.account.subscriptions.SubscriptionRowViewModel;
import com.cyrelio.ui.account.vouchers.VouchersFragment;
import com.cyrelio.ui.booking.createBooking.selectCard.SelectCardFragment;
import com.cyrelio.ui.booking.createBooking.selectCard.SimpleCard;
import com.cyrelio.ui.booking.mapList.CarsFilter;
import com.cyrelio.ui.booking.mapList.CarsFilterFragment;
import com.cyrelio.ui.booking.mapList.MapListFragment;
import com.cyrelio.ui.booking.upcomingBookingDetails.ToChangeBookingLocationFlowAction;
import com.cyrelio.ui.booking.upcomingBookingDetails.UpcomingBookingCarDetailsFragment;
import com.cyrelio.ui.driveMode.damage.takePhoto.CarDamageTakePhotoFragment;
import com.cyrelio.ui.driveMode.dashboard.DriveModeDashboardFragment;
import com.cyrelio.ui.driveMode.end.EndBookingFragment;
import com.cyrelio.ui.driveMode.lockUnlockConfirmation.UnlockConfirmationFragment;
import com.cyrelio.ui.menu.MainMenuFragment;
import com.cyrelio.ui.signup.createPassword.CreatePasswordFragment;
import com.cyrelio.ui.verification.signupPhone.SignUpPhoneVerificationFragment;
import com.cyrelio.utils.Validation;
import com.ixsafen.android.sdk.capture.internal.ui.countryselection.CountrySelectionFragment;
import com.ixsafen.android.sdk.capture.ui.MessageFragment;
import com.ixsafen.android.sdk.capture.ui.camera.ConfirmationStepButtons;
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen.InfoFragment;
import com.ixsafen.android.sdk.capture.ui.camera.liveness.challenges.loading.LivenessChallengesLoadingErrorView;
import com.ixsafen.android.sdk.capture.ui.camera.liveness.intro.error.LoadingErrorState;
import com.ixsafen.android.sdk.capture.ui.documentselection.DocumentSelectionFragment;
import com.ixsafen.android.sdk.capture.ui.nfc.scan.NfcScanBottomDialog;
import com.ixsafen.android.sdk.capture.ui.proofOfAddress.documentSubmission.PoaDocumentSubmissionFragment;

import java.util.Objects;

import kotlin.reflect.KProperty;

import ui.fragment2.FragmentUtils;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch in onClick; 0 to 27 have their own cases and every other value, negatives
     * included, takes the default branch.
     */
    public final int kind;
    /**
     * The object the selected branch acts on; its runtime class must match the cast in that
     * branch, which is only checked when the view is clicked.
     */
    public final Object target;

    /**
     * The constructor takes the target first and the kind second, the reverse of the field order;
     * nothing checks that the two belong together.
     */
    public ClickDispatcher(Object fragment, int baseKind) {
        this.kind = baseKind;
        this.target = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                final ManageCardsFragment fragment = (ManageCardsFragment) this.target;
                KProperty<?>[] kPropertyArr = ManageCardsFragment.delegatedProperties;
                AppUtils.checkParameterIsNotNull(fragment, "this$0");
                // The view model is fetched from the fragment on each click rather than held by
                // this listener.
                final ManageCardsViewModel viewModel = fragment.getViewModel();
                Subscription subscription = viewModel.currentUser().c();
                // A free card slot feeds the dismiss event stream; no subscription, or a
                // subscription without a free slot, feeds the close event stream instead, and
                // either way the branch returns at once.
                if (subscription != null && subscription.hasAvailableCardSlot) {
                    viewModel.dismissEvents.j(null);
                    return;
                } else {
                    viewModel.closeEvents.j(null);
                    return;
                }
            case 1:
                // Hands the fragment to a static handler on its own class, which does all the work
                // for this kind.
                AccountChangePasswordFragment.onSaveClicked((AccountChangePasswordFragment) this.target);
                return;
            case 2:
                AccountDetailsFragment accountDetailsFragment = (AccountDetailsFragment) this.target;
                KProperty<?>[] kPropertyArr2 = AccountDetailsFragment.delegatedProperties;
                AppUtils.checkParameterIsNotNull(accountDetailsFragment, "this$0");
                // Navigates with an action that carries no arguments; the same argument-free
                // pattern is used by the drivers license, add voucher, forgot PIN and damage
                // overview branches below.
                ActionOnlyNavDirections action = new ActionOnlyNavDirections(R.id.toManageSubscriptions);
                FragmentUtils.navigateSafely(accountDetailsFragment, action);
                return;
            case 3:
                FleetManagerNoShowsFragment fleetManagerNoShowsFragment = (FleetManagerNoShowsFragment) this.target;
                KProperty<?>[] kPropertyArr3 = FleetManagerNoShowsFragment.delegatedProperties;
                AppUtils.checkParameterIsNotNull(fleetManagerNoShowsFragment, "this$0");
                // Only opens the time picker; any chosen value is handled by the fragment itself.
                fleetManagerNoShowsFragment.showNoShowTimePicker();
                return;
            case 4:
                AccountMenuFragment accountMenuFragment = (AccountMenuFragment) this.target;
                KProperty<?>[] kPropertyArr4 = AccountMenuFragment.delegatedProperties;
                AppUtils.checkParameterIsNotNull(accountMenuFragment, "this$0");
                ActionOnlyNavDirections action2 = new ActionOnlyNavDirections(R.id.toAccountDriversLicense);
                FragmentUtils.navigateSafely(accountMenuFragment, action2);
                return;
            case 5:
                SubscriptionRowViewModel subscriptionRowViewModel = (SubscriptionRowViewModel) this.target;
                int DEFAULT_VIEW_TYPE = SubscriptionRowViewModel.DEFAULT_VIEW_TYPE;
                AppUtils.checkParameterIsNotNull(subscriptionRowViewModel, "this$0");
                // The row view model reacts only by invoking its stored options callback; the
                // clicked view is not passed along.
                subscriptionRowViewModel.onOptionsButtonClicked.invoke();
                return;
            case 6:
                VouchersFragment vouchersFragment = (VouchersFragment) this.target;
                KProperty<?>[] kPropertyArr5 = VouchersFragment.delegatedProperties;
                AppUtils.checkParameterIsNotNull(vouchersFragment, "this$0");
                ActionOnlyNavDirections action3 = new ActionOnlyNavDirections(R.id.toAddVoucher);
                FragmentUtils.navigateSafely(vouchersFragment, action3);
                return;
            case 7:
                SelectCardFragment selectCardFragment = (SelectCardFragment) this.target;
                KProperty<?>[] kPropertyArr6 = SelectCardFragment.delegatedProperties;
                AppUtils.checkParameterIsNotNull(selectCardFragment, "this$0");
                // Returns the chosen card to the calling activity: the card number is boxed as a
                // Long under selected_card_key, or null when no card is selected.
                Intent intent = new Intent();
                SimpleCard selectedCard = selectCardFragment.getSelectedCard();
                intent.putExtra("selected_card_key", selectedCard != null ? Long.valueOf(selectedCard.cardNumber) : null);
                // setResult must run before finish so the caller receives code 101 and the extra.
                selectCardFragment.requireActivity().setResult(101, intent);
                selectCardFragment.requireActivity().finish();
                return;
            case 8:
                CarsFilterFragment carsFilterFragment = (CarsFilterFragment) this.target;
                KProperty<?>[] kPropertyArr7 = CarsFilterFragment.delegatedProperties;
                AppUtils.checkParameterIsNotNull(carsFilterFragment, "this$0");
                // The apply event is recorded first, then the filters are handed over, so it is
                // tracked even if the later steps fail.
                carsFilterFragment.getAnalyticsTracker().track(TrackingEvent.BOOKING_FILTERS_APPLY);
                com.cyrelio.ui.booking.mapList.CarsFilterViewModel sharedViewModel = carsFilterFragment.getSharedViewModel();
                CarsFilter filters = carsFilterFragment.getFilters();
                Objects.requireNonNull(sharedViewModel);
                AppUtils.checkParameterIsNotNull(filters, "<set-?>");
                // The filter is stored on the shared view model before filterApplied is set, then
                // the nav controller for this fragment is called to leave the screen.
                sharedViewModel.filter = filters;
                carsFilterFragment.getSharedViewModel().filterApplied = true;
                NavHostFragment.findNavController(carsFilterFragment).p();
                return;
            case 9:
                MapListFragment mapListFragment = (MapListFragment) this.target;
                KProperty<?>[] kPropertyArr8 = MapListFragment.delegatedProperties;
                AppUtils.checkParameterIsNotNull(mapListFragment, "this$0");
                // Requests the location permissions with request code 10; the answer is delivered
                // to this fragment's onRequestPermissionsResult with that code.
                mapListFragment.requestPermissions(MapListFragment.locationPermissions, 10);
                return;
            case 10:
                UpcomingBookingCarDetailsFragment upcomingBookingCarDetailsFragment = (UpcomingBookingCarDetailsFragment) this.target;
                KProperty<?>[] kPropertyArr9 = UpcomingBookingCarDetailsFragment.propertyRefs;
                AppUtils.checkParameterIsNotNull(upcomingBookingCarDetailsFragment, "this$0");
                // Records the change-location event, then builds a direction that carries the
                // fragment's current booking and navigates with it.
                upcomingBookingCarDetailsFragment.getAnalyticsTracker().track(TrackingEvent.BOOKING_SCHEDULED_CHANGE_LOCATION);
                Booking booking = upcomingBookingCarDetailsFragment.getBooking();
                AppUtils.checkParameterIsNotNull(booking, "booking");
                ToChangeBookingLocationFlowAction action4 = new ToChangeBookingLocationFlowAction(booking);
                FragmentUtils.navigateSafely(upcomingBookingCarDetailsFragment, action4);
                return;
            case 11:
                CarDamageTakePhotoFragment carDamageTakePhotoFragment = (CarDamageTakePhotoFragment) this.target;
                KProperty<?>[] kPropertyArr10 = CarDamageTakePhotoFragment.delegatedProperties;
                AppUtils.checkParameterIsNotNull(carDamageTakePhotoFragment, "this$0");
                // Uses request code 10 as the map list branch does; each fragment receives only
                // its own permission results, so the shared number does not collide.
                carDamageTakePhotoFragment.requestPermissions(new String[]{"android.permission.CAMERA"}, 10);
                return;
            case 12:
                DriveModeDashboardFragment driveModeDashboardFragment = (DriveModeDashboardFragment) this.target;
                KProperty<?>[] kPropertyArr11 = DriveModeDashboardFragment.delegatedProperties;
                AppUtils.checkParameterIsNotNull(driveModeDashboardFragment, "this$0");
                ActionOnlyNavDirections action5 = new ActionOnlyNavDirections(R.id.toForgotPinCodeScreen);
                FragmentUtils.navigateSafely(driveModeDashboardFragment, action5);
                return;
            case 13:
                // Delegates to a static handler on the end-booking fragment's class.
                EndBookingFragment.onConfirmClicked((EndBookingFragment) this.target);
                return;
            case 14:
                UnlockConfirmationFragment unlockConfirmationFragment = (UnlockConfirmationFragment) this.target;
                KProperty<?>[] kPropertyArr12 = UnlockConfirmationFragment.delegatedProperties;
                AppUtils.checkParameterIsNotNull(unlockConfirmationFragment, "this$0");
                ActionOnlyNavDirections action6 = new ActionOnlyNavDirections(R.id.toCarDamageOverview);
                FragmentUtils.navigateSafely(unlockConfirmationFragment, action6);
                return;
            case 15:
                MainMenuFragment mainMenuFragment = (MainMenuFragment) this.target;
                KProperty<?>[] kPropertyArr13 = MainMenuFragment.delegatedProperties;
                AppUtils.checkParameterIsNotNull(mainMenuFragment, "this$0");
                // Opening or closing the drawer is left to the main menu fragment.
                mainMenuFragment.toggleDrawer();
                return;
            case 16:
                CreatePasswordFragment createPasswordFragment = (CreatePasswordFragment) this.target;
                KProperty<?>[] kPropertyArr14 = CreatePasswordFragment.delegatedProperties;
                AppUtils.checkParameterIsNotNull(createPasswordFragment, "this$0");
                createPasswordFragment.getAnalyticsTracker().track(TrackingEvent.SIGNUP_PASSWORD_CONTINUE);
                com.cyrelio.ui.signup.createPassword.CreatePasswordViewModel viewModel2 = createPasswordFragment.getViewModel();
                Objects.requireNonNull(viewModel2);
                // Continues only when the password passes the strength check and both entries
                // match; otherwise nothing is stored or emitted.
                if (Validation.Validators.INSTANCE.isStrongPassword(viewModel2.getPassword3()) && viewModel2.passwordsMatch()) {
                    // Builds the new prospect from the repository's current one, with the
                    // confirmed password as the only non-null field argument.
                    Prospect prospect = Prospect.copy(viewModel2.registrationRepository.prospect, null, null, null, null, null, null, viewModel2.getPassword3(), null, null, null, null, 1983);
                    RegistrationRepository registrationRepository = viewModel2.registrationRepository;
                    Objects.requireNonNull(registrationRepository);
                    registrationRepository.prospect = prospect;
                    // The repository is updated before the continue event fires, so whatever
                    // handles the event reads the prospect with the new password.
                    viewModel2.continueEvent.j(viewModel2.getPassword3());
                }
                // Focus is cleared on both outcomes, after a failed check as well as after a
                // successful one.
                FragmentUtils.clearFocus(createPasswordFragment);
                return;
            case 17:
                // Delegates to a static handler on the phone verification fragment's class.
                SignUpPhoneVerificationFragment.requestVerificationCode((SignUpPhoneVerificationFragment) this.target);
                return;
            case 18:
                // The clicked view is not passed on in this branch.
                com.instabug.featuresrequest.ui.custom.g_2 featureRequestView = (com.instabug.featuresrequest.ui.custom.g_2) this.target;
                int i = com.instabug.featuresrequest.ui.custom.b_2.i;
                featureRequestView.c.a();
                return;
            case 19:
                com.instabug.library.invocation.invocationdialog.b_2 invocationDialog = (com.instabug.library.invocation.invocationdialog.b_2) this.target;
                com.instabug.library.invocation.invocationdialog.a_2 selectedItem = invocationDialog.i;
                // Acts only when both a selected item and a second object on the dialog are
                // present; otherwise the click is dropped silently.
                if (selectedItem != null && invocationDialog.j != null) {
                    invocationDialog.j.V(selectedItem);
                    // The same selected item is passed again, together with two child views looked
                    // up by id on the dialog.
                    invocationDialog.j.D(invocationDialog.i, invocationDialog.B0(R.id.instabug_main_prompt_container), invocationDialog.B0(R.id.instabug_pbi_container));
                    return;
                }
                return;
            case 20:
                // From here on, each branch hands the target and the clicked view to a static
                // method on the target's own class.
                CountrySelectionFragment.C0((CountrySelectionFragment) this.target, view);
                return;
            case 21:
                MessageFragment.B0((MessageFragment) this.target, view);
                return;
            case 22:
                ConfirmationStepButtons.i((ConfirmationStepButtons) this.target, view);
                return;
            case 23:
                InfoFragment.B0((InfoFragment) this.target, view);
                return;
            case 24:
                LivenessChallengesLoadingErrorView.b((LivenessChallengesLoadingErrorView) this.target, view);
                return;
            case 25:
                LoadingErrorState.a((LoadingErrorState) this.target, view);
                return;
            case 26:
                DocumentSelectionFragment.E0((DocumentSelectionFragment) this.target, view);
                return;
            case 27:
                NfcScanBottomDialog.a((NfcScanBottomDialog) this.target, view);
                return;
            default:
                // The default branch also receives every kind without a case, so such a kind casts
                // its target to this fragment class.
                PoaDocumentSubmissionFragment.E0((PoaDocumentSubmissionFragment) this.target, view);
                return;
        }
    }
}
