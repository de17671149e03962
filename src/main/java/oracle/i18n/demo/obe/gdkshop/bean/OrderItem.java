/*
 * Holds one line of an order for display, plus a collation key of the product name that both
 * comparators use to sort items linguistically in either direction.
 */
package oracle.i18n.demo.obe.gdkshop.bean;

import java.io.Serializable;
import java.util.Comparator;

import oracle.i18n.text.OraCollationKey;

public class OrderItem implements Serializable{
  public long orderId;
  public long productId;
  public String productName;
  public String productDescription;
  public double unitPrice;
  public int quantity;
  public OraCollationKey ocolkey;
  
  
  public static final Comparator sortProdNameAsc = new Comparator() {
    public int compare(Object x, Object y) {
      OrderItem o1 = (OrderItem)x;
      OrderItem o2 = (OrderItem)y;
      return o1.ocolkey.compareTo(o2.ocolkey);
    }};
    
    public static final Comparator sortProdNameDesc= new Comparator() {
    // The parameters are named in swapped order, so the same key comparison returns the reverse of
    // sortProdNameAsc.
    public int compare(Object y, Object x) {
      OrderItem o1 = (OrderItem)x;
      OrderItem o2 = (OrderItem)y;
      return o1.ocolkey.compareTo(o2.ocolkey);
    }};
}
