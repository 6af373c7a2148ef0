/*
 * Navigation directions to the other-party-involved check, carrying the selected damage area
 * onward. getActionId returns the toOtherPartyInvolvedCheck action. getArguments stores the area
 * under "selectedDamageArea", the same key CarOperationalFragmentArgs.fromBundle reads, using
 * putParcelable or putSerializable according to CarDamageArea's type. It throws
 * UnsupportedOperationException if that type is neither. equals and hashCode depend only on the
 * damage area.
 */
package com.cyrelio.ui.driveMode.damage.carOperational;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.camera.camera2.internal.u_2;
import androidx.navigation.NavDirections;

import com.cyrelio.R;
import com.cyrelio.sharedmodels.booking.CarDamageArea;

import java.io.Serializable;

import app.util5.AppUtils;

public final class ToOtherPartyInvolvedCheckDirections implements NavDirections {
   public final CarDamageArea selectedDamageArea;
   public final int actionId;

   public ToOtherPartyInvolvedCheckDirections(CarDamageArea selectedDamageArea) {

      this.selectedDamageArea = selectedDamageArea;
      this.actionId = R.id.toOtherPartyInvolvedCheck;
   }

   @Override
    public Bundle getArguments() {

       Bundle result = new Bundle();

       // Parcelable wins when CarDamageArea implements both interfaces.
       if (Parcelable.class.isAssignableFrom(CarDamageArea.class)) {
         result.putParcelable("selectedDamageArea", this.selectedDamageArea);
      } else if (Serializable.class.isAssignableFrom(CarDamageArea.class)) {
         result.putSerializable("selectedDamageArea", (Serializable) (Object) this.selectedDamageArea);
      } else {
         throw new UnsupportedOperationException(u_2.a(CarDamageArea.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
      }

      return result;
   }

   @Override
   public int getActionId() {
      return this.actionId;
   }

   @Override
   public String toString() {

      return android.support.v4.media.c_2.e("ToOtherPartyInvolvedCheck(selectedDamageArea=").append(this.selectedDamageArea).append(')').toString();
   }

   @Override
   public int hashCode() {
      // The damage area must be non-null here, or this call throws NullPointerException.
      return this.selectedDamageArea.hashCode();
   }

   @Override
   public boolean equals(Object other) {
      // The same reference is equal at once; any other object must be this class with an equal
      // damage area.
      if (this != other) {
         if (other instanceof ToOtherPartyInvolvedCheckDirections) {
            ToOtherPartyInvolvedCheckDirections directions = (ToOtherPartyInvolvedCheckDirections) other;
            if (AppUtils.objectsEqual(this.selectedDamageArea, directions.selectedDamageArea)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
