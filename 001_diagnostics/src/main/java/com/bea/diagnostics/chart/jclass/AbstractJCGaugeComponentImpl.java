package com.bea.diagnostics.chart.jclass;

import com.bea.diagnostics.chart.AbstractDiagnosticChartDataModel;
import com.bea.diagnostics.chart.ChartModelListener;
import com.bea.diagnostics.chart.ChartTextUtil;
import com.bea.diagnostics.chart.DefaultPointLabelFormatter;
import com.bea.diagnostics.chart.DiagnosticChartContainer;
import com.bea.diagnostics.chart.DiagnosticChartDataModel;
import com.bea.diagnostics.chart.DiagnosticDataSeries;
import com.bea.diagnostics.chart.DiagnosticDataSeriesEvent;
import com.bea.diagnostics.chart.DiagnosticDataSeriesListener;
import com.bea.diagnostics.chart.DiagnosticGraph;
import com.bea.diagnostics.chart.LabelGenerator;
import com.klg.jclass.gauge.JCAbstractNeedle;
import com.klg.jclass.gauge.JCGauge;
import com.klg.jclass.gauge.JCGaugeArea;
import com.klg.jclass.gauge.JCGaugePickListener;
import com.klg.jclass.gauge.JCLabelGenerator;
import com.klg.jclass.gauge.JCTick;
import com.klg.jclass.util.legend.JCLegend;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComponent;

/**
 * Base of the JClass gauges. Each graph is a needle with a highlight range on one JClass gauge;
 * the needle follows the latest value of the graph's series, clamped to the scale. Subclasses
 * make the gauge, needles and ranges and set the gauge here once it exists.
 */
public abstract class AbstractJCGaugeComponentImpl implements GaugeComponentInternal, ChartModelListener
{
  /** Scale of a new gauge. */
  public static final double DEFAULT_SCALE_MIN = 0;
  public static final double DEFAULT_SCALE_MAX = 100;

  private DiagnosticChartContainer parent;
  private DiagnosticChartDataModel model;
  private JCGauge gauge;
  private List graphs = new ArrayList();
  private double scaleMin = DEFAULT_SCALE_MIN;
  private double scaleMax = DEFAULT_SCALE_MAX;
  private boolean autoScaleEnabled = true;
  private boolean pickEnabled = true;
  private LabelGenerator valueLabelGenerator;
  private DefaultPointLabelFormatter labelFormatter = new DefaultPointLabelFormatter();

  /**
   * @param gauge the JClass gauge, or null when the subclass sets it later with setGauge
   * @param model the data model; null gives a JCGaugeDataModel
   */
  protected AbstractJCGaugeComponentImpl(DiagnosticChartContainer container, JCGauge gauge,
                                         DiagnosticChartDataModel model)
  {
    this.parent = container;
    if (gauge != null) {
      setGauge(gauge);
    }
    setModel((model != null) ? model : new JCGaugeDataModel(this));
  }

  protected abstract JCGauge getGauge();

  /**
   * Takes the gauge; changes of its foreground and background colours are passed to
   * applyComponentForegroundColor and applyComponentBackgroundColor.
   */
  protected void setGauge(JCGauge newGauge)
  {
    this.gauge = newGauge;
    gauge.addPropertyChangeListener(new PropertyChangeListener() {
      public void propertyChange(PropertyChangeEvent event) {
        if ("foreground".equals(event.getPropertyName())) {
          applyComponentForegroundColor((Color)event.getNewValue());
        } else if ("background".equals(event.getPropertyName())) {
          applyComponentBackgroundColor((Color)event.getNewValue());
        }
      }
    });
  }

  public JCGauge getJCGaugeComponent()
  {
    return gauge;
  }

  public GaugeComponentInternal getGaugeComponentInternal()
  {
    return this;
  }

  public JCGaugeArea getGaugeArea()
  {
    return gauge.getGaugeArea();
  }

  public DiagnosticChartContainer getParentComponent()
  {
    return parent;
  }

  public Color getForeground()
  {
    return getComponent().getForeground();
  }

  ////////////////////////////////////////////////////////////////////////////
  // Model and scale

  public DiagnosticChartDataModel getModel()
  {
    return model;
  }

  public void setModel(DiagnosticChartDataModel newModel)
  {
    if (model != null) {
      model.removeChartModelListener(this);
    }
    model = newModel;
    if (model != null) {
      model.addChartModelListener(this);
    }
  }

  public void dispose()
  {
    if (model != null) {
      model.removeChartModelListener(this);
      model.dispose();
    }
  }

  public boolean isAutoScaleEnabled()
  {
    return autoScaleEnabled;
  }

  public void setAutoScaleEnabled(boolean enabled)
  {
    autoScaleEnabled = enabled;
  }

  public double getScaleMin()
  {
    return scaleMin;
  }

  public void setScaleMin(double min)
  {
    scaleMin = min;
    gauge.getScale().setMin(min);
    refreshNeedles();
  }

  public double getScaleMax()
  {
    return scaleMax;
  }

