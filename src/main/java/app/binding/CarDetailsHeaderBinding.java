/*
 * Groups the nine views of the car details header so that the code filling them in can reach each
 * one through a single object. The fields are public and final, are assigned only in the
 * constructor, and none is checked for null here despite the annotations.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;

/**
 * The views of the car details header (widget_car_details_car_information) that CarDetailsHeader fills in,
 * looked up in its constructor.
 */
public final class CarDetailsHeaderBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final TextView carClass;

  @NonNull
  public final ImageView carImageView;

  @NonNull
  public final TextView carModel;

  @NonNull
  public final TextView city;

  @NonNull
  public final ToggleButton favoriteButton;

  @NonNull
  public final ImageView licensePlateImageView;

  @NonNull
  public final TextView licensePlateTextView;

  @NonNull
  public final View mapOverlay;

  /**
   * The parameters follow the field names in alphabetical order. Five are TextView and two are
   * ImageView, so the compiler accepts a swapped pair without complaint.
   */
  public CarDetailsHeaderBinding(@NonNull TextView address, @NonNull TextView carClass,
      @NonNull ImageView carImageView, @NonNull TextView carModel, @NonNull TextView city,
      @NonNull ToggleButton favoriteButton, @NonNull ImageView licensePlateImageView,
      @NonNull TextView licensePlateTextView, @NonNull View mapOverlay) {
    this.address = address;
    this.carClass = carClass;
    this.carImageView = carImageView;
    this.carModel = carModel;
    this.city = city;
    this.favoriteButton = favoriteButton;
    this.licensePlateImageView = licensePlateImageView;
    this.licensePlateTextView = licensePlateTextView;
    this.mapOverlay = mapOverlay;
  }
}
