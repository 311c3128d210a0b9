/*
 * Ties one data series to a JClass gauge as a needle plus a highlight range, and recolours that
 * range when the needle passes a threshold. The constructor gets the needle and its range from the
 * owning gauge component and adds both to the JCGauge; deleteGraph removes them again. setValue
 * clamps the needle to the scale, stretches the range to the raw value, then walks the thresholds
 * in list order. A shared thresholdActive flag records whether any GraphThreshold currently owns
 * the range colour, so setLineColor leaves the needle and range alone while a threshold is active.
 */
package com.bea.diagnostics.chart.jclass;

import com.bea.diagnostics.chart.ChartTextUtil;
import com.bea.diagnostics.chart.DiagnosticDataSeries;
import com.bea.diagnostics.chart.DiagnosticGraph;
import com.bea.diagnostics.chart.GaugeComponent;
import com.bea.diagnostics.chart.GaugeGraph;
import com.bea.diagnostics.chart.Threshold;
import com.bea.diagnostics.chart.ThresholdManager;
import com.bea.diagnostics.chart.ThresholdSupport;
import com.klg.jclass.chart.JCChartStyle;
import com.klg.jclass.chart.JCSymbolStyle;
import com.klg.jclass.gauge.JCAbstractNeedle;
import com.klg.jclass.gauge.JCAbstractRange;
import com.klg.jclass.gauge.JCGauge;

import java.awt.Color;
import java.util.Iterator;

/**
 * The class is its own ThresholdFactory, so the ThresholdSupport built in the constructor creates
 * GraphThreshold instances that can reach this graph's needle and flag.
 */
