/*
 * Shows a list of favourite cars in a RecyclerView. ListAdapter diffs each submitted list with
 * CarDiffCallback, onCreateViewHolder inflates a row and looks up its views once, and
 * onBindViewHolder fills a row from one Car. A click on a row's delete indicator passes that row's
 * Car to the onCarClick callback given at construction; the adapter itself never changes the list.
 */
package com.cyrelio.ui.account.favoriteCars;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrelio.R;
import com.cyrelio.sharedmodels.dashboard.Car;

import databinding.LayoutFavoriteCarItemBinding;

import extensions.ImageViewExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.util5.AppUtils;

public final class FavoriteCarAdapter extends ListAdapter {

    /**
     * Receives the Car behind the clicked delete indicator; what happens to that car is left to
     * the caller.
     */
    public final Function1<Car, Unit> onCarClick;

    /**
     * Items are matched by id, and a matched item is redrawn only when Car.equals reports a
     * change, so Car.equals decides whether an edited car refreshes its row.
     */
    public static final class CarDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public final boolean areItemsTheSame(Object oldItem, Object newItem) {
            Car oldCar = (Car) oldItem;
            Car newCar = (Car) newItem;
            AppUtils.checkParameterIsNotNull(oldCar, "oldItem");
            AppUtils.checkParameterIsNotNull(newCar, "newItem");
            // For example, an old and a new Car with the same id but a different address count as
            // the same item, so the row is rebound in place instead of being removed and inserted.
            return AppUtils.objectsEqual(oldCar.id, newCar.id);
        }

        @Override
        public final boolean areContentsTheSame(Object oldItem, Object newItem) {
            Car oldCar = (Car) oldItem;
            Car newCar = (Car) newItem;
            AppUtils.checkParameterIsNotNull(oldCar, "oldItem");
            AppUtils.checkParameterIsNotNull(newCar, "newItem");
            return AppUtils.objectsEqual(oldCar, newCar);
        }
    }

    public final class CarViewHolder extends RecyclerView.ViewHolder {
        public static final int $r8$clinit = 0;
        /**
         * Holds the views found once at creation, so binding a new position does not search the
         * layout again.
         */
        public final LayoutFavoriteCarItemBinding binding;

        public CarViewHolder(LayoutFavoriteCarItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    public FavoriteCarAdapter(Function1<? super Car, Unit> onCarClick) {
        super(new CarDiffCallback());
        this.onCarClick = (Function1<Car, Unit>) onCarClick;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CarViewHolder carHolder = (CarViewHolder) holder;
        AppUtils.checkParameterIsNotNull(carHolder, "holder");
        // getItem reads from the list that was last submitted and diffed.
        Object item = getItem(position);
        AppUtils.requireNotNullWithSuffix(item, "getItem(position)");
        Car car = (Car) item;
        LayoutFavoriteCarItemBinding binding = carHolder.binding;
        FavoriteCarAdapter adapter = this;
        binding.address.setText(car.location.address);
        binding.model.setText(car.model);
        binding.licensePlateNumber.setText(car.license);
        ImageView carImageView = binding.carImageView;
        AppUtils.requireNotNullWithSuffix(carImageView, "carImageView");
        ImageViewExtensionsKt.loadImage(carImageView, car.getLogoUrl());
        // The listener captures this Car and each bind replaces it, so a recycled row always
        // reports the car it currently shows.
        binding.deleteIndicator.setOnClickListener(view -> adapter.onCarClick.invoke(car));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AppUtils.checkParameterIsNotNull(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // layout parameters.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_favorite_car_item, parent, false);
        // Starts as the address id so a failed first lookup still names the right view; each else
        // branch below swaps in the id whose lookup failed.
        int missingId = R.id.address;
        TextView addressView = (TextView) util.AppUtils.findViewByIdRecursive(inflate, R.id.address);
        if (addressView != null) {
            // address_layout and car_details_layout are only checked for presence; the binding
            // does not keep them.
            RelativeLayout relativeLayout = (RelativeLayout) util.AppUtils.findViewByIdRecursive(inflate, R.id.address_layout);
            if (relativeLayout != null) {
                LinearLayout linearLayout = (LinearLayout) util.AppUtils.findViewByIdRecursive(inflate, R.id.car_details_layout);
                if (linearLayout != null) {
                    ImageView carImage = (ImageView) util.AppUtils.findViewByIdRecursive(inflate, R.id.carImageView);
                    if (carImage != null) {
                        ImageView deleteIndicator = (ImageView) util.AppUtils.findViewByIdRecursive(inflate, R.id.delete_indicator);
                        if (deleteIndicator != null) {
                            TextView licensePlateView = (TextView) util.AppUtils.findViewByIdRecursive(inflate, R.id.license_plate_number);
                            if (licensePlateView != null) {
                                TextView modelView = (TextView) util.AppUtils.findViewByIdRecursive(inflate, R.id.model);
                                if (modelView != null) {
                                    // The root is cast to ConstraintLayout, so the row layout's
                                    // root element must be one.
                                    return new CarViewHolder(new LayoutFavoriteCarItemBinding((ConstraintLayout) inflate, addressView, carImage, deleteIndicator, licensePlateView, modelView));
                                }
                                missingId = R.id.model;
                            } else {
                                missingId = R.id.license_plate_number;
                            }
                        } else {
                            missingId = R.id.delete_indicator;
                        }
                    } else {
                        missingId = R.id.carImageView;
                    }
                } else {
                    missingId = R.id.car_details_layout;
                }
            } else {
                missingId = R.id.address_layout;
            }
        }
        // Reached only after a failed lookup. The full resource name, such as
        // "com.cyrelio:id/model", points the message at the layout entry.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
