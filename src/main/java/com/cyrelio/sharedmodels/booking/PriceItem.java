/*
 * Immutable price entry that ties an id, name and type to a car class, vehicle type id, numeric
 * price, special-price flag and offer type. The constructor rejects null for every reference
 * field, which lets hashCode call each field's hashCode directly. equals and hashCode cover the
 * same eight fields.
 */
package com.cyrelio.sharedmodels.booking;

import com.cyrelio.sharedmodels.CarClass;

import app.util5.AppUtils;

public final class PriceItem {
    public final String id;
    public final String name;
    public final String type;
    public final CarClass carClass;
    public final String vehicleTypeId;
    public final double price;
    public final boolean specialPrice;
    public final OfferType offerType;

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order into a base-31 polynomial. specialPrice
        // contributes 1 when true and 0 when false, and price uses its boxed Double hash.
        return 31 * (31 * (31 * (31 * (31 * (31 * (31 * id.hashCode()
            + name.hashCode()) + type.hashCode()) + carClass.hashCode())
            + vehicleTypeId.hashCode()) + Double.valueOf(price).hashCode())
            + (specialPrice ? 1 : 0)) + this.offerType.hashCode();
    }

    @Override
    public final String toString() {
        return "PriceItem(id=" + id + ", name=" + name + ", type=" + type
            + ", carClass=" + carClass + ", vehicleTypeId=" + vehicleTypeId
            + ", price=" + price + ", specialPrice=" + specialPrice + ", offerType=" + offerType + ')';
    }

    /**
     * Nulls fail here rather than later in hashCode. price and specialPrice are primitives and
     * need no check.
     */
    public PriceItem(String id, String name, String type,
        CarClass carClass, String vehicleTypeId, double price, boolean specialPrice, OfferType offerType) {
        AppUtils.checkParameterIsNotNull(id, "id");
        AppUtils.checkParameterIsNotNull(name, "name");
        AppUtils.checkParameterIsNotNull(type, "type");
        AppUtils.checkParameterIsNotNull(carClass, "carClass");
        AppUtils.checkParameterIsNotNull(vehicleTypeId, "vehicleTypeId");
        AppUtils.checkParameterIsNotNull(offerType, "offerType");
        this.id = id;
        this.name = name;
        this.type = type;
        this.carClass = carClass;
        this.vehicleTypeId = vehicleTypeId;
        this.price = price;
        this.specialPrice = specialPrice;
        this.offerType = offerType;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PriceItem)) {
            return false;
        }
        PriceItem that = (PriceItem) other;
        if (!AppUtils.objectsEqual(id, that.id)) {
            return false;
        }
        if (!AppUtils.objectsEqual(name, that.name)) {
            return false;
        }
        if (!AppUtils.objectsEqual(type, that.type)) {
            return false;
        }
        // Enum constants are singletons, so identity comparison is enough here and for offerType
        // at the end.
        if (this.carClass != that.carClass) {
            return false;
        }
        if (!AppUtils.objectsEqual(vehicleTypeId, that.vehicleTypeId)) {
            return false;
        }
        if (!AppUtils.objectsEqual(price, that.price)) {
            return false;
        }
        if (this.specialPrice != that.specialPrice) {
            return false;
        }
        return this.offerType == that.offerType ? true : false;
    }

    /**
     * Offer categories stored with an item; this class attaches no values or conversions to them.
     */
    public enum OfferType {
        KM,
        HOUR,
        DAY,
        TWO_DAY,
        WEEK
    }
}
