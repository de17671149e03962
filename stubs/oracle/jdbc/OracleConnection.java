/*
 * Stand-in for the maker's oracle.jdbc.OracleConnection, which is not used here: the connections
 * of the stand-in OracleDriver implement it.
 */
package oracle.jdbc;

import java.sql.Connection;
import java.sql.SQLException;

public interface OracleConnection extends Connection {
  void setSessionTimeZone(String zone) throws SQLException;
}
