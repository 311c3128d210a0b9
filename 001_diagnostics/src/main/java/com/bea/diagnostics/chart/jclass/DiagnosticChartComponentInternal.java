package com.bea.diagnostics.chart.jclass;

import com.bea.diagnostics.chart.DiagnosticChartComponent;
import com.bea.diagnostics.chart.DiagnosticGraph;

import java.awt.Color;

/**
 * What the JClass chart components offer their graphs and legends beyond the public chart
 * component API.
 */
public interface DiagnosticChartComponentInternal extends DiagnosticChartComponent
{
  /**
   * Background of a component's legend, and of gauge legends whatever the component's colours.
   */
  public static final Color DEFAULT_BACKGROUND_COLOR = Color.white;

  public boolean containsGraph(DiagnosticGraph graph);
}
