/*
 * Holds an invited driver's personal and login details as nullable strings and lets Android pass
 * them between components as a Parcelable. writeToParcel writes the eight fields in a fixed order,
 * and CREATOR.createFromParcel reads them back in that same order, so the two lists must always
 * change together.
 */
package com.cyrelio.sharedmodels.user

import android.os.Parcel
import android.os.Parcelable

data class InvitedDriver(
    val firstName: String? = null,
    val lastNamePrefix: String? = null,
    val lastName: String? = null,
    val phoneNumber: String? = null,
    val email: String? = null,
    val username: String? = null,
    val password: String? = null,
    val birthDate: String? = null
) : Parcelable {

    /**
     * Null fields are written as null strings and read back as null, so an empty invite survives
     * the round trip.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(firstName)
        out.writeString(lastNamePrefix)
        out.writeString(lastName)
        out.writeString(phoneNumber)
        out.writeString(email)
        out.writeString(username)
        out.writeString(password)
        out.writeString(birthDate)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<InvitedDriver> {
        override fun createFromParcel(`in`: Parcel) =
                InvitedDriver(
                    firstName = `in`.readString(),
                    lastNamePrefix = `in`.readString(),
                    lastName = `in`.readString(),
                    phoneNumber = `in`.readString(),
                    email = `in`.readString(),
                    username = `in`.readString(),
                    password = `in`.readString(),
                    birthDate = `in`.readString()
                )

        override fun newArray(size: Int): Array<InvitedDriver?> = arrayOfNulls(size)
    }
}
