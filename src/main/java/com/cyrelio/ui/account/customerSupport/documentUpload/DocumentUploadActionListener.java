/*
 * Handles clicks for several screens in one listener, choosing the action by kind and reading
 * first and second as that kind's two inputs. Kind 0 opens a bottom sheet for choosing where a
 * document comes from. Kind 1 passes the current photo to a view model. Kind 2 dials a number, and
 * kind 3 logs an event and opens a web view. Any other kind forwards to CaptureInfoFragment.D0.
 * The caller must pair each kind with the right object types, or the casts in onClick throw
 * ClassCastException.
 */
package com.cyrelio.ui.account.customerSupport.documentUpload;

import android.graphics.Bitmap;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.cyrelio.ActionGlobalWebViewArgs;
import com.cyrelio.common.analytics.TrackingEvent;
import com.cyrelio.components.ActionsBottomSheet;
import com.cyrelio.ui.driveMode.dirtyCar.takePhoto.DirtyCarTakePhotoFragment;
import com.cyrelio.ui.driveMode.dirtyCar.takePhoto.DirtyCarTakePhotoViewModel;
import com.cyrelio.ui.driveMode.farLocation.CarNotParkedOnHisLocationFragment;
import com.cyrelio.ui.menu.MainMenuFragment;
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen.CaptureInfoFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.ArraysKt___ArraysKt;
import kotlin.collections.n_2;
import kotlin.reflect.KProperty;

import databinding.AccountDocumentUploadBinding;
import app.binding.FragmentDirtyCarTakePhotoBinding;
import ui.fragment2.FragmentUtils;

public final class DocumentUploadActionListener implements View.OnClickListener {
    public final Object first;
    public final Object second;
    /**
     * Picks the branch in onClick: 0, 1, 2 and 3 have their own branches, and every other value
     * takes the final else.
     */
    public final int kind;

    public DocumentUploadActionListener(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        if (i == 0) {
            AccountDocumentUploadBinding accountDocumentUploadBinding = (AccountDocumentUploadBinding) this.first;
            AccountDocumentUploadFragment accountDocumentUploadFragment = (AccountDocumentUploadFragment) this.second;
            KProperty<Object>[] kPropertyArr = AccountDocumentUploadFragment.bindingProperties;
            // Clears any earlier error on the description field before the picker opens.
            accountDocumentUploadBinding.descriptionLayout.setError("");
            List pickLocations = ArraysKt___ArraysKt.M(AccountDocumentUploadFragment$Companion$DocumentPickLocation.values());
            ArrayList arrayList = new ArrayList(n_2.K(pickLocations, 10));
            for (AccountDocumentUploadFragment$Companion$DocumentPickLocation location : (List<AccountDocumentUploadFragment$Companion$DocumentPickLocation>) pickLocations) {
                String str2;
                // Each location is mapped to a string key that getLocalizedString resolves into
                // the sheet's label.
                switch (location) {
                    case FILE:
                        str2 = "account_document_upload_pick_file";
                        break;
                    case GALLERY:
                        str2 = "account_document_upload_pick_gallery";
                        break;
                    default:
                        // A location with no case here ends in NoWhenBranchMatchedException, so
                        // adding a location needs a matching label.
                        throw new NoWhenBranchMatchedException();
                }
                arrayList.add(new ActionsBottomSheet.Action2(accountDocumentUploadFragment.getLocalizedString(str2)));
            }
            // The labels are built in the order of pickLocations, and that same list goes to the
            // sheet's callback, so both see the locations in one order.
            FragmentUtils.showDialog(accountDocumentUploadFragment, new ActionsBottomSheet(arrayList, new AccountDocumentUploadFragment$showActionsBottomSheet$actionSheet$1(accountDocumentUploadFragment, pickLocations)));
        } else if (i == 1) {
            FragmentDirtyCarTakePhotoBinding fragmentDirtyCarTakePhotoBinding = (FragmentDirtyCarTakePhotoBinding) this.first;
            DirtyCarTakePhotoFragment dirtyCarTakePhotoFragment = (DirtyCarTakePhotoFragment) this.second;
            final KProperty<Object>[] kPropertyArr2 = DirtyCarTakePhotoFragment.bindingProperties;
            Bitmap bitmap = fragmentDirtyCarTakePhotoBinding.photoView.getBitmap();
            // Only a non-null bitmap reaches the view model, so a click before the photo view
            // holds a bitmap does nothing.
            if (bitmap != null) {
                DirtyCarTakePhotoViewModel viewModel = dirtyCarTakePhotoFragment.getViewModel();
                Objects.requireNonNull(viewModel);
                viewModel.photo.a(viewModel, DirtyCarTakePhotoViewModel.properties[0], bitmap);
            }
        } else if (i == 2) {
            CarNotParkedOnHisLocationFragment carNotParkedOnHisLocationFragment = (CarNotParkedOnHisLocationFragment) this.first;
            String str3 = (String) this.second;
            KProperty<Object>[] kPropertyArr3 = CarNotParkedOnHisLocationFragment.delegatedProperties;
            // Here second holds the phone number to dial.
            FragmentUtils.dialPhoneNumber(carNotParkedOnHisLocationFragment, str3);
        } else if (i == 3) {
            MainMenuFragment mainMenuFragment = (MainMenuFragment) this.first;
            String str4 = (String) this.second;
            final KProperty<Object>[] kPropertyArr4 = MainMenuFragment.delegatedProperties;
            // The FAQ event is tracked before navigating, so it is logged even if navigation does
            // not happen; second holds the web view's URL.
            mainMenuFragment.getAnalyticsTracker().track(TrackingEvent.SUPPORT_FAQ);
            FragmentUtils.navigateSafely(mainMenuFragment, new ActionGlobalWebViewArgs(str4));
        } else {
            // The fragment, the dialog and the clicked view all go to CaptureInfoFragment.D0
            // unchanged.
            CaptureInfoFragment.D0((CaptureInfoFragment) this.first, (BottomSheetDialog) this.second, view);
        }
    }
}
