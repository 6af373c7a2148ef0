package com.cyrelio.sharedmodels.user;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.c_2;

import androidx.activity.m_2;

import androidx.camera.camera2.internal.w_2;

import androidx.activity.m_2;

import app.util5.AppUtils;

import com.cyrelio.sharedmodels.Language;
import com.cyrelio.sharedmodels.Organization;
import com.cyrelio.sharedmodels.PriceType;
import com.cyrelio.sharedmodels.subscription.Subscription;

import java.util.Arrays;
import java.util.Collections;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Immutable user model passed through Parcels. writeToParcel and UserCreator.createFromParcel must
 * read and write the same fields in the same order, or every field after a mismatch is read
 * wrongly.
 */
public final class User implements Parcelable {
    public static final Parcelable.Creator<User> CREATOR = new UserCreator();
    public final String userId;
    public final String username;
    public final String email;
    public final String firstName;
    public final String lastNamePrefix;
    public final String lastName;
    public final String phoneNumber;
    public final Boolean phoneVerified;
    public final Language preferredLanguage;
    public final Organization organization;
    public final Set<Role> roles;
    public final boolean mustChangePassword;
    public final String driverId;
    public final DriversLicense driversLicense;
    public final List<com.cyrelio.sharedmodels.user.Driver.Status> driverStatuses;
    public final List<Subscription> subscriptions;
    public final UserSettings userSettings;
    public final int customerId;

