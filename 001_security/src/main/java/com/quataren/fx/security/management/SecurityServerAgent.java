/*
 * Starts a JMX management agent for the security server. It loads model MBean descriptors from a
 * classpath resource into a commons-modeler registry and takes that registry's MBean server. It
 * then registers and starts an HTML adaptor that requires the configured login, builds the server
 * from the system configuration, and exposes it through a model MBean built from a named
 * descriptor. If any step throws, the exception is logged and printed and main returns, and steps
 * already done are not undone.
 */
package com.quataren.fx.security.management;

import com.quataren.fx.security.configuration.SystemConfig;
import com.quataren.fx.security.server.SecurityServer;
import com.sun.jdmk.comm.AuthInfo;
import com.sun.jdmk.comm.HtmlAdaptorServer;

import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.management.modelmbean.ModelMBean;

import org.apache.commons.modeler.ManagedBean;
import org.apache.commons.modeler.Registry;

public class SecurityServerAgent
{
  private static Logger logger = Logger.getLogger(SecurityServerAgent.class.getName());
  /**
   * Static so the server instance stays referenced after main returns.
   */
  private static SecurityServer server = null;

  public static void main(String[] args)
  {
    MBeanServer mbeanServer = null;
    HtmlAdaptorServer htmlAdaptor = null;
    Registry registry = null;

    try
    {
      // Get the URL to the JMX management file
      URL url = SecurityServerAgent.class.getResource("/management.xml");

      registry = Registry.getRegistry(null, null);
      // Descriptors must be loaded before findManagedBean below can find the server's descriptor.
      registry.loadDescriptors(url);

      mbeanServer = registry.getMBeanServer();

      htmlAdaptor = new HtmlAdaptorServer();
      htmlAdaptor.setPort(8030);
      // the adaptor asks its browser for this login (HTTP basic authentication)
      htmlAdaptor.addUserAuthenticationInfo(new AuthInfo(SystemConfig.getConfiguration().getAsString("Security.Server.Management.User"),
          SystemConfig.getConfiguration().getAsString("Security.Server.Management.Password")));
      // Registering on the same MBean server as the server's model MBean lets the HTML page show
      // and operate the server.
      mbeanServer.registerMBean(htmlAdaptor, new ObjectName("Adaptors:type=html,port=8030"));
      htmlAdaptor.start();

      server = new SecurityServer(SystemConfig.getConfiguration());

      ObjectName server_name = new ObjectName("ModelMBean:name=CSG.KenanFX.SecurityServer");
      ManagedBean managed = registry.findManagedBean("CSG.KenanFX.SecurityServer");
      // If findManagedBean found no descriptor, this dereferences null and the catch below reports
      // it.
      ModelMBean modelMbean = managed.createMBean(server);
      mbeanServer.registerMBean(modelMbean, server_name);
    }
    catch (Exception ex)
    {
      logger.log(Level.SEVERE, "Exception from SecurityServerAgent", ex);
      ex.printStackTrace();
    }
  }

}
