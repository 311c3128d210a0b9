package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.dashboard.chart.MetricGraph;
import com.bea.diagnostics.dashboard.preference.GraphPrefBean;

/**
 * A graph of a dashboard chart: one metric series drawn in a WLDFChart. It can be selected,
 * deleted and copied like a chart; its preference is saved with the chart's.
 * The graph property sheet binds its Name, LineColor, FillColor and Scale properties by name.
 */
public interface WLDFGraph extends MetricGraph
{
  /**
   * @return the preference that rebuilds this graph: its metric, name, colours and scale
   */
  public GraphPrefBean getGraphPreferences();

  public String getName();
}
