package com.bea.diagnostics.chart.jclass;

import com.bea.diagnostics.chart.DiagnosticDataSeries;
import com.bea.diagnostics.chart.GaugeComponent;
import com.klg.jclass.gauge.JCAbstractNeedle;
import com.klg.jclass.gauge.JCAbstractRange;
import com.klg.jclass.gauge.JCGauge;
import com.klg.jclass.gauge.JCGaugeArea;
import com.klg.jclass.util.legend.JCLegend;

/**
 * What a JClass gauge component offers its gauge graphs, legend layout and data model: the JClass
 * gauge itself and a needle (with its highlight range) for each graph.
 */
public interface GaugeComponentInternal extends GaugeComponent, DiagnosticChartComponentInternal
{
  public GaugeComponentNeedle createNeedle(JCGaugeGraphImpl graph);

  public JCGaugeArea getGaugeArea();

  public JCGauge getJCGaugeComponent();

  public JCLegend getLegend();

  /** Rebuilds the legend items, for example after a graph's colour or name changed. */
  public void updateLegend();

  /** The gauge graph showing the series, or null. */
  public JCGaugeGraphImpl getGaugeGraph(DiagnosticDataSeries series);

  /**
   * A graph's needle. It shows the latest sample (clamped to the scale) and keeps the raw value
   * and its timestamp for tooltips.
   */
  public interface GaugeComponentNeedle
  {
    public JCAbstractNeedle getJCNeedle();

    public JCGaugeGraphImpl getGraph();

    /** The raw value of the latest sample. */
    public double getActualValue();

    /** Takes a sample: its timestamp (ms) and value. */
    public void setValue(long timestamp, double value);

    /** Applies the stored raw value to the needle again. */
    public void refreshNeedle();

    public JCAbstractRange getHighlightRange();
  }
}
