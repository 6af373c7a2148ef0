/*
 * Carries a chosen place's id and its list of place types, and can be written to and rebuilt from
 * an Android Parcel. writeToParcel writes the id, then the type count, then each type.
 * CREATOR.createFromParcel reads the same fields back in the same order, so the two must change
 * together. equals and hashCode combine the id and the type list.
 */
package com.cyrelio.ui.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.libraries.places.api.model.Place;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.util5.AppUtils;

public final class SelectedPlace implements Parcelable {

   public static final Parcelable.Creator<SelectedPlace> CREATOR = new Parcelable.Creator<SelectedPlace>() {
      @Override
      public SelectedPlace createFromParcel(Parcel parcel) {
         AppUtils.checkParameterIsNotNull(parcel, "parcel");
         String placeId = parcel.readString();
         // The count tells how many parcelables follow; an id with two types gives the string,
         // then 2, then two type entries.
         int count = parcel.readInt();
         ArrayList types = new ArrayList(count);

         for(int i = 0; i != count; ++i) {
            // This class's class loader is passed so the parcel can resolve the type class while
            // reading.
            types.add(parcel.readParcelable(SelectedPlace.class.getClassLoader()));
         }

         return new SelectedPlace(placeId, (List)types);
      }

      @Override
      public SelectedPlace[] newArray(int size) {
         return new SelectedPlace[size];
      }
   };
   public final String placeId;
   public final List<Place.Type> placeTypes;

   public SelectedPlace(String placeId, List<? extends Place.Type> placeTypes) {
      // The id must be non-null; placeTypes is stored as given, with no check.
      AppUtils.checkParameterIsNotNull(placeId, "id");
      this.placeId = placeId;
      this.placeTypes = (List<Place.Type>) placeTypes;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof SelectedPlace)) {
         return false;
      } else {
         SelectedPlace place = (SelectedPlace)other;
         if(!AppUtils.objectsEqual(this.placeId, place.placeId)) {
            return false;
         } else {
            return AppUtils.objectsEqual(this.placeTypes, place.placeTypes);
         }
      }
   }

   @Override
   public int hashCode() {
      // For example, an id hash of 7 and a list hash of 3 give 7 * 31 + 3 = 220. Instances that
      // are equal have the same id and list, so they share a hash.
      int idHash = this.placeId.hashCode();
      int typesHash = this.placeTypes.hashCode();
      return idHash * 31 + typesHash;
   }

   @Override
   public String toString() {
      return "SelectedPlace(id=" + this.placeId + ", types=" + this.placeTypes + ')';
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      AppUtils.checkParameterIsNotNull(out, "out");
      out.writeString(this.placeId);
      List<Place.Type> types = this.placeTypes;
      out.writeInt(types.size());
      Iterator<Place.Type> iterator = types.iterator();

      while(iterator.hasNext()) {
         // Each type is cast to Parcelable and written with the caller's flags; createFromParcel
         // reads them back with readParcelable in the same sequence.
         Parcelable type = (Parcelable)iterator.next();
         out.writeParcelable(type, flags);
      }

   }
}
