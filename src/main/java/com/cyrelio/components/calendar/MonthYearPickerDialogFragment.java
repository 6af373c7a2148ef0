/*
 * Builds a Material alert dialog with a month NumberPicker and a year NumberPicker, and reports
 * the chosen pair through onDateSelected when the positive button is pressed. The range, message
 * and button fields must be set before the dialog is created, because onCreateDialog reads them
 * once to configure the pickers and buttons. The binding exists from onCreateDialog until
 * onDestroyView clears it.
 */
package com.cyrelio.components.calendar;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.NumberPicker;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import util.AppUtils;
import app.binding.MonthYearPickerBinding;

import com.cyrelio.R;

import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MonthYearPickerDialogFragment extends DialogFragment {

    public static final int defaultFlag = 0;
    /**
     * Receives the month first, then the year; when it is null, the positive button only closes
     * the dialog.
     */
    public Function2<? super Integer, ? super Integer, Unit> onDateSelected;
    public MonthYearPickerBinding binding;
    public int minYear;
    /**
     * Both bounds come from one calendar read. Calendar field 1 is YEAR, so minYear becomes the
     * current year and maxYear the year 25 later; a current year Y gives the range Y to Y+25.
     */
    public int maxYear = (minYear = Calendar.getInstance().get(1)) + 25;
    public int minMonth = 1;
    public int maxMonth = 12;
    public String message = "";
    public String positiveText = "";
    public String negativeText = "";

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated with no parent; the view is attached through builder.setView below.
        final View result = getLayoutInflater().inflate(R.layout.widget_month_year, null, false);
        int id = R.id.picker_month;
        NumberPicker pickerMonth = (NumberPicker) AppUtils.findViewByIdRecursive(result, R.id.picker_month);
        if (pickerMonth != null) {
            id = R.id.picker_year;
            NumberPicker pickerYear = (NumberPicker) AppUtils.findViewByIdRecursive(result, R.id.picker_year);
            if (pickerYear != null) {
                this.binding = new MonthYearPickerBinding((ConstraintLayout) result, pickerMonth, pickerYear);
                final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this.requireActivity());

                MonthYearPickerBinding binding = this.binding;
                AppUtils.requireNotNullWithSuffix(binding, "binding");

                binding.pickerYear.setMaxValue(this.maxYear);
                binding.pickerYear.setMinValue(this.minYear);

                binding.pickerMonth.setMaxValue(this.maxMonth);
                binding.pickerMonth.setMinValue(this.minMonth);

                builder.setView(binding.root);
                builder.setMessage(this.message);
                // The months and years go out as the pickers show them: March is 3.
                builder.setPositiveButton(this.positiveText, (dialog, which) -> {
                    if (this.onDateSelected != null) {
                        this.onDateSelected.invoke(this.binding.pickerMonth.getValue(), this.binding.pickerYear.getValue());
                    }
                });
                builder.setNegativeButton(this.negativeText, (dialog, which) -> dialog.cancel());

                return builder.create();
            }
        }
        // Reached only when a lookup returned null. id holds the last ID looked up, so the message
        // names the first picker that was not found.
        final String name = result.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Readers such as ConfirmClickListener need binding to be non-null, so they can only work
        // before this point.
        this.binding = null;
    }
}
