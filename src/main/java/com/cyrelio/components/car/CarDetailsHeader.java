/*
 * Shows one car's details in a custom ConstraintLayout. The constructor inflates a child layout,
 * checks that the required views are present, keeps them in a CarDetailsHeaderBinding, and reads
 * one styled attribute that decides whether the favorite toggle is shown. setCarDetails copies a
 * Car's image, favorite flag, address, city, model, class and license text into those views, and
 * setLicensePlate also picks the plate image by organization. showMap stores the given location,
 * adds a SupportMapFragment into the map_small container, and requests the map with a
 * MapReadyCallback built from this header.
 */
package com.cyrelio.components.car;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;

import util.AppUtils;
import app.binding.CarDetailsHeaderBinding;

import extensions.ImageViewExtensionsKt;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.cyrelio.R;
import com.cyrelio.sharedmodels.CarClass;
import com.cyrelio.sharedmodels.Organization;
import com.cyrelio.sharedmodels.dashboard.Car;
import com.cyrelio.utils.ArcDrawable;

import maps.MapReadyCallback;

import java.net.URL;
import java.util.Locale;

public final class CarDetailsHeader extends ConstraintLayout {
    public static final int defaultIndex = 0;

    /**
     * Holds the nine views bound in the constructor; map_small and map_wrapper are only checked
     * for presence and are not stored here.
     */
    public final CarDetailsHeaderBinding binding;
    /**
     * Replaced by a new instance on every showMap call.
     */
    public SupportMapFragment mapFragment;
    /**
     * Last location passed to showMap; it stays null until showMap is called.
     */
    public LatLng location;

    public CarDetailsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppUtils.checkParameterIsNotNull(context, "context");
        AppUtils.checkParameterIsNotNull(attrs, "attrs");

        final LayoutInflater inflater = AppUtils.getLayoutInflater(this);
        // Inflated with attachToRoot false and then added by hand, so the inflated root becomes
        // one child of this layout rather than being merged into it.
        final View result = inflater.inflate(
                R.layout.widget_car_details_car_information, this, false);
        addView(result);

