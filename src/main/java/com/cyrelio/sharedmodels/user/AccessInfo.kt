package com.cyrelio.sharedmodels.user

import com.cyrelio.sharedmodels.Organization

/**
 * What a user may access, from their roles and organization (User.toAccessInfo).
 */
data class AccessInfo(val roles: Set<Role>, val organization: Organization) {

    /**
     * True when the user's access comes with a business role. Business users of DE skip the
     * driver's licence step (InvitedDriverCoordinatorFragment.isDriversLicenseRequired).
     */
    fun isComplete(): Boolean = roles.any {
        it == Role.BUSINESS_DRIVER || it == Role.BUSINESS_CONTRACT_DRIVER ||
            it == Role.BUSINESS_FLEET_MANAGER || it == Role.BUSINESS_THIRD_PARTY
    }

    /** True for a contract holder (a customer), whose cards are the customer's cards. */
    fun isCustomer(): Boolean = roles.any { it == Role.PRIVATE_CONTRACT_DRIVER || it == Role.BUSINESS_CONTRACT_DRIVER }

    // Whom the user manages, by role: a contract holder manages the other drivers on the contract,
    // a private one individuals, a business one or a fleet manager a corporation's drivers.
    fun canManageAdditionalDrivers(): Boolean = isCustomer()

    fun canManageIndividuals(): Boolean = roles.contains(Role.PRIVATE_CONTRACT_DRIVER)

    fun canManageCorporations(): Boolean = roles.any { it == Role.BUSINESS_CONTRACT_DRIVER || it == Role.BUSINESS_FLEET_MANAGER }

    // The account menu's and account details' short names (AccountMenuFragment, AccountDetailsFragment).

    /** Has cards to manage: a contract holder (the customer's cards) or a driver (their own). */
    fun d(): Boolean = isCustomer() || e()

    /** Drives, so has a driver's licence on file. */
    fun e(): Boolean = roles.any { it == Role.PRIVATE_DRIVER || it == Role.BUSINESS_DRIVER }

    /** A business contract holder. */
    fun h(): Boolean = roles.contains(Role.BUSINESS_CONTRACT_DRIVER)

    /** A fleet manager of a business customer. */
    fun i(): Boolean = roles.contains(Role.BUSINESS_FLEET_MANAGER)

    /** A private contract holder. */
    fun j(): Boolean = roles.contains(Role.PRIVATE_CONTRACT_DRIVER)

    /** A third party's user, who books for a business and has no account of their own to manage. */
    fun k(): Boolean = roles.contains(Role.BUSINESS_THIRD_PARTY)
}
