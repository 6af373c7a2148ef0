/*
 * A plain value class without parcel support: equals compares area, damage types and image id with
 * null-tolerant Objects.equals, while hashCode calls area.hashCode directly and so needs a
 * non-null area. The nested Type enum gives each damage kind a fixed integer rawValue from 0 to 3.
 */
package com.cyrelio.sharedmodels.booking;

import android.support.v4.media.c_2;

import androidx.camera.camera2.internal.u_2;

import androidx.activity.m_2;

import java.util.List;
import java.util.Objects;

/**
 * A damage on a car area, with its damage types and an optional image id.
 */
public final class CarDamage {
    public final CarDamageArea area;
    public final List<Type> damageTypes;
    public final String imageId;

    public CarDamage(CarDamageArea area, List<? extends Type> damageTypes, String imageId) {
        this.area = area;
        // The caller's list reference is stored as is and cast to List<Type>, so later changes to
        // that list show through this object and its equality.
        this.damageTypes = (List<Type>) damageTypes;
        this.imageId = imageId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CarDamage)) {
            return false;
        } else {
            CarDamage damage = (CarDamage) other;
            if (!Objects.equals(this.area, damage.area)) {
                return false;
            } else if (!Objects.equals(this.damageTypes, damage.damageTypes)) {
                return false;
            } else if (!Objects.equals(this.imageId, damage.imageId)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.area.hashCode() * 31;
        int withTypes = m_2.b(this.damageTypes, result, 31);
        return withTypes + (this.imageId != null ? this.imageId.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return u_2.d(c_2.e("CarDamage(area=").append(this.area).append(", damageTypes=").append(this.damageTypes).append(", imageId="), this.imageId, ')');
    }

    public enum Type {
        DENT(0),
        SCRATCH(1),
        WINDOW(2),
        OTHER(3);

        public static final TypeCompanion Companion = new TypeCompanion();
        private final int rawValue;

        Type(int rawValue) {
            this.rawValue = rawValue;
        }

        /**
         * rawValue matches each constant's position today but is stored explicitly, so reordering
         * the constants would not change it, unlike ordinal().
         */
        public final int getRawValue() {
            return this.rawValue;
        }

        public static final class TypeCompanion {

        }
    }
}
