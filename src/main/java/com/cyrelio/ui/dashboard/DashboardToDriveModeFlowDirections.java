/*
 * Navigation directions for the drive-mode action, carrying the selected booking. getArguments
 * stores the booking under "selectedBooking", using putParcelable or putSerializable depending on
 * which interface Booking implements. It throws UnsupportedOperationException if Booking
 * implements neither. Equality compares only the booking, and the hash code is the booking's own.
 */
package com.cyrelio.ui.dashboard;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.camera.camera2.internal.u_2;
import androidx.camera.camera2.internal.w_2;
import androidx.navigation.NavDirections;

import com.cyrelio.R;
import com.cyrelio.sharedmodels.booking.Booking;

import java.io.Serializable;

import app.util5.AppUtils;

public final class DashboardToDriveModeFlowDirections implements NavDirections {
   public final Booking selectedBooking;
   public final int actionId;

   public DashboardToDriveModeFlowDirections(Booking selectedBooking) {
      this.selectedBooking = selectedBooking;
      this.actionId = R.id.toDriveModeFlow;
   }

   @Override
   public Bundle getArguments() {
      Bundle result = new Bundle();
      // The test is on the Booking class rather than the instance, so every call takes the same
      // branch.
      if (Parcelable.class.isAssignableFrom(Booking.class)) {
         result.putParcelable("selectedBooking", this.selectedBooking);
      } else if (Serializable.class.isAssignableFrom(Booking.class)) {
         result.putSerializable("selectedBooking", (Serializable) (Object) this.selectedBooking);
      } else {
         throw new UnsupportedOperationException(u_2.a(Booking.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
      }

      return result;
   }

   @Override
   public int getActionId() {
      return this.actionId;
   }

   @Override
   public String toString() {
      return w_2.b(android.support.v4.media.c_2.e("ToDriveModeFlow(selectedBooking="), this.selectedBooking, ')');
   }

   @Override
   public int hashCode() {
      // selectedBooking must be non-null here, since hashCode is called on it directly.
      return this.selectedBooking.hashCode();
   }

   @Override
   public boolean equals(Object other) {
      // The same reference is equal at once; otherwise the other object must be this class with an
      // equal booking.
      if (this != other) {
         if (other instanceof DashboardToDriveModeFlowDirections) {
            DashboardToDriveModeFlowDirections directions = (DashboardToDriveModeFlowDirections) other;
            if (AppUtils.objectsEqual(this.selectedBooking, directions.selectedBooking)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
