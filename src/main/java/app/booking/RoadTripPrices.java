/*
 * Immutable hourly price plus three rates that may be null: lowest day, two-day and week. A
 * derived flag says whether all three are present, and equals, hashCode and toString cover all
 * five fields.
 */
package app.booking;

import app.util5.AppUtils;

public final class RoadTripPrices {
    public final double pricePerHour;
    public final Double lowestDayRateInEuros;
    public final Double lowestTwoDayRateInEuros;
    public final Double lowestWeekRateInEuros;
    public final boolean hasDiscountPackages;

    public RoadTripPrices(double pricePerHour, Double lowestDayRateInEuros,
                          Double lowestTwoDayRateInEuros, Double lowestWeekRateInEuros) {
        // The flag is true only when all three rates are non-null. For example, day 40.0, two-day
        // null and week 200.0 give false.
        this.hasDiscountPackages = (lowestDayRateInEuros != null && lowestTwoDayRateInEuros != null && lowestWeekRateInEuros != null) ? true : false;
        // pricePerHour is a primitive and always has a value, while each rate may be null.
        this.pricePerHour = pricePerHour;
        this.lowestDayRateInEuros = lowestDayRateInEuros;
        this.lowestTwoDayRateInEuros = lowestTwoDayRateInEuros;
        this.lowestWeekRateInEuros = lowestWeekRateInEuros;
    }

    @Override
    public final int hashCode() {
        // The hourly price is hashed through its IEEE bit pattern, with the high 32 bits XORed
        // into the low 32 bits.
        long bits = Double.doubleToLongBits(this.pricePerHour);
        Double lowestDay = this.lowestDayRateInEuros;
        // A null rate contributes 0 before the next multiplication by 31.
        int dayHash = ((int) (bits ^ bits >>> 32) * 31 + (lowestDay == null ? 0 : lowestDay.hashCode())) * 31;
        Double lowestTwoDay = this.lowestTwoDayRateInEuros;
        int twoDayHash = (dayHash + (lowestTwoDay == null ? 0 : lowestTwoDay.hashCode())) * 31;
        Double lowestWeek = this.lowestWeekRateInEuros;
        int weekHash = (twoDayHash + (lowestWeek != null ? lowestWeek.hashCode() : 0)) * 31;
        // The flag adds 1 or 0 as the final term, after the last multiplication. For example,
        // pricePerHour 0.0 with all rates null hashes to 0.
        return weekHash + (this.hasDiscountPackages ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("RoadTripPrices(pricePerHour=");
        stringBuilder.append(this.pricePerHour);
        stringBuilder.append(", lowestDayRateInEuros=");
        stringBuilder.append(this.lowestDayRateInEuros);
        stringBuilder.append(", lowestTwoDayRateInEuros=");
        stringBuilder.append(this.lowestTwoDayRateInEuros);
        stringBuilder.append(", lowestWeekRateInEuros=");
        stringBuilder.append(this.lowestWeekRateInEuros);
        stringBuilder.append(", hasDiscountPackages=");
        stringBuilder.append(this.hasDiscountPackages);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RoadTripPrices)) {
            return false;
        }
        RoadTripPrices other = (RoadTripPrices) obj;
        if (!AppUtils.objectsEqual(Double.valueOf(this.pricePerHour), Double.valueOf(other.pricePerHour))) {
            return false;
        }
        if (!AppUtils.objectsEqual(this.lowestDayRateInEuros, other.lowestDayRateInEuros)) {
            return false;
        }
        if (!AppUtils.objectsEqual(this.lowestTwoDayRateInEuros, other.lowestTwoDayRateInEuros)) {
            return false;
        }
        if (!AppUtils.objectsEqual(this.lowestWeekRateInEuros, other.lowestWeekRateInEuros)) {
            return false;
        }
        if (this.hasDiscountPackages != other.hasDiscountPackages) {
            return false;
        }
        return true;
    }
}
