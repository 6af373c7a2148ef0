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
}
