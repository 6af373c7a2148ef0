/*
 * Wraps a language code in a Parcelable value: equality and hash code depend only on the code, and
 * a parcel carries just that one string, which LanguageCreator reads back into a new instance. The
 * static block builds ENGLISH, GERMAN and DUTCH from Locale language codes, so their codes are
 * whatever Locale reports for each.
 */
package com.cyrelio.sharedmodels;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.c_2;

import androidx.camera.camera2.internal.u_2;

import java.util.Locale;
import java.util.Objects;

/**
 * Represents a specific app language, identified by its language code.
 */
public final class Language implements Parcelable {

    public static final LanguageCompanion Companion = new LanguageCompanion();
    public final String code;
    public static final Language ENGLISH;
    public static final Language GERMAN;
    public static final Language DUTCH;
    public static final Creator<Language> CREATOR = new LanguageCreator();

    @Override
    public final String toString() {
        return u_2.d(c_2.e("Language(code="), this.code, ')');
    }

    public static final class LanguageCompanion {

        public LanguageCompanion() {
        }
    }

    public static final class LanguageCreator implements Creator {

        @Override
        public Object createFromParcel(Parcel parcel) {
            // Reads the single string that writeToParcel writes; the two must stay in step if
            // fields are added.
            return new Language(parcel.readString());
        }

        @Override
        public Object[] newArray(int size) {
            return new Language[size];
        }
    }

    public Language(String code) {
        this.code = code;
    }

    @Override
    public final int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Language)) {
            return false;
        } else {
            Language language = (Language) other;
            // Objects.equals lets two languages with null codes compare equal.
            if (!Objects.equals(this.code, language.code)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on code directly, so a Language must have a non-null code before it is
        // hashed.
        return this.code.hashCode();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        out.writeString(this.code);
    }

    static {
        String english = Locale.ENGLISH.getLanguage();
        ENGLISH = new Language(english);
        String german = Locale.GERMAN.getLanguage();
        GERMAN = new Language(german);
        // Locale has no DUTCH constant, so this locale is built from "nl".
        String dutch = new Locale("nl").getLanguage();
        DUTCH = new Language(dutch);
    }
}