    /**
     * Returns the subscription to treat as current, or null when the list is empty or no
     * subscription is active.
     */
    public final Subscription getCurrentSubscription() {
        Object obj;
        List<Subscription> list = this.subscriptions;
        // A lone subscription with neither from nor until is returned without checking its state.
        if (list != null && list.size() == 1 && this.subscriptions.get(0).startDate == null && this.subscriptions.get(0).endDate == null) {
            return this.subscriptions.get(0);
        }
        // Otherwise pick the first subscription that is in the active state
        List<Subscription> candidates = this.subscriptions;
        // List order decides: the first subscription in ActiveState wins, even if later ones are
        // active too.
        Iterator<Subscription> it = candidates.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (((Subscription) obj).getState() instanceof Subscription.SubscriptionState.ActiveState) {
                break;
            }
        }
        return (Subscription) obj;
    }

    @Override
    public final int hashCode() {
        // Covers the same fields as equals, so equal users hash alike. Nullable fields add 0 when
        // null; each step multiplies by 31 before adding the next field.
        int idHash = this.userId.hashCode();
        int usernameHash = m_2.b(this.username, idHash * 31, 31);
        String email = this.email;
        int emailHash = (usernameHash + (email == null ? 0 : email.hashCode())) * 31;
        int firstNameHash = m_2.b(this.firstName, emailHash, 31);
        String lastNamePrefix = this.lastNamePrefix;
        int lastNameHash = m_2.b(this.lastName, (firstNameHash + (lastNamePrefix == null ? 0 : lastNamePrefix.hashCode())) * 31, 31);
        String phoneNumber = this.phoneNumber;
        int phoneNumberHash = (lastNameHash + (phoneNumber == null ? 0 : phoneNumber.hashCode())) * 31;
        Boolean phoneVerified = this.phoneVerified;
        int organizationHash = this.organization.hashCode() + ((this.preferredLanguage.hashCode() + ((phoneNumberHash + (phoneVerified == null ? 0 : phoneVerified.hashCode())) * 31)) * 31);
        int rolesHash = this.roles.hashCode();
        int mustChangePasswordHash = this.mustChangePassword ? 1 : 0;
        String driverId = this.driverId;
        int driverIdHash = (((((organizationHash * 31) + rolesHash) * 31 + mustChangePasswordHash) * 31) + (driverId == null ? 0 : driverId.hashCode())) * 31;
        DriversLicense driversLicense = this.driversLicense;
        int driversLicenseHash = (driverIdHash + (driversLicense == null ? 0 : driversLicense.hashCode())) * 31;
        int listsHash = m_2.b(this.subscriptions, m_2.b(this.driverStatuses, driversLicenseHash, 31), 31);
        // customerId is added last without a further multiply, closing the chain.
        return this.customerId + ((this.userSettings.hashCode() + listsHash) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = c_2.e("User(id=");
        sb.append(this.userId);
        sb.append(", username=");
        sb.append(this.username);
        sb.append(", email=");
        sb.append(this.email);
        sb.append(", firstName=");
        sb.append(this.firstName);
        sb.append(", lastNamePrefix=");
        sb.append(this.lastNamePrefix);
        sb.append(", lastName=");
        sb.append(this.lastName);
        sb.append(", phoneNumber=");
        sb.append(this.phoneNumber);
        sb.append(", isPhoneVerified=");
        sb.append(this.phoneVerified);
        sb.append(", preferredLanguage=");
        sb.append(this.preferredLanguage);
        sb.append(", organization=");
        sb.append(this.organization);
        sb.append(", roles=");
        sb.append(this.roles);
        sb.append(", isMustChangePassword=");
        sb.append(this.mustChangePassword);
        sb.append(", driverId=");
        sb.append(this.driverId);
        sb.append(", driversLicense=");
        sb.append(this.driversLicense);
        sb.append(", driverStatuses=");
        sb.append(this.driverStatuses);
        sb.append(", subscriptions=");
        sb.append(this.subscriptions);
        sb.append(", userSettings=");
        sb.append(this.userSettings);
        sb.append(", customerId=");
        return w_2.b(sb, this.customerId, ')');
    }

    /**
     * email, lastNamePrefix, phoneNumber, phoneVerified, driverId and driversLicense may be null;
     * the checked arguments may not. The collections are stored as passed, not copied, so later
     * changes by the caller show through this object.
     */
    public User(String id, String username, String email, String firstName, String lastNamePrefix, String lastName, String phoneNumber, Boolean phoneVerified, Language preferredLanguage, Organization organization, Set<? extends Role> roles, boolean mustChangePassword, String driverId, DriversLicense driversLicense, List<? extends com.cyrelio.sharedmodels.user.Driver.Status> driverStatuses, List<Subscription> subscriptions, UserSettings userSettings, int customerId) {
        AppUtils.checkParameterIsNotNull(id, "id");
        AppUtils.checkParameterIsNotNull(username, "username");
        AppUtils.checkParameterIsNotNull(firstName, "firstName");
        AppUtils.checkParameterIsNotNull(lastName, "lastName");
        AppUtils.checkParameterIsNotNull(preferredLanguage, "preferredLanguage");
        AppUtils.checkParameterIsNotNull(organization, "organization");
        AppUtils.checkParameterIsNotNull(driverStatuses, "driverStatuses");
        AppUtils.checkParameterIsNotNull(subscriptions, "subscriptions");
        AppUtils.checkParameterIsNotNull(userSettings, "userSettings");
        this.userId = id;
        this.username = username;
        this.email = email;
        this.firstName = firstName;
        this.lastNamePrefix = lastNamePrefix;
        this.lastName = lastName;
        this.phoneNumber = phoneNumber;
        this.phoneVerified = phoneVerified;
        this.preferredLanguage = preferredLanguage;
        this.organization = organization;
        this.roles = (Set<Role>) roles;
        this.mustChangePassword = mustChangePassword;
        this.driverId = driverId;
        this.driversLicense = driversLicense;
        this.driverStatuses = (List<com.cyrelio.sharedmodels.user.Driver.Status>) driverStatuses;
        this.subscriptions = subscriptions;
        this.userSettings = userSettings;
        this.customerId = customerId;
    }

    /**
     * Each set bit in mask keeps the user's own field; a clear bit takes the argument or a
     * default. Only email, phoneVerified, language, license and settings have arguments. Clearing
     * any other bit yields null, false or 0, and for a required field the checks below throw.
     * Example: all 18 bits are 262143; 262139 clears only bit 4 and so replaces just the email.
     */
    public static User copy$default(User user, String email, Boolean phoneVerified, Language language, DriversLicense license, UserSettings settings, int mask) {
        String userId = (mask & 1) != 0 ? user.userId : null;
        String username = (mask & 2) != 0 ? user.username : null;
        String newEmail = (mask & 4) != 0 ? user.email : email;
        String firstName = (mask & 8) != 0 ? user.firstName : null;
        String lastNamePrefix = (mask & 16) != 0 ? user.lastNamePrefix : null;
        String lastName = (mask & 32) != 0 ? user.lastName : null;
        String phoneNumber = (mask & 64) != 0 ? user.phoneNumber : null;
        Boolean newPhoneVerified = (mask & 128) != 0 ? user.phoneVerified : phoneVerified;
        Language preferredLanguage = (mask & 256) != 0 ? user.preferredLanguage : language;
        Organization organization = (mask & 512) != 0 ? user.organization : null;
        Set<Role> roles = (mask & 1024) != 0 ? user.roles : null;
        boolean mustChangePassword = (mask & 2048) != 0 ? user.mustChangePassword : false;
        String driverId = (mask & 4096) != 0 ? user.driverId : null;
        DriversLicense driversLicense = (mask & 8192) != 0 ? user.driversLicense : license;
        List<com.cyrelio.sharedmodels.user.Driver.Status> driverStatuses = (mask & 16384) != 0 ? user.driverStatuses : null;
        List<Subscription> subscriptions = (mask & 32768) != 0 ? user.subscriptions : null;
        UserSettings userSettings = (mask & 65536) != 0 ? user.userSettings : settings;
        int customerId = (mask & 131072) != 0 ? user.customerId : 0;
        // Unlike the constructor, this path also rejects a null roles set.
        AppUtils.checkParameterIsNotNull(userId, "id");
        AppUtils.checkParameterIsNotNull(username, "username");
        AppUtils.checkParameterIsNotNull(firstName, "firstName");
        AppUtils.checkParameterIsNotNull(lastName, "lastName");
        AppUtils.checkParameterIsNotNull(preferredLanguage, "preferredLanguage");
        AppUtils.checkParameterIsNotNull(organization, "organization");
        AppUtils.checkParameterIsNotNull(roles, "roles");
        AppUtils.checkParameterIsNotNull(driverStatuses, "driverStatuses");
        AppUtils.checkParameterIsNotNull(subscriptions, "subscriptions");
        AppUtils.checkParameterIsNotNull(userSettings, "userSettings");
        return new User(userId, username, newEmail, firstName, lastNamePrefix, lastName, phoneNumber, newPhoneVerified, preferredLanguage, organization, roles, mustChangePassword, driverId, driversLicense, driverStatuses, subscriptions, userSettings, customerId);
    }

    public final AccessInfo toAccessInfo() {
        return new AccessInfo(this.roles, this.organization);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Any one of the four business roles gives BEFORE_TAX. Any other role set, including an empty
     * one, gives AFTER_TAX.
     */
    public final PriceType getPriceType() {
        return !Collections.disjoint(this.roles, Arrays.asList(Role.BUSINESS_DRIVER, Role.BUSINESS_CONTRACT_DRIVER, Role.BUSINESS_FLEET_MANAGER, Role.BUSINESS_THIRD_PARTY)) ? PriceType.BEFORE_TAX : PriceType.AFTER_TAX;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof User)) {
                return false;
            }
            User user = (User) obj;
            // organization is an enum, since it is parcelled with name() and valueOf, so == is
            // enough here. All other object fields use the null-tolerant comparison.
            if (!AppUtils.areEqual(this.userId, user.userId) || !AppUtils.areEqual(this.username, user.username) || !AppUtils.areEqual(this.email, user.email) || !AppUtils.areEqual(this.firstName, user.firstName) || !AppUtils.areEqual(this.lastNamePrefix, user.lastNamePrefix) || !AppUtils.areEqual(this.lastName, user.lastName) || !AppUtils.areEqual(this.phoneNumber, user.phoneNumber) || !AppUtils.areEqual(this.phoneVerified, user.phoneVerified) || !AppUtils.areEqual(this.preferredLanguage, user.preferredLanguage) || this.organization != user.organization || !AppUtils.areEqual(this.roles, user.roles) || this.mustChangePassword != user.mustChangePassword || !AppUtils.areEqual(this.driverId, user.driverId) || !AppUtils.areEqual(this.driversLicense, user.driversLicense) || !AppUtils.areEqual(this.driverStatuses, user.driverStatuses) || !AppUtils.areEqual(this.subscriptions, user.subscriptions) || !AppUtils.areEqual(this.userSettings, user.userSettings) || this.customerId != user.customerId) {
                return false;
            }
        }
        return true;
    }

    public final boolean isPendingDriver() {
        // Compares driverStatuses against INVITED and INCOMPLETE; an empty list gives false.
        return !Collections.disjoint(this.driverStatuses, Arrays.asList(com.cyrelio.sharedmodels.user.Driver.Status.INVITED, com.cyrelio.sharedmodels.user.Driver.Status.INCOMPLETE));
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        AppUtils.checkParameterIsNotNull(parcel, "out");
        parcel.writeString(this.userId);
        parcel.writeString(this.username);
        parcel.writeString(this.email);
        parcel.writeString(this.firstName);
        parcel.writeString(this.lastNamePrefix);
        parcel.writeString(this.lastName);
        parcel.writeString(this.phoneNumber);
        Boolean bool = this.phoneVerified;
        // 0 means null; 1 is followed by the boolean itself as 1 or 0.
        if (bool == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(bool.booleanValue() ? 1 : 0);
        }
        this.preferredLanguage.writeToParcel(parcel, flags);
        // Enums travel by name(), and the reader maps them back with valueOf. A name the reader's
        // enum lacks makes valueOf throw IllegalArgumentException.
        parcel.writeString(this.organization.name());
        Set<Role> set = this.roles;
        // The size goes first so the reader knows how many names follow.
        parcel.writeInt(set.size());
        Iterator<Role> it = set.iterator();
        while (it.hasNext()) {
            parcel.writeString(it.next().name());
        }
        parcel.writeInt(this.mustChangePassword ? 1 : 0);
        parcel.writeString(this.driverId);
        DriversLicense driversLicense = this.driversLicense;
        if (driversLicense == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            driversLicense.writeToParcel(parcel, flags);
        }
        List<com.cyrelio.sharedmodels.user.Driver.Status> list = this.driverStatuses;
        parcel.writeInt(list.size());
        Iterator<com.cyrelio.sharedmodels.user.Driver.Status> it2 = list.iterator();
        while (it2.hasNext()) {
            parcel.writeString(it2.next().name());
        }
        List<Subscription> list2 = this.subscriptions;
        parcel.writeInt(list2.size());
        Iterator<Subscription> it3 = list2.iterator();
        while (it3.hasNext()) {
            it3.next().writeToParcel(parcel, flags);
        }
        this.userSettings.writeToParcel(parcel, flags);
        parcel.writeInt(this.customerId);
    }

    public static final class UserCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            AppUtils.checkParameterIsNotNull(parcel, "parcel");
            // Reads must follow writeToParcel's order exactly, since a Parcel has no field tags.
            String id = parcel.readString();
            String username = parcel.readString();
            String email = parcel.readString();
            String firstName = parcel.readString();
            String lastNamePrefix = parcel.readString();
            String lastName = parcel.readString();
            String phoneNumber = parcel.readString();
            // The presence int is read before the value; a 0 consumes no second int.
            Boolean phoneVerified = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
            Language language = Language.CREATOR.createFromParcel(parcel);
            Organization organization = Organization.valueOf(parcel.readString());
            int roleCount = parcel.readInt();
            // LinkedHashSet keeps the written order. A negative count makes its constructor throw
            // IllegalArgumentException.
            LinkedHashSet<Role> roles = new LinkedHashSet<>(roleCount);
            // The loop stops at exactly roleCount entries, leaving the parcel positioned at
            // mustChangePassword.
            for (int index = 0; index != roleCount; index++) {
                roles.add(Role.valueOf(parcel.readString()));
            }
            boolean mustChangePassword = parcel.readInt() != 0;
            String driverId = parcel.readString();
            // The presence flag mirrors writeToParcel: 0 means no license data follows.
            DriversLicense license = (DriversLicense) (parcel.readInt() == 0 ? null
                    : DriversLicense.CREATOR.createFromParcel(parcel));
            int statusCount = parcel.readInt();
            // As with roles, a negative count makes the ArrayList constructor throw.
            ArrayList<com.cyrelio.sharedmodels.user.Driver.Status> statuses = new ArrayList<>(statusCount);
            for (int index = 0; index != statusCount; index++) {
                statuses.add(com.cyrelio.sharedmodels.user.Driver.Status.valueOf(parcel.readString()));
            }
            int subscriptionCount = parcel.readInt();
            ArrayList<Subscription> subscriptions = new ArrayList<>(subscriptionCount);
            for (int index = 0; index != subscriptionCount; index++) {
                subscriptions.add(Subscription.CREATOR.createFromParcel(parcel));
            }
            UserSettings settings = UserSettings.CREATOR.createFromParcel(parcel);
            int customerId = parcel.readInt();
            return new User(id, username, email, firstName, lastNamePrefix, lastName, phoneNumber, phoneVerified, language, organization, roles, mustChangePassword, driverId, license, statuses, subscriptions,
                    settings, customerId);
        }

        @Override
        public final Object[] newArray(int size) {
            // Required by Parcelable.Creator; the slots start out null.
            return new User[size];
        }
    }
}
