/*
 * Lists the role strings the backend sends and maps a string back to its constant. Both static
 * entry points delegate to Companion.fromBackendRole. That method scans the constants in
 * declaration order and returns null when no backend name matches.
 */
package com.cyrelio.sharedmodels.user;

import app.util5.AppUtils;

/**
 * User roles as received by the data-source directly.
 */
public enum RoleDTO {
    PRIVATE("Private"),
    BUSINESS("Business"),
    CUSTOMER("Customer"),
    DRIVER("Driver"),
    FLEET_MANAGER("FleetManager"),
    THIRD_PARTY("ThirdParty");

    private final String nameInBackend;

    RoleDTO(String nameInBackend) {
        this.nameInBackend = nameInBackend;
    }

    public final String getNameInBackend() {
        return nameInBackend;
    }

    // The callers' forms of Companion.fromBackendRole.
    public static RoleDTO fromBackendName(String backendRole) {
        return Companion.fromBackendRole(backendRole);
    }

    public static RoleDTO fromValue(String backendRole) {
        return Companion.fromBackendRole(backendRole);
    }

    public static final class RoleDTOCompanion {

        /**
         * Returns the first constant whose backend name matches, for example "FleetManager" gives
         * FLEET_MANAGER. Unlike Driver.Status, there is no fallback constant, so callers must
         * handle the null.
         */
        public final RoleDTO fromBackendRole(String backendRole) {
            AppUtils.checkParameterIsNotNull(backendRole, "backendRole");

            for (RoleDTO roleDTO : RoleDTO.values()) {
                if (AppUtils.objectsEqual(roleDTO.getNameInBackend(), backendRole)) {
                    return roleDTO;
                }
            }

            return null;
        }

    }

    public static final RoleDTOCompanion Companion = new RoleDTOCompanion();
}
