/*
 * Holds the sign-up details gathered so far, with every field optional, and writes them into a
 * Parcel by hand. writeToParcel and CREATOR.createFromParcel must walk the fields in the same
 * order. Each nullable object goes as an int flag (1 for present, 0 for absent) followed by its
 * data. Password, pin code, card number and phone number go as plain nullable strings.
 * Organization and account type travel by name and come back through valueOf, while the nested
 * details and type objects delegate to their own writeToParcel and CREATOR.
 */
package com.cyrelio.sharedmodels.registration

import android.os.Parcel
import android.os.Parcelable
import com.cyrelio.sharedmodels.Organization
import com.cyrelio.sharedmodels.signup.AccountType
import com.cyrelio.sharedmodels.signup.CardType
import com.cyrelio.sharedmodels.signup.SignUpSubscriptionType

public data class Prospect(
    public val organization: Organization? = null,
    public val accountType: AccountType? = null,
    public val subscriptionType: SignUpSubscriptionType? = null,
    public val companyDetails: CompanyDetails? = null,
    public val personalDetails: PersonalDetails? = null,
    public val address: PhysicalAddress? = null,
    public val password: String? = null,
    public val cardType: CardType? = null,
    public val cardPinCode: String? = null,
    public val cardNumber: String? = null,
    public val verifiedPhoneNumber: String? = null,
) : Parcelable {
    /**
     * Nothing special, such as a file descriptor, is written, so no content flags are reported.
     */
    public override fun describeContents(): Int = 0
    public override fun writeToParcel(out: Parcel, flags: Int) {
        // The elvis branch runs only when the field is null, because let returns Unit, which is
        // non-null, after writing the flag and the name.
        organization?.let {
            out.writeInt(1)
            out.writeString(it.name)
        } ?: out.writeInt(0)

        accountType?.let {
            out.writeInt(1)
            out.writeString(it.name)
        } ?: out.writeInt(0)

        subscriptionType?.let { key ->
            out.writeInt(1)
            key.writeToParcel(out, flags)
        } ?: out.writeInt(0)

        companyDetails?.let { key ->
            out.writeInt(1)
            key.writeToParcel(out, flags)
        } ?: out.writeInt(0)

        personalDetails?.let { key ->
            out.writeInt(1)
            key.writeToParcel(out, flags)
        } ?: out.writeInt(0)

        address?.let { key ->
            out.writeInt(1)
            key.writeToParcel(out, flags)
        } ?: out.writeInt(0)

        // These strings are written without a flag, since writeString accepts null and readString
        // gives it back.
        out.writeString(password)

        cardType?.let { key ->
            out.writeInt(1)
            key.writeToParcel(out, flags)
        } ?: out.writeInt(0)

        out.writeString(cardPinCode)
        out.writeString(cardNumber)
        out.writeString(verifiedPhoneNumber)
    }

    /**
     * Every read here must match the order used in writeToParcel. Reading one value out of place
     * shifts all later fields and misreads them.
     */
    public companion object CREATOR : Parcelable.Creator<Prospect> {
        public override fun createFromParcel(parcel: Parcel): Prospect = Prospect(
            organization = if (parcel.readInt() != 0) {
                // The !! holds only because a flag of 1 is always followed by a written name.
                Organization.valueOf(parcel.readString()!!)
            } else {
                null
            },
            accountType = if (parcel.readInt() != 0) {
                AccountType.valueOf(parcel.readString()!!)
            } else {
                null
            },
            subscriptionType = if (parcel.readInt() != 0) {
                // A non-zero flag means the nested object's own writeToParcel output follows, so
                // its CREATOR reads exactly that much.
                SignUpSubscriptionType.CREATOR.createFromParcel(parcel)
            } else {
                null
            },
            companyDetails = if (parcel.readInt() != 0) {
                CompanyDetails.CREATOR.createFromParcel(parcel)
            } else {
                null
            },
            personalDetails = if (parcel.readInt() != 0) {
                PersonalDetails.CREATOR.createFromParcel(parcel)
            } else {
                null
            },
            address = if (parcel.readInt() != 0) {
                PhysicalAddress.CREATOR.createFromParcel(parcel)
            } else {
                null
            },
            password = parcel.readString(),
            cardType = if (parcel.readInt() != 0) {
                CardType.CREATOR.createFromParcel(parcel)
            } else {
                null
            },
            cardPinCode = parcel.readString(),
            cardNumber = parcel.readString(),
            verifiedPhoneNumber = parcel.readString()
        )

        /**
         * Returns an array of nulls of the requested size for the Parcelable framework to fill.
         */
        public override fun newArray(size: Int): Array<Prospect?> = arrayOfNulls(size)
    }
}
