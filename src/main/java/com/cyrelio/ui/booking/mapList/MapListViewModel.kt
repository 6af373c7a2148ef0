/*
 * Loads the cars for the selected booking interval from the car repository and narrows them for
 * the map list. A load starts when the model is created and again on each onBookingIntervalChanged
 * call, and runs asynchronously. A generation counter lets only the most recently started load
 * store its cars and clear isLoading. The filtered and region-limited lists are not stored: they
 * are rebuilt from cars, carsFilter, mapVisibleRegion and the user's position on every read.
 */
package com.cyrelio.ui.booking.mapList

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.cyrelio.repository.car.CarRepository
import com.cyrelio.repository.user.UserRepository
import com.cyrelio.sharedmodels.CarClass
import com.cyrelio.sharedmodels.dashboard.Car
import com.cyrelio.ui.BaseViewModel
import com.cyrelio.utils.NotifyingProperty
import extensions.implies
import extensions.offsetBy
import extensions.plusDuration
import java.time.Instant
import java.util.concurrent.atomic.AtomicInteger
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import language.LanguageManager
import org.threeten.extra.Interval

class MapListViewModel(
    initialSelectedBookingInterval: Interval?,
    val userRepository: UserRepository,
    val languageManager: LanguageManager,
    private val carRepository: CarRepository
) : BaseViewModel() {
    /**
     * With no initial interval, the start is offsetBy applied to the current instant and 15
     * minutes, and the end is 4 hours after that start.
     */
    var selectedBookingInterval: Interval by NotifyingProperty(initialSelectedBookingInterval
        ?: offsetBy(Instant.now(), 15.toDuration(DurationUnit.MINUTES)).let { start ->
            Interval.of(start, start.plusDuration(4.toDuration(DurationUnit.HOURS)))
        })

    var userLocation: LatLng? by NotifyingProperty(null)

    var isLoading: Boolean by NotifyingProperty(false)

    var carsFilter: CarsFilter by NotifyingProperty(CarsFilter())

    var mapVisibleRegion: LatLngBounds? by NotifyingProperty(null)

    /**
     * Starts empty, so both derived lists are empty until the first load succeeds. Later loads
     * replace the whole list.
     */
    private var cars: List<Car> = listOf()

    // Incremented per load so that only the most recently started load applies its result
    private val loadGeneration = AtomicInteger()

    // Each set filter flag keeps only the cars that meet its condition
    val filteredCars: List<Car>
        get() = cars.asSequence()
            .filter { car -> implies(carsFilter.onlyDiscounted, car.location.isDiscount) }
            .filter { car -> implies(carsFilter.onlyNearRailwayStations, car.location.isNearRailwayStation) }
            .filter { car -> implies(carsFilter.onlyAvailable, car.isAvailable) }
            .filter { car -> implies(carsFilter.onlyElectric, car.carClass == CarClass.ELECTRIC) }
            .filter { car -> implies(carsFilter.onlyBusiness, car.location.isSpecialAccess) }
            .filter { car -> implies(carsFilter.excludeCompactCars, car.carClass != CarClass.COMPACT) }
            .filter { car -> implies(carsFilter.excludeMidsizeCars, car.carClass != CarClass.MIDSIZE) }
            .filter { car -> implies(carsFilter.excludeVans, car.carClass != CarClass.VAN) }
            .toList()

    /**
     * Each read runs filteredCars over the full list again, then keeps cars inside the visible
     * region and sorts them with CarDistanceComparator. Nothing is cached between reads.
     */
    val sortedCarsInVisibleMapRegion: List<Car>
        get() = filteredCars.asSequence()
            .filter { car ->
                when (val visibleRegion = mapVisibleRegion) {
                    null -> true // Keep all cars while no visible region is known
                    else -> visibleRegion.contains(car.toLatLng()) // Keep only those within visible region
                }
            }
            .sortedWith(CarDistanceComparator<Car>(this)) // Nearest the user first
            .toList()

    /**
     * The first load uses the interval as built at construction.
     */
    init {
        runAsync {
            loadCarsForSelectedBookingInterval()
        }
    }

    /**
     * A failed load keeps the previous cars and reports the error; isLoading is reset after the
     * try/catch, but only by the most recently started load.
     */
    private suspend fun loadCarsForSelectedBookingInterval() {
        // Example: load A takes generation 1, then load B takes 2. When A finishes, 1 differs from
        // 2, so A leaves both cars and isLoading to B.
        val generation = loadGeneration.incrementAndGet()
        // Every load sets the flag on start, even if an earlier load is still running.
        isLoading = true
        try {
            val loadedCars = carRepository.getCarsForTimeInterval(selectedBookingInterval)
            if (generation == loadGeneration.get()) cars = loadedCars

        } catch (error: Exception) {
            postException(error)
        }
        // This sits outside the try block, so a failing newest load also clears the flag. A stale
        // load leaves it true while the newer load is running.
        if (generation == loadGeneration.get()) isLoading = false
    }

    /**
     * The load reads selectedBookingInterval when it runs, so the new interval must be assigned
     * before this call. Nothing in this class reloads when the interval is assigned.
     */
    fun onBookingIntervalChanged() {
        runAsync {
            loadCarsForSelectedBookingInterval()
        }
    }
}
