/*
 * Fetches cars, usage, parking details, temporary locations and image bytes from three network
 * APIs, and turns every failure into a domain exception through specificExceptionFor. The two
 * properties are shared state: updateCarImages and updateFavoriteCarIds replace them, and the
 * toCars mappers read them. getAllCars refreshes both before mapping, getCarsForTimeInterval
 * refreshes only images, and getFavoriteCars refreshes neither, so it uses whatever an earlier
 * call left, which is empty at first. setFavorite refreshes favorite ids after a successful
 * change.
 */
package com.cyrelio.repository.car

import android.util.Base64

import com.cyrelio.network.model.car.FavoriteBody
import com.cyrelio.network.retrofit.api.CarApi
import com.cyrelio.network.retrofit.api.GraphQLApi
import com.cyrelio.network.retrofit.api.ImageApi
import com.cyrelio.repository.error.CyrelioException
import com.cyrelio.repository.error.asCyrelioException
import com.cyrelio.sharedmodels.CarUsage
import com.cyrelio.sharedmodels.ParkingInformation
import com.cyrelio.sharedmodels.dashboard.Car
import com.cyrelio.sharedmodels.dashboard.CarImage
import com.cyrelio.sharedmodels.util.toUrlOrNull

import java.util.Locale

import mappers.toCars
import mappers.toKnownException

import org.threeten.extra.Interval

import retrofit2.HttpException

import cardetails.CarTemporaryLocation

class CarRepository(val imageApi: ImageApi, val carApi: CarApi, val graphQLApi: GraphQLApi) {

    /**
     * Filled by the car lists; the booking mappers read both to build each booking's car.
     */
    var carImagesByTypeId: Map<String, List<CarImage>> = emptyMap()
        private set
    /**
     * Ids of every car at the user's favorite locations; replaced as a whole, never merged.
     */
    var favoriteCarIds: List<String> = emptyList()
        private set

    /**
     * Retrieve a list of all cars in the repository.
     * @throws CarException
     */
    suspend fun getAllCars(): List<Car> = try {
        // Both refreshes must finish before mapping, because toCars reads the two properties they
        // set.
        updateCarImages()
        updateFavoriteCarIds()
        carApi.getAllCars()
            .flatMap { cityDTO ->
                cityDTO.toCars(carImagesByTypeId, favoriteCarIds)
            }
    } catch (e: Exception) {
        // Only this one error code gets a car-specific exception; any other code falls back to the
        // general mapping.
        throw e.specificExceptionFor { errorCode ->
            when (errorCode) {
                "error.oauth.user.not.found" -> CarException.RegistrationNotCompleted.INSTANCE
                else -> null
            }
        }
    }

    /**
     * Return the temporary location of the car if existent.
     * @throws CarException
     */
    suspend fun getCarTemporaryLocation(id: String): CarTemporaryLocation? = try {
        // A null from the API gives a null result, and only the description is carried into the
        // location.
        graphQLApi.getCarTemporaryLocation(id)?.run {
            CarTemporaryLocation(
                location = this.description
            )
        }
    } catch (e: Exception) {
        throw e.specificExceptionFor()
    }

    /**
     * Return the available car usage information if existent.
     * @throws CarException
     */
    suspend fun getCarUsage(id: String): CarUsage = try {
        val dto = carApi.getCarUsage(id)
        CarUsage(
            level = dto.fuelLevel,
            range = dto.cruisingRange
        )
    } catch (e: Exception) {
        throw e.specificExceptionFor()
    }

    suspend fun getCarsForTimeInterval(interval: Interval): List<Car> = try {
        updateCarImages()
        // The interval is sent as start and end epoch seconds. Favorite ids are not refreshed
        // here, so cars are marked using the last loaded list.
        carApi.getCarsForTimePeriod(interval.start.epochSecond, interval.end.epochSecond)
            .flatMap {
                it.toCars(carImagesByTypeId, favoriteCarIds)
            }
    } catch (e: Exception) {
        throw e.specificExceptionFor()
    }

