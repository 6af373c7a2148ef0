/*
 * Immutable trip cost estimate: a list of price components plus before-tax and after-tax totals,
 * with value-style equals, hashCode and toString. PriceComponent is a sealed base for the nested
 * petrol, time and distance components, each holding both prices. amountFor picks one of the two
 * prices by PriceType. The totals are stored as given and are not computed from the components
 * here.
 */
package app.booking;

import com.cyrelio.sharedmodels.PriceType;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import units.Amount;
import app.util5.AppUtils;

public final class TripCostEstimate {
    public final List<PriceComponent> priceComponents;
    public final double totalPriceBeforeTaxInEuros;
    public final double totalPriceAfterTaxInEuros;

    public TripCostEstimate(List<? extends PriceComponent> priceComponents,
                            double totalPriceBeforeTaxInEuros,
                            double totalPriceAfterTaxInEuros) {
        // The list is kept as the same reference; the cast only widens the declared element type,
        // since every element is already a PriceComponent.
        this.priceComponents = (List<PriceComponent>) priceComponents;
        this.totalPriceBeforeTaxInEuros = totalPriceBeforeTaxInEuros;
        this.totalPriceAfterTaxInEuros = totalPriceAfterTaxInEuros;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("TripCostEstimate(priceComponents=");
        builder.append(this.priceComponents);
        builder.append(", totalPriceBeforeTaxInEuros=");
        builder.append(this.totalPriceBeforeTaxInEuros);
        builder.append(", totalPriceAfterTaxInEuros=");
        builder.append(this.totalPriceAfterTaxInEuros);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TripCostEstimate)) {
            return false;
        }
        TripCostEstimate other = (TripCostEstimate) obj;
        // PriceComponent and its subclasses do not override equals, so comparing the lists matches
        // components by identity.
        if (!AppUtils.objectsEqual(this.priceComponents, other.priceComponents)) {
            return false;
        }
        if (!AppUtils.objectsEqual(Double.valueOf(this.totalPriceBeforeTaxInEuros), Double.valueOf(other.totalPriceBeforeTaxInEuros))) {
            return false;
        }
        if (!AppUtils.objectsEqual(Double.valueOf(this.totalPriceAfterTaxInEuros), Double.valueOf(other.totalPriceAfterTaxInEuros))) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.priceComponents.hashCode() * 31;
        long beforeBits = Double.doubleToLongBits(this.totalPriceBeforeTaxInEuros);
        long afterBits = Double.doubleToLongBits(this.totalPriceAfterTaxInEuros);
        // Each total's bit pattern is folded as high XOR low 32 bits and added in field order,
        // with a multiplication by 31 between steps.
        return (hashCode + (int) (beforeBits ^ beforeBits >>> 32)) * 31
                + (int) (afterBits ^ afterBits >>> 32);
    }


    /**
     * Sealed with no permits clause, so only the subclasses nested alongside it may extend it.
     */
    public static abstract sealed class PriceComponent {
        public final double priceAfterTax;
        public final double priceBeforeTax;

        public static final class PetrolComponent extends PriceComponent {
            public final Amount distance;


            public PetrolComponent(Amount distance, double priceBeforeTax,
                                   double priceAfterTax) {
                // distance must be non-null; the check throws before the object is returned.
                super(priceBeforeTax, priceAfterTax);
                AppUtils.checkParameterIsNotNull(distance, "distance");
                this.distance = distance;
            }
        }


        public PriceComponent(double priceBeforeTax, double priceAfterTax) {
            this.priceBeforeTax = priceBeforeTax;
            this.priceAfterTax = priceAfterTax;
        }


        public static final class TimeComponent extends PriceComponent {
            public final long duration;


            public TimeComponent(long duration, double priceBeforeTax, double priceAfterTax) {
                super(priceBeforeTax, priceAfterTax);
                this.duration = duration;
            }

        }


        public final double amountFor(PriceType priceType) {
            double amount;
            // A null priceType is rejected here, before the switch. Any constant other than
            // BEFORE_TAX or AFTER_TAX throws NoWhenBranchMatchedException.
            AppUtils.checkParameterIsNotNull(priceType, "priceType");
            switch (priceType) {
                case BEFORE_TAX:
                    amount = this.priceBeforeTax;
                    break;
                case AFTER_TAX:
                    amount = this.priceAfterTax;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            return amount;
        }


        public static final class DistanceComponent extends PriceComponent {
            public final Amount distance;


            public DistanceComponent(Amount distance, double priceBeforeTax,
                                     double priceAfterTax) {
                super(priceBeforeTax, priceAfterTax);
                // As with the petrol component, a null distance throws here.
                AppUtils.checkParameterIsNotNull(distance, "distance");
                this.distance = distance;
            }

        }
    }
}
