/*
 * Stand-in for the maker's oracle.sql.TIMESTAMPLTZ, which is not used here: an instant read by
 * the stand-in OracleResultSet.getTIMESTAMPLTZ.
 */
package oracle.sql;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.Calendar;

public class TIMESTAMPLTZ {
  private Timestamp m_value;

  public TIMESTAMPLTZ(Timestamp value) {
    m_value = value;
  }

  public Timestamp timestampValue(Connection con, Calendar cal) {
    return new Timestamp(m_value.getTime());
  }
}
