/*
 * Models the two organizations, each with an integer id, and uses switch statements to map each
 * one to a country code, a default country id, a phone prefix and a country display name. fromId
 * looks an id up by scanning values() and falls back to NL when the id is null or matches nothing,
 * so it never yields null. The static fromId just forwards to the companion instance.
 */
package com.cyrelio.sharedmodels;

import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;

public enum Organization {
    NL(100),
    DE(500);

    public static final OrganizationCompanion Companion = new OrganizationCompanion();

    private final int id;

    Organization(int id) {
        this.id = id;
    }

    public final String getCountryCode() {
        switch (this) {
            case NL:
                return "NL";
            case DE:
                return "DE";
            default:
                // This branch is unreachable while only NL and DE exist; a constant added without
                // its own case would throw here.
                throw new NoWhenBranchMatchedException();
        }
    }

    public final int getDefaultCountryId() {
        switch (this) {
            case NL:
                return 1;
            case DE:
                return 3;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final String getDefaultPhoneNumberPrefix() {
        switch (this) {
            case NL:
                return "+31";
            case DE:
                return "+49";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final String getDefaultCountryName() {
        String NL;
        switch (this) {
            case NL:
                // getDisplayCountry uses the default locale, so the name varies with it: under an
                // English default NL gives "Netherlands" and DE gives "Germany".
                NL = new Locale("nl", "NL").getDisplayCountry();
                break;
            case DE:
                NL = Locale.GERMANY.getDisplayCountry();
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return NL;
    }

    public final int getId() {
        return this.id;
    }

    /**
     * The callers' form of Companion.fromId.
     */
    public static Organization fromId(Integer organizationId) {
        return Companion.fromId(organizationId);
    }

    public final static class OrganizationCompanion {

        /**
         * Returns the organization with the given id, or {@link Organization#NL} if none matches.
         */
        public final Organization fromId(Integer organizationId) {
            Organization[] organizations;
            int length = (organizations = values()).length;

            Organization it;
            for (int index = 0; index < length; ++index) {
                it = organizations[index];
                int id = it.getId();
                // The null check comes first because comparing an int with an Integer unboxes it,
                // which would throw on null. fromId(500) matches DE, while fromId(42) or
                // fromId(null) finds nothing.
                boolean matches = organizationId != null && id == organizationId;
                if (matches) {
                    return it;
                }
            }

            it = null;
            // it is null here, so this always returns NL.
            return it == null ? Organization.NL : it;
        }

    }

}
