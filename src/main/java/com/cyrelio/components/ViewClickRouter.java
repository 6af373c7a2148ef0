/*
 * Routes a click to one of 23 handlers chosen by the action code given at construction, casting
 * the stored target to the type that code expects. Most branches call a method on a fragment, or
 * navigate through FragmentUtils to a navigation id. Some branches also do extra work first, such
 * as hiding the keyboard, resetting a filter or logging analytics. Codes 0 to 21 are matched
 * exactly and any other code falls through to the proof-of-address handler, so a target that does
 * not match its code fails at the cast.
 */
package com.cyrelio.components;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.cyrelio.R;
import com.cyrelio.common.analytics.TrackingEvent;
import com.cyrelio.ui.BaseFragment;
import com.cyrelio.ui.account.companyDetails.AccountCompanyDetailsFragment;
import com.cyrelio.ui.account.drivers.DriverRowViewHolder;
import com.cyrelio.ui.account.menu.AccountMenuFragment;
import com.cyrelio.ui.account.subscriptions.cancel.CancelSubscriptionAlternativeFragment;
import com.cyrelio.ui.account.subscriptions.cancel.CancelSubscriptionReasonEvent;
import com.cyrelio.ui.account.subscriptions.cancel.ToCancelSubscriptionReasonAction;
import com.cyrelio.ui.account.vouchers.addVoucher.AddVoucherFragment;
import com.cyrelio.ui.booking.createBooking.CreateBookingCarDetailsFragment;
import com.cyrelio.ui.booking.mapList.CarsFilter;
import com.cyrelio.ui.booking.mapList.CarsFilterFragment;
import com.cyrelio.ui.booking.mapList.CarsFilterViewModel2;
import com.cyrelio.ui.booking.upcomingBookingDetails.UpcomingBookingCarDetailsFragment;
import com.cyrelio.ui.driveMode.damage.damageType.CarDamageTypeFragment;
import com.cyrelio.ui.driveMode.end.EndBookingFragment;
import com.cyrelio.ui.invitedDriver.ixsafen.InvitedDriverIxsafenConfirmationFragment;
import com.cyrelio.ui.menu.MainMenuFragment;
import com.cyrelio.ui.pastBookings.PastBookingFragment;
import com.cyrelio.ui.signup.SignUpCoordinatorFragment;
import com.cyrelio.ui.signup.ixsafen.IxsafenConfirmationFragment;
import com.cyrelio.ui.signup.payment.CompletePaymentFragment;
import com.cyrelio.ui.signup.selectCard.SignUpSelectCardTypeFragment;
import com.cyrelio.ui.webView.RedirectWebViewActivity;
import com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.confirm.AVCConfirmationFragment;
import com.ixsafen.android.sdk.capture.ui.camera.liveness.challenges.loading.LivenessChallengesLoadingErrorView;
import com.ixsafen.android.sdk.capture.ui.documentselection.DocumentSelectionFragment;
import com.ixsafen.android.sdk.capture.ui.proofOfAddress.documentSubmission.PoaDocumentSubmissionFragment;

import java.util.ArrayList;

import kotlin.collections.q_2;

import ui.fragment2.FragmentUtils;

public final class ViewClickRouter implements View.OnClickListener {
    public final Object target;
    public final int action;

