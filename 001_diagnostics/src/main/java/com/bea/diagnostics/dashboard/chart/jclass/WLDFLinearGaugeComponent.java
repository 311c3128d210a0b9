/*
 * Linear gauge for the dashboard that places a JClass linear gauge inside a WLDFChart. The
 * constructor installs WLDFGaugeLegendLayout, links the data model to the chart and to this
 * component, and builds a WLDFLegend that a LegendPopulator both fills and renders. It also
 * attaches one chart mouse listener to the component tree and to each needle. New graphs are
 * WLDFGaugeGraphImpl instances; deleting graphs and handling model updates are left to
 * DashboardChartUtils. No chart area is reported, so the legend never adds expired-data text and
 * point labels never use the expired format.
 */
package com.bea.diagnostics.dashboard.chart.jclass;

import com.bea.diagnostics.chart.DiagnosticDataSeries;
import com.bea.diagnostics.chart.DiagnosticGraph;
import com.bea.diagnostics.chart.jclass.GaugeComponentInternal;
import com.bea.diagnostics.chart.jclass.JCGaugeGraphImpl;
import com.bea.diagnostics.chart.jclass.JCLinearGaugeImpl;
import com.bea.diagnostics.chart.jclass.LegendPopulator;
import com.bea.diagnostics.dashboard.FocusableControl;
import com.bea.diagnostics.dashboard.WLDFChart;
import com.bea.diagnostics.dashboard.WLDFChartMouseListener;
import com.bea.diagnostics.dashboard.chart.MetricGraph;
import com.bea.diagnostics.dashboard.chart.jclass.model.JCDashboardGaugeDataModelImpl;
import com.bea.diagnostics.dashboard.chart.model.DashboardChartDataModel;
import com.bea.diagnostics.dashboard.model.WLSDiagnosticDataSeries;
import com.bea.diagnostics.util.TextUtil;
import com.klg.jclass.gauge.JCAbstractNeedle;

import java.awt.Color;
import java.util.Iterator;

