/*
 * Runs ShopAction's static queries for customers, orders and order items against the database set
 * up by the InitConnection listener. Before any test, initConnection hands the listener a fake
 * servlet context carrying a JDBC URL and password, so the listener has run before the first call
 * into ShopAction. Each result list is checked as the printed list of one public field, read by
 * reflection in field. The US and GERMANY Localizers are passed wherever a method takes the
 * request's locale.
 */
package oracle.i18n.demo.obe.gdkshop;

import static org.junit.Assert.*;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletContextEvent;
import javax.servlet.http.HttpServletRequest;

import oracle.i18n.demo.obe.gdkshop.bean.Customer;
import oracle.i18n.demo.obe.gdkshop.bean.Order;
import oracle.i18n.demo.obe.gdkshop.bean.OrderItem;
import oracle.i18n.servlet.Localizer;

import org.junit.BeforeClass;
import org.junit.Test;

public class ShopActionTest {
  static final Localizer US = new Localizer(Locale.US);
  static final Localizer GERMANY = new Localizer(Locale.GERMANY);

  // A servlet context or request whose one-argument getters answer from the map
  static Object fake(Class type, final Map values) {
    // The proxy implements only the given interface, and every call looks up its first argument in
    // the map, so an absent key gives null; a call with no arguments would throw, since args is
    // then null.
    return Proxy.newProxyInstance(type.getClassLoader(), new Class[] { type }, new InvocationHandler() {
      public Object invoke(Object proxy, Method method, Object[] args) {
        return values.get(args[0]);
      }
    });
  }

  // The values of web.xml
  @BeforeClass
  public static void initConnection() {
    // Only the URL and password are set, so any other parameter the listener reads comes back null
    // from the fake.
    Map params = new HashMap();
    params.put("gdkdemo.jdbccon", "jdbc:oracle:thin:@localhost:1521:orcl");
    params.put("gdkdemo.jdbcpwd", "oe");
    // Calls the listener as a servlet container would at startup, with the fake context wrapped in
    // the event it receives.
    new InitConnection().contextInitialized(new ServletContextEvent((ServletContext) fake(ServletContext.class, params)));
  }

  /**
   * Collects the named public field of each bean in list order; an empty list gives [], and a bean
   * without a public field of that name makes getField throw NoSuchFieldException.
   */
  static List field(List beans, String name) throws Exception {
    List values = new ArrayList();
    for (Iterator i = beans.iterator(); i.hasNext(); ) {
      Object bean = i.next();
      values.add(bean.getClass().getField(name).get(bean));
    }
    return values;
  }

  @Test
  public void initConnectionGivesAWorkingConnection() throws Exception {
    Connection con = ShopAction.getConnection();
    // isValid waits at most one second for the database to answer.
    assertTrue(con.isValid(1));
    con.close();
  }

  @Test
  public void getCustomersListsThoseWithOrders() throws Exception {
    List customers = ShopAction.getCustomers();
    assertEquals("[Juergen.Groesser@example.com, Haruko.Yamada@example.com, Constantin.Welles@example.com, "
      + "Harrison.Sutherland@example.com]", field(customers, "custEMail").toString());
    // The two lists run in parallel, customer by customer: Juergen's limit is 2760.0 and Haruko's
    // is 150000.0.
    assertEquals("[2760.0, 150000.0, 100.0, 5000.0]", field(customers, "creditLimit").toString());
  }

  @Test
  public void get4CustomersListsThoseFrom9000() throws Exception {
    assertEquals("[Harrison, Jürgen, Éloïse, 春子]", field(ShopAction.get4Customers(), "custFirstName").toString());
  }

  @Test
  public void getCustomerMatchesTheEmailInAnyCase() throws Exception {
    // Mixed case in the address still finds the customer.
    Customer customer = ShopAction.getCustomer("JUERGEN.groesser@example.com");
    assertEquals("Größer", customer.custLastName);
    assertEquals("23-SEP-21 12.00.00.000000000 AM", customer.registeredDateText);
    // An address with no customer gives null rather than an exception.
    assertNull(ShopAction.getCustomer("nobody@example.com"));
  }

