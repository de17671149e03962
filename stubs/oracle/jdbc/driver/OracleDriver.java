/*
 * Stand-in for the maker's Oracle JDBC driver, which is not used here. It accepts jdbc:oracle: URLs
 * and opens an in-memory H2 database in Oracle mode, named after the database at the end of the
 * URL and kept open; the first connection to it loads the shop's schema and sample data
 * (gdkshop.sql). Its connections, statements and result sets are proxies over H2's that implement
 * OracleConnection and OracleResultSet.
 */
package oracle.jdbc.driver;

import java.io.InputStreamReader;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverPropertyInfo;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.time.OffsetDateTime;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Logger;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleResultSet;
import oracle.sql.TIMESTAMPLTZ;

import org.h2.tools.RunScript;

public class OracleDriver implements Driver, InvocationHandler {
  private static final Set m_loaded = new HashSet();
  private Object m_target;

  public OracleDriver() {}

  private OracleDriver(Object target) {
    m_target = target;
  }

  private static Object wrap(Object target, Class type) {
    return Proxy.newProxyInstance(OracleDriver.class.getClassLoader(), new Class[] { type },
      new OracleDriver(target));
  }

  public Connection connect(String url, Properties info) throws SQLException {
    if (!acceptsURL(url)) return null;
    String name = url.substring(Math.max(url.lastIndexOf(':'), url.lastIndexOf('/')) + 1);
    Connection con = new org.h2.Driver().connect(
      "jdbc:h2:mem:" + name + ";MODE=Oracle;DB_CLOSE_DELAY=-1", info);
    synchronized (m_loaded) {
      if (!m_loaded.contains(name)) {
        RunScript.execute(con, new InputStreamReader(
          OracleDriver.class.getResourceAsStream("/gdkshop.sql"), StandardCharsets.UTF_8));
        m_loaded.add(name);
      }
    }
    return (Connection) wrap(con, OracleConnection.class);
  }

  public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
    String name = method.getName();
    if (name.equals("setSessionTimeZone")) {
      PreparedStatement stmt = ((Connection) m_target).prepareStatement("SET TIME ZONE ?");
      stmt.setString(1, (String) args[0]);
      stmt.execute();
      stmt.close();
      return null;
    }
    if (name.equals("getTIMESTAMPLTZ")) {
      OffsetDateTime time = ((ResultSet) m_target).getObject(((Integer) args[0]).intValue(), OffsetDateTime.class);
      return time == null ? null : new TIMESTAMPLTZ(Timestamp.from(time.toInstant()));
    }
    try {
      Object result = method.invoke(m_target, args);
      if (name.equals("prepareStatement")) return wrap(result, PreparedStatement.class);
      if (name.equals("executeQuery")) return wrap(result, OracleResultSet.class);
      return result;
    }
    catch (InvocationTargetException ex) {
      throw ex.getCause();
    }
  }

  public boolean acceptsURL(String url) {
    return url != null && url.startsWith("jdbc:oracle:");
  }

  public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
    return new DriverPropertyInfo[0];
  }

  /**
   * The version is fixed at 1.0 here, whereas Oracle's driver reports its own release.
   */
  public int getMajorVersion() { return 1; }

  public int getMinorVersion() { return 0; }

  public boolean jdbcCompliant() { return false; }

  public Logger getParentLogger() { return Logger.getLogger("oracle.jdbc"); }
}
