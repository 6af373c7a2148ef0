/*
 * Pairs each supported country code with a fixed latitude/longitude rectangle; the constructor
 * stores both, and the getters hand back the same objects.
 */
package com.cyrelio.sharedmodels;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public enum CountryBounds {
    /**
     * The south-west corner comes first and the north-east corner second, the order LatLngBounds
     * expects; the code string matches the constant name.
     */
    DE("DE", new LatLngBounds(
            new LatLng(47.2701236047, 5.8662503507257), // SW bounds
            new LatLng(54.911347510061, 15.041815651616) // NE bounds
    )),
    NL("NL", new LatLngBounds(
            new LatLng(50.753918, 3.362556), // SW bounds
            new LatLng(53.512196, 7.227944) // NE bounds
    ));

    private final LatLngBounds bounds;
    private final String code;

    CountryBounds(String code, LatLngBounds bounds) {
        this.code = code;
        this.bounds = bounds;
    }

    public final LatLngBounds getBounds() {
        return bounds;
    }

    public final String getCode() {
        return code;
    }

}
