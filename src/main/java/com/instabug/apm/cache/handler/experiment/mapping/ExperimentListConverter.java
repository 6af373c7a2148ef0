/*
 * Maps a list of strings to and from a byte array for the Pair2 interface. An empty array decodes
 * to EmptyList.INSTANCE. Otherwise, the decoded text is split on SPLIT_PATTERN and each part goes
 * through two k_2.J calls with the literal escape sequences. encode hands the list, a ","
 * separator and a per-item function to q_2.b0 and returns the resulting string's bytes.
 */
package com.instabug.apm.cache.handler.experiment.mapping;

import java.util.ArrayList;
import java.util.List;

import app.util5.AppUtils;

import core.types.Pair2;

import kotlin.collections.EmptyList;
import kotlin.collections.n_2;
import kotlin.collections.q_2;
import kotlin.text.Charsets;
import kotlin.text.Regex;
import kotlin.text.k_2;

public final class ExperimentListConverter implements Pair2<List<? extends String>, byte[]> {
  /**
   * Matches a comma with no backslash right before it, or a comma right after the three characters
   * backslash, slash, backslash, so a backslash-comma pair stays inside its item.
   */
  public static final Regex SPLIT_PATTERN = new Regex("((?<!\\\\),)|((?<=\\\\/\\\\),)");

  @Override // core.types.Pair2
  public final Object decode(Object obj) {
    byte[] bytes = (byte[]) obj;
    if (!(bytes.length == 0)) {
      Iterable<String> parts = SPLIT_PATTERN.f(new String(bytes, Charsets.b));
      ArrayList items = new ArrayList(n_2.K(parts, 10));
      for (String part : parts) {
        items.add(k_2.J(k_2.J(part, "\\,", ",", false), "\\/\\",
            "\\", false));
      }
      return items;
    }
    return EmptyList.INSTANCE;
  }

  @Override // core.types.Pair2
  public final Object encode(Object obj) {
    List list = (List) obj;
    AppUtils.checkParameterIsNotNull(list, "type1");
    byte[] bytes = q_2.b0(list, ",", null, null, new ExperimentListConverter$encode$id$1(this), 30)
        .getBytes(Charsets.b);
    AppUtils.requireNotNullWithSuffix(bytes, "this as java.lang.String).getBytes(charset)");
        return bytes;
    }
}
