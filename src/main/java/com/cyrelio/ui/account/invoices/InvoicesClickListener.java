/*
 * Shared click listener whose type, fixed at construction, picks one of six handlers. first and
 * second hold the two values that handler needs, and their classes must match the type or the
 * casts throw. The handlers download an invoice, open an upcoming booking, return a deductible
 * choice, dial a phone number, and pass the click to a capture screen or a video player view.
 * Every type above 4 takes the last branch.
 */
package com.cyrelio.ui.account.invoices;

import android.content.Intent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.cyrelio.ui.adapters.BookingAdapterItem;
import com.cyrelio.ui.adapters.UpcomingBookingViewHolder;
import com.cyrelio.ui.booking.deductable.BookingDeductableFragment;
import com.cyrelio.ui.driveMode.extend.unavailable.ExtendBookingUnavailableFragment;
import com.ixsafen.android.sdk.capture.databinding.IxsafenVideoViewBinding;
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen.CaptureInfoFragment;
import com.ixsafen.android.sdk.capture.ui.camera.liveness.video_view.VideoPlayerView;

import app.binding.FragmentDeductableBinding;

import ui.fragment2.FragmentUtils;

import kotlin.reflect.KProperty;

import com.cyrelio.model.Invoice;

import util.AppUtils;

public final class InvoicesClickListener implements View.OnClickListener {
    public final int type;
    public final Object first;
    public final Object second;

    public InvoicesClickListener(Object first, Object second, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                {
                    InvoiceRowViewModel viewModel = (InvoiceRowViewModel) this.first;
                    Invoice invoice = (Invoice) this.second;
                    AppUtils.checkParameterIsNotNull(viewModel, "this$0");
                    AppUtils.checkParameterIsNotNull(invoice, "$invoice");
                    // Passes the row's Invoice to the view model's download callback; the listener
                    // does no downloading itself.
                    viewModel.onDownloadButtonClicked.invoke(invoice);
                    return;
                }
            case 1:
                {
                    UpcomingBookingViewHolder viewHolder = (UpcomingBookingViewHolder) this.first;
                    BookingAdapterItem.UpcomingItem pagingItem = (BookingAdapterItem.UpcomingItem) this.second;
                    UpcomingBookingViewHolder.Companion companion = UpcomingBookingViewHolder.Companion;
                    AppUtils.checkParameterIsNotNull(viewHolder, "this$0");
                    AppUtils.checkParameterIsNotNull(pagingItem, "$pagingItem");
                    // Opening the booking is left to the view holder's callback, which receives
                    // the whole UpcomingItem.
                    viewHolder.onUpcomingBookingClicked.invoke(pagingItem);
                    return;
                }
            case 2:
                {
                    BookingDeductableFragment fragment = (BookingDeductableFragment) this.first;
                    FragmentDeductableBinding this_with = (FragmentDeductableBinding) this.second;
                    KProperty<Object>[] delegatedProperties = BookingDeductableFragment.$$delegatedProperties;
                    AppUtils.checkParameterIsNotNull(fragment, "this$0");
                    AppUtils.checkParameterIsNotNull(this_with, "$this_with");
                    Intent intent = new Intent();
                    // The toggle is read at click time, so the result reflects its state when the
                    // button is pressed, not when the listener was created.
                    intent.putExtra("selected_deductable_key", this_with.deductableToggle.isChecked());
                    // The calling activity receives result code 450 with the boolean under
                    // "selected_deductable_key"; the result is set before finish so that it is
                    // delivered.
                    fragment.requireActivity().setResult(450, intent);
                    fragment.requireActivity().finish();
                    return;
                }
            case 3:
                {
                    ExtendBookingUnavailableFragment fragment = (ExtendBookingUnavailableFragment) this.first;
                    String phoneNumber = (String) this.second;
                    KProperty<Object>[] delegatedProperties = ExtendBookingUnavailableFragment.$$delegatedProperties;
                    AppUtils.checkParameterIsNotNull(fragment, "this$0");
                    AppUtils.checkParameterIsNotNull(phoneNumber, "$phoneNumber");
                    // The number was captured when the listener was created, not read at click
                    // time.
                    FragmentUtils.dialPhoneNumber(fragment, phoneNumber);
                    return;
                }
            case 4:
                // Passes the dialog and the clicked view on to the capture info fragment.
                CaptureInfoFragment.B0((CaptureInfoFragment) this.first, (BottomSheetDialog) this.second, view);
                return;
            default:
                // Passes the video view binding and the clicked view on to the player view.
                VideoPlayerView.a((VideoPlayerView) this.first, (IxsafenVideoViewBinding) this.second, view);
                return;
        }
    }
}
