/*
 * Static helper behind the shop pages: it reads the command, order id, sort direction and sort
 * name from request parameters, and runs the database queries that fill Customer, Order and
 * OrderItem beans. The JDBC URL and password sit in static fields set once at startup through
 * setJDBCConnection. Every query method opens its own connection through getConnection and closes
 * it with closeAllObjects in a finally block. Money columns are multiplied by an exchange rate
 * chosen by territory, and order dates are read in the JVM's default time zone. Order items get
 * collation keys from an OraCollator named by the sort name, then are sorted with the comparator
 * the caller passes.
 */
package oracle.i18n.demo.obe.gdkshop;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.servlet.http.HttpServletRequest;

import oracle.i18n.demo.obe.gdkshop.bean.Customer;
import oracle.i18n.demo.obe.gdkshop.bean.Order;
import oracle.i18n.demo.obe.gdkshop.bean.OrderItem;
import oracle.i18n.servlet.Localizer;
import oracle.i18n.text.OraCollator;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleResultSet;
import oracle.jdbc.driver.OracleDriver;
import oracle.sql.TIMESTAMPLTZ;

public class ShopAction {

  // Parameters define and jdbc connection
  public static String PARAM_COMMAND = "command";
  public static String PARAM_ORDER_ID  = "orderid";  
  public static String PARAM_SORT_DIR   = "sortdir";
  public static String PARAM_SORT_NAME = "sortname";  
  /**
   * The URL and password stay null until setJDBCConnection runs; getConnection hands them to
   * DriverManager as they are.
   */
  private static String m_jdbc_url = null;  
  /**
   * The database user is fixed here; only the URL and password come from configuration.
   */
  private static String m_user = "oe";
  private static String m_password = null;

  static {
    // Registers the Oracle driver once when the class loads, so DriverManager.getConnection can
    // resolve the URL; a failure is rethrown unchecked with only its message, which makes class
    // initialization fail.
    try {
      DriverManager.registerDriver(new OracleDriver());
    }
    catch (Exception ex) {
      throw new IllegalStateException(ex.getMessage());
    }
  }

  /**
   * Called from the context listener at web application startup; it must run before the first
   * query, or getConnection receives a null URL.
   */
  static synchronized void setJDBCConnection(String jdburl, String jdbpwd ) {
    m_jdbc_url = jdburl;
    m_password = jdbpwd;
  }
  
  public static String getCommand(HttpServletRequest req) {
    // A missing parameter becomes the empty string, so callers can compare the result with equals
    // without a null check.
    String command = req.getParameter(PARAM_COMMAND);
    if (command != null) {
      return command;
    }  
    return "";
  }
  public static long getOrderId(HttpServletRequest req) {
    String orderId = req.getParameter(PARAM_ORDER_ID);
    // A missing or non-numeric value, such as "abc" or "12x", falls through to 0, which callers
    // get in place of an exception.
    if (orderId != null) {
      try {
        return Long.parseLong(orderId);
      }
      catch (NumberFormatException ex) {
      }
    }  
    return 0;
  }
    
  public static Comparator getSortDir(HttpServletRequest req) {
    String sortingDir = req.getParameter(PARAM_SORT_DIR);    
    // Only the exact lowercase value "desc" selects the descending comparator; "DESC", any other
    // value or no parameter gives ascending.
    if ("desc".equals(sortingDir)) {
      return OrderItem.sortProdNameDesc;
    }
    return OrderItem.sortProdNameAsc;
  }
  
  public static String getSortingName(HttpServletRequest req) {
    String sortingName = req.getParameter(PARAM_SORT_NAME);    
    if (sortingName != null) {
      return sortingName;
    }
    // Without an explicit sort name, this falls back to the first linguistic sort offered by the
    // request's Localizer. It expects the "localizer" attribute to be set and the array to be
    // non-empty, otherwise a NullPointerException or ArrayIndexOutOfBoundsException results.
    Localizer l10n = (Localizer) req.getAttribute("localizer");
    String[] sorts = l10n.getLocalLinguisticSorts();
    return sorts[0];
  }
 
/**
 *
 * Database model
 *
 **/
 
// Address of the customers includes locale information for territory and
// language, date of registration

