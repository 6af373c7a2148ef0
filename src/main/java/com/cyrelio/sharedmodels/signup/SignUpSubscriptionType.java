/*
 * Models a sign-up subscription offer as an immutable Parcelable made of ids, names, a nested
 * Category, a description, three monetary amounts and a currency symbol. Category is itself a
 * Parcelable and is written inline inside the parent's parcel, so SignUpSubscriptionTypeCreator
 * reads it back through Category.CREATOR at the same position. Equality compares the fields in
 * declaration order, and hashCode folds the same fields. Each writeToParcel must stay in step with
 * its creator's read order, because the parcel carries no field names.
 */
package com.cyrelio.sharedmodels.signup;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.c_2;

import androidx.activity.m_2;
import androidx.camera.camera2.internal.u_2;
import androidx.lifecycle.j0_2;

import app.util5.AppUtils;

public final class SignUpSubscriptionType implements Parcelable {
    public final String subscriptionTypeId;
    public final int organizationId;
    public final String subscriptionName;
    public final String easyName;
    /**
     * writeToParcel and hashCode dereference this without a null check, so a null category fails
     * there.
     */
    public final SignUpSubscriptionType.Category category;
    public final String description;
    /**
     * The three amounts are plain doubles with no currency attached; currencySymbol is the only
     * currency information, and nothing here relates the taxed fee to the untaxed one.
     */
    public final double subscriptionFee;
    public final double subscriptionFeeWithTax;
    public final double safetyDeposit;
    public final String currencySymbol;

    /**
     * organizationId and the three amounts are primitives and accept any value. The six reference
     * arguments go through AppUtils.checkParameterIsNotNull under the labels shown, where the id
     * is labelled "id" and not by its field name.
     */
    public SignUpSubscriptionType(String subscriptionTypeId,
                                  int organizationId,
                                  String subscriptionName,
                                  String easyName,
                                  SignUpSubscriptionType.Category category,
                                  String description,
                                  double subscriptionFee,
                                  double subscriptionFeeWithTax,
                                  double safetyDeposit,
                                  String currencySymbol) {
        AppUtils.checkParameterIsNotNull(subscriptionTypeId, "id");
        AppUtils.checkParameterIsNotNull(subscriptionName, "name");
        AppUtils.checkParameterIsNotNull(easyName, "easyName");
        AppUtils.checkParameterIsNotNull(category, "category");
        AppUtils.checkParameterIsNotNull(description, "description");
        AppUtils.checkParameterIsNotNull(currencySymbol, "currencySymbol");
        this.subscriptionTypeId = subscriptionTypeId;
        this.organizationId = organizationId;
        this.subscriptionName = subscriptionName;
        this.easyName = easyName;
        this.category = category;
        this.description = description;
        this.subscriptionFee = subscriptionFee;
        this.subscriptionFeeWithTax = subscriptionFeeWithTax;
        this.safetyDeposit = safetyDeposit;
        this.currencySymbol = currencySymbol;
    }

    public String toString() {
        // Uses the short labels id and name in place of the field names, so log output differs
        // from the Java identifiers.
        StringBuilder builder = c_2.e("SignUpSubscriptionType(id=");
        builder.append(this.subscriptionTypeId);
        builder.append(", organizationId=");
        builder.append(this.organizationId);
        builder.append(", name=");
        builder.append(this.subscriptionName);
        builder.append(", easyName=");
        builder.append(this.easyName);
        builder.append(", category=");
        // Category's own toString nests here, giving text such as category=Category(id=2,
        // name=..., description=..., isBusiness=false).
        builder.append(this.category);

        builder.append(", description=");
        builder.append(this.description);
        builder.append(", subscriptionFee=");
        builder.append(this.subscriptionFee);
        builder.append(", subscriptionFeeWithTax=");
        builder.append(this.subscriptionFeeWithTax);
        builder.append(", safetyDeposit=");
        builder.append(this.safetyDeposit);
        builder.append(", currencySymbol=");
        return u_2.d(builder, this.currencySymbol, ')');
    }

    public int hashCode() {
        // Starts from the id's hash and folds the fields in declaration order with multiplier 31.
        // The int organizationId is added directly, and each double contributes the high and low
        // halves of its bit pattern XORed together.
        int result = this.subscriptionTypeId.hashCode();
        result = (result * 31 + this.organizationId) * 31;
        result = m_2.b(this.subscriptionName, result, 31);
        result = m_2.b(this.easyName, result, 31);
        SignUpSubscriptionType.Category category = this.category;
        result = (category.hashCode() + result) * 31;
        result = m_2.b(this.description, result, 31);
        // doubleToLongBits tells 0.0 from -0.0, so those two fees hash differently: 0.0 folds to 0
        // and -0.0 folds to 0x80000000.
        long feeBits = Double.doubleToLongBits(this.subscriptionFee);
        result = (int)(feeBits ^ feeBits >>> 32) + result;
        long feeWithTaxBits = Double.doubleToLongBits(this.subscriptionFeeWithTax);
        result = (int)(feeWithTaxBits ^ feeWithTaxBits >>> 32) + result * 31;
        long depositBits = Double.doubleToLongBits(this.safetyDeposit);
        result = (int)(depositBits ^ depositBits >>> 32) + result * 31;
        return this.currencySymbol.hashCode() + result * 31;
    }

