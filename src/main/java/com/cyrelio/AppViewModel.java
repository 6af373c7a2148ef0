/*
 * View model that receives language, user, booking, deeplink and preference-migration
 * collaborators plus a saved-state handle, and exposes them as public final fields. It also holds
 * a mutable job reference that is read through getScope. The class itself starts no work; callers
 * reach the repositories through its fields.
 */
package com.cyrelio;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.cyrelio.repository.booking.BookingRepository;
import com.cyrelio.repository.translation.LanguageRepository;
import com.cyrelio.repository.user.UserRepository;

import deeplink.DeeplinkRepository;
import kotlinx.coroutines.Job;
import storage.PreferenceMigrator;
import app.util5.AppUtils;

public final class AppViewModel extends ViewModel {
    /**
     * This field is public and non-final so that other code can assign it. getScope returns
     * whatever was stored last, and the field stays null until something assigns it.
     */
    public Job job;

    public final SavedStateHandle savedStateHandle;
    public final LanguageRepository languageRepository;
    public final UserRepository userRepository;
    public final BookingRepository bookingRepository;
    public final PreferenceMigrator sharedPreferencesUtil;
    public final DeeplinkRepository deeplinkRepository;

    public AppViewModel(SavedStateHandle savedStateHandle,
                        LanguageRepository languageRepository,
                        UserRepository userRepository,
                        BookingRepository bookingRepository,
                        PreferenceMigrator sharedPreferencesUtil,
                        DeeplinkRepository deeplinkRepository) {
        // Every repository and the migrator are checked for null, but the saved-state handle is
        // not, so it may be stored as null.
        AppUtils.checkParameterIsNotNull(languageRepository, "languageRepository");
        AppUtils.checkParameterIsNotNull(userRepository, "userRepository");
        AppUtils.checkParameterIsNotNull(bookingRepository, "bookingRepository");
        AppUtils.checkParameterIsNotNull(sharedPreferencesUtil, "sharedPreferencesUtil");
        AppUtils.checkParameterIsNotNull(deeplinkRepository, "deeplinkRepository");
        this.savedStateHandle = savedStateHandle;
        this.languageRepository = languageRepository;
        this.userRepository = userRepository;
        this.bookingRepository = bookingRepository;
        this.sharedPreferencesUtil = sharedPreferencesUtil;
        this.deeplinkRepository = deeplinkRepository;
    }

    /**
     * The job that screens reading the user wait for; null when none was started.
     */
    public final Job getScope() {
        return this.job;
    }
}