  public static List getCustomers() throws Exception 
  {
    // Each call opens a fresh connection and releases it in the finally block below.
    Connection con = getConnection();
    ResultSet rs = null;
    PreparedStatement stmt = null;
    // Lists only customers who have placed at least one order, each credit limit converted by the
    // exchange rate of the customer's own territory; rows come sorted by language, then email, and
    // TO_CHAR supplies the registration date as text in the session's default format.
    String query = "SELECT c.cust_first_name, " +
        "c.cust_last_name, " +
        "c.nls_language, " +
        "c.nls_territory, " +
        "c.cust_email, " +
        "c.credit_limit * ex.rates, " +
        "e.reg_date, " +
        "TO_CHAR(e.reg_date) " +
        " FROM customers c, " +
        "ext_user_profile e, " +
        "exchange_rates ex " +
        "WHERE c.customer_id = e.customer_id " +
        "AND " +
        "ex.nls_territory = c.nls_territory " + 
        "AND " +
        "c.customer_id in " +
        "(SELECT DISTINCT(cc.customer_id) " +
        "FROM customers cc, " +
        "orders o " +
        " WHERE o.customer_id = cc.customer_id) " +
        "ORDER BY " +
        "c.nls_language,c.cust_email";

    List customers = new ArrayList();
    try {
      stmt = con.prepareStatement(query);
      rs = stmt.executeQuery();
    
      // Getter positions follow the SELECT list order, so adding or reordering columns means
      // renumbering these calls.
      while(rs.next()) {
        Customer customer = new Customer();
        customer.custFirstName = rs.getString(1);
        customer.custLastName = rs.getString(2);
        customer.nlsLanguage = rs.getString(3);
        customer.nlsTerritory = rs.getString(4);
        customer.custEMail = rs.getString(5);
        customer.creditLimit = rs.getDouble(6);
        customer.registeredDate = rs.getDate(7);
        customer.registeredDateText = rs.getString(8);
        customers.add(customer);
      }
    }
    finally {
      closeAllObjects(con, stmt, rs);
    }
    
    return customers;
  }

  public static List get4Customers() throws Exception 
  {
    Connection con = getConnection();
    ResultSet rs = null;
    PreparedStatement stmt = null;
    // Unlike getCustomers, there is no orders filter: it takes customers whose id is 9000 or above
    // and sorts them by first name.
    String query = "SELECT c.cust_first_name, " +
        "c.cust_last_name, " +
        "c.nls_language, " +
        "c.nls_territory, " +
        "c.cust_email, " +
        "c.credit_limit * ex.rates, " +
        "e.reg_date, " +
        "TO_CHAR(e.reg_date) " +
        "FROM customers c, " +
        "ext_user_profile e, " + 
        "exchange_rates ex " +
        "WHERE c.customer_id = e.customer_id " + 
        "AND c.customer_id >= 9000 "+
        "AND ex.nls_territory = c.nls_territory ORDER BY c.cust_first_name";

    List customers = new ArrayList();
    try {
      stmt = con.prepareStatement(query);
      rs = stmt.executeQuery();
    
      while(rs.next()) {
        Customer customer = new Customer();
        customer.custFirstName = rs.getString(1);
        customer.custLastName = rs.getString(2);
        customer.nlsLanguage = rs.getString(3);
        customer.nlsTerritory = rs.getString(4);
        customer.custEMail = rs.getString(5);
        customer.creditLimit = rs.getDouble(6);
        customer.registeredDate = rs.getDate(7);
        customer.registeredDateText = rs.getString(8);      
        customers.add(customer);
      }
    }
    finally {
      closeAllObjects(con, stmt, rs);
    }
    
    return customers;
  }
  
