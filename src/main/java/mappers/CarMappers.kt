package mappers

import com.cyrelio.network.model.LocationDTO
import com.cyrelio.network.model.car.CarDTO
import com.cyrelio.network.model.car.CityDTO
import com.cyrelio.sharedmodels.CarClass
import com.cyrelio.sharedmodels.dashboard.Car
import com.cyrelio.sharedmodels.dashboard.CarImage

/**
 * The cars of every location of a city, in list order; each car's location carries the city name.
 * Images are looked up by the car's typeId (none gives an empty list), and a car is a favourite
 * when its id is in favoriteCarIds.
 */
fun CityDTO.toCars(carImagesByTypeId: Map<String, List<CarImage>>, favoriteCarIds: List<String>): List<Car> =
    locations.flatMap { it.toCars(name, carImagesByTypeId, favoriteCarIds) }

/**
 * The cars of one location. cityName is the name of the city the location lies in ("" when the
 * response does not say, as for favourite locations).
 */
fun LocationDTO.toCars(cityName: String, carImagesByTypeId: Map<String, List<CarImage>>, favoriteCarIds: List<String>): List<Car> {
    val location = Car.Location(
        id, address, cityName, geoPoint.latitude, geoPoint.longitude, isRailway, isDiscount, isSpecialAccess
    )
    return cars.map { it.toCar(location, carImagesByTypeId, favoriteCarIds) }
}

/**
 * The car's state is compared case-insensitively: "Available" makes it available and "New" marks
 * it new.
 */
fun CarDTO.toCar(location: Car.Location, carImagesByTypeId: Map<String, List<CarImage>>, favoriteCarIds: List<String>): Car =
    Car(
        id, model, license, carImagesByTypeId[typeId] ?: emptyList(), class_.toCarClass(), typeId,
        id in favoriteCarIds, state.equals("New", ignoreCase = true), state.equals("Available", ignoreCase = true),
        location
    )

/**
 * The backend's lowercase car class names; any other name gives UNKNOWN.
 */
fun String.toCarClass(): CarClass = when (this) {
    "electric" -> CarClass.ELECTRIC
    "p2p" -> CarClass.P2P
    "van" -> CarClass.VAN
    "compact" -> CarClass.COMPACT
    "midsize" -> CarClass.MIDSIZE
    else -> CarClass.UNKNOWN
}
