/*
 * Stand-in for the maker's oracle.i18n.servlet.Localizer, which is not used here: the locale of
 * one request, chosen by its language among the four locales of the shop's sample data, en-US
 * when none fits.
 */
package oracle.i18n.servlet;

import java.util.Locale;

public class Localizer {
  // language, country, Oracle territory, short language, linguistic sorts (the default first)
  private static final String[][] LOCALES = {
    { "en", "US", "AMERICA", "US", "GENERIC_M,BINARY" },
    { "de", "DE", "GERMANY", "D", "GERMAN,GENERIC_M,BINARY" },
    { "fr", "FR", "FRANCE", "F", "FRENCH,GENERIC_M,BINARY" },
    { "ja", "JP", "JAPAN", "JA", "JAPANESE_M,GENERIC_M,BINARY" }
  };
  private String[] m_locale = LOCALES[0];

  public Localizer(Locale locale) {
    for (int i = 0; i < LOCALES.length; i++) {
      if (LOCALES[i][0].equals(locale.getLanguage())) m_locale = LOCALES[i];
    }
  }

  public Locale getLocale() {
    return new Locale(m_locale[0], m_locale[1]);
  }

  public String getOraTerritory() {
    return m_locale[2];
  }

  public String getOraShortLanguage() {
    return m_locale[3];
  }

  public String[] getLocalLinguisticSorts() {
    return m_locale[4].split(",");
  }
}
