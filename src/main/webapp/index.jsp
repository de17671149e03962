<%@ page contentType="text/html; charset=UTF-8" import="java.net.URLEncoder, java.text.*, java.util.*,
  oracle.i18n.demo.obe.gdkshop.ShopAction, oracle.i18n.demo.obe.gdkshop.bean.*, oracle.i18n.servlet.Localizer" %><%
  Localizer l10n = new Localizer(request.getLocale());
  request.setAttribute("localizer", l10n);
  Locale locale = l10n.getLocale();
  ResourceBundle rb = ResourceBundle.getBundle("oracle.i18n.demo.obe.gdkshop.gdk.Translations", locale);
  NumberFormat money = NumberFormat.getCurrencyInstance(locale);
  DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, locale);
  String command = ShopAction.getCommand(request);
  String email = request.getParameter("email");
  Customer customer = "account".equals(command) && email != null ? ShopAction.getCustomer(email) : null;
  Order order = "order".equals(command) ? ShopAction.getOrder(ShopAction.getOrderId(request), l10n) : null;
%><!DOCTYPE html>
<html lang="<%= locale.toLanguageTag() %>">
<head><meta charset="UTF-8"></head>
<body>
<% if (customer != null) { %>
<h1><%= rb.getString("MY_ACCOUNT") %></h1>
<h2><%= rb.getString("ACCOUNT_PROFILE") %></h2>
<table>
<tr><th><%= rb.getString("FIRST_NAME") %></th><td><%= customer.custFirstName %></td></tr>
<tr><th><%= rb.getString("LAST_NAME") %></th><td><%= customer.custLastName %></td></tr>
<tr><th><%= rb.getString("EMAIL") %></th><td><%= customer.custEMail %></td></tr>
<tr><th><%= rb.getString("LANGUAGE") %></th><td><%= customer.nlsLanguage %></td></tr>
<tr><th><%= rb.getString("TERRITORY") %></th><td><%= customer.nlsTerritory %></td></tr>
<tr><th><%= rb.getString("REGISTERED_DATE") %></th>
  <td><%= DateFormat.getDateInstance(DateFormat.LONG, locale).format(customer.registeredDate) %></td></tr>
<tr><th><%= rb.getString("CREDIT_LIMIT") %></th><td><%= NumberFormat.getNumberInstance(locale).format(customer.creditLimit) %></td></tr>
</table>
<h2><%= rb.getString("ORDER_TRACKING_AND_HISTORY") %></h2>
<table>
<tr><th><%= rb.getString("ORDER_NUMBER") %></th><th><%= rb.getString("ORDER_DATE") %></th><th><%= rb.getString("TOTAL") %></th><th></th></tr>
<% MessageFormat placed = new MessageFormat(rb.getString("YOUR_ORDER_PLACED"), locale);
   for (Iterator i = ShopAction.getOrders(customer.custEMail, l10n).iterator(); i.hasNext(); ) {
     Order o = (Order) i.next(); %>
<tr><td><a href="?command=order&amp;orderid=<%= o.orderId %>"><%= o.orderId %></a></td>
  <td><%= dateFormat.format(o.orderDate) %></td><td><%= money.format(o.orderTotal) %></td>
  <td><%= placed.format(new Object[] { o.orderDate }) %></td></tr>
<% } %>
</table>
<% } else if (order != null) {
     String sortname = ShopAction.getSortingName(request);
     Comparator sortdir = ShopAction.getSortDir(request);
     List items = ShopAction.getOrderItems(order.orderId, sortname, sortdir, l10n);
     String link = "?command=order&amp;orderid=" + order.orderId + "&amp;sortname=" + sortname + "&amp;sortdir=";
     double total = 0; %>
<h1><%= rb.getString("ORDER_INFORMATION") %></h1>
<p><%= rb.getString("ORDER_NUMBER") %>: <%= order.orderId %><br>
<%= rb.getString("ORDER_DATE") %>: <%= dateFormat.format(order.orderDate) %></p>
<table>
<tr><th><%= rb.getString("ITEM_NUMBER") %></th>
  <th><%= rb.getString("PRODUCT_NAME") %> <a href="<%= link %>asc">&#9650;</a> <a href="<%= link %>desc">&#9660;</a></th>
  <th><%= rb.getString("PRODUCT_DESCRIPTION") %></th><th><%= rb.getString("QUANTITY") %></th><th><%= rb.getString("SUB_TOTAL") %></th></tr>
<% for (Iterator i = items.iterator(); i.hasNext(); ) {
     OrderItem item = (OrderItem) i.next();
     double subTotal = item.unitPrice * item.quantity;
     total += subTotal; %>
<tr><td><%= item.productId %></td><td><%= item.productName %></td><td><%= item.productDescription %></td>
  <td><%= item.quantity %></td><td><%= money.format(subTotal) %></td></tr>
<% } %>
<tr><th colspan="4"><%= rb.getString("TOTAL") %></th><td><%= money.format(total) %></td></tr>
<tr><th colspan="4"><%= rb.getString("DISCOUNT") %></th><td><%= money.format(total - order.orderTotal) %></td></tr>
<tr><th colspan="4"><%= rb.getString("GRAND_TOTAL") %></th><td><%= money.format(order.orderTotal) %></td></tr>
</table>
<form>
<input type="hidden" name="command" value="order"><input type="hidden" name="orderid" value="<%= order.orderId %>">
<input type="hidden" name="sortdir" value="<%= sortdir == OrderItem.sortProdNameDesc ? "desc" : "asc" %>">
<select name="sortname">
<% String[] sorts = l10n.getLocalLinguisticSorts();
   for (int i = 0; i < sorts.length; i++) { %>
<option<%= sorts[i].equals(sortname) ? " selected" : "" %>><%= sorts[i] %></option>
<% } %>
</select>
<input type="submit" value="<%= rb.getString("SUBMIT") %>">
</form>
<% } else { %>
<h1><%= rb.getString("RETURNING_CUSTOMERS") %></h1>
<ul>
<% for (Iterator i = ShopAction.get4Customers().iterator(); i.hasNext(); ) {
     Customer c = (Customer) i.next(); %>
<li><a href="?command=account&amp;email=<%= URLEncoder.encode(c.custEMail, "UTF-8") %>"><%= c.custFirstName %> <%= c.custLastName %></a> (<%= c.custEMail %>)</li>
<% } %>
</ul>
<form>
<input type="hidden" name="command" value="account">
<label><%= rb.getString("EMAIL") %> <input type="text" name="email"></label>
<input type="submit" value="<%= rb.getString("SUBMIT") %>">
</form>
<% } %>
</body>
</html>