  public void setScaleMax(double max)
  {
    scaleMax = max;
    gauge.getScale().setMax(max);
    refreshNeedles();
  }

  /** The needles are clamped to the scale, so a new scale moves them. */
  private void refreshNeedles()
  {
    for (Iterator it = new ArrayList(graphs).iterator(); it.hasNext();) {
      ((JCGaugeGraphImpl)it.next()).getGaugeComponentNeedle().refreshNeedle();
    }
  }

  /**
   * Sets the scale to the model's current value range, while auto scale is on and the range is
   * not empty.
   */
  protected void updateMinMax()
  {
    if (autoScaleEnabled && (model != null) && (model.getNumDataSeries() > 0)) {
      double[] minMax = model.getCurrentMinMaxValues();
      if (minMax[1] > minMax[0]) {
        setScaleMax(minMax[1]);
        setScaleMin(minMax[0]);
      }
    }
  }

  /** Shows a value on a needle, through its graph (which clamps it and applies thresholds). */
  protected void updateNeedleValue(GaugeComponentNeedle needle, double value)
  {
    needle.getGraph().setValue(value);
  }

  /**
   * A gauge draws one way only; another plot type is refused.
   */
  public void setPlotType(String plotType)
  {
    if ((plotType != null) && !plotType.equals(getPlotType())) {
      throw new IllegalArgumentException(ChartTextUtil.getChartTextFormatter().getInvalidPlotTypeText(plotType));
    }
  }

  /**
   * Re-lays the gauge out for a new orientation; subclasses turn the scale.
   */
  public void setOrientation(int orientation)
  {
    gauge.revalidate();
    gauge.repaint();
  }

  /**
   * Gauges show single values: there are no series arrays to show, and the needles follow the
   * series.
   */
  public void setSeriesData()
  {
  }

  public void setSeriesData(double[][] xValues, double[][] yValues)
  {
  }

  ////////////////////////////////////////////////////////////////////////////
  // Labels, tooltips, picking

  public LabelGenerator getValueLabelGenerator()
  {
    return valueLabelGenerator;
  }

  /**
   * The generator also makes the tick labels when it is a gauge label generator.
   */
  public void setValueLabelGenerator(LabelGenerator generator)
  {
    valueLabelGenerator = generator;
    if (generator instanceof JCLabelGenerator) {
      for (Iterator it = gauge.getScale().getTicks().iterator(); it.hasNext();) {
        ((JCTick)it.next()).setLabelGenerator((JCLabelGenerator)generator);
      }
    }
  }

  protected void setTickColor(Color color)
  {
    for (Iterator it = gauge.getScale().getTicks().iterator(); it.hasNext();) {
      ((JCTick)it.next()).setFontColor(color);
    }
  }

  public DefaultPointLabelFormatter getLabelFormatter()
  {
    return labelFormatter;
  }

  public void setLabelFormatter(DefaultPointLabelFormatter labelFormatter)
  {
    this.labelFormatter = labelFormatter;
  }

  /**
   * Picking tells a gauge component that listens for picks of clicks on the gauge, and shows the
   * needles' data point tooltips.
   */
  public void setPickEnabled(boolean enabled, int mode)
  {
    pickEnabled = enabled;
    if (this instanceof JCGaugePickListener) {
      if (enabled) {
        gauge.addPickListener((JCGaugePickListener)this);
      } else {
        gauge.removePickListener((JCGaugePickListener)this);
      }
    }
  }

  protected boolean isDataPointTooltipEnabled()
  {
    return pickEnabled;
  }

  /**
   * Gauges do not zoom.
   */
  public void setZoomEnabled(boolean enabled, int mode)
  {
  }

  ////////////////////////////////////////////////////////////////////////////
  // Legend

  public JCLegend getLegend()
  {
    return gauge.getLegend();
  }

  public JComponent getLegendComponent()
  {
    return getLegend();
  }

  public void updateLegend()
  {
    getLegend().setChanged(true, 2);
  }

  public void setLegendVisible(boolean visible)
  {
    getLegend().setVisible(visible);
    gauge.revalidate();
  }

  public boolean isLegendVisible()
  {
    return getLegend().isVisible();
  }

  ////////////////////////////////////////////////////////////////////////////
  // Graphs

  public DiagnosticGraph addGraph(DiagnosticDataSeries series)
  {
    return addGraph(new JCGaugeGraphImpl(this, series));
  }

  /**
   * Lists the graph, then adds its series to the model, whose updates move the needle.
   */
  public DiagnosticGraph addGraph(DiagnosticGraph graph)
  {
    graphs.add(graph);
    model.addSeries(graph.getSeries());
    updateLegend();
    return graph;
  }

  public void removeGraph(DiagnosticGraph graph)
  {
    removeGraph(graph.getSeries());
  }

  /**
   * Drops the series' graph (its needle and range) and takes the series out of the model.
   */
  public void removeGraph(DiagnosticDataSeries series)
  {
    if (!dropGraph(series) && (model.getSeriesIndex(series) >= 0)) {
      model.removeSeries(series);
    }
  }