    /**
     * Returns false at the first mismatched field, checked in declaration order. The class is
     * final, so the instanceof test admits only SignUpSubscriptionType itself.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof SignUpSubscriptionType)) {
            return false;
        } else {
            SignUpSubscriptionType other = (SignUpSubscriptionType) o;
            if (!AppUtils.objectsEqual(this.subscriptionTypeId, other.subscriptionTypeId)) {
                return false;
            } else if (this.organizationId != other.organizationId) {
                return false;
            } else if (!AppUtils.objectsEqual(this.subscriptionName, other.subscriptionName)) {
                return false;
            } else if (!AppUtils.objectsEqual(this.easyName, other.easyName)) {
                return false;
            } else if (!AppUtils.objectsEqual(this.category, other.category)) {
                return false;
            } else if (!AppUtils.objectsEqual(this.description, other.description)) {
                return false;
            } else if (!AppUtils.objectsEqual(this.subscriptionFee, other.subscriptionFee)) {
                return false;
            } else if (!AppUtils.objectsEqual(this.subscriptionFeeWithTax, other.subscriptionFeeWithTax)) {
                return false;
            } else if (!AppUtils.objectsEqual(this.safetyDeposit, other.safetyDeposit)) {
                return false;
            } else if (!AppUtils.objectsEqual(this.currencySymbol, other.currencySymbol)) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Returns 0 because no field is a file descriptor, so no special contents flag is needed.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        AppUtils.checkParameterIsNotNull(out, "out");
        out.writeString(this.subscriptionTypeId);
        out.writeInt(this.organizationId);
        out.writeString(this.subscriptionName);
        out.writeString(this.easyName);
        // Category writes its four values inline with no null marker or length, so the creator
        // must read it back at exactly this point, between easyName and description.
        this.category.writeToParcel(out, flags);
        out.writeString(this.description);
        out.writeDouble(this.subscriptionFee);
        out.writeDouble(this.subscriptionFeeWithTax);
        out.writeDouble(this.safetyDeposit);
        out.writeString(this.currencySymbol);
    }

    /**
     * Nested immutable value holding an int id, a name, a description and a boolean flag. It can
     * be parcelled alone through its CREATOR or embedded inside a SignUpSubscriptionType parcel.
     */
    public static final class Category implements Parcelable {
        public final int categoryId;
        public final String categoryName;
        public final String categoryDescription;
        public final boolean isBusiness;

        public Category(int id, String name, String description, boolean isBusiness) {
            AppUtils.checkParameterIsNotNull(name, "name");
            AppUtils.checkParameterIsNotNull(description, "description");
            this.categoryId = id;
            this.categoryName = name;
            this.categoryDescription = description;
            this.isBusiness = isBusiness;
        }

        public String toString() {
            StringBuilder builder = c_2.e("Category(id=");
            builder.append(this.categoryId);
            builder.append(", name=");
            builder.append(this.categoryName);
            builder.append(", description=");
            builder.append(this.categoryDescription);
            builder.append(", isBusiness=");
            return j0_2.e(builder, this.isBusiness, ')');
        }

        public int hashCode() {
            int result = this.categoryId;
            result = m_2.b(this.categoryName, result * 31, 31);
            result = m_2.b(this.categoryDescription, result, 31);
            // The boolean is added last as 1 or 0 with no further multiply, so two categories that
            // differ only in isBusiness have hashes exactly one apart.
            return (this.isBusiness ? 1 : 0) + result;
        }

        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (!(o instanceof SignUpSubscriptionType.Category)) {
                return false;
            } else {
                SignUpSubscriptionType.Category other = (SignUpSubscriptionType.Category) o;
                if (this.categoryId != other.categoryId) {
                    return false;
                } else if (!AppUtils.objectsEqual(this.categoryName, other.categoryName)) {
                    return false;
                } else if (!AppUtils.objectsEqual(this.categoryDescription, other.categoryDescription)) {
                    return false;
                } else if (this.isBusiness != other.isBusiness) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel out, int flags) {
            AppUtils.checkParameterIsNotNull(out, "out");
            out.writeInt(this.categoryId);
            out.writeString(this.categoryName);
            out.writeString(this.categoryDescription);
            // The flag goes out as int 1 or 0, and CategoryCreator maps any nonzero int back to
            // true.
            out.writeInt(this.isBusiness ? 1 : 0);
        }

        public static final class CategoryCreator implements Creator<SignUpSubscriptionType.Category> {
            public SignUpSubscriptionType.Category createFromParcel(Parcel parcel) {
                AppUtils.checkParameterIsNotNull(parcel, "parcel");
                // Reads id, name, description and flag in write order, which Java's left-to-right
                // argument evaluation guarantees.
                return new SignUpSubscriptionType.Category(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readInt() != 0);
            }

            /**
             * Returns an all-null array of the requested size for the framework to fill.
             */
            public SignUpSubscriptionType.Category[] newArray(int size) {
                return new SignUpSubscriptionType.Category[size];
            }
        }

        public static final Creator<SignUpSubscriptionType.Category> CREATOR = new SignUpSubscriptionType.Category.CategoryCreator();
    }

    public static final class SignUpSubscriptionTypeCreator implements Creator<SignUpSubscriptionType> {
        public SignUpSubscriptionType createFromParcel(Parcel parcel) {
            AppUtils.checkParameterIsNotNull(parcel, "parcel");
            // Reads strictly in writeToParcel order: id, organizationId, name, easyName, the
            // embedded Category via Category.CREATOR, description, fee, taxed fee, deposit and
            // currency symbol. Swapping two reads of the same type would silently mix values up
            // without failing.
            return new SignUpSubscriptionType(parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readString(), SignUpSubscriptionType.Category.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readDouble(), parcel.readDouble(), parcel.readDouble(), parcel.readString());
        }

        public SignUpSubscriptionType[] newArray(int size) {
            return new SignUpSubscriptionType[size];
        }
    }

    public static final Creator<SignUpSubscriptionType> CREATOR = new SignUpSubscriptionTypeCreator();
}
