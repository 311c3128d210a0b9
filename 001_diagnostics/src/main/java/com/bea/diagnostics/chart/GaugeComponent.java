package com.bea.diagnostics.chart;

/**
 * A chart that shows the latest value of each series as a needle on a scale.
 */
public interface GaugeComponent extends DiagnosticChartComponent
{
  public boolean isAutoScaleEnabled();

  public void setAutoScaleEnabled(boolean enabled);

  public double getScaleMin();

  public void setScaleMin(double min);

  public double getScaleMax();

  public void setScaleMax(double max);
}
