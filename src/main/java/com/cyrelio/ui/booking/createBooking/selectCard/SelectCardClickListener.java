/*
 * One View.OnClickListener that chooses among five click behaviours by the integer kind given at
 * construction, with owner as the object that acts and payload as its argument. Kind 0 passes a
 * SimpleCard to a SelectCardListAdapter's onCardClick callback. Kind 1 passes a CarDashboardItem's
 * car to a CarDashboardAdapter's onCarClick. Kind 2 stores the camera preview bitmap in the
 * damage-photo view model, and kinds 3 and 4 dial a phone number from a fragment. Any other kind
 * goes to CaptureActivity.t0. The creator must pair owner and payload with the types their kind
 * expects, because onClick casts them without checking.
 */
package com.cyrelio.ui.booking.createBooking.selectCard;

import android.graphics.Bitmap;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.cyrelio.ui.driveMode.damage.takePhoto.CarDamageTakePhotoFragment;
import com.cyrelio.ui.driveMode.damage.takePhoto.CarDamageTakePhotoViewModel;
import com.cyrelio.ui.driveMode.dashboard.DriveModeDashboardFragment;
import com.cyrelio.ui.driveMode.parkingUnavailable.ParkingUnavailableFragment;
import com.ixsafen.android.sdk.capture.ui.camera.CaptureActivity;

import app.binding.CarDamagePhotoBinding;
import app.dashboard.adapters.CarDashboardAdapter;
import app.dashboard.adapters.CarDashboardItem;

import app.util5.AppUtils;

import ui.fragment2.FragmentUtils;

import java.util.Objects;

import kotlin.reflect.KProperty;

public final class SelectCardClickListener
implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Any value outside 0 to 4 lands in the CaptureActivity branch.
     */
    public final int kind;
    /**
     * Cast in onClick to the type its kind expects. A mismatched type throws ClassCastException
     * only when the view is clicked, not at construction.
     */
    public final Object owner;
    public final Object payload;

    public SelectCardClickListener(Object owner, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    if (kind != 3) {
                        if (kind != 4) {
                            // Fallback for every kind other than 0 to 4. Owner must be a
                            // CaptureActivity and payload a BottomSheetDialog, and both are passed
                            // on with the clicked view.
                            CaptureActivity.t0((CaptureActivity)this.owner, (BottomSheetDialog)this.payload, view);
                        } else {
                            // Kinds 3 and 4 do the same thing from two different fragments: they
                            // dial the phone number held in payload.
                            ParkingUnavailableFragment parkingUnavailableFragment = (ParkingUnavailableFragment)this.owner;
                            String phoneNumber = (String)this.payload;
                            KProperty<Object>[] properties = ParkingUnavailableFragment.delegatedProperties;
                            AppUtils.checkParameterIsNotNull(parkingUnavailableFragment, "this$0");
                            AppUtils.checkParameterIsNotNull(phoneNumber, "$phoneNumber");
                            FragmentUtils.dialPhoneNumber(parkingUnavailableFragment, phoneNumber);
                        }
                    } else {
                        DriveModeDashboardFragment driveModeDashboardFragment = (DriveModeDashboardFragment)this.owner;
                        String phoneNumber = (String)this.payload;
                        KProperty<Object>[] properties = DriveModeDashboardFragment.delegatedProperties;
                        AppUtils.checkParameterIsNotNull(driveModeDashboardFragment, "this$0");
                        AppUtils.checkParameterIsNotNull(phoneNumber, "$phoneNumber");
                        FragmentUtils.dialPhoneNumber(driveModeDashboardFragment, phoneNumber);
                    }
                } else {
                    CarDamagePhotoBinding carDamagePhotoBinding = (CarDamagePhotoBinding)this.owner;
                    CarDamageTakePhotoFragment carDamageTakePhotoFragment = (CarDamageTakePhotoFragment)this.payload;
                    KProperty<Object>[] properties = CarDamageTakePhotoFragment.delegatedProperties;
                    AppUtils.checkParameterIsNotNull(carDamagePhotoBinding, "$this_with");
                    AppUtils.checkParameterIsNotNull(carDamageTakePhotoFragment, "this$0");
                    // When getBitmap returns null the click is ignored and the photo already
                    // stored in the view model stays as it was.
                    Bitmap bitmap = carDamagePhotoBinding.previewView.getBitmap();
                    if (bitmap != null) {
                        CarDamageTakePhotoViewModel viewModel = carDamageTakePhotoFragment.getViewModel();
                        Objects.requireNonNull(viewModel);
                        // Sets the bitmap through the photo property delegate, passing the first
                        // entry of the view model's delegated-property array as the property
                        // descriptor.
                        viewModel.photo.setValue(viewModel, CarDamageTakePhotoViewModel.$$delegatedProperties[0], bitmap);
                    }
                }
            } else {
                CarDashboardAdapter carDashboardAdapter = (CarDashboardAdapter)this.owner;
                CarDashboardItem carDashboardItem = (CarDashboardItem)this.payload;
                AppUtils.checkParameterIsNotNull(carDashboardAdapter, "this$0");
                AppUtils.checkParameterIsNotNull(carDashboardItem, "$item");
                // Only the item's car reaches the adapter's callback, not the whole dashboard
                // item.
                carDashboardAdapter.onCarClick.invoke(carDashboardItem.car);
            }
        } else {
            SelectCardListAdapter selectCardListAdapter = (SelectCardListAdapter)this.owner;
            SimpleCard simpleCard = (SimpleCard)this.payload;
            AppUtils.checkParameterIsNotNull(selectCardListAdapter, "this$0");
            AppUtils.checkParameterIsNotNull(simpleCard, "$card");
            // The tapped card is handed unchanged to the adapter's onCardClick callback.
            selectCardListAdapter.onCardClick.invoke(simpleCard);
        }
    }
}
