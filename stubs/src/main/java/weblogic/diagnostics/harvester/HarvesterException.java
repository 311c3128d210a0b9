/*
 * Stand-in for the application server's weblogic.diagnostics.harvester.HarvesterException, which
 * is part of the server and cannot be had here: the harvester's failures, among them
 * HarvestingNotEnabled, thrown when a server does not harvest.
 */
package weblogic.diagnostics.harvester;

public class HarvesterException extends Exception
{
  public HarvesterException(String msg) {
    super(msg);
  }

  public static class HarvestingNotEnabled extends HarvesterException
  {
    public HarvestingNotEnabled(String msg) {
      super(msg);
    }
  }
}
