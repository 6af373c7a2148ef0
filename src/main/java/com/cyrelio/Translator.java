/*
 * Contract for turning a key and its positional arguments into display text.
 */
package com.cyrelio;

public interface Translator {

    String translate(String it, String... args);

}