        // id is advanced before each lookup, so if a view is missing the exception below reports
        // the first absent ID. The lookups run in this order: address, car_class, carImageView,
        // car_model, city, favorite_button, licensePlateImageView, licensePlateTextView,
        // map_overlay, map_small, map_wrapper.
        int id = R.id.address;
        TextView address = (TextView) AppUtils.findViewByIdRecursive(result, R.id.address);
        if (address != null) {
            id = R.id.car_class;
            TextView carClass = (TextView) AppUtils.findViewByIdRecursive(result, R.id.car_class);
            if (carClass != null) {
                id = R.id.carImageView;
                ImageView carImageView = (ImageView) AppUtils.findViewByIdRecursive(result, R.id.carImageView);
                if (carImageView != null) {
                    id = R.id.car_model;
                    TextView carModel = (TextView) AppUtils.findViewByIdRecursive(result, R.id.car_model);
                    if (carModel != null) {
                        id = R.id.city;
                        TextView cityText = (TextView) AppUtils.findViewByIdRecursive(result, R.id.city);
                        if (cityText != null) {
                            id = R.id.favorite_button;
                            ToggleButton favoriteButton = (ToggleButton) AppUtils.findViewByIdRecursive(result, R.id.favorite_button);
                            if (favoriteButton != null) {
                                id = R.id.licensePlateImageView;
                                ImageView licensePlateImageView = (ImageView) AppUtils.findViewByIdRecursive(result, R.id.licensePlateImageView);
                                if (licensePlateImageView != null) {
                                    id = R.id.licensePlateTextView;
                                    TextView licensePlateTextView = (TextView) AppUtils.findViewByIdRecursive(result, R.id.licensePlateTextView);
                                    if (licensePlateTextView != null) {
                                        id = R.id.map_overlay;
                                        View mapOverlay = AppUtils.findViewByIdRecursive(result, R.id.map_overlay);
                                        if (mapOverlay != null) {
                                            id = R.id.map_small;
                                            FragmentContainerView mapSmall = (FragmentContainerView) AppUtils.findViewByIdRecursive(result, R.id.map_small);
                                            if (mapSmall != null) {
                                                id = R.id.map_wrapper;
                                                FrameLayout mapWrapper = (FrameLayout) AppUtils.findViewByIdRecursive(result, R.id.map_wrapper);
                                                if (mapWrapper != null) {
                                                    ConstraintLayout layout = (ConstraintLayout) result;

                                                    binding = new CarDetailsHeaderBinding(address, carClass, carImageView, carModel,
                                                            cityText, favoriteButton, licensePlateImageView, licensePlateTextView, mapOverlay);

                                                    // map_overlay gets an ArcDrawable, built with the
                                                    // white color resource, as its background.
                                                    mapOverlay.setBackground(new ArcDrawable(context.getColor(R.color.white)));

                                                    TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs,
                                                            R.styleable.CarDetailsHeader, 0, 0);
                                                    AppUtils.requireNotNullWithSuffix(typedArray,
                                                            "context.theme.obtainStyl…,\n            0\n        )");

                                                    // Index 0 of the CarDetailsHeader styleable defaults
                                                    // to true, so the favorite toggle is visible unless
                                                    // the XML sets the attribute to false. In that case
                                                    // the toggle is GONE and takes no layout space.
                                                    boolean visible = typedArray.getBoolean(0, true);
                                                    favoriteButton.setVisibility(visible ? View.VISIBLE : View.GONE);

                                                    // The TypedArray is recycled once its one value is
                                                    // read; returning here skips the missing-view
                                                    // exception below.
                                                    typedArray.recycle();
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName gives the package-qualified name of the missing ID for the message.
        final String name = result.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    /**
     * Each call builds a new SupportMapFragment and adds it to the map_small container without
     * removing any earlier one. commit() only schedules the transaction, and getMapAsync hands the
     * map to MapReadyCallback later.
     */
    public final void showMap(FragmentManager supportFragmentManager, LatLng location) {
        this.location = location;
        this.mapFragment = new SupportMapFragment();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        SupportMapFragment addedFragment = this.mapFragment;
        if (addedFragment == null) {
            app.util5.AppUtils.throwUninitializedProperty("mapFragment");
            throw null;
        }
        transaction.add(R.id.map_small,
                addedFragment, null);
        transaction.commit();
        SupportMapFragment mapFragment = this.mapFragment;
        if (mapFragment != null) {
            mapFragment.getMapAsync(new MapReadyCallback(this));
        } else {
            app.util5.AppUtils.throwUninitializedProperty("mapFragment");
            throw null;
        }
    }

    public final void setCarDetails(Car car) {
        AppUtils.checkParameterIsNotNull(car, "car");
        // The plate image is not touched here, since only setLicensePlate changes it. car.location
        // is read directly, so a null location throws NullPointerException.
        setCarImageUrl(car.getLogoUrl());
        setFavorite(car.isFavorite);
        setAddress(car.location.address);
        setCity(car.location.city);
        setCarModel(car.model);
        setCarClass(car.carClass);
        setLicensePlateText(car.license);
    }

    private final void setAddress(String address) {
        TextView address2 = binding.address;
        address2.setText(address);
    }

    private final void setCarClass(CarClass carClass) {
        TextView carClass2 = binding.carClass;

        String s = carClass.name().toLowerCase(Locale.ROOT);
        AppUtils.requireNotNullWithSuffix(s, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        // Guards charAt(0) and substring(1) against an empty string.
        if (s.length() > 0) {
            char titleCase = Character.toUpperCase(s.charAt(0));
            String substring = s.substring(1);
            AppUtils.requireNotNullWithSuffix(substring, "this as java.lang.String).substring(startIndex)");
            s = titleCase + substring;
        }
        carClass2.setText(s);
    }

    /**
     * Loading is handed to the loadImage extension with the URL as given.
     */
    private final void setCarImageUrl(URL url) {
        ImageView carImageView = binding.carImageView;
        AppUtils.requireNotNullWithSuffix(carImageView, "binding.carImageView");
        ImageViewExtensionsKt.loadImage(carImageView, url);
    }

    private final void setCarModel(String model) {
        TextView carModel = binding.carModel;
        carModel.setText(model);
    }

    private final void setCity(String city) {
        TextView cityText = binding.city;
        cityText.setText(city);
    }

    private final void setLicensePlateImage(int resourceId) {
        ImageView licensePlateImageView = binding.licensePlateImageView;
       licensePlateImageView.setImageResource(resourceId);
    }

    private final void setLicensePlateText(String license) {
        TextView licensePlateTextView = binding.licensePlateTextView;
        licensePlateTextView.setText(license);
    }

    public final void setLicensePlate(String license, Organization organization) {
        AppUtils.checkParameterIsNotNull(license, "license");
        AppUtils.checkParameterIsNotNull(organization, "organization");
        // Only Organization.DE picks the de plate drawable; every other organization gets the nl
        // one.
        int resourceId = organization == Organization.DE ? R.drawable.ic_license_plate_de : R.drawable.ic_license_plate_nl;
        setLicensePlateImage(resourceId);
        setLicensePlateText(license);
    }

    /**
     * setChecked changes the toggle's state without calling its OnClickListener, so a handler set
     * through setFavoriteButtonClickListener is not triggered.
     */
    public final void setFavorite(boolean isFavorite) {
        ToggleButton favoriteButton = binding.favoriteButton;
        favoriteButton.setChecked(isFavorite);
    }

    /**
     * Only the click listener is replaced; ToggleButton still flips its own checked state on each
     * click.
     */
    public final void setFavoriteButtonClickListener(View.OnClickListener clickListener) {
        AppUtils.checkParameterIsNotNull(clickListener, "clickListener");
        ToggleButton favoriteButton = binding.favoriteButton;
        favoriteButton.setOnClickListener(clickListener);
    }
}
