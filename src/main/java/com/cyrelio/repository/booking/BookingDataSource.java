/*
 * Bundles a BookingApi client and a CarRepository into a cloud data source; both are passed in
 * once through the constructor and kept in public final fields that are never reassigned.
 */
package com.cyrelio.repository.booking;

import com.cyrelio.network.retrofit.api.BookingApi;
import com.cyrelio.repository.BaseCloudDataSource;
import com.cyrelio.repository.car.CarRepository;

public final class BookingDataSource extends BaseCloudDataSource {
    public final BookingApi bookingApi;
    public final CarRepository carRepository;

    public BookingDataSource(final BookingApi bookingApi, final CarRepository carRepository) {
        super();
        this.bookingApi = bookingApi;
        this.carRepository = carRepository;
    }
}
