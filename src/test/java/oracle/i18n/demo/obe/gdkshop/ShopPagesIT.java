/*
 * Fetches the shop's pages over HTTP on localhost:8080 with a chosen Accept-Language and checks
 * their HTML for links, localized names and number formats, walking from the start page to an
 * account and then to an order, in German and Japanese.
 */
package oracle.i18n.demo.obe.gdkshop;

import static org.junit.Assert.*;

import java.net.URL;
import java.net.URLConnection;
import java.util.Scanner;

import org.junit.Test;

// Runs against the shop that jetty:start serves in the pre-integration-test phase
public class ShopPagesIT {
  static String get(String query, String language) throws Exception {
    URLConnection con = new URL("http://localhost:8080/" + query).openConnection();
    con.setRequestProperty("Accept-Language", language);
    // The \A delimiter matches only at the start of input, so the first token is the whole UTF-8
    // body.
    return new Scanner(con.getInputStream(), "UTF-8").useDelimiter("\\A").next();
  }

  static void assertInOrder(String page, String first, String second) {
    // If either text is missing the check fails, since indexOf then gives -1.
    assertTrue(first + " before " + second, page.indexOf(first) >= 0 && page.indexOf(first) < page.indexOf(second));
  }

  @Test
  public void signInToAccountToSortedOrder() throws Exception {
    String page = get("", "de-DE");
    assertTrue(page.contains("?command=account&amp;email=Juergen.Groesser%40example.com"));
    assertFalse(page.contains("Constantin"));

    page = get("?command=account&email=juergen.groesser%40example.com", "de-DE");
    assertTrue(page.contains("Größer"));
    assertInOrder(page, "?command=order&amp;orderid=2004", "386,40");

    page = get("?command=order&orderid=2002", "de-DE");
    assertInOrder(page, "Öko-Drucker", "Tastatur");
    assertInOrder(page, "578,68", "26,68");
    assertInOrder(page, "26,68", "552,00");
    page = get("?command=order&orderid=2002&sortname=BINARY&sortdir=desc", "de-DE");
    assertInOrder(page, "Öko-Drucker", "Zip-Laufwerk");
    assertTrue(page.contains("<option selected>BINARY</option>"));

    page = get("?command=order&orderid=2002", "ja-JP");
    assertInOrder(page, "￥94,350", "￥90,000");
    assertTrue(get("?command=order&orderid=1", "en-US").contains("Returning Customers..."));
  }
}