  public static Customer getCustomer(String email) throws Exception 
  {
    Connection con = getConnection();
    OracleResultSet rs = null;
    PreparedStatement stmt = null;
    // Both sides of the email match are lowercased, so a value typed in mixed case finds the same
    // letters stored in lowercase.
    String query = "SELECT c.cust_first_name, " +
        "c.cust_last_name, " +
        "c.nls_language, " +
        "c.nls_territory, " +
        "c.cust_email, " +
        "c.credit_limit * ex.rates, " +
        "e.reg_date, " +
        "TO_CHAR(e.reg_date) " +
        "FROM customers c, " +
        "ext_user_profile e, " +
        "exchange_rates ex " +
        "WHERE c.customer_id = e.customer_id " +
        "AND ex.nls_territory = c.nls_territory " +
        "AND LOWER(c.cust_email) = LOWER(?)";

    Customer customer = null;
    try {
      stmt = con.prepareStatement(query);
      stmt.setString(1, email);
      rs = (OracleResultSet)stmt.executeQuery();

      // A miss leaves customer null; if several rows match, each overwrites the previous one and
      // the last row read is returned.
      while(rs.next()) {
        customer = new Customer();
        customer.custFirstName = rs.getString(1);
        customer.custLastName = rs.getString(2);
        customer.nlsLanguage = rs.getString(3);
        customer.nlsTerritory = rs.getString(4);
        customer.custEMail = rs.getString(5);
        customer.creditLimit = rs.getDouble(6);
        customer.registeredDate = rs.getDate(7);
        customer.registeredDateText = rs.getString(8);
      }
    }
    finally {
      closeAllObjects(con, stmt, rs);
    }

    return customer;
  }

  public static List getOrders(String email, Localizer l10n) 
    throws Exception 
  {
    Connection con = getConnection();
    // The JVM default zone is used both for the session and for the calendar below, so the
    // Timestamp values and the TO_CHAR text are in one zone.
    TimeZone timezone = TimeZone.getDefault();
    OracleConnection oc = (OracleConnection) con;

    ResultSet rs = null;
    PreparedStatement stmt = null;
    // The exchange rate is chosen by the territory of the request's Localizer, not by the
    // customer's territory; the newest orders come first.
    String query = "SELECT o.order_id, " +
        "o.order_date, " +
        "o.order_mode, " +
        "o.customer_id, " +
        "o.order_status, " +
        "o.order_total * e.rates, " +   
        "TO_CHAR(o.order_date, 'DD-MON-RR HH12:MI:SS AM') " + 
        "FROM orders o, " +
        "customers c, " +
        "exchange_rates e " + 
        "WHERE o.customer_id = c.customer_id " + 
        "AND e.nls_territory = ? " +
	    "AND LOWER(c.cust_email) = LOWER(?) " +   
        "ORDER BY order_date DESC";

    List orders= new ArrayList();
    try {
      // The session zone is set before the query runs because order_date is read as TIMESTAMP WITH
      // LOCAL TIME ZONE, whose presented value depends on the session zone.
      oc.setSessionTimeZone(timezone.getID());
      stmt = con.prepareStatement(query);
      // Upper-casing with Locale.US keeps the territory letters independent of the server's
      // default locale, where rules such as the Turkish dotted i would change them.
      stmt.setString(1, l10n.getOraTerritory().toUpperCase(Locale.US));
      stmt.setString(2, email);
      OracleResultSet ors = (OracleResultSet)stmt.executeQuery();    
      rs = ors;
      TIMESTAMPLTZ tl;
    
      while(ors.next()) {
        Order order = new Order();
        order.orderId = ors.getLong(1);
        tl = ors.getTIMESTAMPLTZ(2);
        // Turns the database value into a Timestamp using a calendar in the same zone as the
        // session.
        order.orderDate = tl.timestampValue(con, new GregorianCalendar(timezone));
        order.orderMode = ors.getString(3);
        order.customerId = ors.getLong(4);
        order.orderStatus = ors.getInt(5);
        order.orderTotal = ors.getDouble(6);
        order.orderDateText = ors.getString(7);
        orders.add(order);
      }
    }
    finally {
      closeAllObjects(con, stmt, rs);
    }
    
    return orders;
  }

