/*
 * Shows a paged list of bookings in two row styles, upcoming and past, chosen by each item's
 * ItemType. getItemViewType returns the type's ordinal. onCreateViewHolder maps that ordinal back
 * to a PastBookingViewHolder, or to an UpcomingBookingViewHolder for any other value, and
 * onBindViewHolder fills the holder's binding from the item's booking. The one click callback
 * given to the constructor goes to both holder kinds and receives the clicked item. For the
 * upcoming row at position 0, the measured height goes to the holder's height callback when one is
 * set, either at once or after the next layout.
 */
package com.cyrelio.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CarRideItemBinding;
import app.binding.PastBookingItemBinding;
import androidx.viewbinding.ViewBindings;

import util.AppUtils;

import com.cyrelio.R;
import com.cyrelio.utils.DateFormatter;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BookingAdapter extends PagingDataAdapter<BookingAdapterItem, RecyclerView.ViewHolder> {
    /**
     * Every holder this adapter creates shares this callback; a click passes the row's item to it.
     */
    public final Function1<BookingAdapterItem, Unit> onItemClicked;

    public BookingAdapter(Function1<? super BookingAdapterItem, Unit> function1) {
        // The diff callback lets the paging adapter compare old and new pages, so it updates only
        // the rows that changed.
        super(BookingAdapterItem.Companion.getDiffCallback());
        this.onItemClicked = (Function1<BookingAdapterItem, Unit>) function1;
    }

    @Override
    public final int getItemViewType(int i) {
        // getItem returns null for a placeholder that has not loaded yet. Such rows, and items
        // without a type, fall back to the default view type.
        BookingAdapterItem item = getItem(i);
        if (item != null) {
            BookingAdapterItem.ItemType itemType = item.getItemType();
            if (itemType != null) {
                return itemType.ordinal();
            }
        }
        return super.getItemViewType(i);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        AppUtils.checkParameterIsNotNull(holder, "holder");
        // A null item returns without touching the holder, so the row keeps whatever it showed
        // when last bound.
        BookingAdapterItem item = getItem(i);
        if (item != null) {
            switch (item.getItemType()) {
                case UPCOMING: {
                    // A holder of the wrong class for the item's type is set to null. The branch
                    // then returns without binding instead of failing on the cast.
                    if (!(holder instanceof UpcomingBookingViewHolder)) {
                        holder = null;
                    }
                    UpcomingBookingViewHolder upcomingBookingViewHolder = (UpcomingBookingViewHolder) holder;
                    if (upcomingBookingViewHolder != null) {
                        BookingAdapterItem.UpcomingItem upcomingItem = (BookingAdapterItem.UpcomingItem) item;
                        CarRideItemBinding binding = upcomingBookingViewHolder.binding;
                        // An approaching booking gets the dark background and a divider that is
                        // hidden but still takes up its space. Other rows drop the background
                        // entirely and show the divider.
                        if (upcomingItem.getApproachingBooking()) {
                            binding.darkBackground.setVisibility(View.VISIBLE);
                            binding.divider.setVisibility(View.INVISIBLE);
                        } else {
                            binding.darkBackground.setVisibility(View.GONE);
                            binding.divider.setVisibility(View.VISIBLE);
                        }
                        binding.addressText.setText(upcomingItem.getBooking().car.location.address);
                        binding.modelText.setText(upcomingItem.getBooking().car.model);
                        binding.licensePlateText.setText(upcomingItem.getBooking().car.license);
                        // The listener is replaced on every bind, so a recycled row reports the
                        // item it now shows.
                        binding.root.setOnClickListener(v -> upcomingBookingViewHolder.onUpcomingBookingClicked.invoke(upcomingItem));
                        // Only the row at adapter position 0 reports its height. If the root fails
                        // the laid-out check or has a layout pending, the height comes from the
                        // next layout pass instead.
                        if (upcomingBookingViewHolder.getBindingAdapterPosition() == 0) {
                            View root = binding.root;
                            AppUtils.requireNotNullWithSuffix(root, "root");
                            if (!root.isLaidOut() || root.isLayoutRequested()) {
                                root.addOnLayoutChangeListener(new MeasureOnLayoutChangeListener(upcomingBookingViewHolder));
                            } else {
                                Function1<Integer, Unit> function1 = upcomingBookingViewHolder.onHeightMeasured;
                                if (function1 != null) {
                                    function1.invoke(Integer.valueOf(root.getMeasuredHeight()));
                                }
                            }
                        }
                        // An active booking shows the holder's label and DateFormatter's duration
                        // text for endTime through the text_space_text string, and swaps the arrow
                        // for the car icon.
                        if (upcomingItem.getActiveBooking()) {
                            Context context = binding.root.getContext();
                            AppUtils.requireNotNullWithSuffix(context, "root.context");
                            binding.startTimeText.setText(binding.root.getResources().getString(R.string.text_space_text, upcomingBookingViewHolder.label, DateFormatter.Companion.formatDuration(context, upcomingItem.getBooking().endTime)));
                            binding.arrowIcon.setVisibility(View.GONE);
                            binding.carIcon.setVisibility(View.VISIBLE);
                            return;
                        }
                        // Both icons are set on each path because a recycled holder keeps the
                        // visibility set for its previous item.
                        binding.arrowIcon.setVisibility(View.VISIBLE);
                        binding.carIcon.setVisibility(View.GONE);
                        binding.startTimeText.setText(upcomingItem.getStartTimeText());
                        return;
                    }
                    return;
                }
                case PAST: {
                    if (!(holder instanceof PastBookingViewHolder)) {
                        holder = null;
                    }
                    PastBookingViewHolder pastBookingViewHolder = (PastBookingViewHolder) holder;
                    if (pastBookingViewHolder != null) {
                        BookingAdapterItem.PastItem pastItem = (BookingAdapterItem.PastItem) item;
                        PastBookingItemBinding pastBookingItemBinding = pastBookingViewHolder.binding;
                        // A new PastBookingClickListener on each bind ties the click to this row's
                        // current item.
                        pastBookingItemBinding.root.setOnClickListener(new PastBookingClickListener(pastBookingViewHolder, pastItem));
                        pastBookingItemBinding.addressText.setText(pastItem.getBooking().car.location.address);
                        pastBookingItemBinding.startTimeText.setText(pastItem.getStartTimeText());
                        pastBookingItemBinding.modelText.setText(pastItem.getBooking().car.model);
                        pastBookingItemBinding.licensePlateText.setText(pastItem.getBooking().car.license);
                        return;
                    }
                    return;
                }
                default:
                    // Any ItemType other than UPCOMING and PAST ends here.
                    throw new NoWhenBranchMatchedException();
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        AppUtils.checkParameterIsNotNull(viewGroup, "parent");
        // The view type is compared with PAST's ordinal, which is what getItemViewType returns.
        // Every other value builds an upcoming row.
        if (i == BookingAdapterItem.ItemType.PAST.ordinal()) {
            PastBookingViewHolder.Companion companion = PastBookingViewHolder.Companion;
            Function1<BookingAdapterItem, Unit> function1 = this.onItemClicked;
            AppUtils.checkParameterIsNotNull(function1, "onPastBookingClicked");
            // Inflating with attachToRoot false lets the parent supply layout params while the
            // RecyclerView attaches the row itself.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_past_booking_item, viewGroup, false);
            // Each required child view is looked up in turn; the id of the first missing one is reported.
            int id = R.id.address_text;
            TextView addressText = (TextView) ViewBindings.findChildViewById(view, R.id.address_text);
            if (addressText != null) {
                id = R.id.continue_button;
                // continue_button and divider only have to exist. The binding keeps only the
                // address, plate, model and start time text views.
                if ((ImageView) ViewBindings.findChildViewById(view, R.id.continue_button) != null) {
                    id = R.id.divider;
                    if (ViewBindings.findChildViewById(view, R.id.divider) != null) {
                        id = R.id.license_plate_text;
                        TextView licensePlateText = (TextView) ViewBindings.findChildViewById(view, R.id.license_plate_text);
                        if (licensePlateText != null) {
                            id = R.id.model_text;
                            TextView modelText = (TextView) ViewBindings.findChildViewById(view, R.id.model_text);
                            if (modelText != null) {
                                id = R.id.start_time_text;
                                TextView startTimeText = (TextView) ViewBindings.findChildViewById(view, R.id.start_time_text);
                                if (startTimeText != null) {
                                    ConstraintLayout root = (ConstraintLayout) view;
                                    PastBookingItemBinding pastBookingItemBinding = new PastBookingItemBinding(root, addressText, licensePlateText, modelText, startTimeText);
                                    return new PastBookingViewHolder(pastBookingItemBinding, function1);
                                }
                            }
                        }
                    }
                }
            }
            // id is set before each lookup, so it names the first view that was not found.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        UpcomingBookingViewHolder.Companion companion2 = UpcomingBookingViewHolder.Companion;
        Function1<BookingAdapterItem, Unit> function12 = this.onItemClicked;
        AppUtils.checkParameterIsNotNull(function12, "onUpcomingBookingClicked");
        // The upcoming holder gets the click callback, and null for both the height callback and
        // the label.
        return new UpcomingBookingViewHolder(CarRideItemBinding.bind(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_upcoming_booking_item, viewGroup, false)), function12, null, null);
    }
}
