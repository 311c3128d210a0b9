package com.bea.diagnostics.chart;

import java.awt.Color;

/**
 * The drawing of one series in a chart component: its colours and display name.
 */
public interface DiagnosticGraph
{
  public DiagnosticDataSeries getSeries();

  /**
   * Returns the index of the graph's series in the chart's data model.
   */
  public int getSeriesIndex();

  public String getDisplayName();

  public Color getLineColor();

  public void setLineColor(Color color);

  public Color getFillColor();

  public void setFillColor(Color color);

  public boolean isCurrentLineColorDefault();

  public boolean isCurrentFillColorDefault();

  /**
   * Takes over the display properties of another graph.
   */
  public void copyGraphProperties(DiagnosticGraph graph);
}
