/*
 * Shows a read-only list of activated features, one switch row per feature, and lets
 * RecyclerView's ListAdapter work out row changes. Rows are inflated from settings_row_switch and
 * wrapped in SwitchViewHolder. onBindViewHolder then fills each holder's title and switch from the
 * ActivatedFeature at that position. FeatureDiffCallback decides which rows are the same item and
 * which need rebinding when a new list is submitted.
 */
package com.cyrelio.ui.account.customerSupport.activatedFeatures;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrelio.R;

import app.binding.SettingsSwitchBinding;
import app.features.activation.ActivatedFeature;

import app.util5.AppUtils;

public final class FeatureSwitchAdapter extends ListAdapter {
    /**
     * Keeps the row's binding so onBindViewHolder can reach the title and switch views without
     * looking them up again.
     */
    public final class SwitchViewHolder extends RecyclerView.ViewHolder {
        public final SettingsSwitchBinding binding;

        public SwitchViewHolder(SettingsSwitchBinding settingsSwitchBinding) {
            super(settingsSwitchBinding.getRoot());
            this.binding = settingsSwitchBinding;
        }
    }

    public FeatureSwitchAdapter() {
        super(new FeatureDiffCallback());
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i10) {
        SwitchViewHolder switchViewHolder = (SwitchViewHolder) viewHolder;
        Object item = getItem(i10);
        // Every item is cast to ActivatedFeature, so the submitted list must hold only that type
        // or binding throws ClassCastException.
        ActivatedFeature activatedFeature = (ActivatedFeature) item;
        SettingsSwitchBinding settingsSwitchBinding = switchViewHolder.binding;
        settingsSwitchBinding.titleText.setText(activatedFeature.title);
        // The switch only displays the state; it cannot be toggled here.
        settingsSwitchBinding.settingsSwitch.setEnabled(false);
        settingsSwitchBinding.settingsSwitch.setChecked(activatedFeature.activated);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i10) {
        // The row is inflated with attachToRoot false because RecyclerView attaches the view
        // itself.
        SettingsSwitchBinding settingsSwitchBinding = SettingsSwitchBinding.bind(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.settings_row_switch, viewGroup, false));
        return new SwitchViewHolder(settingsSwitchBinding);
    }

    /**
     * Drives the list diff: features are matched by title, then compared whole to decide whether a
     * matched row must be rebound.
     */
    public static final class FeatureDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public final boolean areItemsTheSame(Object obj, Object obj2) {
            ActivatedFeature activatedFeature = (ActivatedFeature) obj;
            ActivatedFeature activatedFeature2 = (ActivatedFeature) obj2;
            // Identity is the title alone, so two features with the same title count as one item
            // and their rows are treated as a move or update, not as separate rows.
            return AppUtils.objectsEqual(activatedFeature.title, activatedFeature2.title);
        }

        @Override
        public final boolean areContentsTheSame(Object obj, Object obj2) {
            ActivatedFeature activatedFeature = (ActivatedFeature) obj;
            ActivatedFeature activatedFeature2 = (ActivatedFeature) obj2;
            // Both whole feature objects go to AppUtils.objectsEqual, so a matched row is rebound
            // only when that comparison fails.
            return AppUtils.objectsEqual(activatedFeature, activatedFeature2);
        }
    }
}