    suspend fun getFavoriteCars(): List<Car> = try {
        carApi.getFavoriteLocations()
            .flatMap {
                it.toCars(
                    "",
                    carImagesByTypeId,
                    favoriteCarIds
                )
            }
    } catch (e: Exception) {
        throw e.specificExceptionFor()
    }

    suspend fun getParkingInfo(id: String): ParkingInformation = try {
        carApi.getParkingInfo(id).run {
            ParkingInformation(
                spot = this.spot,
                area = this.area,
                remark = this.remark
            )
        }
    } catch (e: Exception) {
        throw e.specificExceptionFor()
    }

    /**
     * @throws Exception
     */
    suspend fun setFavorite(car: Car, favorite: Boolean) {
        // A favorite is keyed by location id plus class name, lowercased with Locale.ENGLISH so
        // the device locale cannot change the letters sent.
        val locationId = car.location.id
        val carClass = car.carClass.name.lowercase(Locale.ENGLISH)
        try {
            if (favorite) {
                carApi.addFavoriteLocation(FavoriteBody(locationId, carClass))
            } else {
                carApi.deleteFavoriteLocation(locationId, carClass)
            }.let {
                // A non-2xx reply, such as 404, becomes an HttpException, so it goes through the
                // same mapping as network errors.
                if (it.code() !in 200..299) throw HttpException(it)
            }
            // Reached only after the server accepted the change, so the local list is reloaded
            // only on success.
            updateFavoriteCarIds()
        } catch (e: Exception) {
            throw e.specificExceptionFor()
        }
    }

    suspend private fun updateCarImages() {
        // An entry is dropped if its path is not a valid URL or its view name is unknown. The rest
        // are grouped so that each car type id maps to all of its images.
        carImagesByTypeId = imageApi.getImages(0)
            .carImages
            .asSequence()
            .mapNotNull {
                val url = it.imagePath.toUrlOrNull() ?: return@mapNotNull null
                val carType = CarImage.Type.Companion.fromViewName(it.viewName) ?: return@mapNotNull null
                CarImage(
                    url,
                    carType,
                    it.encodedCarTypeId
                )
            }
            .groupBy(
                CarImage::carTypeId
            )
    }

    suspend fun getCarImageDataById(id: String): ByteArray {
        val base64EncodedImage = try {
            // A reply without image data throws inside the try, so that exception also passes
            // through specificExceptionFor.
            imageApi.getImageById(id)
                .encodedImage
                ?: throw CarException.ImageDataMissingException.INSTANCE
        } catch (e: Exception) {
            throw e.specificExceptionFor()
        }
        // Decoding happens outside the try, so an error from Base64.decode reaches the caller
        // without mapping.
        return Base64.decode(base64EncodedImage, Base64.DEFAULT)
    }

    suspend private fun updateFavoriteCarIds() {
        // The cars of all favorite locations are flattened into one id list.
        carApi.getFavoriteLocations()
            .flatMap {
                it.cars
            }
            .map {
                it.id
            }
            .let {
                favoriteCarIds = it
            }
    }

    /**
     * Maps an [Exception] to an domain-specific [CarException], using a [mapper] function.
     * It looks at any errors inside a [CyrelioException] and maps those.
     * If for none of those it was able to map it to a [CarException], it checks for some general error types.
     * If that is not possible, it returns the given exception.
     */
    private fun Exception.specificExceptionFor(mapper: (errorCode: String) -> CarException? = { null }): Exception =
        asCyrelioException
            ?.errors
            ?.mapNotNull {
                // The first error code the mapper turns into a non-null exception wins. For
                // example, with codes [x, "error.oauth.user.not.found"], getAllCars gets
                // RegistrationNotCompleted. The default mapper always returns null, so callers
                // that pass no mapper go straight to toKnownException.
                mapper(it.code)
            }
            ?.firstOrNull()
            ?: toKnownException()
            ?: this

}
