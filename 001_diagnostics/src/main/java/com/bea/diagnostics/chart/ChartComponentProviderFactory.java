package com.bea.diagnostics.chart;

/**
 * Makes chart component providers by class name, so a container can be given any provider
 * implementation without depending on it.
 */
public class ChartComponentProviderFactory
{
  /**
   * Returns a new instance of the named provider class; every call gives a new provider, since a
   * provider may keep state for its container (its user object). The class must have a public
   * no-argument constructor and implement ChartComponentProvider.
   */
  public static ChartComponentProvider getChartComponentProvider(String className)
    throws Exception
  {
    Class providerClass = Class.forName(className);
    return (ChartComponentProvider)providerClass.newInstance();
  }

  private ChartComponentProviderFactory()
  {
  }
}
