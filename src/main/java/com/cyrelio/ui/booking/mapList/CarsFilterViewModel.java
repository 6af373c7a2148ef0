package com.cyrelio.ui.booking.mapList;

import androidx.lifecycle.ViewModel;

public final class CarsFilterViewModel extends ViewModel {
    public boolean filterApplied;
    /**
     * Mask 255 sets all eight bits, so every filter field starts at its default.
     */
    public CarsFilter filter = new CarsFilter(false, false, false, false, false, false, false, false, 255, null);
}