public class JCGaugeGraphImpl extends JCGraphImpl
  implements GaugeGraph, ThresholdManager.ThresholdFactory {
  protected static final int DEFAULT_SYMBOL = 1;
  protected static final int DEFAULT_SYMBOL_SIZE = 10;
  private GaugeComponentInternal.GaugeComponentNeedle needle;
  private JCAbstractRange range;
  private ThresholdSupport thresholds;
  static final Color DEFAULT_RANGE_COLOR = Color.lightGray;

  /**
   * Shared across all GraphThreshold instances of this graph; at most one of them holds it at a
   * time.
   */
  private boolean thresholdActive = false;

  public JCGaugeGraphImpl(AbstractJCGaugeComponentImpl impl, DiagnosticDataSeries series)
  {
    super(impl, series);
    this.thresholds = new ThresholdSupport(this);

    JCGauge gauge = getJCGaugeComponent();
    this.needle = getGaugeComponentInternal().createNeedle(this);

    JCAbstractNeedle jcNeedle = this.needle.getJCNeedle();
    jcNeedle.setName(getDisplayName());

    this.range = this.needle.getHighlightRange();
    this.range.setForeground(DEFAULT_RANGE_COLOR);
    // Outer extent 1.0 makes the range reach the outer edge of the gauge.
    this.range.setOuterExtent(1.0D);

    gauge.addRange(this.range, -1);
    gauge.addNeedle(jcNeedle, 0);
  }

  protected JCChartStyle generateGraphStyle() {
    JCChartStyle style = new JCChartStyle();
    style.getLineStyle().setColor(getDefaultLineColor());

    style.getFillStyle().setColor(getDefaultFillColor());

    // Size 10 and shape 1 match DEFAULT_SYMBOL_SIZE and DEFAULT_SYMBOL.
    JCSymbolStyle symbolStyle = style.getSymbolStyle();
    symbolStyle.setSize(10);
    symbolStyle.setShape(1);

    return style;
  }

  public JCGauge getJCGaugeComponent() {
    return getGaugeComponentInternal().getJCGaugeComponent();
  }

  public GaugeComponentInternal getGaugeComponentInternal() {
    return (GaugeComponentInternal)getChartComponent();
  }

  public Color getDefaultRangeColor() {
    return DEFAULT_RANGE_COLOR;
  }
  public boolean deleteGraph() {
    super.deleteGraph();
    JCGauge gauge = getJCGaugeComponent();

    gauge.removeNeedle(this.needle.getJCNeedle());
    gauge.removeRange(this.range);
    return true;
  }

  protected void setChartComponent(DiagnosticChartComponentInternal component) {
    // Accepts only a GaugeComponent that does not already hold this graph; anything else raises
    // IllegalArgumentException with a formatted message.
    if ((component instanceof GaugeComponent) && !component.containsGraph(this)) super.setChartComponent(component);
    else
      throw new IllegalArgumentException(ChartTextUtil.getChartTextFormatter().getInvalidGaugeComponentTypeText(component.getClass().getName()));
  }

  public JCAbstractNeedle getNeedle() {
    return this.needle.getJCNeedle();
  }

  public JCAbstractRange getRange() {
    return this.range;
  }

  public void setRange(JCAbstractRange range) {
    this.range = range;
  }

  public GaugeComponentInternal.GaugeComponentNeedle getGaugeComponentNeedle()
  {
    return this.needle;
  }

  public void setLineColor(Color color) {
    GaugeComponentInternal gaugeComponent = getGaugeComponentInternal();
    // Locks the gauge component and turns repaint off, so the colour, needle and range changes
    // produce a single repaint.
    synchronized (gaugeComponent) {
      gaugeComponent.getJCGaugeComponent().setRepaintEnabled(false);
      super.setLineColor(color);

      // While a threshold is active, the range shows the threshold colour, and overwriting it here
      // would hide the alarm.
      if (!isThresholdActive()) {
        this.needle.getJCNeedle().setForeground(color);
        this.range.setForeground(color.darker());
      }

      // The legend is marked changed so it picks up the new line colour.
      gaugeComponent.getJCGaugeComponent().getLegend().setChanged(true, 2);
      gaugeComponent.getJCGaugeComponent().setRepaintEnabled(true);
    }
  }

  protected boolean isThresholdActive() {
    return this.thresholdActive;
  }

  public Color getDefaultLineColor() {
    return Color.black;
  }

  public Color getDefaultFillColor() {
    return DEFAULT_RANGE_COLOR;
  }

  public ThresholdManager getThresholdManager() {
    return this.thresholds;
  }

  public void setValue(double value) {
    GaugeComponentInternal gaugeComponent = getGaugeComponentInternal();
    synchronized (gaugeComponent) {
      JCGauge gauge = gaugeComponent.getJCGaugeComponent();
      gauge.setRepaintEnabled(false);

      // the needle is clamped to the scale; the range keeps the raw value
      double clamped = value;

      // Example with scale 0 to 100 and value 120: the needle is set to 100, and the range runs
      // from 0 to 120.
      if (clamped > gaugeComponent.getScaleMax())
        clamped = gaugeComponent.getScaleMax();
      else if (clamped < gaugeComponent.getScaleMin()) {
        clamped = gaugeComponent.getScaleMin();
      }

      JCGaugeGraphImpl graph = this.needle.getGraph();
      JCAbstractRange graphRange = graph.getRange();

      graphRange.setStartValue(gaugeComponent.getScaleMin());

      JCAbstractNeedle jcNeedle = this.needle.getJCNeedle();
      jcNeedle.setValue(clamped);

      // Thresholds are evaluated after the needle receives the new value.
      setThresholdColor(clamped, graph, graphRange);

      graphRange.setStopValue(value);

      gauge.setRepaintEnabled(true);
    }
  }

  /**
   * Stops at the first threshold whose applyThreshold returns true, so list order decides which
   * colour wins. With thresholds 50 then 80 and the needle at 90, the 50 threshold claims the flag
   * and 80 is never checked.
   */
  private void setThresholdColor(double value, JCGaugeGraphImpl graph, JCAbstractRange graphRange) {
    Iterator iterator = this.thresholds.getThresholds().iterator();
    while (iterator.hasNext()) {
      GraphThreshold threshold = (GraphThreshold)iterator.next();

      // Null entries are skipped; the assignment stores each result in the shared flag.
      if (threshold == null) continue; if (this.thresholdActive = threshold.applyThreshold())
      {
        break;
      }
    }
  }
  public double getValue() {
    // Reads from the needle wrapper, which may differ from the clamped value shown on the JClass
    // needle.
    return this.needle.getActualValue();
  }

  public Threshold createThreshold() {
    return new GraphThreshold();
  }

  public Threshold createThreshold(Double value, Color color) {
    return new GraphThreshold(value, color);
  }

  public Object createThreshold(Threshold threshold) {
    // Copies only the value and colour into a new GraphThreshold bound to this graph.
    return new GraphThreshold(threshold.getValue(), threshold.getHighLightColor());
  }

  public void copyGraphProperties(DiagnosticGraph graph) {
    super.copyGraphProperties(graph);
    // Only colours the source graph changed from its defaults are copied, so this graph's own
    // defaults remain otherwise.
    if (!graph.isCurrentLineColorDefault())
      setLineColor(graph.getLineColor());
    if (!graph.isCurrentFillColorDefault())
      setFillColor(graph.getFillColor());
    if ((graph instanceof GaugeGraph))
      getThresholdManager().addThresholds(((GaugeGraph)graph).getThresholdManager().getThresholds());
  }

  /**
   * The threshold is an inner class because it reads the needle value and claims or releases the
   * outer graph's thresholdActive flag.
   */
  private class GraphThreshold extends GaugeThreshold
  {
    /**
     * True only for the threshold that set the highlight colour; this limits unapplyThreshold to
     * the threshold that owns the colour.
     */
    private boolean applied = false;

    public GraphThreshold() {
    }

    public GraphThreshold(Double value, Color color) {
      super(color, value);
      // A threshold created with a value is checked at once against the needle's current value.
      applyThreshold();
    }

    public GraphThreshold(GraphThreshold threshold) {
      super(threshold);
    }

    public void setHighLightColor(Color color) {
      super.setHighLightColor(color);
      // Recolours the range immediately only when this threshold is the one currently shown.
      if (this.applied)
        JCGaugeGraphImpl.this.needle.getHighlightRange().setForeground(color);
    }

    public void setValue(double value)
    {
      super.setValue(value);
      applyThreshold();
    }

    public boolean applyThreshold()
    {
      // The comparison is strict: a needle exactly at the threshold value does not trigger it.
      if (JCGaugeGraphImpl.this.needle.getJCNeedle().getValue() > getDoubleValue()) {
        // If another threshold already holds the flag, this one does not take over the colour but
        // still reports true.
        if (!JCGaugeGraphImpl.this.thresholdActive)
        {
          JCGaugeGraphImpl.this.thresholdActive = true;

          this.applied = true;
          JCGaugeGraphImpl.this.needle.getHighlightRange().setForeground(getHighLightColor());
        }
      }
      else {
        unapplyThreshold();
      }

      // Returns the shared flag, not whether this particular threshold fired.
      return JCGaugeGraphImpl.this.thresholdActive;
    }

    public Threshold cloneThreshold() {
      return new GraphThreshold(this);
    }

    public void unapplyThreshold()
    {
      if ((JCGaugeGraphImpl.this.thresholdActive) && (this.applied))
      {
        JCGaugeGraphImpl.this.thresholdActive = false;

        this.applied = false;
        // Restores the graph's line colour, which setLineColor skipped while the threshold was
        // active.
        JCGaugeGraphImpl.this.needle.getHighlightRange().setForeground(JCGaugeGraphImpl.this.getLineColor());
      }
    }
  }
}
