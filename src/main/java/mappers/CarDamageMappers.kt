package mappers

import com.cyrelio.network.model.booking.CarDamageAreasDTO
import com.cyrelio.network.model.booking.CarDamageDTO
import com.cyrelio.sharedmodels.booking.CarDamage
import com.cyrelio.sharedmodels.booking.CarDamageArea
import com.cyrelio.sharedmodels.booking.UvCoordinate
import com.cyrelio.sharedmodels.dashboard.CarImage

/**
 * The damage areas drawn on one car view. The view name picks the car image (an unknown view gives
 * no areas); each area's part is its location id and its coords the outline as u,v pairs
 * ("0.1,0.2,0.3,0.2,..."). Areas whose part is not a number are left out.
 */
fun CarDamageAreasDTO.toCarDamageAreas(): List<CarDamageArea> {
    val carImageType = CarImage.Type.Companion.fromViewName(viewName) ?: return emptyList()
    return areas.mapNotNull { area ->
        val locationId = area.part.trim().toIntOrNull() ?: return@mapNotNull null
        CarDamageArea(locationId, carImageType, area.coords.toUvCoordinates())
    }
}

/** Numbers separated by commas or white space, taken in pairs; an odd last number is dropped. */
private fun String.toUvCoordinates(): List<UvCoordinate> =
    split(',', ' ', '\n', '\t')
        .mapNotNull { it.trim().toDoubleOrNull() }
        .chunked(2)
        .filter { it.size == 2 }
        .map { (u, v) -> UvCoordinate(u, v) }

/**
 * The damage with the area of its location id among carDamageAreas, or null when none of them has
 * that id. The damage types are the raw values in typeOfDamage ("1" or "0,2"); unknown values are
 * left out.
 */
fun CarDamageDTO.toCarDamage(carDamageAreas: List<CarDamageArea>): CarDamage? {
    val area = carDamageAreas.firstOrNull { it.locationId == locationId } ?: return null
    val damageTypes = typeOfDamage
        ?.split(',')
        ?.mapNotNull { raw -> raw.trim().toIntOrNull()?.let { value -> CarDamage.Type.values().firstOrNull { it.rawValue == value } } }
        ?: emptyList()
    return CarDamage(area, damageTypes, imageId)
}
