/*
 * Stand-in for the maker's oracle.jdbc.OracleResultSet, which is not used here: the result sets
 * of the stand-in OracleDriver implement it.
 */
package oracle.jdbc;

import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sql.TIMESTAMPLTZ;

public interface OracleResultSet extends ResultSet {
  TIMESTAMPLTZ getTIMESTAMPLTZ(int column) throws SQLException;
}
