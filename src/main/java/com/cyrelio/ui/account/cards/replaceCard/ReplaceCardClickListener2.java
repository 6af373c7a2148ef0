/*
 * Routes click events from many unrelated screens through one listener: each instance pairs an
 * integer kind with a target object, and onClick switches on the kind, casts the target to the
 * type that branch expects and runs that screen's click behaviour. The pairing is fixed in the
 * constructor, so whoever creates the listener must pass a target whose class matches the kind. A
 * mismatch only surfaces as a ClassCastException when the view is clicked. Branches variously
 * navigate through FragmentUtils.navigateSafely, call into a view model, record analytics events,
 * or forward the click and the view to a static handler on the target's class.
 */
package com.cyrelio.ui.account.cards.replaceCard;

import android.content.Intent;
import android.location.Location;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.navigation.ActionOnlyNavDirections;

import androidx.navigation.fragment.NavHostFragment;
import com.cyrelio.R;
import com.cyrelio.common.analytics.AnalyticsTracker;
import com.cyrelio.common.analytics.TrackingEvent;
import com.cyrelio.sharedmodels.Language;
import com.cyrelio.sharedmodels.Organization;
import com.cyrelio.sharedmodels.booking.AllowedOperations;
import com.cyrelio.sharedmodels.booking.CarDamageArea;
import com.cyrelio.ui.BaseFragment;
import com.cyrelio.ui.account.details.AccountDetailsFragment;
import com.cyrelio.ui.account.menu.AccountMenuFragment;
import com.cyrelio.ui.account.menu.ManageCardsDirections;
import com.cyrelio.ui.account.personalDetails.changePhoneNumber.AccountChangePhoneNumberFragment;
import com.cyrelio.ui.account.subscriptions.change.ChangeSubscriptionFragment;
import com.cyrelio.ui.booking.createBooking.selectCard.SelectCardActivity;
import com.cyrelio.ui.booking.deductable.BookingDeductableActivity;
import com.cyrelio.ui.booking.mapList.CarsFilterFragment;
import com.cyrelio.ui.booking.mapList.MapListFragment;
import com.cyrelio.ui.booking.upcomingBookingDetails.UpcomingBookingCarDetailsFragment;
import com.cyrelio.ui.booking.upcomingBookingDetails.UpcomingBookingCarDetailsViewModel;
import com.cyrelio.ui.driveMode.damage.customerSupport.CarDamageCustomerSupportFragment;
import com.cyrelio.ui.driveMode.damage.customerSupport.CustomerSupportFragmentArgs;
import com.cyrelio.ui.driveMode.damage.customerSupport.ToDamageTypeScreenAction;
import com.cyrelio.ui.driveMode.dashboard.DriveModeDashboardFragment;
import com.cyrelio.ui.driveMode.end.DistanceType;
import com.cyrelio.ui.driveMode.end.EndBookingChecklistFragment;
import com.cyrelio.ui.driveMode.end.EndBookingViewModel2;
import com.cyrelio.ui.driveMode.end.ToCarNotParkedOnHisLocationDirections;
import com.cyrelio.ui.driveMode.lockUnlockConfirmation.LockConfirmationFragment;
import com.cyrelio.ui.driveMode.lockUnlockConfirmation.LockConfirmationViewModel;
import com.cyrelio.ui.explore.ExploreMapListFragment;
import com.cyrelio.ui.login.resetPassword.ResetPasswordFragment;
import com.cyrelio.ui.onboarding.MainOnboardingFragment;
import com.cyrelio.ui.search.SearchFragment;
import com.cyrelio.ui.signup.country.SelectCountryFragment;
import com.cyrelio.ui.verification.invitedDriver.InvitedDriverVerificationFragment;
import com.cyrelio.utils.SingleLiveEvent;
import com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.uploaderror.AVCUploadErrorFragment;
import com.ixsafen.android.sdk.capture.internal.ui.countryselection.CountrySelectionFragment;
import com.ixsafen.android.sdk.capture.ui.BulletedMessageFragment;
import com.ixsafen.android.sdk.capture.ui.camera.ConfirmationStepButtons;
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen.CaptureFragment;
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen.InfoFragment;
import com.ixsafen.android.sdk.capture.ui.documentselection.DocumentSelectionFragment;
import com.ixsafen.android.sdk.capture.ui.proofOfAddress.documentSubmission.PoaDocumentSubmissionFragment;

