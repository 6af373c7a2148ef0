/*
 * Looks up a key in the repository's translation map and fills each "%@" placeholder, left to
 * right, with the matching argument. When the key has no translation, the key itself is returned
 * unchanged, so callers always get a non-null string for a non-null key.
 */
package com.cyrelio;

import com.cyrelio.repository.translation.LanguageRepository;

import java.util.Arrays;

import kotlin.sequences.SequencesKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class LanguageTranslator implements Translator {
    public final LanguageRepository languageRepository;

    public LanguageTranslator(LanguageRepository languageRepository) {
        this.languageRepository = languageRepository;
    }

    @Override
    public String translate(String key, String... args) {
        LanguageRepository repository = this.languageRepository;
        String[] argumentsCopy = Arrays.copyOf(args, args.length);
        String translation = repository.getTranslations().get(key);
        if (translation != null) {
            String[] replacements = Arrays.copyOf(argumentsCopy, argumentsCopy.length);

            Regex filterRegex = new Regex("%@");
            int placeholderCount = SequencesKt.count(filterRegex.findAll(translation, 0));
            // Placeholders are filled in order, only when enough arguments were given.
            if (placeholderCount != 0 && placeholderCount <= replacements.length) {
                // For example, "Hi %@, you have %@" with args ["Ann", "3"] has 2 placeholders, and
                // 2 ≤ 2, so it becomes "Hi Ann, you have 3". With only ["Ann"], 2 > 1, so the text
                // is returned with both "%@" markers left as they are.
                for (int i = 0; i < placeholderCount; i = i + 1) {
                    // Each pass replaces the first remaining literal "%@", which is why arguments
                    // land in order.
                    translation = StringsKt.replaceFirst(translation, "%@", replacements[i], false);
                }
            }

            if (translation != null) {
                key = translation;
            }
        }
        return key;
    }
}
