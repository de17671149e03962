/*
 * Servlet context listener that, when the web application starts, reads two context init
 * parameters and passes them to ShopAction as the JDBC URL and password for every later
 * connection.
 */
package oracle.i18n.demo.obe.gdkshop;

import javax.servlet.ServletContext;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

public class InitConnection implements ServletContextListener
{
   private ServletContext m_context = null;
   
   public InitConnection(){}
   
   public void contextDestroyed(ServletContextEvent sce)
   {
   }

   public void contextInitialized(ServletContextEvent sce)
   {
     ShopAction.setJDBCConnection(
       sce.getServletContext().getInitParameter("gdkdemo.jdbccon"),
       sce.getServletContext().getInitParameter("gdkdemo.jdbcpwd")
     );     
   }
}
