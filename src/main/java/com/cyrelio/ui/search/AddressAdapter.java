/*
 * Shows place autocomplete predictions in a RecyclerView list and reports a tapped row to the
 * caller. onCreateViewHolder inflates the row layout and wraps its two text views in a
 * TextPairBinding held by AddressViewHolder. onBindViewHolder fills those texts from the
 * prediction at that position and attaches a click listener. A tap builds a SelectedPlace from the
 * prediction's place id and types and passes it to the onPlaceSelected function given to the
 * constructor. ListAdapter holds the list contents and compares lists through AddressDiffCallback.
 */
package com.cyrelio.ui.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.TextPairBinding;
import util.AppUtils;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.material.textview.MaterialTextView;
import com.cyrelio.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AddressAdapter extends ListAdapter {
   /**
    * Called with the SelectedPlace of a tapped row; its Unit result is not used.
    */
   public final Function1<SelectedPlace, Unit> onPlaceSelected;

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      AppUtils.checkParameterIsNotNull(parent, "parent");
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_address_item, parent, false);
      // missingId tracks which lookup is in progress, so the exception below names the id that
      // failed: city_text if the first lookup returns null, street_text if the second does.
      int missingId = R.id.city_text;
      MaterialTextView cityText = (MaterialTextView)AppUtils.findViewByIdRecursive(view, missingId);
      if(cityText != null) {
         missingId = R.id.street_text;
         MaterialTextView streetText = (MaterialTextView)AppUtils.findViewByIdRecursive(view, missingId);
         if(streetText != null) {
            TextPairBinding binding = new TextPairBinding((ConstraintLayout)view, cityText, streetText);
            return (RecyclerView.ViewHolder)(new AddressAdapter.AddressViewHolder(binding));
         }
      }

      // Reached only when one of the lookups returned null; the resource name turns the numeric id
      // into a readable name for the message.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      AddressAdapter.AddressViewHolder holder = (AddressAdapter.AddressViewHolder)viewHolder;
      AppUtils.checkParameterIsNotNull(holder, "holder");
      // getItem returns Object because the adapter is raw, so the null check and the cast rely on
      // every submitted item being an AutocompletePrediction.
      Object item = this.getItem(position);
      AppUtils.requireNotNullWithSuffix(item, "getItem(position)");
      AutocompletePrediction prediction = (AutocompletePrediction)item;
      // The listener is rebuilt on every bind so it carries the prediction now at this position:
      // its place id and types go to onPlaceSelected.
      holder.itemView.setOnClickListener(clicked -> onPlaceSelected.invoke(new SelectedPlace(prediction.getPlaceId(), prediction.getPlaceTypes())));
      // Null is passed as the style argument, so no character style is applied to matched parts of
      // the text.
      holder.binding.secondText.setText(prediction.getPrimaryText(null));
      holder.binding.firstText.setText(prediction.getSecondaryText(null));
   }

   public AddressAdapter(Function1<? super SelectedPlace, Unit> onPlaceSelected) {
      // ListAdapter uses this callback to compare the old and new lists when a new list is
      // submitted.
      super(new AddressAdapter.AddressDiffCallback());
      // The unchecked cast narrows the wildcard type; the adapter only ever passes SelectedPlace
      // values, which a function accepting any supertype also accepts.
      this.onPlaceSelected = (Function1<SelectedPlace, Unit>) onPlaceSelected;
   }

   /**
    * The Object overloads cast DiffUtil's untyped items and forward to the typed overloads, which
    * check that both items are non-null.
    */
   public static final class AddressDiffCallback extends DiffUtil.ItemCallback {
      @Override
      public boolean areContentsTheSame(Object p0, Object p1) {
         return this.areContentsTheSame((AutocompletePrediction)p0, (AutocompletePrediction)p1);
      }

      @Override
      public boolean areItemsTheSame(Object p0, Object p1) {
         return this.areItemsTheSame((AutocompletePrediction)p0, (AutocompletePrediction)p1);
      }

      public boolean areContentsTheSame(AutocompletePrediction oldItem, AutocompletePrediction newItem) {
         AppUtils.checkParameterIsNotNull(oldItem, "oldItem");
         AppUtils.checkParameterIsNotNull(newItem, "newItem");
         return false;
      }

      public boolean areItemsTheSame(AutocompletePrediction oldItem, AutocompletePrediction newItem) {
         AppUtils.checkParameterIsNotNull(oldItem, "oldItem");
         AppUtils.checkParameterIsNotNull(newItem, "newItem");
         return false;
      }
   }

   public final class AddressViewHolder extends RecyclerView.ViewHolder {
      public static final int VIEW_TYPE;
      public final TextPairBinding binding;

      static {
         VIEW_TYPE = 0;
      }

      /**
       * The binding's root view becomes itemView, which onBindViewHolder gives its click listener.
       */
      public AddressViewHolder(TextPairBinding binding) {
         super(binding.rootView);
         this.binding = binding;
      }
   }
}
