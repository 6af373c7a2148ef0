package com.cyrelio

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cyrelio.ui.booking.mapList.CarsFilter
import com.cyrelio.ui.booking.mapList.MapListViewModel
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** The map list's cars: nearest the user first, only those in the map's visible region, the filter's exclusions. */
@RunWith(AndroidJUnit4::class)
class MapListRulesTest : AppTest() {
    @Test
    fun theListKeepsTheVisibleFilteredCarsNearestFirst() {
        val viewModel = MapListViewModel(null, get(), get(), get())
        fun cars() = viewModel.sortedCarsInVisibleMapRegion.map { it.license }
        settleUntil { cars().size == 6 }

        // From Utrecht its Golf comes first; from the Museumplein its Corolla, then the van at Zuid.
        viewModel.userLocation = LatLng(52.0907, 5.1214)
        assertEquals("GX-987-U", cars().first())
        viewModel.userLocation = LatLng(52.3579, 4.8826)
        assertEquals(listOf("TC-789-S", "VN-321-T"), cars().take(2))

        viewModel.mapVisibleRegion = LatLngBounds(LatLng(52.3, 4.85), LatLng(52.37, 4.95))
        assertEquals(listOf("TC-789-S", "VN-321-T", "KN-654-E"), cars())

        viewModel.carsFilter = CarsFilter(onlyAvailable = true, excludeVans = true)
        assertEquals(listOf("TC-789-S"), cars())
    }
}
