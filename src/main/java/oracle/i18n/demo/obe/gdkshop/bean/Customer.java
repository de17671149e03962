/*
 * Serializable holder of one customer's name, language and territory settings, e-mail, credit
 * limit and registration date, with that date's text form alongside.
 */
package oracle.i18n.demo.obe.gdkshop.bean;

import java.io.Serializable;
import java.util.Date;

public class Customer implements Serializable{
  public String custFirstName;
  public String custLastName;
  public String nlsLanguage;
  public String nlsTerritory;
  public String custEMail;
  public double creditLimit;
  public Date registeredDate;
  public String registeredDateText;
}
