package com.cyrelio.ui.booking.mapList;

import androidx.lifecycle.ViewModel;

public final class CarsFilterViewModel extends ViewModel {
    public boolean filterApplied;
    /**
     * The no-argument constructor gives every filter field its default.
     */
    public CarsFilter filter = new CarsFilter();
}