  /**
   * Takes the series' graph out of the list and deletes it; false when the series has none.
   */
  private boolean dropGraph(DiagnosticDataSeries series)
  {
    JCGaugeGraphImpl graph = getGaugeGraph(series);
    if (graph == null) {
      return false;
    }
    graphs.remove(graph);
    graph.deleteGraph();
    updateLegend();
    return true;
  }

  public List getGraphs()
  {
    return graphs;
  }

  public int getNumGraphs()
  {
    return graphs.size();
  }

  public DiagnosticGraph getGraph(int index)
  {
    return (DiagnosticGraph)graphs.get(index);
  }

  public DiagnosticGraph getGraph(DiagnosticDataSeries series)
  {
    return getGaugeGraph(series);
  }

  public JCGaugeGraphImpl getGaugeGraph(DiagnosticDataSeries series)
  {
    return (JCGaugeGraphImpl)JCGraphImpl.findBySeries(graphs, series);
  }

  public DiagnosticGraph getGraphByName(String name)
  {
    return JCGraphImpl.findByName(graphs, name);
  }

  public int getGraphIndex(DiagnosticGraph graph)
  {
    return graphs.indexOf(graph);
  }

  public boolean containsGraph(DiagnosticGraph graph)
  {
    return graphs.contains(graph);
  }

  ////////////////////////////////////////////////////////////////////////////
  // ChartModelListener

  public void modelUpdated(DiagnosticChartDataModel updated)
  {
    updateMinMax();
  }

  public void propertyChanged(String name, Object oldValue, Object newValue)
  {
  }

  public void seriesAdded(DiagnosticDataSeries series)
  {
  }

  /**
   * Drops the graph of a series the model removed by itself.
   */
  public void seriesRemoved(DiagnosticDataSeries series)
  {
    dropGraph(series);
  }

  ////////////////////////////////////////////////////////////////////////////
  // Colours

  /**
   * A new foreground colour is the colour of the tick labels.
   */
  protected void applyComponentForegroundColor(Color color)
  {
    setTickColor(color);
  }

  protected void applyComponentBackgroundColor(Color color)
  {
    getGaugeArea().setBackground(color);
  }

  /**
   * Adds the listener to the component and to every Swing component inside it.
   */
  protected void addMouseListenerRecursively(JComponent component, MouseListener listener)
  {
    component.addMouseListener(listener);
    for (int i = 0; i < component.getComponentCount(); i++) {
      Component child = component.getComponent(i);
      if (child instanceof JComponent) {
        addMouseListenerRecursively((JComponent)child, listener);
      }
    }
  }

  /**
   * Brings a clicked needle (and so its graph) to the front of the gauge.
   */
  protected class NeedleSelectMouseListener extends MouseAdapter
  {
    private final GaugeComponentNeedle needle;

    public NeedleSelectMouseListener(GaugeComponentNeedle needle)
    {
      this.needle = needle;
    }

    public void mouseClicked(MouseEvent event)
    {
      JCAbstractNeedle jcNeedle = needle.getJCNeedle();
      if (jcNeedle.getParent() == getGaugeArea()) {
        getGaugeArea().setComponentZOrder(jcNeedle, 0);
        getGaugeArea().repaint();
      }
    }
  }

  /**
   * The data model of a plain gauge: each data event of a series moves the series' needle to
   * the series' latest sample and tells the model's listeners (so the gauge can scale itself),
   * and an information event rebuilds the legend.
   */
  public static class JCGaugeDataModel extends AbstractDiagnosticChartDataModel
    implements DiagnosticDataSeriesListener
  {
    public JCGaugeDataModel(GaugeComponentInternal component)
    {
      super(component);
    }

    private GaugeComponentInternal getGaugeComponentInternal()
    {
      return (GaugeComponentInternal)getChart();
    }

    public int addSeries(DiagnosticDataSeries series)
    {
      series.addDataSeriesListener(this, null);
      return super.addSeries(series);
    }

    protected DiagnosticDataSeries removeSeriesSupport(DiagnosticDataSeries series, int index)
    {
      DiagnosticDataSeries removed = super.removeSeriesSupport(series, index);
      if (removed != null) {
        removed.removeDataSeriesListener(this);
      }
      return removed;
    }

    /**
     * A sample with a negative time leaves the needle where it is.
     */
    public void handleEvent(DiagnosticDataSeriesEvent event)
    {
      switch (event.getEvent()) {
      case 0:
        DiagnosticDataSeries series = event.getSourceSeries();
        JCGaugeGraphImpl graph = getGaugeComponentInternal().getGaugeGraph(series);
        if (graph != null) {
          double x;
          double y;
          synchronized (series) {
            x = series.getLastXValue();
            y = series.getLastYValue();
          }
          if (x >= 0) {
            graph.getGaugeComponentNeedle().setValue((long)x, y);
          }
        }
        // lets the gauge scale itself to the new value
        fireChartModelUpdate();
        break;
      case 1:
        getGaugeComponentInternal().updateLegend();
        break;
      default:
        break;
      }
    }
  }
}
