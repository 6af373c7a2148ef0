/*
 * Wraps a list of PriceItem entries and looks up a price by offer type. equals, hashCode and
 * toString are value-style over that list.
 */
package app.booking;

import com.cyrelio.sharedmodels.booking.PriceItem;

import java.util.List;

import app.util5.AppUtils;

public final class CarPrices {
    public final List<PriceItem> priceItems;

    public CarPrices(List<PriceItem> list) {
        this.priceItems = list;
    }

    public final Double priceOf(PriceItem.OfferType offerType) {
        PriceItem found = null;
        for (PriceItem priceItem : this.priceItems) {
            // Offer types are compared by reference, and the first match in list order wins, so
            // later duplicates are ignored.
            if (priceItem.offerType == offerType) {
                found = priceItem;
                break;
            }
        }
        // The primitive price is boxed; when no item matches, including for an empty list, the
        // result is null.
        return found != null ? Double.valueOf(found.price) : null;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("CarPrices(priceItems=");
        stringBuilder.append(this.priceItems);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    @Override
    public final int hashCode() {
        return this.priceItems.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CarPrices)) {
            return false;
        }
        if (!AppUtils.objectsEqual(this.priceItems, ((CarPrices) obj).priceItems)) {
            return false;
        }
        return true;
    }
}
