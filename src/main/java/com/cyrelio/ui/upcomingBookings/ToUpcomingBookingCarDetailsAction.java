/*
 * Carries a Booking as the argument of one navigation action, through the Navigation library's
 * NavDirections. The destination id is fixed at construction. Each call to getArguments packs the
 * booking into a new Bundle under the key "booking". Equality and hashing depend only on the
 * booking.
 */
package com.cyrelio.ui.upcomingBookings;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.media.c_2;

import androidx.camera.camera2.internal.u_2;
import androidx.camera.camera2.internal.w_2;
import androidx.navigation.NavDirections;

import com.cyrelio.R;
import com.cyrelio.sharedmodels.booking.Booking;

import java.io.Serializable;
import java.util.Objects;

public final class ToUpcomingBookingCarDetailsAction implements NavDirections {
   public final Booking booking;
   public final int actionId;

   public ToUpcomingBookingCarDetailsAction(Booking booking) {
      this.booking = booking;
      this.actionId = R.id.toUpcomingBookingCarDetails;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ToUpcomingBookingCarDetailsAction)) {
         return false;
      } else {
         ToUpcomingBookingCarDetailsAction action = (ToUpcomingBookingCarDetailsAction)other;
         // The action id is the same for every instance, so two actions are equal exactly when
         // their bookings are equal.
         return Objects.equals(this.booking, action.booking);
      }
   }

   @Override
   public int getActionId() {
      return this.actionId;
   }

   @Override
   public int hashCode() {
      return this.booking.hashCode();
   }

   @Override
   public String toString() {
      StringBuilder builder = c_2.e("ToUpcomingBookingCarDetails(booking=");
      return w_2.b(builder, this.booking, ')');
   }

   @Override
   public Bundle getArguments() {
      Bundle bundle = new Bundle();
      // The branch depends only on Booking's declared type, so every call takes the same path, and
      // Parcelable is chosen ahead of Serializable.
      if (Parcelable.class.isAssignableFrom(Booking.class)) {
         bundle.putParcelable("booking", (Parcelable)this.booking);
      } else {
         if (!Serializable.class.isAssignableFrom(Booking.class)) {
            throw new UnsupportedOperationException(u_2.a(Booking.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
         }

         bundle.putSerializable("booking", (Serializable)(Object)this.booking);
      }

      return bundle;
   }
}
