/*
 * Derives user-level roles from the raw role flags that RoleDTO models. The static toRoles
 * delegates to Companion. Companion checks six fixed combinations of RoleDTO values against the
 * input list and keeps every combination that is fully present. A user can therefore end up with
 * several roles at once.
 */
package com.cyrelio.sharedmodels.user;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.h_2;

/**
 * Domain model of a user's role.
 */
public enum Role {
    PRIVATE_CONTRACT_DRIVER,
    PRIVATE_DRIVER,
    BUSINESS_CONTRACT_DRIVER,
    BUSINESS_DRIVER,
    BUSINESS_FLEET_MANAGER,
    BUSINESS_THIRD_PARTY;

    public static Set<Role> toRoles(List<? extends RoleDTO> roles) {
        return Companion.toRoles(roles);
    }

    public static final class RoleCompanion {

        /**
         * Maps the possible roles to this model.
         */
        public final Set<Role> toRoles(List<? extends RoleDTO> roles) {
            // Each slot is tested on its own, so one input can match several. For example,
            // PRIVATE, CUSTOMER and DRIVER satisfy both PRIVATE_CONTRACT_DRIVER and
            // PRIVATE_DRIVER. BUSINESS, FLEET_MANAGER and DRIVER give BUSINESS_DRIVER and
            // BUSINESS_FLEET_MANAGER. THIRD_PARTY alone is enough for BUSINESS_THIRD_PARTY.
            // Duplicate entries in the input do not change the result.
            Role[] mapped = new Role[]{
                    roles.containsAll(h_2.v(new RoleDTO[]{
                            RoleDTO.PRIVATE,
                            RoleDTO.CUSTOMER,
                            RoleDTO.DRIVER
                    })) ?
                            Role.PRIVATE_CONTRACT_DRIVER :
                            null,
                    roles.containsAll(h_2.v(new RoleDTO[]{
                            RoleDTO.PRIVATE,
                            RoleDTO.DRIVER
                    })) ?
                            Role.PRIVATE_DRIVER :
                            null,
                    roles.containsAll(h_2.v(new RoleDTO[]{
                            RoleDTO.BUSINESS,
                            RoleDTO.CUSTOMER,
                            RoleDTO.DRIVER
                    })) ?
                            Role.BUSINESS_CONTRACT_DRIVER :
                            null,
                    roles.containsAll(h_2.v(new RoleDTO[]{
                            RoleDTO.BUSINESS,
                            RoleDTO.DRIVER
                    })) ?
                            Role.BUSINESS_DRIVER :
                            null,
                    roles.containsAll(h_2.v(new RoleDTO[]{
                            RoleDTO.BUSINESS,
                            RoleDTO.FLEET_MANAGER
                    })) ?
                            Role.BUSINESS_FLEET_MANAGER :
                            null,
                    roles.contains(RoleDTO.THIRD_PARTY) ?
                            Role.BUSINESS_THIRD_PARTY :
                            null
            };
            // filterNotNullTo drops the unmatched null slots. The LinkedHashSet keeps the slot
            // order above, and an empty input list yields an empty set.
            LinkedHashSet<Role> set = new LinkedHashSet<>();
            ArraysKt.filterNotNullTo(mapped, set);
            return set;
        }

    }

    public static final RoleCompanion Companion = new RoleCompanion();
}
