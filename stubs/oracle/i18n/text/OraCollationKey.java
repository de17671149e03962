/*
 * Stand-in for the maker's oracle.i18n.text.OraCollationKey, which is not used here: the key of
 * one string under the OraCollator that made it.
 */
package oracle.i18n.text;

import java.text.CollationKey;

public class OraCollationKey {
  private String m_source;
  private CollationKey m_key;

  OraCollationKey(String source, CollationKey key) {
    m_source = source;
    m_key = key;
  }

  public int compareTo(OraCollationKey other) {
    return m_key == null ? m_source.compareTo(other.m_source) : m_key.compareTo(other.m_key);
  }
}
