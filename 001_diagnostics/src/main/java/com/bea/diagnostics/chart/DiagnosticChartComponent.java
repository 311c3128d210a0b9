package com.bea.diagnostics.chart;

import java.util.List;

import javax.swing.JComponent;

/**
 * A chart that draws the series of its data model, one graph per series. Time-series charts and
 * gauges both implement it; the is* methods tell which kind a component is.
 */
public interface DiagnosticChartComponent
{
  public JComponent getComponent();

  public JComponent getLegendComponent();

  /**
   * Called by the container when this component is replaced; releases the model and graphs.
   */
  public void dispose();

  public DiagnosticChartDataModel getModel();

  public void setModel(DiagnosticChartDataModel model);

  public LabelGenerator getValueLabelGenerator();

  public boolean isGaugeComponent();

  public boolean isTimeSeriesComponent();

  public boolean isLinearGauge();

  public boolean isCircularGauge();

  /**
   * Returns this component as a gauge, or null when it is not one.
   */
  public GaugeComponent getGaugeComponent();

  public void setLegendVisible(boolean visible);

  public boolean isLegendVisible();

  public void setPickEnabled(boolean enabled, int mode);

  public void setZoomEnabled(boolean enabled, int mode);

  /**
   * Redraws all series from the model's current values.
   */
  public void setSeriesData();

  /**
   * Redraws the series from the given values, one row per series.
   */
  public void setSeriesData(double[][] xValues, double[][] yValues);

  public DiagnosticGraph addGraph(DiagnosticDataSeries series);

  public void removeGraph(DiagnosticDataSeries series);

  public DiagnosticGraph getGraphByName(String name);

  public DiagnosticGraph getGraph(int index);

  public List getGraphs();

  public int getNumGraphs();

  public String getPlotType();

  public void setPlotType(String plotType);

  public DiagnosticChartContainer getParentComponent();
}
