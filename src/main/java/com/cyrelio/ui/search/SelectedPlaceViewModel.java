/*
 * Holds one Place in a ViewModel field that callers read and set directly.
 */
package com.cyrelio.ui.search;

import androidx.lifecycle.ViewModel;

import com.google.android.libraries.places.api.model.Place;

public final class SelectedPlaceViewModel extends ViewModel {
   public Place place;
}
