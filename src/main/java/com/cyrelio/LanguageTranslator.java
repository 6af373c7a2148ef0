package com.cyrelio;

import com.cyrelio.repository.translation.LanguageRepository;

import java.util.Arrays;

import kotlin.sequences.SequencesKt___SequencesKt;
import kotlin.text.Regex;

public final class LanguageTranslator implements Translator {
    public final LanguageRepository languageRepository;

    public LanguageTranslator(LanguageRepository languageRepository) {
        this.languageRepository = languageRepository;
    }

    /**
     * Returns the stored text for the key with its "%@" placeholders filled from args. If no text
     * is stored, the key itself comes back unchanged. args must not be null, because its length is
     * read.
     */
    @Override
    public String translate(String key, String... args) {
        LanguageRepository repository = this.languageRepository;
        String[] argumentsCopy = Arrays.copyOf(args, args.length);
        String translation = repository.translations.get(key);
        if (translation != null) {
            String[] replacements = Arrays.copyOf(argumentsCopy, argumentsCopy.length);

            Regex filterRegex = new Regex("%@");
            int placeholderCount = SequencesKt___SequencesKt.count(Regex.c(filterRegex, translation));
            // Placeholders are filled in order, only when enough arguments were given.
            if (placeholderCount != 0 && placeholderCount <= replacements.length) {
                // With fewer arguments than placeholders, the text is returned with every "%@"
                // still in it. Arguments beyond the placeholder count are ignored.
                for (int i = 0; i < placeholderCount; i = i + 1) {
                    translation = kotlin.text.k_2.K(translation, "%@", replacements[i]);
                }
            }

            if (translation != null) {
                key = translation;
            }
        }
        return key;
    }
}