  public static Order getOrder(long orderId, Localizer l10n) 
  throws Exception 
  {
    Connection con = getConnection();
    TimeZone timezone = TimeZone.getDefault();
    OracleConnection oc = (OracleConnection) con;

    ResultSet rs = null;
    PreparedStatement stmt = null;
    String query =
       "SELECT o.order_id, " +
       "o.order_date, " +
       "o.order_mode, " +
       "o.customer_id, " +
       "o.order_status, " +
       "o.order_total * e.rates, " +   
       "TO_CHAR(o.order_date, 'DD-MON-RR HH12:MI:SS AM') " + 
       "FROM orders o, " +
       "exchange_rates e " + 
       "WHERE o.order_id = ? "+
       "AND e.nls_territory = ?";
    
    Order order = null;
    try {
      // Same session zone setup as getOrders, so a single order and the order list show matching
      // dates.
      oc.setSessionTimeZone(timezone.getID());
      stmt = con.prepareStatement(query);
      stmt.setLong(1, orderId);
      stmt.setString(2, l10n.getOraTerritory().toUpperCase(Locale.US));
      OracleResultSet ors = (OracleResultSet)stmt.executeQuery();    
      rs = ors;
      TIMESTAMPLTZ tl;
    
      // No row leaves order null, which is what callers get for an unknown id, including the 0
      // returned by getOrderId.
      while(ors.next()) {
        order = new Order();
        order.orderId = ors.getLong(1);
        tl = ors.getTIMESTAMPLTZ(2);
        order.orderDate = tl.timestampValue(con, new GregorianCalendar(timezone));
        order.orderMode = ors.getString(3);
        order.customerId = ors.getLong(4);
        order.orderStatus = ors.getInt(5);
        order.orderTotal = ors.getDouble(6);
        order.orderDateText = ors.getString(7);
      }    
    }
    finally {
      closeAllObjects(con, stmt, rs);
    }
    
    return order;
  }
    
  public static List getOrderItems(long orderId, String sortname, Comparator cmp, Localizer l10n) 
    throws Exception 
  {
    Connection con = getConnection();
    ResultSet rs = null;
    PreparedStatement stmt = null;
    // Names and descriptions are selected by language_id, so an item whose product has no
    // description in the Localizer's short language is left out of the result.
    String query =   
       "SELECT oi.order_id, " +
       "oi.product_id, " +
       "pd.translated_name, " +
       "pd.translated_description, " +
       "oi.unit_price * e.rates, " + 
       "oi.quantity " +
       "FROM " +
       "order_items oi, " +
       "product_information p, " +
       "product_descriptions pd, " +
       "exchange_rates e " +     
       "WHERE oi.order_id = ? " +
       "AND " +
       "p.product_id = oi.product_id " +
       "AND " +
       "pd.product_id = p.product_id " +
       "AND " +
       "pd.language_id = ? " +
       "AND " +
       "e.nls_territory = ?";

    List orderitems = new ArrayList();
    try {
      stmt = con.prepareStatement(query);
      stmt.setLong(1, orderId);
      // Both codes are upper-cased with Locale.US so the default locale cannot alter their
      // letters.
      String language = l10n.getOraShortLanguage().toUpperCase(Locale.US);
      String territory =  l10n.getOraTerritory().toUpperCase(Locale.US);
      stmt.setString(2, language);
      stmt.setString(3, territory);
      OracleResultSet ors = (OracleResultSet)stmt.executeQuery();
      rs = ors;
      // The collator is named by sortname, normally the value from getSortingName; each item's key
      // is built from its translated name so the OrderItem comparators can order items
      // linguistically.
      OraCollator coll = OraCollator.getInstance(sortname);
    
      while(ors.next()) {
        OrderItem oi = new OrderItem();
        oi.orderId = ors.getLong(1);
        oi.productId = ors.getLong(2);
        oi.productName= ors.getString(3);
        oi.productDescription = ors.getString(4);
        oi.unitPrice = ors.getDouble(5);
        oi.quantity = ors.getInt(6);
        oi.ocolkey = coll.getCollationKey(oi.productName);
        orderitems.add(oi);
      }
    }
    finally {
      // Resources are closed before the in-memory sort, which needs only the collation keys
      // already stored in each item; cmp must compare OrderItem objects, such as the comparators
      // getSortDir returns.
      closeAllObjects(con, stmt, rs);
    }

    // Sort the result base on OraCollator parameter
    Collections.sort(orderitems, cmp);

    return orderitems;
  }

  /**
   * Opens a new connection on every call, with no pooling, from the values set by
   * setJDBCConnection and the fixed user.
   */
  public static Connection getConnection() throws SQLException {
    return DriverManager.getConnection(m_jdbc_url, m_user, m_password);     
  }
  
  /**
   * Closes in reverse order of creation: result set, then statement, then connection. Nulls are
   * skipped, so it also works when prepareStatement or executeQuery failed early. A SQLException
   * is rethrown unchecked with only its message.
   */
  public static void closeAllObjects(Connection con, PreparedStatement stmt, ResultSet rs) {
    try {
      if (rs  != null) rs.close();
      if (stmt != null) stmt.close();
      if (con != null) con.close();
    }
    catch(SQLException ex) {
      throw new IllegalStateException(ex.getMessage());
    }
  }
}
