/*
 * Immutable insurance option holding an id, a fee, two excess amounts and a start date string,
 * carried between Android components as a Parcelable. equals and hashCode both use all five
 * fields. writeToParcel and ParcelCreator read and write the fields in the same order, so a Parcel
 * round trip rebuilds an equal object.
 */
package com.cyrelio.sharedmodels.insurance;

import android.os.Parcel;
import android.os.Parcelable;

import app.util5.AppUtils;

public final class InsuranceType implements Parcelable {
   public final String id;
   public final double fee;
   public final double originalExcess;
   public final double excess;
   public final String startDate;

   public InsuranceType(String id, double fee, double originalExcess, double excess, String startDate) {
      AppUtils.checkParameterIsNotNull(id, "id");
      AppUtils.checkParameterIsNotNull(startDate, "startDate");
      this.id = id;
      this.fee = fee;
      this.originalExcess = originalExcess;
      this.excess = excess;
      this.startDate = startDate;
   }

   @Override
   public String toString() {
      return "InsuranceType(id=" + this.id + ", fee=" + this.fee + ", originalExcess=" + this.originalExcess + ", excess=" + this.excess + ", startDate=" + this.startDate + ')';
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof InsuranceType)) {
         return false;
      } else {
         InsuranceType type = (InsuranceType)other;
         if(!AppUtils.objectsEqual(this.id, type.id)) {
            return false;
         } else if(!AppUtils.objectsEqual(this.fee, type.fee)) {
            return false;
         } else if(!AppUtils.objectsEqual(this.originalExcess, type.originalExcess)) {
            return false;
         } else if(!AppUtils.objectsEqual(this.excess, type.excess)) {
            return false;
         } else {
            return AppUtils.objectsEqual(this.startDate, type.startDate);
         }
      }
   }

   @Override
   public int hashCode() {
      // Each step multiplies by 31 and adds the next field's hash, starting from id's hash times
      // 31 plus fee's hash.
      return (((Double.hashCode(this.fee) + this.id.hashCode() * 31) * 31 + Double.hashCode(this.originalExcess)) * 31 + Double.hashCode(this.excess)) * 31 + this.startDate.hashCode();
   }

   @Override
   public int describeContents() {
      // Zero means the flattened form holds no file descriptors.
      return 0;
   }

   @Override
   public void writeToParcel(Parcel out, int flag) {
      AppUtils.checkParameterIsNotNull(out, "out");
      // Parcel values carry no field tags, so this order must match the reads in createFromParcel
      // exactly; swapping two doubles on one side would silently swap the amounts.
      out.writeString(this.id);
      out.writeDouble(this.fee);
      out.writeDouble(this.originalExcess);
      out.writeDouble(this.excess);
      out.writeString(this.startDate);
   }

   public static final class ParcelCreator implements Creator<InsuranceType> {
      @Override
      public InsuranceType createFromParcel(Parcel parcel) {
         AppUtils.checkParameterIsNotNull(parcel, "parcel");
         // Java evaluates arguments left to right, so the three readDouble calls fill fee,
         // originalExcess and excess in the order they were written.
         return new InsuranceType(parcel.readString(), parcel.readDouble(), parcel.readDouble(), parcel.readDouble(), parcel.readString());
      }

      @Override
      public InsuranceType[] newArray(int size) {
         return new InsuranceType[size];
      }
   }
   /**
    * Android finds the unparceling factory through a static field with exactly this name.
    */
   public static final Creator<InsuranceType> CREATOR = new ParcelCreator();
}
