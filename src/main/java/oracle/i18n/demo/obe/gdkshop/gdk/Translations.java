/*
 * Supplies the default English text for the shop's user-interface labels as a list resource bundle
 * keyed by constant-style names, and ResourceBundle lookup falls back to these entries when no
 * locale-specific bundle has a key.
 */
package oracle.i18n.demo.obe.gdkshop.gdk;

import java.util.ListResourceBundle;

public class Translations extends ListResourceBundle {

    /**
     * Each row pairs a key with its display string, and a null key or value makes the bundle throw
     * NullPointerException when it is first loaded. The YOUR_ORDER_PLACED value is a message
     * pattern whose {0} is replaced by the first argument when formatted, for example with
     * MessageFormat.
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
