/*
 * Part of the console stand-in (see ConsoleStandIn), which stands in for the application
 * server's console and its runtime: the server's harvester. Every sample period it reads each
 * numeric attribute of the server's runtime MBeans through the MBean server and adds a record to
 * the harvested-data archive. A period of 0 or less means the server does not harvest.
 */
package console.standin;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.management.MBeanAttributeInfo;
import javax.management.MBeanInfo;
import javax.management.MBeanServer;
import javax.management.ObjectName;

import weblogic.diagnostics.harvester.HarvesterException;

public class Harvester implements HarvesterMBean
{
  static final String[] COLUMNS = { "RECORDID", "TIMESTAMP", "DOMAIN", "SERVER", "TYPE", "NAME",
                                    "ATTRNAME", "ATTRTYPE", "ATTRVALUE" };

  private final MBeanServer mbs;
  private final String domainName;
  private final String serverName;
  private final long samplePeriod;
  private final List runtimes;
  private final DiagnosticArchive archive;

  Harvester(MBeanServer mbs, String domainName, String serverName, long samplePeriod,
            List runtimes, DiagnosticArchive archive) {
    this.mbs = mbs;
    this.domainName = domainName;
    this.serverName = serverName;
    this.samplePeriod = samplePeriod;
    this.runtimes = runtimes;
    this.archive = archive;
  }

  public long getSamplePeriod() throws HarvesterException.HarvestingNotEnabled {
    if (samplePeriod <= 0)
      throw new HarvesterException.HarvestingNotEnabled("Server " + serverName + " does not harvest");
    return samplePeriod;
  }

  /**
   * Starts sampling, on a daemon thread; does nothing if the server does not harvest.
   */
  void start() {
    if (samplePeriod <= 0)
      return;
    new Timer("Harvester", true).scheduleAtFixedRate(new TimerTask() {
        public void run() {
          sample();
        }
      }, 0, samplePeriod);
  }

  private void sample() {
    Long now = new Long(System.currentTimeMillis());
    for (Iterator it = runtimes.iterator(); it.hasNext();) {
      ObjectName name = ((RuntimeMBean) it.next()).getObjectName();
      try {
        MBeanInfo info = mbs.getMBeanInfo(name);
        String instanceName = stripLocation(name);
        MBeanAttributeInfo[] attributes = info.getAttributes();
        for (int i = 0; i < attributes.length; i++) {
          String type = attributes[i].getType();
          if (!type.equals("int") && !type.equals("long"))
            continue;
          Object value = mbs.getAttribute(name, attributes[i].getName());
          archive.add(new Object[] { null, now, domainName, serverName, info.getClassName(),
                                     instanceName, attributes[i].getName(), type, value });
        }
      } catch (Exception e) {
        System.err.println("Harvester: cannot sample " + name + ": " + e);
      }
    }
  }

  /**
   * The name without its Location key, in the form the dashboard's server code queries by.
   */
  private static String stripLocation(ObjectName name) throws Exception {
    Hashtable keys = name.getKeyPropertyList();
    keys.remove("Location");
    return new ObjectName(name.getDomain(), keys).toString();
  }
}
