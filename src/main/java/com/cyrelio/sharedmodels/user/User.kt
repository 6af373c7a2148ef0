/*
 * Holds a user's profile and derives from it the current subscription, access info, price type and
 * pending-driver state. Parcelling flattens the fields in a fixed order. phoneVerified and
 * driversLicense sit behind a 0/1 presence int, and each collection behind its element count.
 * Enums go by name, and nested Parcelables write their own fields. UserCreator reads the same
 * order back and rebuilds roles as a LinkedHashSet and the lists as ArrayLists; CREATOR exposes it
 * to Android.
 */
package com.cyrelio.sharedmodels.user

import android.os.Parcel
import android.os.Parcelable
import com.cyrelio.sharedmodels.Language
import com.cyrelio.sharedmodels.Organization
import com.cyrelio.sharedmodels.PriceType
import com.cyrelio.sharedmodels.subscription.Subscription

/**
 * Immutable user model passed through Parcels. writeToParcel and UserCreator.createFromParcel must
 * read and write the same fields in the same order, or every field after a mismatch is read
 * wrongly.
 *
 * email, lastNamePrefix, phoneNumber, phoneVerified, driverId and driversLicense may be null.
 * The collections are stored as passed, not copied, so later changes by the caller show through
 * this object.
 */
data class User(
    @JvmField val userId: String,
    @JvmField val username: String,
    @JvmField val email: String?,
    @JvmField val firstName: String,
    @JvmField val lastNamePrefix: String?,
    @JvmField val lastName: String,
    @JvmField val phoneNumber: String?,
    @JvmField val phoneVerified: Boolean?,
    @JvmField val preferredLanguage: Language,
    @JvmField val organization: Organization,
    @JvmField val roles: Set<Role>,
    @JvmField val mustChangePassword: Boolean,
    @JvmField val driverId: String?,
    @JvmField val driversLicense: DriversLicense?,
    @JvmField val driverStatuses: List<Driver.Status>,
    @JvmField val subscriptions: List<Subscription>,
    @JvmField val userSettings: UserSettings,
    @JvmField val customerId: Int,
) : Parcelable {

    /**
     * A single subscription with neither a start nor an end date counts as current in any state.
     * Otherwise the first one in ActiveState is returned, and an empty list or a list with none
     * active gives null.
     */
    fun getCurrentSubscription(): Subscription? {
        val list = this.subscriptions
        if (list.size == 1 && list[0].startDate == null && list[0].endDate == null) {
            return list[0]
        }
        // Otherwise pick the first subscription that is in the active state
        // List order decides: the first subscription in ActiveState wins, even if later ones are
        // active too.
        return list.firstOrNull { it.state is Subscription.SubscriptionState.ActiveState }
    }

    // The names the screens read these by.
    @get:JvmName("currentSubscriptionValue")
    val currentSubscription: Subscription? get() = getCurrentSubscription()

    val accessInfo: AccessInfo get() = toAccessInfo()

    val language: Language get() = preferredLanguage

    fun toAccessInfo(): AccessInfo = AccessInfo(roles, organization)

    /**
     * Any one of the four business roles gives BEFORE_TAX; only private roles, or an empty role
     * set, give AFTER_TAX. AccessInfo.isComplete tests the same four roles.
     */
    val priceType: PriceType
        get() = if (roles.any {
                it == Role.BUSINESS_DRIVER || it == Role.BUSINESS_CONTRACT_DRIVER ||
                    it == Role.BUSINESS_FLEET_MANAGER || it == Role.BUSINESS_THIRD_PARTY
            }
        ) PriceType.BEFORE_TAX else PriceType.AFTER_TAX

    /**
     * True if any status is INVITED or INCOMPLETE, whatever the other entries are; an empty list
     * gives false.
     */
    fun isPendingDriver(): Boolean {
        return driverStatuses.any { it == Driver.Status.INVITED || it == Driver.Status.INCOMPLETE }
    }

    override fun describeContents() = 0

    /**
     * writeString accepts null and readString returns it, so the nullable strings need no presence
     * flag of their own.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.userId)
        parcel.writeString(this.username)
        parcel.writeString(this.email)
        parcel.writeString(this.firstName)
        parcel.writeString(this.lastNamePrefix)
        parcel.writeString(this.lastName)
        parcel.writeString(this.phoneNumber)
        // This takes one int when null and two when set: true writes 1,1, false writes 1,0 and
        // null writes a lone 0.
        if (phoneVerified == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (phoneVerified) 1 else 0)
        }
        this.preferredLanguage.writeToParcel(parcel, flags)
        // Only the enum name is written; createFromParcel turns it back with valueOf, which throws
        // IllegalArgumentException on a name it does not know.
        parcel.writeString(this.organization.name)
        // The count comes first so the reader knows how many names follow; for example, two roles
        // write 2 and then two strings.
        parcel.writeInt(roles.size)
        roles.forEach { parcel.writeString(it.name) }
        parcel.writeInt(if (this.mustChangePassword) 1 else 0)
        parcel.writeString(this.driverId)
        // This uses the same presence flag as phoneVerified: a lone 0 for null, otherwise 1
        // followed by the licence's own fields.
        if (driversLicense == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            driversLicense.writeToParcel(parcel, flags)
        }
        parcel.writeInt(driverStatuses.size)
        driverStatuses.forEach { parcel.writeString(it.name) }
        // The subscriptions are written back to back, so if Subscription's writer and CREATOR
        // disagree, the later subscriptions, settings and customerId are misread.
        parcel.writeInt(subscriptions.size)
        subscriptions.forEach { it.writeToParcel(parcel, flags) }
        this.userSettings.writeToParcel(parcel, flags)
        parcel.writeInt(this.customerId)
    }

    /**
     * The !! on userId, username, firstName, lastName and the organization name throws
     * NullPointerException when a null arrives where the constructor needs a value.
     */
    class UserCreator : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            val id = parcel.readString()!!
            val username = parcel.readString()!!
            val email = parcel.readString()
            val firstName = parcel.readString()!!
            val lastNamePrefix = parcel.readString()
            val lastName = parcel.readString()!!
            val phoneNumber = parcel.readString()
            // The second readInt runs only when the presence int is nonzero, matching the one- or
            // two-int layout written above.
            val phoneVerified = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val language = Language.CREATOR.createFromParcel(parcel)
            val organization = Organization.valueOf(parcel.readString()!!)
            // LinkedHashSet keeps the written order. The loop stops at exactly roleCount entries,
            // leaving the parcel positioned at mustChangePassword.
            val roles = LinkedHashSet<Role>()
            repeat(parcel.readInt()) { roles.add(Role.valueOf(parcel.readString()!!)) }
            val mustChangePassword = parcel.readInt() != 0
            val driverId = parcel.readString()
            val license = if (parcel.readInt() == 0) null else DriversLicense.CREATOR.createFromParcel(parcel)
            val statuses = ArrayList<Driver.Status>()
            repeat(parcel.readInt()) { statuses.add(Driver.Status.valueOf(parcel.readString()!!)) }
            val subscriptions = ArrayList<Subscription>()
            repeat(parcel.readInt()) { subscriptions.add(Subscription.CREATOR.createFromParcel(parcel)) }
            val settings = UserSettings.CREATOR.createFromParcel(parcel)
            val customerId = parcel.readInt()
            return User(id, username, email, firstName, lastNamePrefix, lastName, phoneNumber, phoneVerified, language, organization, roles, mustChangePassword, driverId, license, statuses, subscriptions,
                settings, customerId)
        }

        override fun newArray(size: Int): Array<User?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<User> = UserCreator()
    }
}
