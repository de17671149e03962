/*
 * Gives the English-locale version of the shop's label strings, with the same keys and text as the
 * default Translations bundle.
 */
package oracle.i18n.demo.obe.gdkshop.gdk;

import java.util.ListResourceBundle;

/**
 * For an English locale, ResourceBundle.getBundle returns this class with Translations as its
 * parent, so a key removed here still resolves from the default bundle.
 */
public class Translations_en extends ListResourceBundle {

    /**
     * Keys must match exactly what callers look up, because lookup is case-sensitive, and a key
     * absent here and in the parent throws MissingResourceException.
     */
    static final Object[][] contents = { 

        { "RETURNING_CUSTOMERS" , "Returning Customers..." } , 
        { "SUBMIT" , "Submit" } , 
        { "MY_ACCOUNT" , "My Account" } , 
        { "ACCOUNT_PROFILE" , "Account Profile" } , 
        { "FIRST_NAME" , "First Name" } , 
        { "LAST_NAME" , "Last Name" } , 
        { "EMAIL" , "Email" } , 
        { "LANGUAGE" , "Language" } , 
        { "TERRITORY" , "Territory" } , 
        { "REGISTERED_DATE" , "Registered Date" } , 
        { "CREDIT_LIMIT" , "Credit Limit" } , 
        { "ORDER_TRACKING_AND_HISTORY" , "Order Tracking & History" } , 
        { "GRAND_TOTAL" , "Grand Total" } , 
        { "TOTAL" , "Total" } , 
        { "DISCOUNT" , "Discount" } , 
        { "PRODUCT_NAME" , "Product Name" } , 
        { "PRODUCT_DESCRIPTION" , "Product Description" } , 
        { "ITEM_NUMBER" , "Item #" } , 
        { "QUANTITY" , "Quantity" } , 
        { "SUB_TOTAL" , "Subtotal" } , 
        { "ORDER_INFORMATION" , "Order Information" } , 
        { "ORDER_NUMBER" , "Order Number" } , 
        { "ORDER_DATE" , "Order Date" }, 
        { "YOUR_ORDER_PLACED" , "Your order placed {0}" }, 
        { "FEEDBACK" , "Feedback" } ,   
        { "YOUR_MESSAGE" , "Your message has been sent" }
    };
    public Object[][] getContents() {
    return contents;
   }
}
