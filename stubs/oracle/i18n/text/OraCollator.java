/*
 * Stand-in for the maker's oracle.i18n.text.OraCollator, which is not used here: a linguistic
 * sort compares through java.text.Collator for its language, BINARY by character code.
 */
package oracle.i18n.text;

import java.text.Collator;
import java.util.Locale;

public class OraCollator {
  private static final String[] SORTS = { "GERMAN", "FRENCH", "JAPANESE_M", "GENERIC_M" };
  private static final Locale[] LOCALES = { Locale.GERMAN, Locale.FRENCH, Locale.JAPANESE, Locale.ROOT };
  private Collator m_collator;

  public static OraCollator getInstance(String sortName) {
    OraCollator coll = new OraCollator();
    for (int i = 0; i < SORTS.length; i++) {
      if (SORTS[i].equals(sortName)) coll.m_collator = Collator.getInstance(LOCALES[i]);
    }
    if (coll.m_collator == null && !"BINARY".equals(sortName)) {
      throw new IllegalArgumentException("Unknown linguistic sort: " + sortName);
    }
    return coll;
  }

  public OraCollationKey getCollationKey(String source) {
    return new OraCollationKey(source, m_collator == null ? null : m_collator.getCollationKey(source));
  }
}