import rangeutil.RangeUtils;
import ranges.NumberRange;
import app.util5.AppUtils;
import ui.fragment2.FragmentUtils;

import java.util.Objects;

import kotlin.Unit;
import kotlin.reflect.KProperty;

import bindings.SearchBinding;

public final class ReplaceCardClickListener2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 26 have their own cases, and every other value,
     * negative ones included, falls to the default branch.
     */
    public final int kind;
    /**
     * The object the chosen branch acts on. Its runtime class must match the cast in that kind's
     * branch, for example a ReplaceCardSelectCardTypeFragment for kind 0 or a SearchBinding for
     * kind 16.
     */
    public final Object target;

    /**
     * Arguments arrive as target first and kind second, the reverse of the field order, so callers
     * must not swap them.
     */
    public ReplaceCardClickListener2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Runs exactly one branch per click and then returns. No case falls through into the next one.
     */
    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                ReplaceCardSelectCardTypeFragment selectCardTypeFragment = (ReplaceCardSelectCardTypeFragment) this.target;
                KProperty[] selectCardTypeProperties = ReplaceCardSelectCardTypeFragment.delegatedProperties;
                AppUtils.checkParameterIsNotNull(selectCardTypeFragment, "this$0");
                // Focus is cleared before the continue step is handed to the view model.
                FragmentUtils.clearFocus(selectCardTypeFragment);
                ReplaceCardSelectCardTypeViewModel viewModel = selectCardTypeFragment.getViewModel();
                Objects.requireNonNull(viewModel);
                // The continue logic is launched through runAsync, so the click returns without
                // waiting for it to finish.
                viewModel.runAsync(new ReplaceCardSelectCardTypeViewModel$onContinueSelected$1(viewModel, null));
                return;
            case 1:
                final AccountDetailsFragment accountDetailsFragment = (AccountDetailsFragment) this.target;
                KProperty[] accountDetailsProperties = AccountDetailsFragment.delegatedProperties;
                AppUtils.checkParameterIsNotNull(accountDetailsFragment, "this$0");
                // A plain action with no arguments that leads to the change-password destination.
                FragmentUtils.navigateSafely(accountDetailsFragment, new ActionOnlyNavDirections(R.id.toAccountChangePassword));
                return;
            case 2:
                final AccountMenuFragment accountMenuFragment = (AccountMenuFragment) this.target;
                KProperty[] accountMenuProperties = AccountMenuFragment.delegatedProperties;
                AppUtils.checkParameterIsNotNull(accountMenuFragment, "this$0");
                // Both arguments of ManageCardsDirections are passed as null for this entry point
                // from the account menu.
                FragmentUtils.navigateSafely(accountMenuFragment, new ManageCardsDirections(null, null));
                return;
            case 3:
                final AccountChangePhoneNumberFragment changePhoneNumberFragment = (AccountChangePhoneNumberFragment) this.target;
                KProperty[] changePhoneNumberProperties = AccountChangePhoneNumberFragment.propertyReferences;
                AppUtils.checkParameterIsNotNull(changePhoneNumberFragment, "this$0");
                // The click only asks the view model to validate the phone number. Any navigation
                // or error display is left to the view model's own handling.
                changePhoneNumberFragment.getViewModel().requestPhoneNumberValidation();
                return;
            case 4:
                ChangeSubscriptionFragment.onConfirmClicked((ChangeSubscriptionFragment) this.target);
                return;
            case 5:
                final ComponentActivity selectCardActivity = (SelectCardActivity) this.target;
                int noAnimation = SelectCardActivity.noAnimation;
                AppUtils.checkParameterIsNotNull(selectCardActivity, "this$0");
                // Back is routed through the activity's normal back-press handling rather than by
                // finishing the activity directly.
                selectCardActivity.onBackPressed();
                return;
            case 6:
                final BaseFragment carsFilterFragment = (CarsFilterFragment) this.target;
                KProperty[] carsFilterProperties = CarsFilterFragment.delegatedProperties;
                AppUtils.checkParameterIsNotNull(carsFilterFragment, "this$0");
                // Leaves the filter screen through the base fragment's goBack.
                carsFilterFragment.goBack();
                return;
            case 7:
                final MapListFragment mapListFragment = (MapListFragment) this.target;
                KProperty[] mapListProperties = MapListFragment.delegatedProperties;
                AppUtils.checkParameterIsNotNull(mapListFragment, "this$0");
                // What filtering does is decided by whatever callback the fragment holds in
                // onFilterCarsSelected.
                mapListFragment.onFilterCarsSelected.invoke();
                return;
            case 8:
                final UpcomingBookingCarDetailsFragment upcomingBookingFragment = (UpcomingBookingCarDetailsFragment) this.target;
                KProperty[] upcomingBookingProperties = UpcomingBookingCarDetailsFragment.propertyRefs;
                AppUtils.checkParameterIsNotNull(upcomingBookingFragment, "this$0");
                // Opens the deductible screen for a result. The extras carry the current
                // own-risk-reduced flag, read from the view model's delegated property at index
                // 14, and the selected insurance type.
                Intent intent = new Intent(upcomingBookingFragment.requireContext(), BookingDeductableActivity.class);
                UpcomingBookingCarDetailsViewModel upcomingBookingViewModel = upcomingBookingFragment.getViewModel();
                intent.putExtra("current_deductable_key",
                        (Boolean) upcomingBookingViewModel.ownRiskReduced.getValue(upcomingBookingViewModel, UpcomingBookingCarDetailsViewModel.delegatedProperties[14]));
                intent.putExtra("deducted_insurance", upcomingBookingFragment.getSelectedInsuranceType());
                // The answer comes back under request code 450, so any result handling has to test
                // for that same number.
                upcomingBookingFragment.startActivityForResult(intent, 450);
                // The transition is overridden right after starting the activity, so the new
                // screen slides in from the bottom while the current one holds in place.
                upcomingBookingFragment.requireActivity().overridePendingTransition(R.anim.slide_bottom_in, R.anim.hold);
                return;
            case 9:
                final CarDamageCustomerSupportFragment damageSupportFragment = (CarDamageCustomerSupportFragment) this.target;
                KProperty[] damageSupportProperties = CarDamageCustomerSupportFragment.properties;
                AppUtils.checkParameterIsNotNull(damageSupportFragment, "this$0");
                // The damage area comes from this fragment's navigation arguments and is passed
                // unchanged to the damage-type screen.
                CarDamageArea selectedDamageArea = ((CustomerSupportFragmentArgs) damageSupportFragment.navArgs.getValue()).selectedDamageArea;
                AppUtils.checkParameterIsNotNull(selectedDamageArea, "selectedDamageArea");
                FragmentUtils.navigateSafely(damageSupportFragment, new ToDamageTypeScreenAction(selectedDamageArea));
                return;
            case 10:
                final BaseFragment dashboardFragment = (DriveModeDashboardFragment) this.target;
                KProperty[] dashboardProperties = DriveModeDashboardFragment.delegatedProperties;
                AppUtils.checkParameterIsNotNull(dashboardFragment, "this$0");
                // The menu-damage analytics event is tracked first, then the report-new-damage
                // destination is requested.
                dashboardFragment.getAnalyticsTracker().track(TrackingEvent.RIDE_DRIVE_MODE_MENU_DAMAGE);
                FragmentUtils.navigateSafely(dashboardFragment, new ActionOnlyNavDirections(R.id.toReportNewDamage));
                return;
            case 11:
                final EndBookingChecklistFragment checklistFragment = (EndBookingChecklistFragment) this.target;
                KProperty[] checklistProperties = EndBookingChecklistFragment.properties;
                AppUtils.checkParameterIsNotNull(checklistFragment, "this$0");
                // Decides where ending a booking goes next by comparing the user's position with
                // the booking's start point. With no location, or a distance under 30 m, the type
                // stays NONE and the lock-car screen opens. Otherwise a not-parked screen opens
                // with the distance type.
                EndBookingViewModel2 endBookingViewModel = (EndBookingViewModel2) checklistFragment.viewModel.getValue();
                Location userLocation = checklistFragment.userLocation;
                Objects.requireNonNull(endBookingViewModel);
                DistanceType distanceType = DistanceType.NONE;
                if (userLocation != null) {
                    // The bounds are in metres, the unit Location.distanceTo returns. 30 is the
                    // lower edge of the near band and 500 is its upper edge.
                    NumberRange range = RangeUtils.rangeOf(30, 500);
                    // The provider name is only a label. Latitude and longitude are copied from
                    // the booking's start point.
                    Location startLocation = new Location("startLocation");
                    startLocation.setLatitude(endBookingViewModel.getBooking().startPoint.coordinates.latitude);
                    startLocation.setLongitude(endBookingViewModel.getBooking().startPoint.coordinates.longitude);
                    int rangeStart = range.first;
                    float distance = userLocation.distanceTo(startLocation);
                    // Example: 650 m exceeds 500 and gives FAR_LOCATION. 120 m lies within 30..500
                    // and gives NEAR_LOCATION. 12 m passes neither test, so the type stays NONE.
                    if (distance > range.last) {
                        distanceType = DistanceType.FAR_LOCATION;
                    } else if (rangeStart <= distance) {
                        distanceType = DistanceType.NEAR_LOCATION;
                    }
                }
                // NONE covers both a missing user location and a car within 30 m of its start
                // point. Both cases go straight to locking.
                if (distanceType != DistanceType.NONE) {
                    AppUtils.checkParameterIsNotNull(distanceType, "distanceType");
                    FragmentUtils.navigateSafely(checklistFragment, new ToCarNotParkedOnHisLocationDirections(distanceType));
                    return;
                } else {
                    FragmentUtils.navigateSafely(checklistFragment, new ActionOnlyNavDirections(R.id.toLockCarScreen));
                    return;
                }
            case 12:
                final LockConfirmationFragment lockConfirmationFragment = (LockConfirmationFragment) this.target;
                KProperty[] lockConfirmationProperties = LockConfirmationFragment.delegatedProperties;
                AppUtils.checkParameterIsNotNull(lockConfirmationFragment, "this$0");
                LockConfirmationViewModel lockViewModel = lockConfirmationFragment.getViewModel();
                // allowedOperations may be null, and that case is treated the same as ending not
                // being allowed.
                AllowedOperations allowedOperations = lockViewModel.getBooking().allowedOperations;
                SingleLiveEvent<Unit> liveEvent;
                // When ending is allowed, the scheduled-end event is tracked and the navigation
                // event fires. Otherwise only the pop-back event fires.
                if (allowedOperations != null ? allowedOperations.end : false) {
                    lockViewModel.getAnalyticsTracker().track(TrackingEvent.BOOKING_SCHEDULED_END);
                    liveEvent = lockViewModel.navigationEvent;
                } else {
                    liveEvent = lockViewModel.popBackEvent;
                }
                // The chosen event is emitted with null as its Unit payload. Its observers decide
                // what follows.
                liveEvent.emit(null);
                return;
            case 13:
                final ExploreMapListFragment exploreFragment = (ExploreMapListFragment) this.target;
                KProperty[] exploreProperties = ExploreMapListFragment.delegatedProperties;
                AppUtils.checkParameterIsNotNull(exploreFragment, "this$0");
                exploreFragment.getAnalyticsTracker().track(TrackingEvent.SUPPORT_TERMS);
                // Only German selects the de terms string. Every other language, not just Dutch,
                // gets the nl string.
                Language language = exploreFragment.getLanguage();
                Language.Companion languageCompanion = Language.Companion;
                exploreFragment.openUrl(AppUtils.objectsEqual(language, Language.GERMAN) ? exploreFragment.getLocalizedString("support_terms_and_conditions_de") : exploreFragment.getLocalizedString("support_terms_and_conditions_nl"));
                return;
            case 14:
                ResetPasswordFragment.onSaveClicked((ResetPasswordFragment) this.target);
                return;
            case 15:
                final MainOnboardingFragment onboardingFragment = (MainOnboardingFragment) this.target;
                AppUtils.checkParameterIsNotNull(onboardingFragment, "this$0");
                NavHostFragment.findNavController(onboardingFragment).p();
                return;
            case 16:
                // For this kind the target is the search screen's view binding rather than a
                // fragment. The click empties the search input in place.
                final SearchBinding searchBinding = (SearchBinding) this.target;
                KProperty[] searchProperties = SearchFragment.delegatedProperties;
                AppUtils.checkParameterIsNotNull(searchBinding, "$this_with");
                searchBinding.searchInput.getText().clear();
                return;
            case 17:
                final SelectCountryFragment selectCountryFragment = (SelectCountryFragment) this.target;
                KProperty[] selectCountryProperties = SelectCountryFragment.delegatedProperties;
                AppUtils.checkParameterIsNotNull(selectCountryFragment, "this$0");
                // This branch always picks Germany. It tracks the DE sign-up event, sets the
                // tracker's country to the DE organisation's country code, and then the view model
                // selects that organisation.
                selectCountryFragment.getAnalyticsTracker().track(TrackingEvent.SIGNUP_COUNTRY_DE);
                AnalyticsTracker analyticsTracker = selectCountryFragment.getAnalyticsTracker();
                Organization organization = Organization.DE;
                String countryCode = organization.getCountryCode();
                Objects.requireNonNull(analyticsTracker);
                AppUtils.checkParameterIsNotNull(countryCode, "country");
                // The country is stored on the tracker before selectCountry runs, so the tracker
                // already holds the new value during selection.
                analyticsTracker.country = countryCode;
                selectCountryFragment.getViewModel().selectCountry(organization);
                return;
            case 18:
                InvitedDriverVerificationFragment.onResendCodeClicked((InvitedDriverVerificationFragment) this.target);
                return;
            case 19:
                com.instabug.featuresrequest.ui.custom.g_2 customView = (com.instabug.featuresrequest.ui.custom.g_2) this.target;
                int featuresRequestValue = com.instabug.featuresrequest.ui.custom.b_2.i;
                customView.c.a();
                return;
            case 20:
                // This and the remaining branches pass both the target and the clicked view to a
                // static handler on the target's class.
                AVCUploadErrorFragment.C0((AVCUploadErrorFragment) this.target, view);
                return;
            case 21:
                CountrySelectionFragment.D0((CountrySelectionFragment) this.target, view);
                return;
            case 22:
                BulletedMessageFragment.B0((BulletedMessageFragment) this.target, view);
                return;
            case 23:
                ConfirmationStepButtons.e((ConfirmationStepButtons) this.target, view);
                return;
            case 24:
                CaptureFragment.B0((CaptureFragment) this.target, view);
                return;
            case 25:
                InfoFragment.C0((InfoFragment) this.target, view);
                return;
            case 26:
                DocumentSelectionFragment.B0((DocumentSelectionFragment) this.target, view);
                return;
            // Any kind not listed above lands here. An unexpected kind therefore casts its target
            // to PoaDocumentSubmissionFragment.
            default:
                PoaDocumentSubmissionFragment.B0((PoaDocumentSubmissionFragment) this.target, view);
                return;
        }
    }
}
