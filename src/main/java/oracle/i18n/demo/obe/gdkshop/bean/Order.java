/*
 * Serializable holder of one order's id, date and its text form, mode, customer id, status and
 * total.
 */
package oracle.i18n.demo.obe.gdkshop.bean;

import java.io.Serializable;
import java.util.Date;

public class Order implements Serializable{
  public long orderId;
  public Date orderDate;
  public String orderMode;
  public long customerId;
  public int orderStatus;
  public double orderTotal;
  public String orderDateText;
}