  @Test
  public void getOrdersGivesNewestFirstAtTheTerritorysRate() throws Exception {
    List orders = ShopAction.getOrders("harrison.sutherland@example.com", GERMANY);
    assertEquals("[2003, 2002]", field(orders, "orderId").toString());
    assertEquals("[229.08, 552.0]", field(orders, "orderTotal").toString());
    Order order = (Order) orders.get(1);
    // orderDate must be the stored instant, and orderDateText its US-format text in the JVM's
    // default time zone, upper-cased, so the two are checked against each other rather than
    // against one fixed string.
    assertEquals(Instant.parse("2026-03-01T14:05:30Z"), order.orderDate.toInstant());
    assertEquals(new SimpleDateFormat("dd-MMM-yy hh:mm:ss a", Locale.US).format(order.orderDate).toUpperCase(Locale.US),
      order.orderDateText);
  }

  @Test
  public void getOrderGivesOneOrderOrNull() throws Exception {
    Order order = ShopAction.getOrder(2004, US);
    assertEquals(9002, order.customerId);
    // The delta of 0 demands an exact match of the total.
    assertEquals(420.0, order.orderTotal, 0);
    assertNull(ShopAction.getOrder(1, US));
  }

  @Test
  public void getOrderItemsSortsAsTheRequestAsks() throws Exception {
    Map params = new HashMap();
    params.put("localizer", GERMANY);
    // The map holds no sortname or sortdir, so the fake answers null for both and the first call
    // runs with whatever the two getters make of missing parameters.
    HttpServletRequest request = (HttpServletRequest) fake(HttpServletRequest.class, params);
    List items = ShopAction.getOrderItems(2002, ShopAction.getSortingName(request), ShopAction.getSortDir(request), GERMANY);
    // German order puts Öko-Drucker between Monitor and Tastatur.
    assertEquals("[Monitor, Öko-Drucker, Tastatur, Zip-Laufwerk]", field(items, "productName").toString());
    assertEquals("Sparsamer Farblaserdrucker", ((OrderItem) items.get(1)).productDescription);
    // unitPrice follows the productName order, item by item.
    assertEquals("[138.0, 184.0, 27.6, 91.08]", field(items, "unitPrice").toString());

    // Adding to the same map changes what the unchanged request proxy answers from now on.
    params.put("sortname", "BINARY");
    params.put("sortdir", "desc");
    items = ShopAction.getOrderItems(2002, ShopAction.getSortingName(request), ShopAction.getSortDir(request), GERMANY);
    // Under BINARY descending, Öko-Drucker comes first because Ö has a higher character code than
    // Z.
    assertEquals("[Öko-Drucker, Zip-Laufwerk, Tastatur, Monitor]", field(items, "productName").toString());
  }

  static int sessions(Connection con) throws Exception {
    // Reads H2's session table, so it works only where the connection reaches an H2 database, and
    // the count includes this connection's own session.
    ResultSet rs = con.prepareStatement("SELECT COUNT(*) FROM INFORMATION_SCHEMA.SESSIONS").executeQuery();
    rs.next();
    return rs.getInt(1);
  }

  @Test
  public void getOrderItemsClosesTheConnectionOnAnUnknownSort() throws Exception {
    Connection con = ShopAction.getConnection();
    // Both counts are taken on one connection held open throughout, so an equal count shows
    // getOrderItems released the connection it opened even though it threw.
    int before = sessions(con);
    try {
      ShopAction.getOrderItems(2002, "NOSUCHSORT", OrderItem.sortProdNameAsc, US);
      fail();
    }
    catch (IllegalArgumentException expected) {
    }
    assertEquals(before, sessions(con));
    con.close();
  }
}
