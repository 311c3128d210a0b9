package com.bea.diagnostics.chart.jclass;

import com.bea.diagnostics.chart.AbstractDiagnosticChartDataModel;
import com.bea.diagnostics.chart.ChartModelListener;
import com.bea.diagnostics.chart.ChartTextUtil;
import com.bea.diagnostics.chart.DefaultPointLabelFormatter;
import com.bea.diagnostics.chart.DiagnosticChartComponent;
import com.bea.diagnostics.chart.DiagnosticChartContainer;
import com.bea.diagnostics.chart.DiagnosticChartDataModel;
import com.bea.diagnostics.chart.DiagnosticDataSeries;
import com.bea.diagnostics.chart.DiagnosticDataSeriesEvent;
import com.bea.diagnostics.chart.DiagnosticDataSeriesListener;
import com.bea.diagnostics.chart.DiagnosticGraph;
import com.bea.diagnostics.chart.GaugeComponent;
import com.bea.diagnostics.chart.LabelGenerator;
import com.bea.diagnostics.chart.TimeSeriesComponent;
import com.klg.jclass.chart.ChartDataEvent;
import com.klg.jclass.chart.ChartDataModel;
import com.klg.jclass.chart.ChartDataSupport;
import com.klg.jclass.chart.ChartDataView;
import com.klg.jclass.chart.JCChart;
import com.klg.jclass.chart.JCDataCoord;
import com.klg.jclass.chart.JCDataIndex;
import com.klg.jclass.util.legend.JCLegend;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.ToolTipManager;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

/**
 * A time-series chart on a JClass chart: one graph per series of the data model, drawn by the
 * chart's default data view. The view shows the values last handed over with setSeriesData, or
 * the model's own series values when none were.
 */
