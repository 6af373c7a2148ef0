/*
 * Shows a Material alert dialog with a NumberPicker over a list of string labels, and reports the
 * chosen index through onSelected when the positive button is pressed. The caller sets
 * displayedValues, selectedValue, the button texts and the title before the dialog is created.
 * onSaveInstanceState stores those fields and onCreateDialog restores them, so the dialog survives
 * re-creation. binding exists only between onCreateDialog and onDestroyView.
 */
package com.cyrelio.ui.account.fleetManager.noShows;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.cyrelio.R;

import databinding.WidgetNoShowBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.util5.AppUtils;

public final class NoShowPickerDialogFragment extends DialogFragment {
    public static final int $r8$clinit = 0;
    public WidgetNoShowBinding binding;
    /**
     * Set by the caller and not part of the saved state, so after re-creation it stays null until
     * it is set again.
     */
    public Function1<? super Integer, Unit> onSelected;
    public String selectedValue = "";
    public String[] displayedValues = new String[0];
    public String positiveText = "";
    public String negativeText = "";
    public String title = "";

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        // Restores only when the saved array is present; on a first creation with no saved state,
        // the fields keep the values the caller set.
        if (bundle != null && bundle.getStringArray("displayedValues") != null) {
            this.displayedValues = bundle.getStringArray("displayedValues");
            this.selectedValue = bundle.getString("selectedValue", "");
            this.positiveText = bundle.getString("positiveText", "");
            this.negativeText = bundle.getString("negativeText", "");
            this.title = bundle.getString("title", "");
        }
        // Inflated with no parent because the dialog builder, not a container, hosts this view.
        View view = getLayoutInflater().inflate(R.layout.widget_no_show, null, false);
        NumberPicker picker = (NumberPicker) util.AppUtils.findViewByIdRecursive(view, R.id.picker);
        if (picker == null) {
            String resourceName = view.getResources().getResourceName(R.id.picker);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        this.binding = new WidgetNoShowBinding((FrameLayout) view, picker);
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireActivity(), R.style.AlertDialogTheme);
        WidgetNoShowBinding binding = this.binding;
        AppUtils.requireNotNull(binding);
        binding.picker.setMinValue(0);
        // The range runs from 0 to length - 1 so each index maps to one displayed label; three
        // labels give the values 0 to 2.
        binding.picker.setMaxValue(this.displayedValues.length - 1);
        binding.picker.setDisplayedValues(this.displayedValues);
        NumberPicker numberPicker = binding.picker;
        String[] values = this.displayedValues;
        int length = values.length;
        int index = 0;
        int selectedIndex;
        // Position of the selected value, or -1 if it is not among the displayed values
        while (true) {
            if (index >= length) {
                selectedIndex = -1;
                break;
            } else if (AppUtils.objectsEqual(values[index], this.selectedValue)) {
                selectedIndex = index;
                break;
            } else {
                index++;
            }
        }
        numberPicker.setValue(selectedIndex);
        builder.setView(binding.root);
        builder.setTitle(this.title);
        // Without a listener, the positive button only closes the dialog and reports nothing. The
        // reported value is the picker's index into displayedValues, not the text shown.
        builder.setPositiveButton(this.positiveText, (dialog, which) -> {
            if (this.onSelected != null) {
                this.onSelected.invoke(this.binding.picker.getValue());
            }
        });
        // Cancelling closes the dialog without calling onSelected.
        builder.setNegativeButton(this.negativeText, (dialog, which) -> dialog.cancel());
        return builder.create();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putStringArray("displayedValues", this.displayedValues);
        outState.putString("selectedValue", this.selectedValue);
        outState.putString("positiveText", this.positiveText);
        outState.putString("negativeText", this.negativeText);
        outState.putString("title", this.title);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the destroyed view hierarchy is not held; the positive listener and
        // DialogClickListener read it only while the view exists.
        this.binding = null;
    }
}
