package org.colos.ejs.library.utils;

/**
 * Stand-in runtime, plain: no translation files ship, so every key gives its default text.
 */
public class TranslatorUtil {
  public String translateString(String key, String defaultString) {
    return defaultString;
  }
}
