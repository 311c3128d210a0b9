package com.bea.diagnostics.chart;

import java.awt.Component;

/**
 * A panel that holds one chart component. The component is created by the container's provider
 * for the container's current style, and is replaced when the style changes.
 */
public interface DiagnosticChartContainer
{
  public Component getComponent();

  public ChartComponentStyle getChartStyle();

  public void setChartStyle(ChartComponentStyle style);

  public DiagnosticChartComponent getChartComponent();

  public void setChartComponent(DiagnosticChartComponent component);

  public void setLegendVisible(boolean visible);

  public boolean isLegendVisible();

  public void setPickEnabled(boolean enabled);

  public void setPickEnabled(boolean enabled, int mode);

  public void setZoomEnabled(boolean enabled);

  public void setZoomEnabled(boolean enabled, int mode);

  public ChartComponentProvider getChartComponentProvider();
}