public class WLDFLinearGaugeComponent extends JCLinearGaugeImpl
    implements DashboardChartComponentInternal, FocusableControl
{

  /**
   * A single listener, built from the parent chart, is shared by the component tree, the graph
   * needles and every needle created later.
   */
  private WLDFChartMouseListener chartMouseListener;
  private WLDFLegend wldfLegend;

  public WLDFLinearGaugeComponent(WLDFChart chart)
  {
    super(chart, new JCDashboardGaugeDataModelImpl());
    // The custom layout first runs the standard legend layout and then moves the gauge area above
    // the legend.
    this.getGauge().setLayout(new WLDFGaugeLegendLayout(this));

    // Done right after super so the model knows both the container chart and this component before
    // any series arrive.
    getGaugeDataModel().setChartContainer(chart);
    getGaugeDataModel().setChart(this);
    chartMouseListener = new WLDFChartMouseListener(getWLDFChart());
    wldfLegend = new WLDFLegend(this);
    // A non-null tooltip text registers the legend with Swing's tooltip manager; the actual text
    // comes from WLDFLegend.getToolTipText.
    wldfLegend.setToolTipText("");
    wldfLegend.setVisible(true);
    // One populator instance serves both as the source of legend items and as their renderer.
    LegendPopulator legendPopulator = new LegendPopulator(this);
    wldfLegend.setLegendPopulator(legendPopulator);
    wldfLegend.setLegendRenderer(legendPopulator);

    wldfLegend.setOpaque(true);
    wldfLegend.setAnchor(32);

    wldfLegend.addMouseListener(new LegendMouseListener(chart));
    // Lets right-clicks on the legend show the chart's popup menu.
    wldfLegend.setInheritsPopupMenu(true);
    this.getGauge().setLegend(wldfLegend);
    addMouseListenerRecursively(getComponent(), chartMouseListener);
    WLDFChart.setPopupInheritance(getComponent(), true);

    // Created without a chart area, so point labels are never checked for expiry.
    this.setLabelFormatter(new WLDFPointLabelFormatter(this.getGauge()));
  }

  protected JCDashboardGaugeDataModelImpl getGaugeDataModel()
  {
    return (JCDashboardGaugeDataModelImpl)this.getModel();
  }

  /**
   * @see com.bea.diagnostics.dashboard.chart.jclass.DashboardChartComponentInternal#addGraph(com.bea.diagnostics.chart.DiagnosticDataSeries)
   */
  public DiagnosticGraph addGraph(DiagnosticDataSeries series)
  {
    // Series that are not WLSDiagnosticDataSeries fail here with a ClassCastException.
    return addGraph((WLSDiagnosticDataSeries)series);
  }

  /**
   * @see com.bea.diagnostics.dashboard.chart.jclass.DashboardChartComponentInternal#addGraph(com.bea.diagnostics.dashboard.model.WLSDiagnosticDataSeries)
   */

  public MetricGraph addGraph(WLSDiagnosticDataSeries series)
  {
    WLDFGaugeGraphImpl graph =
        new WLDFGaugeGraphImpl(this, getWLDFChart(), series);
    super.addGraph(graph);
    // Each new graph's needle gets the same mouse handling and popup inheritance as the rest of
    // the chart.
    graph.getNeedle().addMouseListener(chartMouseListener);
    graph.getNeedle().setInheritsPopupMenu(true);

    return graph;
  }

  public void setOrientation(int orientation)
  {
    super.setOrientation(orientation);
  }

  /**
   * @see com.bea.diagnostics.dashboard.chart.jclass.DashboardChartComponentInternal#getGraph(com.bea.diagnostics.dashboard.model.WLSDiagnosticDataSeries)
   */
  public MetricGraph getGraph(WLSDiagnosticDataSeries series)
  {
    return (MetricGraph)super.getGraph(series);
  }

  /**
   * @see com.bea.diagnostics.dashboard.chart.jclass.DashboardChartComponentInternal#getMetricGraph(int)
   */
  public MetricGraph getMetricGraph(int index)
  {
    return (MetricGraph)getGraph(index);
  }

  /**
   * @see com.bea.diagnostics.chart.jclass.GaugeComponentInternal#getWLDFChart()
   */
  public WLDFChart getWLDFChart()
  {
    return (WLDFChart)getParentComponent();
  }

  /**
   * Get the next graph based on the list of graphs and index of current graph
   */
  public DiagnosticGraph nextGraph(DiagnosticGraph graph)
  {
    DiagnosticGraph nextGraph = null;
    // Fewer than two graphs, or a graph not in the list (index -1), give null. With 3 graphs,
    // index 0 gives graph 1, and the last one (index 2) gives its predecessor, graph 1.
    int numGraphs = getGraphs().size();
    int index = getGraphIndex(graph);

    if ((numGraphs > 1))
    {
      if (index == numGraphs - 1)
      {
        // return the previous graph (the next to last graph in the list)
        nextGraph = getGraph(index - 1);
      }
      else if (index >= 0)
      {
        // return the next graph
        nextGraph = getGraph(index + 1);
      }
    }

    return nextGraph;
  }

  /**
   * @see com.bea.diagnostics.dashboard.chart.jclass.DashboardChartComponentInternal#deleteGraph(com.bea.diagnostics.dashboard.chart.MetricGraph)
   */
  public void deleteGraph(MetricGraph graph)
  {
    DashboardChartUtils.deleteGraph(this, graph);
  }

  public String getDisplayName()
  {
    return TextUtil.getDashboardTextFormatter().getChartIDText(
        getWLDFChart().getName());
  }

  public WLDFChartArea getWldfChartArea()
  {
    // Gauges have no chart area; callers such as WLDFLegend check for null.
    return null;
  }

  public DashboardChartDataModel getDashboardChartDataModel()
  {
    return (DashboardChartDataModel)getModel();
  }

  protected void updateMinMax()
  {
    // Locks on this component so model-update handling does not overlap with other code that
    // synchronizes on it.
    synchronized (this)
    {
      DashboardChartUtils.handleModelUpdated(this, getWLDFChart(), getModel());
    }
  }
  
  public void seriesRemoved(DiagnosticDataSeries series)
  {
	super.seriesRemoved(series);
	
	// After a series is removed, the remaining series may allow gauge auto-scaling again, so this
	// is rechecked.
	DashboardChartUtils.checkEnableGaugeAutoScale(this.getGaugeComponent());
  }
  
  public GaugeComponentInternal.GaugeComponentNeedle createNeedle(JCGaugeGraphImpl gaugeGraph)
  {
      GaugeComponentInternal.GaugeComponentNeedle needle = super.createNeedle(gaugeGraph);
      needle.getJCNeedle().addMouseListener(chartMouseListener);
      needle.getJCNeedle().setInheritsPopupMenu(true);
      // New needles take the component's current foreground so they match needles that are already
      // shown.
      needle.getJCNeedle().setForeground(getForeground());
      return needle;
  }
  
  protected void applyComponentForegroundColor(Color color)
  {
      super.applyComponentForegroundColor(color);
  	// Pushes the new color to every existing needle; createNeedle handles needles added later.
  	Iterator iter = getJCGaugeComponent().getNeedles().iterator();
  	while( iter.hasNext() )
  	{
  		JCAbstractNeedle needle = (JCAbstractNeedle)iter.next();
  		needle.setForeground(color);
  	}
  }

}
