/*
 * Navigation directions for the create-booking action, carrying an optional car. getActionId
 * returns the toCreateBookingFlow action, and getArguments packs the car into a Bundle under the
 * key "car". Equality and hash code depend only on the car, so two instances with equal cars, or
 * both without one, compare equal.
 */
package com.cyrelio.ui.dashboard;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.cyrelio.R;
import com.cyrelio.sharedmodels.dashboard.Car;

import java.io.Serializable;

import app.util5.AppUtils;

public final class DashboardToCreateBookingFlowDirections implements NavDirections {
   public final Car car;
   public final int actionId;

   /**
    * The no-argument form leaves car null, so the bundle then carries a null car.
    */
   public DashboardToCreateBookingFlowDirections() {
      this.car = null;
      this.actionId = R.id.toCreateBookingFlow;
   }

   public DashboardToCreateBookingFlowDirections(Car car) {
      this.car = car;
      this.actionId = R.id.toCreateBookingFlow;
   }

   @Override
   public Bundle getArguments() {
      Bundle result = new Bundle();

      // The bundle call is chosen by Car's interfaces; if Car implements neither, the bundle is
      // returned with no "car" entry.
      if (Parcelable.class.isAssignableFrom(Car.class)) {
         result.putParcelable("car", this.car);
      } else if (Serializable.class.isAssignableFrom(Car.class)) {
         result.putSerializable("car", (Serializable) (Object) this.car);
      }

      return result;
   }

   @Override
   public int getActionId() {
      return this.actionId;
   }

   @Override
   public String toString() {
      return android.support.v4.media.c_2.e("ToCreateBookingFlow(car=").append(this.car).append(')').toString();
   }

   @Override
   public int hashCode() {
      Car car = this.car;
      // A null car hashes to 0.
      return car != null ? car.hashCode() : 0;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof DashboardToCreateBookingFlowDirections) {
            DashboardToCreateBookingFlowDirections directions = (DashboardToCreateBookingFlowDirections) other;
            if (AppUtils.objectsEqual(this.car, directions.car)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
