/*
 * A mutable model of which document types are available in which country. The top level holds
 * Country entries, each Country holds DocumentType entries, and each DocumentType holds a list of
 * side strings and a list of CountryState entries. Every field is public and starts as an empty
 * string or an empty list, so a new instance holds no nulls until something assigns one. Getters
 * return the stored lists themselves, and setters keep the caller's list as it is.
 */
package com.ixsafen.android.sdk.capture.ui.country_selection;

import java.util.ArrayList;
import java.util.List;

import r3.r.b.n;

public final class DocumentCountryAvailability {

    /**
     * Starts as an empty list, so a model that was never filled reports no countries.
     */
    public List<Country> countries = new ArrayList<>();

    public final List<Country> getCountries() {
        return this.countries;
    }

    /**
     * The stored reference is the caller's own list, so later edits to that list show up in this
     * model.
     */
    public final void setCountries(List<Country> list) {
        n.f(list, "<set-?>");
        this.countries = list;
    }

    /**
     * A single country entry: a code plus the document types offered for it, both empty until set.
     */
    public static final class Country {

        public String code = "";
        public List<DocumentType> types = new ArrayList<>();

        public final String getCode() {
            return this.code;
        }

        public final List<DocumentType> getTypes() {
            return this.types;
        }

        public final void setCode(String str) {
            n.f(str, "<set-?>");
            this.code = str;
        }

        public final void setTypes(List<DocumentType> list) {
            n.f(list, "<set-?>");
            this.types = list;
        }
    }

    /**
     * A named document type. Sides and states default to empty lists, so a type without states has
     * an empty list there.
     */
    public static final class DocumentType {

        public String name = "";
        public List<String> sides = new ArrayList<>();
        public List<CountryState> states = new ArrayList<>();

        public final String getName() {
            return this.name;
        }

        public final List<String> getSides() {
            return this.sides;
        }

        public final List<CountryState> getStates() {
            return this.states;
        }

        public final void setName(String str) {
            n.f(str, "<set-?>");
            this.name = str;
        }

        public final void setSides(List<String> list) {
            n.f(list, "<set-?>");
            this.sides = list;
        }

        public final void setStates(List<CountryState> list) {
            n.f(list, "<set-?>");
            this.states = list;
        }
    }

    /**
     * A state entry holding a name and a code, both empty strings until set.
     */
    public static final class CountryState {

        public String name = "";
        public String code = "";

        public final String getCode() {
            return this.code;
        }

        public final String getName() {
            return this.name;
        }

        public final void setCode(String str) {
            n.f(str, "<set-?>");
            this.code = str;
        }

        public final void setName(String str) {
            n.f(str, "<set-?>");
            this.name = str;
        }
    }

}