    public ViewClickRouter(Object target, int action) {
        super();
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                // Moves the cursor to the end of the code input, so the next typed digit goes into
                // the next empty box.
                VerificationCodeEditText editText = (VerificationCodeEditText) this.target;
                CharSequence text = editText.getText();
                editText.setSelection(text.length());
                break;
            }
            case 1: AccountCompanyDetailsFragment.onSaveClicked((AccountCompanyDetailsFragment) this.target); break;
            case 2: {
                DriverRowViewHolder holder = (DriverRowViewHolder) this.target;
                // Runs the row holder's options callback, which takes no arguments.
                holder.onOptionsClick.invoke();
                break;
            }
            case 3: {
                AccountMenuFragment menuFragment = (AccountMenuFragment) this.target;
                FragmentUtils.navigate(menuFragment, new androidx.navigation.a_2(R.id.toManageConnectedDrivers));
                break;
            }
            case 4: {
                CancelSubscriptionAlternativeFragment alternativeFragment = (CancelSubscriptionAlternativeFragment) this.target;
                // The reason screen gets the subscription id and name from this fragment's own
                // navigation arguments.
                CancelSubscriptionReasonEvent event = new CancelSubscriptionReasonEvent(alternativeFragment.getArgs().subscription.id,
                        alternativeFragment.getArgs().subscription.name);
                FragmentUtils.navigate(alternativeFragment, new ToCancelSubscriptionReasonAction(event));
                break;
            }
            case 5: AddVoucherFragment.onSubmitClicked((AddVoucherFragment) this.target); break;
            case 6: CreateBookingCarDetailsFragment.onFavoriteClicked((CreateBookingCarDetailsFragment) this.target); break;
            case 7: {
                CarsFilterFragment filterFragment = (CarsFilterFragment) this.target;
                CarsFilterViewModel2 viewModel = filterFragment.getViewModel();
                // The filter is set to all flags off before the refresh, so the refresh reads the
                // cleared filter.
                viewModel.setFilter(new CarsFilter(false, false, false, false, false, false, false, false, 255, null));
                filterFragment.refreshFilters();
                break;
            }
            case 8: UpcomingBookingCarDetailsFragment.onChangeTimesTrackedClicked((UpcomingBookingCarDetailsFragment) this.target); break;
            case 9: {
                CarDamageTypeFragment damageFragment = (CarDamageTypeFragment) this.target;
                // The keyboard is hidden before leaving the screen, so it does not stay open over
                // the next destination.
                FragmentUtils.hideKeyboard(damageFragment);
                FragmentUtils.navigate(damageFragment, new androidx.navigation.a_2(R.id.toTakeKeyScreen));
                break;
            }
            case 10: {
                EndBookingFragment endFragment = (EndBookingFragment) this.target;
                endFragment.onDeclineClicked();
                break;
            }
            case 11: {
                InvitedDriverIxsafenConfirmationFragment confirmationFragment = (InvitedDriverIxsafenConfirmationFragment) this.target;
                FragmentUtils.navigate(confirmationFragment, new androidx.navigation.a_2(R.id.toInvitedDriverDetails));
                break;
            }
            case 12: {
                MainMenuFragment mainMenuFragment = (MainMenuFragment) this.target;
                // Navigates to the booking creation graph and only then closes the menu.
                mainMenuFragment.getNavController().m(R.id.create_booking_navigation, null, null);
                mainMenuFragment.closeMenu();
                break;
            }
            case 13: {
                PastBookingFragment pastBookingFragment = (PastBookingFragment) this.target;
                FragmentUtils.navigate(pastBookingFragment, new androidx.navigation.a_2(R.id.toCreateBookingFlow));
                break;
            }
            case 14: {
                BaseFragment ixsafenFragment = (IxsafenConfirmationFragment) this.target;
                // The continue event is logged before the sign-up flow moves on.
                ixsafenFragment.getAnalytics().track(TrackingEvent.SIGNUP_LICENSE_VERIFICATION_SUCCESS_CONTINUE);
                // Collects every ancestor fragment that is a SignUpCoordinatorFragment; the pick
                // below is null-checked, so the flow does not advance when nothing is found.
                Iterable iterable = FragmentUtils.parentFragments(ixsafenFragment);
                ArrayList list = new ArrayList<>();
                for (Object o : iterable) {
                    if (o instanceof SignUpCoordinatorFragment) {
                        list.add(o);
                    }
                }
                SignUpCoordinatorFragment coordinator = (SignUpCoordinatorFragment) q_2.Y(list);
                if (coordinator != null) {
                    coordinator.goToNextStep();
                }
                break;
            }
            case 15: {
                CompletePaymentFragment paymentFragment = (CompletePaymentFragment) this.target;
                paymentFragment.onContinueClicked();
                break;
            }
            case 16: SignUpSelectCardTypeFragment.onContinueClicked((SignUpSelectCardTypeFragment) this.target); break;
            case 17: {
                ComponentActivity activity = (RedirectWebViewActivity) this.target;
                // The close button behaves exactly like the system back action for the web view
                // activity.
                activity.onBackPressed();
                break;
            }
            case 18: {
                com.instabug.featuresrequest.ui.custom.g_2 dialog = (com.instabug.featuresrequest.ui.custom.g_2) this.target;
                dialog.c.a();
                break;
            }
            // These capture-screen handlers are static and receive the clicked view as well as the
            // target.
            case 19: AVCConfirmationFragment.B0((AVCConfirmationFragment) this.target, view); break;
            case 20: LivenessChallengesLoadingErrorView.a((LivenessChallengesLoadingErrorView) this.target, view); break;
            case 21: DocumentSelectionFragment.D0((DocumentSelectionFragment) this.target, view); break;
            // Any code outside 0 to 21 lands here.
            default: PoaDocumentSubmissionFragment.D0((PoaDocumentSubmissionFragment) this.target, view); break;
        }
    }
}
