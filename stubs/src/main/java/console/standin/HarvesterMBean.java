/*
 * Part of the console stand-in (see ConsoleStandIn), which stands in for the application
 * server's console and its runtime: the management interface of the server's harvester.
 */
package console.standin;

import weblogic.diagnostics.harvester.HarvesterException;

public interface HarvesterMBean
{
  /**
   * The time between two samples, in milliseconds.
   */
  long getSamplePeriod() throws HarvesterException.HarvestingNotEnabled;
}
