package maps;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.MarkerOptions;
import com.cyrelio.components.car.CarDetailsHeader;

/**
 * The car details header's small map, once ready: the camera on the car's place (the header's location, set
 * before the map was asked for) and a marker there.
 */
public final class MapReadyCallback implements OnMapReadyCallback {
    private final CarDetailsHeader header;

    public MapReadyCallback(CarDetailsHeader header) {
        this.header = header;
    }

    @Override
    public void onMapReady(GoogleMap map) {
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(header.location, 15f));
        map.addMarker(new MarkerOptions().position(header.location));
    }
}
