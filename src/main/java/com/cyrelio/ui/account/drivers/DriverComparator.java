/*
 * Comparator used to sort drivers so that the current user's own entry sorts first. Each
 * comparison fetches the current user's driverId from the view model's UserRepository.
 */
package com.cyrelio.ui.account.drivers;

import com.cyrelio.sharedmodels.user.Driver;

import java.util.Comparator;

import app.util5.AppUtils;

/**
 * Orders the driver matching the current user's id before all other drivers.
 */
public final class DriverComparator<T> implements Comparator<T> {
    public final ManageConnectedDriversViewModel model;

    public DriverComparator(ManageConnectedDriversViewModel manageConnectedDriversViewModel) {
        this.model = manageConnectedDriversViewModel;
    }

    @Override
    public final int compare(T t10, T t11) {
        // Each side maps to false when it matches the current user, and Boolean.compare(false,
        // true) is negative, so a match sorts first. Two matching drivers, or two non-matching
        // ones, compare as 0.
        return Boolean.compare(!AppUtils.areEqual(((Driver) t10).driverId, this.model.getUserRepository().getCurrentUser().driverId), !AppUtils.areEqual(((Driver) t11).driverId, this.model.getUserRepository().getCurrentUser().driverId));
    }
}