public class JCTimeSeriesComponentImpl extends JCChart
  implements TimeSeriesComponent, DiagnosticChartComponentInternal
{
  /** The plot type names and the JClass chart types they are drawn as. */
  private static final String[] PLOT_TYPES = {
    "PLOT", "SCATTER_PLOT", "AREA", "BAR", "STACKING_BAR", "STACKING_AREA", "AREA_RADAR"
  };
  private static final int[] CHART_TYPES = {
    PLOT, SCATTER_PLOT, AREA, BAR, STACKING_BAR, STACKING_AREA, AREA_RADAR
  };

  /** Radius in pixels of the ring drawn around the data point whose tooltip shows. */
  private static final int HIGHLIGHT_RADIUS = 6;

  private DiagnosticChartContainer parent;
  private DiagnosticChartDataModel model;
  private List graphs = new ArrayList();
  private String plotType = "PLOT";
  private boolean pickEnabled = true;
  private LabelGenerator xAxisLabelGenerator;
  private LabelGenerator valueLabelGenerator;
  private DefaultPointLabelFormatter labelFormatter;
  private HighlightView highlightView;
  private final ModelListener modelListener = new ModelListener();

  /** Values handed over with setSeriesData(double[][], double[][]); null shows the model's. */
  private double[][] xData;
  private double[][] yData;

  public JCTimeSeriesComponentImpl(DiagnosticChartContainer container)
  {
    this(container, null);
  }

  /**
   * @param model the data model; null gives a JCTimeSeriesDataModel
   */
  public JCTimeSeriesComponentImpl(DiagnosticChartContainer container, DiagnosticChartDataModel model)
  {
    this.parent = container;
    init();
    setModel((model != null) ? model : new JCTimeSeriesDataModel(this));
    initializeChartComponent();
  }

  /**
   * Builds the parts of the component: label generators, point label formatter, highlight.
   */
  protected void init()
  {
    xAxisLabelGenerator = new XAxisLabelGenerator();
    valueLabelGenerator = new YAxisLabelGenerator("##0.## E0", "#,###.###", 0.001, 999.0);
    labelFormatter = new DefaultPointLabelFormatter();
    highlightView = new HighlightView();
  }

  /**
   * Joins the parts: the default view reads this component's data, the plot type is applied and
   * the component takes tooltips and key events.
   */
  protected void initializeChartComponent()
  {
    getDefaultDataView().setDataSource(new SeriesDataSource());
    getDefaultDataView().setChartType(toChartType(plotType));
    getLegend().setBackground(DEFAULT_BACKGROUND_COLOR);
    getLegend().setOpaque(true);
    setFocusable(true);
    ToolTipManager.sharedInstance().registerComponent(this);
  }

  public JComponent getComponent()
  {
    return this;
  }

  public JComponent getLegendComponent()
  {
    return getLegend();
  }

  public DiagnosticChartContainer getParentComponent()
  {
    return parent;
  }

  public ChartDataView getDefaultDataView()
  {
    return getDataView(0);
  }

  public DiagnosticChartDataModel getModel()
  {
    return model;
  }

  /**
   * The component listens to the model; a JCTimeSeriesDataModel also tells the view of data
   * changes.
   */
  public void setModel(DiagnosticChartDataModel newModel)
  {
    if (model != null) {
      model.removeChartModelListener(modelListener);
      if (model instanceof JCTimeSeriesDataModel) {
        ((JCTimeSeriesDataModel)model).getJclassSupport().removeChartDataListener(getDefaultDataView());
      }
    }
    model = newModel;
    if (model != null) {
      model.addChartModelListener(modelListener);
      if (model instanceof JCTimeSeriesDataModel) {
        ((JCTimeSeriesDataModel)model).getJclassSupport().addChartDataListener(getDefaultDataView());
      }
    }
    getChartArea().repaint();
  }

  public void dispose()
  {
    if (model != null) {
      model.removeChartModelListener(modelListener);
      model.dispose();
    }
  }

  public LabelGenerator getValueLabelGenerator()
  {
    return valueLabelGenerator;
  }

  /**
   * The label generator of an axis: 0 is the time axis, 1 the value axis.
   */
  public LabelGenerator getAxisLabelGenerator(int axis)
  {
    switch (axis) {
    case 0:
      return xAxisLabelGenerator;
    case 1:
      return valueLabelGenerator;
    default:
      throw new IllegalArgumentException(
          ChartTextUtil.getChartTextFormatter().getInvalidAxisIdentifierText("" + axis));
    }
  }

  public void setLabelFormatter(DefaultPointLabelFormatter labelFormatter)
  {
    this.labelFormatter = labelFormatter;
  }

  public boolean isGaugeComponent()
  {
    return false;
  }

  public boolean isTimeSeriesComponent()
  {
    return true;
  }

  public boolean isLinearGauge()
  {
    return false;
  }

  public boolean isCircularGauge()
  {
    return false;
  }

  public GaugeComponent getGaugeComponent()
  {
    return null;
  }

  public void setLegendVisible(boolean visible)
  {
    getLegend().setVisible(visible);
    revalidate();
  }

  public boolean isLegendVisible()
  {
    return getLegend().isVisible();
  }

  /**
   * Picking finds the data point under the mouse; it drives the data point tooltips.
   */
  public void setPickEnabled(boolean enabled, int mode)
  {
    pickEnabled = enabled;
  }

  public boolean isDataPointToolTipEnabled()
  {
    return pickEnabled;
  }

  /**
   * The chart draws no zoom of its own: a container zooms through setXMinMax (the dashboard's
   * chart area does so for a dragged region).
   */
  public void setZoomEnabled(boolean enabled, int mode)
  {
  }

  public String getPlotType()
  {
    return plotType;
  }

  public void setPlotType(String newPlotType)
  {
    getDefaultDataView().setChartType(toChartType(newPlotType));
    plotType = newPlotType;
  }

  private int toChartType(String name)
  {
    for (int i = 0; i < PLOT_TYPES.length; i++) {
      if (PLOT_TYPES[i].equals(name)) {
        return CHART_TYPES[i];
      }
    }
    throw new IllegalArgumentException(ChartTextUtil.getChartTextFormatter().getInvalidPlotTypeText(name));
  }

  ////////////////////////////////////////////////////////////////////////////
  // Data

  /**
   * Shows the model's series values again.
   */
  public void setSeriesData()
  {
    setSeriesData(null, null);
  }

  /**
   * Shows the given values, one row per series in model order.
   */
  public void setSeriesData(double[][] xValues, double[][] yValues)
  {
    synchronized (this) {
      xData = xValues;
      yData = yValues;
    }
    getChartArea().repaint();
  }

  public double getXMin()
  {
    return getChartArea().getXMin();
  }

  public double getXMax()
  {
    return getChartArea().getXMax();
  }

  public void setXMinMax(long min, long max)
  {
    getChartArea().setXRange(min, max);
  }

  ////////////////////////////////////////////////////////////////////////////
  // Graphs

  /**
   * Makes a graph for the series; the graph adds the series to the model.
   */
  public DiagnosticGraph addGraph(DiagnosticDataSeries series)
  {
    return addGraph(new JCTimeSeriesGraphImpl(this, series));
  }

  /**
   * Lists a graph whose series is already in the model, at the series' index.
   */
  public DiagnosticGraph addGraph(DiagnosticGraph graph)
  {
    int index = graph.getSeriesIndex();
    if ((index >= 0) && (index <= graphs.size())) {
      graphs.add(index, graph);
    } else {
      graphs.add(graph);
    }
    getLegend().setChanged(true, 2);
    return graph;
  }

  public void removeGraph(DiagnosticGraph graph)
  {
    removeGraph(graph.getSeries());
  }

  /**
   * Removes the series' graph from the view and the series from the model.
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
    JCGraphImpl graph = (JCGraphImpl)getGraph(series);
    if (graph == null) {
      return false;
    }
    graphs.remove(graph);
    graph.deleteGraph();
    getLegend().setChanged(true, 2);
    return true;
  }

  /**
   * The graph that follows the given one, or the one before it when it is the last; null when
   * it is the only one or not here.
   */
  public DiagnosticGraph nextGraph(DiagnosticGraph graph)
  {
    int index = graphs.indexOf(graph);
    if ((index < 0) || (graphs.size() < 2)) {
      return null;
    }
    return (DiagnosticGraph)graphs.get((index == graphs.size() - 1) ? index - 1 : index + 1);
  }

  public DiagnosticGraph getGraph(int index)
  {
    return (DiagnosticGraph)graphs.get(index);
  }

  public DiagnosticGraph getGraph(DiagnosticDataSeries series)
  {
    return JCGraphImpl.findBySeries(graphs, series);
  }

  public DiagnosticGraph getGraphByName(String name)
  {
    return JCGraphImpl.findByName(graphs, name);
  }

  public List getGraphs()
  {
    return graphs;
  }

  public int getNumGraphs()
  {
    return graphs.size();
  }

  public boolean containsGraph(DiagnosticGraph graph)
  {
    return graphs.contains(graph);
  }

  ////////////////////////////////////////////////////////////////////////////
  // Data points

  /**
   * The label of the data point near the point (component coordinates), which is then
   * highlighted; null when no point is near.
   */
  protected String getDataPointTipText(Point point)
  {
    if (point != null) {
      JCDataIndex index = findNearestDataPoint(point);
      if (index != null) {
        highlightView.highlightPoint(index);
        return generatePointLabelText(index);
      }
    }
    return null;
  }

  public JCDataIndex findNearestDataPoint(Point point)
  {
    return getDefaultDataView().pick(point);
  }

  /**
   * The label formatter's text for a data point of the view.
   */
  public String generatePointLabelText(JCDataIndex index)
  {
    ChartDataView view = getDefaultDataView();
    double[] xs = view.getDataSource().getXSeries(index.getSeriesIndex());
    double[] ys = view.getDataSource().getYSeries(index.getSeriesIndex());
    DiagnosticDataSeries series = model.getSeries(mapJCDataIndexToModelIndex(index.getSeriesIndex()));
    return labelFormatter.generatePointLabel(series, xs[index.getPoint()], ys[index.getPoint()]);
  }

  /**
   * The model series a view series shows; they are the same here.
   */
  protected int mapJCDataIndexToModelIndex(int index)
  {
    return index;
  }

  public HighlightView getHighlightView()
  {
    return highlightView;
  }

  public void paint(Graphics g)
  {
    super.paint(g);
    highlightView.paintHighlight(g);
  }

  /**
   * The data point whose tooltip shows, drawn with a ring. It is cleared when the tooltip goes
   * away or the mouse leaves the points.
   */
  public class HighlightView implements AncestorListener
  {
    private JCDataCoord point;

    void highlightPoint(JCDataIndex index)
    {
      ChartDataView view = getDefaultDataView();
      double[] xs = view.getDataSource().getXSeries(index.getSeriesIndex());
      double[] ys = view.getDataSource().getYSeries(index.getSeriesIndex());
      point = new JCDataCoord(xs[index.getPoint()], ys[index.getPoint()]);
      repaint();
    }

    public void unhighlightPoints()
    {
      if (point != null) {
        point = null;
        repaint();
      }
    }

    void paintHighlight(Graphics g)
    {
      JCDataCoord current = point;
      if (current != null) {
        Point p = getDefaultDataView().unmap(current);
        g.setColor(getForeground() != null ? getForeground() : Color.black);
        g.drawOval(p.x - HIGHLIGHT_RADIUS, p.y - HIGHLIGHT_RADIUS, 2 * HIGHLIGHT_RADIUS, 2 * HIGHLIGHT_RADIUS);
      }
    }

    public void ancestorAdded(AncestorEvent event)
    {
    }

    public void ancestorRemoved(AncestorEvent event)
    {
      unhighlightPoints();
    }

    public void ancestorMoved(AncestorEvent event)
    {
    }
  }

  /**
   * The view's data: the rows handed over with setSeriesData, else the model's series values. A
   * series that left the model while the chart is drawn (the poller changes the model on its own
   * thread) has no values.
   */
  private class SeriesDataSource implements ChartDataModel
  {
    public double[] getXSeries(int index)
    {
      return getValues(index, true);
    }

    public double[] getYSeries(int index)
    {
      return getValues(index, false);
    }

    private double[] getValues(int index, boolean x)
    {
      synchronized (JCTimeSeriesComponentImpl.this) {
        double[][] data = x ? xData : yData;
        if (data != null) {
          return (index < data.length) ? data[index] : null;
        }
      }
      try {
        if (model instanceof ChartDataModel) {
          ChartDataModel source = (ChartDataModel)model;
          return x ? source.getXSeries(index) : source.getYSeries(index);
        }
        DiagnosticDataSeries series = model.getSeries(index);
        return x ? series.getXValues() : series.getYValues();
      } catch (IndexOutOfBoundsException gone) {
        return null;
      }
    }
  }

  /**
   * Repaints on model updates and drops the graph of a series the model removed by itself.
   */
  private class ModelListener implements ChartModelListener
  {
    public void modelUpdated(DiagnosticChartDataModel updated)
    {
      getChartArea().repaint();
    }

    public void propertyChanged(String name, Object oldValue, Object newValue)
    {
    }

    public void seriesAdded(DiagnosticDataSeries series)
    {
    }

    public void seriesRemoved(DiagnosticDataSeries series)
    {
      dropGraph(series);
    }
  }

  /**
   * The data model of a plain time-series component. It hands each series' x and y values to
   * the chart and tells the chart when a series' data or name changes.
   */
  public static class JCTimeSeriesDataModel extends AbstractDiagnosticChartDataModel
    implements ChartDataModel, DiagnosticDataSeriesListener
  {
    private final ChartDataSupport jclassSupport = new ChartDataSupport();

    public JCTimeSeriesDataModel(DiagnosticChartComponent component)
    {
      super(component);
    }

    public ChartDataSupport getJclassSupport()
    {
      return jclassSupport;
    }

    /**
     * Listens to the series before adding it, so no change is missed.
     */
    public int addSeries(DiagnosticDataSeries series)
    {
      series.addDataSeriesListener(this, null);
      int index = super.addSeries(series);
      jclassSupport.fireChartDataEvent(new ChartDataEvent(this, ChartDataEvent.RELOAD, -1, -1));
      return index;
    }

    protected DiagnosticDataSeries removeSeriesSupport(DiagnosticDataSeries series, int index)
    {
      DiagnosticDataSeries removed = super.removeSeriesSupport(series, index);
      if (removed != null) {
        removed.removeDataSeriesListener(this);
      }
      jclassSupport.fireChartDataEvent(new ChartDataEvent(this, ChartDataEvent.RELOAD, -1, -1));
      return removed;
    }

    public double[] getXSeries(int index)
    {
      return getSeries(index).getXValues();
    }

    public double[] getYSeries(int index)
    {
      return getSeries(index).getYValues();
    }

    /**
     * Event 0 (new data) reloads the series in the chart; event 1 (new name or other
     * information) rebuilds the legend.
     */
    public void handleEvent(DiagnosticDataSeriesEvent event)
    {
      switch (event.getEvent()) {
      case 0:
        jclassSupport.fireChartDataEvent(new ChartDataEvent(this, ChartDataEvent.RELOAD,
            getSeriesIndex(event.getSourceSeries()), -1));
        break;
      case 1:
        if (getChart() != null && getChart().getLegendComponent() instanceof JCLegend) {
          ((JCLegend)getChart().getLegendComponent()).setChanged(true, 2);
        }
        break;
      default:
        break;
      }
    }
  }
}
