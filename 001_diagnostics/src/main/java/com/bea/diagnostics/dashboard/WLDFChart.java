package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.chart.ChartComponentStyle;
import com.bea.diagnostics.chart.DiagnosticChartComponent;
import com.bea.diagnostics.chart.DiagnosticChartContainerImpl;
import com.bea.diagnostics.chart.GaugeComponent;
import com.bea.diagnostics.chart.GaugeGraph;
import com.bea.diagnostics.chart.LinearGaugeComponent;
import com.bea.diagnostics.chart.Threshold;
import com.bea.diagnostics.chart.ThresholdManager;
import com.bea.diagnostics.chart.jclass.JCChartComponentProviderImpl;
import com.bea.diagnostics.dashboard.chart.DashboardChartComponent;
import com.bea.diagnostics.dashboard.chart.MetricGraph;
import com.bea.diagnostics.dashboard.chart.jclass.WLDFTimeSeriesComponent;
import com.bea.diagnostics.dashboard.chart.model.DashboardChartDataModel;
import com.bea.diagnostics.dashboard.model.WLSDiagnosticDataSeries;
import com.bea.diagnostics.dashboard.model.WLSDiagnosticDataSeriesFactory;
import com.bea.diagnostics.dashboard.preference.ChartPrefBean;
import com.bea.diagnostics.dashboard.preference.GraphPrefBean;
import com.bea.diagnostics.dashboard.preference.ThresholdPrefBean;
import com.bea.diagnostics.i18n.DashboardTextFormatter;
import com.bea.diagnostics.util.DataUtil;
import com.bea.diagnostics.util.Log;
import com.bea.diagnostics.util.TextUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.TransferHandler;
import javax.swing.border.Border;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/**
 * A chart of a dashboard view: a titled panel holding one chart component (a time series chart
 * or a gauge, chosen by the chart style) that draws the chart's metric series, one graph each.
 * <p>
 * A chart sits in a ChartRow of its view's pane. It can be selected, deleted, copied and pasted,
 * dragged to another place or onto another chart, and edited through the chart property sheet,
 * which binds its bean properties by name (Name, SampleInterval, ChartStyle,
 * GaugeScaleMinAsString, GaugeScaleMaxAsString, GaugeThresholdAsString, GaugeOrientation,
 * ChartComponentBackground, ChartComponentForeground, HiLiteColor, YaxisTitle and LegendVisible;
 * the chart kind adds ScrollbarVisible).
 * </p>
 * <p>
 * The chart keeps its own settings (colours, gauge scale, threshold and orientation) and applies
 * them to every chart component it gets, so they survive a change of style.
 * </p>
 */
public abstract class WLDFChart extends DiagnosticChartContainerImpl
  implements Selectable, ChartLayoutElement, ChartLayoutProviderElement
{
  /**
   * The provider that builds the dashboard's chart components.
   */
  private static final String CHART_COMPONENT_PROVIDER =
    "com.bea.diagnostics.dashboard.chart.jclass.JCDashboardChartComponentProviderImpl";

  private static final DashboardTextFormatter fmt = TextUtil.getDashboardTextFormatter();

  /**
   * Values of the GaugeOrientation property, as shown in the property sheet.
   */
  public static final String ORIENTATION_HORIZONTAL = fmt.getOrientation_Horizontal();
  public static final String ORIENTATION_VERTICAL = fmt.getOrientation_Vertical();

  private static final int BORDER_WIDTH = 2;
  private static final Border UNSELECTED_BORDER =
    BorderFactory.createEmptyBorder(BORDER_WIDTH, BORDER_WIDTH, BORDER_WIDTH, BORDER_WIDTH);
  private static final Border SELECTED_BORDER =
    BorderFactory.createLineBorder(SystemColor.textHighlight, BORDER_WIDTH);
  private static final Border DROP_TARGET_BORDER =
    BorderFactory.createLineBorder(Color.GRAY, BORDER_WIDTH);

  protected ChartPanel chartPanel;

  /**
   * Listens on the chart's parts (label, chart component, legend) for clicks, presses and drags.
   */
  protected WLDFChartMouseListener subComponentClickListener = new WLDFChartMouseListener(this);

  /**
   * Exports the chart or its selected graph, and imports what is dropped or pasted on it.
   */
  protected ChartMoveTransferHandler transferHandler;

  private View view;
  private long id;
  private int chartType = ChartPrefBean.METRIC_TYPE;
  private int sampleInterval = 10;

  private boolean suspended = false;
  private boolean beingDeleted = false;
  private String importRefusal;
  private boolean mouseButtonPressed = false;
  private boolean selected = false;

  private boolean legendVisible;
  private Color chartBackground;
  private Color chartForeground;
  private String yAxisTitle = "";
  private double gaugeScaleMin = ChartPanel.CHART_GAUGE_SCALE_MIN_DEFAULT;
  private double gaugeScaleMax = ChartPanel.CHART_GAUGE_SCALE_MAX_DEFAULT;
  private Double gaugeThreshold = null;
  private Color hiLiteColor = ChartPanel.CHART_HIGHTLIGHT_COLOR_DEFAULT;
  private String gaugeOrientation = ORIENTATION_HORIZONTAL;

  private WLDFLabel chartLabel;
  private WLDFBoundCheckBox legendVisibleControl;

  private WLDFPopupMenu chartPopupMenu;
  private ChartMoveMenu moveMenu;
  private WLDFMenuItem deleteChartMI;
  private WLDFMenu deleteGraphMenu;
  private WLDFMenuItem legendMI;
  private WLDFMenuItem autoScaleMI;
  private GraphDeleteActionListener graphDeleteListener = new GraphDeleteActionListener();

  /**
   * The provider is made without a style and given the panel before the first component is
   * created, because the dashboard's provider hands the panel to each new component's model.
   *
   * @param id the saved id, or 0 for a new one
   * @param styleName a style name such as "PLOT"; an unknown name gives the panel's default style
   */
  public WLDFChart(ChartPanel chartPanel, View view, long id, String styleName, String title,
                   boolean legendVisible)
  {
    super(CHART_COMPONENT_PROVIDER);
    this.chartPanel = chartPanel;
    this.view = view;
    this.id = (id != 0) ? id : DataUtil.generateId();
    this.legendVisible = legendVisible;

    setFocusable(true);
    // A chart clicked takes the focus, so it takes the panel's keys (Delete, Shift+arrows, Esc).
    chartPanel.getControlAdapter().addItem(this);
    setBorder(UNSELECTED_BORDER);
    addMouseListener(subComponentClickListener);
    addFocusListener(new FocusAdapter()
    {
      public void focusGained(FocusEvent e)
      {
        selectUnlessSelected();
      }
    });

    chartLabel = new WLDFLabel(title, chartPanel);
    chartLabel.setInheritsPopupMenu(true);
    chartLabel.addMouseListener(subComponentClickListener);
    add(chartLabel, BorderLayout.NORTH);
    setName(title);
    updateChartLabelIcon();

    transferHandler = new ChartMoveTransferHandler(this);

    legendVisibleControl = new WLDFBoundCheckBox("", legendVisible, chartPanel);
    try
    {
      legendVisibleControl.bindControl(new BoundControl.SourceImpl(this, "LegendVisible"));
    }
    catch (Exception e)
    {
      Log.error(e.getMessage(), e);
    }

    createChartPopupMenu();

    ((JCChartComponentProviderImpl)getChartComponentProvider()).setUserObject(chartPanel);
    ChartComponentStyle style = getChartComponentProvider().getChartStyle(styleName);
    if (style == null)
    {
      style = chartPanel.getDefaultChartStyle();
    }
    setChartStyle(style);
  }

  ////////////////////////////////////////////////////////////////////////////
  // Implemented by the chart kinds
  ////////////////////////////////////////////////////////////////////////////

  public abstract void start();

  public abstract void stop();

  /**
   * Redraws the chart from the latest polled values (called by the poller).
   */
  public abstract void updateChart();

  /**
   * Redraws the chart from the values of the interval it shows.
   */
  public abstract void refreshChart();

  public abstract ChartPrefBean getPreference() throws Exception;

  public abstract WLDFChart cloneChart(View view);

  /**
   * Moves the chart's registration with the poller from one interval (seconds) to another.
   */
  public abstract void updatedChartFrequency(int oldFrequency, int newFrequency);

  public abstract void zoomEvent(double xMin, double xMax);

  public abstract void zoomReset();

  /**
   * @return the index of the series in the chart's model
   */
  protected abstract int addDataSource(WLSDiagnosticDataSeries series, boolean createGraph);

  protected abstract void addMetric(MetricTransferDescriptor metric);

  /**
   * Adds copies of another chart's graphs to this one.
   */
  protected abstract boolean mergeChart(WLDFChart chartToMerge);

  ////////////////////////////////////////////////////////////////////////////
  // Identity, place and neighbours
  ////////////////////////////////////////////////////////////////////////////

  public ChartPanel getChartPanel()
  {
    return chartPanel;
  }

  public View getView()
  {
    return view;
  }

  public void setView(View view)
  {
    this.view = view;
  }

  public long getId()
  {
    return id;
  }

  public String getDisplayName()
  {
    return getName();
  }

  public String getCCPTargetDisplayName()
  {
    return getDisplayName();
  }

  public String getTypeName()
  {
    return fmt.getChartObjectType();
  }

  /**
   * The title label shows the name too.
   */
  public void setName(String name)
  {
    String oldName = getName();
    super.setName(name);
    if (chartLabel != null)
    {
      chartLabel.setText(name);
    }
    if ((name != null) && !name.equals(oldName))
    {
      markViewDirty();
    }
  }

  /**
   * @return the row holding the chart, or null while the chart is not laid out
   */
  public ChartRow getChartRow()
  {
    Component parent = getParent();
    return (parent instanceof ChartRow) ? (ChartRow)parent : null;
  }

  private ViewPane getViewPane()
  {
    ChartRow row = getChartRow();
    return (row != null) ? row.getChartColumn().getViewPane() : null;
  }

  /**
   * The order wraps around the view, so the only chart of a view is its own next chart.
   */
  public WLDFChart getNextChart()
  {
    ViewPane viewPane = getViewPane();
    return (viewPane != null) ? viewPane.getNextChart(this) : null;
  }

  public WLDFChart getPreviousChart()
  {
    ViewPane viewPane = getViewPane();
    return (viewPane != null) ? viewPane.getPreviousChart(this) : null;
  }

  /**
   * A name for a new chart that no other chart of the view has, such as "Chart 2"; method
   * elapsed-time charts get their own base name.
   */
  public String getDefaultChartName()
  {
    String base = (chartType == ChartPrefBean.ELAPSEDTIME_TYPE)
      ? fmt.getMethodPerformanceChartNameText()
      : fmt.getBaseChartNameText();

    Map taken = (view != null) ? view.getExistingChartNamesMap(this) : Collections.EMPTY_MAP;
    int i = 1;
    String name = base + " " + i;
    while (taken.containsKey(name))
    {
      i++;
      name = base + " " + i;
    }
    return name;
  }

  /**
   * Marks the chart's view modified, once the chart is laid out in it. Changes made while a
   * chart is built (from preferences, for instance) leave the view clean.
   */
  public void markViewDirty()
  {
    if ((view != null) && (getParent() != null))
    {
      view.setDirty();
    }
  }

  /**
   * Hides the chart before it is taken out of its row.
   */
  public void hideChartPanel()
  {
    if ((chartPopupMenu != null) && chartPopupMenu.isVisible())
    {
      chartPopupMenu.setVisible(false);
    }
    setVisible(false);
  }

  ////////////////////////////////////////////////////////////////////////////
  // Model, graphs and data sources
  ////////////////////////////////////////////////////////////////////////////

  public DashboardChartComponent getDashboardChartComponent()
  {
    return (DashboardChartComponent)getChartComponent();
  }

  public DashboardChartDataModel getWLDFChartModel()
  {
    return getDashboardChartComponent().getDashboardChartDataModel();
  }

  /**
   * 1 for a chart of polled metrics (ChartPrefBean.METRIC_TYPE), 2 for a chart of method
   * elapsed times (ChartPrefBean.ELAPSEDTIME_TYPE).
   */
  public int getChartType()
  {
    return chartType;
  }

  public void setChartType(int chartType)
  {
    this.chartType = chartType;
    updateChartLabelIcon();
  }

  private void updateChartLabelIcon()
  {
    chartLabel.setIcon((chartType == ChartPrefBean.ELAPSEDTIME_TYPE)
                       ? ChartPanel.EVENT_CHART_ICON
                       : ChartPanel.JMX_CHART_ICON);
  }

  /**
   * @return the series the poller collects for this chart
   */
  public List getRawMetrics()
  {
    return getWLDFChartModel().getRawMetrics();
  }

  /**
   * @return the chart's graphs (WLDFGraph), in series order
   */
  public List getGraphs()
  {
    return getChartComponent().getGraphs();
  }

  public int getGraphCount()
  {
    return getChartComponent().getNumGraphs();
  }

  public WLDFGraph getGraphByIndex(int index)
  {
    return (WLDFGraph)getDashboardChartComponent().getMetricGraph(index);
  }

  public WLDFGraph getFirstGraph()
  {
    List graphs = getGraphs();
    return graphs.isEmpty() ? null : (WLDFGraph)graphs.get(0);
  }

  public WLDFGraph getLastGraph()
  {
    List graphs = getGraphs();
    return graphs.isEmpty() ? null : (WLDFGraph)graphs.get(graphs.size() - 1);
  }

  /**
   * @return the graph after the given one, or null at the last graph
   */
  public WLDFGraph getNextGraph(WLDFGraph graph)
  {
    return getGraphBeside(graph, 1);
  }

  public WLDFGraph getPreviousGraph(WLDFGraph graph)
  {
    return getGraphBeside(graph, -1);
  }

  private WLDFGraph getGraphBeside(WLDFGraph graph, int step)
  {
    List graphs = getGraphs();
    int index = graphs.indexOf(graph);
    if (index < 0)
    {
      return null;
    }
    index += step;
    return (index >= 0 && index < graphs.size()) ? (WLDFGraph)graphs.get(index) : null;
  }

  /**
   * Adds a series and a graph for it.
   */
  public int addDataSource(WLSDiagnosticDataSeries series)
  {
    return addDataSource(series, true);
  }

  /**
   * Adds a graph for a series already chosen for this chart; a gauge graph gets the chart's
   * threshold.
   */
  public MetricGraph createGraph(WLSDiagnosticDataSeries series)
  {
    MetricGraph graph = getDashboardChartComponent().addGraph(series);
    applyGaugeThreshold();
    return graph;
  }

  /**
   * Removes one graph; the next graph (or else the chart) becomes selected.
   */
  public void deleteGraph(MetricGraph graph)
  {
    getDashboardChartComponent().deleteGraph(graph);
  }

  /**
   * Why a metric cannot be added to this chart, or null if it can. A chart holds each metric
   * once, a gauge holds one metric, and metrics and method elapsed times are not mixed. A refusal
   * is kept, so that a paste refused by it can say why.
   */
  public String canImportMetric(MetricInstanceDescriptor metric)
  {
    if (getWLDFChartModel().getNumDataSeries() > 0)
    {
      int metricChartType = (metric instanceof EventMetricInstanceDescriptor)
        ? ChartPrefBean.ELAPSEDTIME_TYPE
        : ChartPrefBean.METRIC_TYPE;
      if (metricChartType != chartType)
      {
        // A request metric has no type name; it is named by what it shows.
        return importRefusal = fmt.getCannotImportMetricInvalidTypeMessage(
          (metricChartType == ChartPrefBean.ELAPSEDTIME_TYPE) ? fmt.getEventMetricLabel() : metric.getTypeName());
      }
    }

    for (Iterator it = getGraphs().iterator(); it.hasNext();)
    {
      MetricGraph graph = (MetricGraph)it.next();
      if (metric.equals(graph.getChartMetric()))
      {
        return importRefusal = fmt.getChartAlreadyContainsMetricMessage();
      }
    }

    if (getChartComponent().isGaugeComponent() && (getGraphCount() > 0))
    {
      return importRefusal = fmt.getGaugeMetricLimitText();
    }
    return null;
  }

  public boolean metricImportAllowed(MetricInstanceDescriptor metric)
  {
    return canImportMetric(metric) == null;
  }

  ////////////////////////////////////////////////////////////////////////////
  // Sampling and polling state
  ////////////////////////////////////////////////////////////////////////////

  /**
   * @return the sample interval in seconds
   */
  public int getSampleInterval()
  {
    return sampleInterval;
  }

  /**
   * A running chart (one in an active view) is registered again with the poller at the new
   * interval.
   */
  public void setSampleInterval(int seconds)
  {
    int oldInterval = sampleInterval;
    if (seconds == oldInterval)
    {
      return;
    }
    sampleInterval = seconds;
    if ((view != null) && view.isActive())
    {
      updatedChartFrequency(oldInterval, seconds);
    }
    markViewDirty();
  }

  public int getSampleIntervalMillis()
  {
    return sampleInterval * 1000;
  }

  /**
   * The sample period (milliseconds) at which the chart's data is asked for.
   */
  public int getSamplePeriod()
  {
    return getSampleIntervalMillis();
  }

  /**
   * While suspended the poller's updates leave the chart's drawing alone.
   */
  public void setSuspended(boolean suspended)
  {
    this.suspended = suspended;
  }

  public boolean isSuspended()
  {
    return suspended;
  }

  public boolean isBeingDeleted()
  {
    return beingDeleted;
  }

  ////////////////////////////////////////////////////////////////////////////
  // Chart component
  ////////////////////////////////////////////////////////////////////////////

  /**
   * The chart's own settings are applied to the component of the new style. The view is
   * marked modified when the style really changes.
   */
  public void setChartStyle(ChartComponentStyle style)
  {
    ChartComponentStyle oldStyle = getChartStyle();
    super.setChartStyle(style);
    if (getChartComponent() != null)
    {
      applyChartSettings();
    }
    if ((oldStyle != null) && !oldStyle.equals(style))
    {
      markViewDirty();
    }
  }

  /**
   * Time series components get the chart's mouse handling and popup menu here; the gauge
   * components install both themselves.
   */
  protected void initializeChart()
  {
    super.initializeChart();
    DiagnosticChartComponent component = getChartComponent();
    if (!component.isGaugeComponent())
    {
      component.getComponent().addMouseListener(subComponentClickListener);
      setPopupInheritance(component.getComponent(), true);
    }
  }

  private void applyChartSettings()
  {
    DiagnosticChartComponent component = getChartComponent();
    component.setLegendVisible(legendVisible);
    if (chartBackground != null)
    {
      component.getComponent().setBackground(chartBackground);
    }
    if (chartForeground != null)
    {
      component.getComponent().setForeground(chartForeground);
    }
    GaugeComponent gauge = component.getGaugeComponent();
    if (gauge != null)
    {
      gauge.setScaleMin(gaugeScaleMin);
      gauge.setScaleMax(gaugeScaleMax);
      applyGaugeOrientation();
      applyGaugeThreshold();
    }
  }

  /**
   * A gauge graph's first threshold is the chart's threshold. Without a threshold value it is
   * given NaN, which no needle value exceeds. A graph without one gets a new threshold, released
   * at once, because the manager keeps a copy of it and applies that.
   */
  private void applyGaugeThreshold()
  {
    DiagnosticChartComponent component = getChartComponent();
    if ((component == null) || !component.isGaugeComponent())
    {
      return;
    }
    for (Iterator it = component.getGraphs().iterator(); it.hasNext();)
    {
      Object graph = it.next();
      if (!(graph instanceof GaugeGraph))
      {
        continue;
      }
      ThresholdManager manager = ((GaugeGraph)graph).getThresholdManager();
      List thresholds = manager.getThresholds();
      if (!thresholds.isEmpty())
      {
        Threshold threshold = (Threshold)thresholds.get(0);
        threshold.setHighLightColor(hiLiteColor);
        threshold.setValue((gaugeThreshold != null) ? gaugeThreshold.doubleValue() : Double.NaN);
      }
      else if ((gaugeThreshold != null) && (graph instanceof ThresholdManager.ThresholdFactory))
      {
        Threshold threshold =
          ((ThresholdManager.ThresholdFactory)graph).createThreshold(gaugeThreshold, hiLiteColor);
        threshold.unapplyThreshold();
        manager.addThresholds(Collections.singletonList(threshold));
      }
    }
  }

  public Color getChartComponentBackground()
  {
    return getChartComponent().getComponent().getBackground();
  }

  public void setChartComponentBackground(Color color)
  {
    chartBackground = color;
    getChartComponent().getComponent().setBackground(color);
    markViewDirty();
  }

  public Color getChartComponentForeground()
  {
    return getChartComponent().getComponent().getForeground();
  }

  public void setChartComponentForeground(Color color)
  {
    chartForeground = color;
    getChartComponent().getComponent().setForeground(color);
    markViewDirty();
  }

  public String getYaxisTitle()
  {
    return yAxisTitle;
  }

  public void setYaxisTitle(String title)
  {
    yAxisTitle = (title != null) ? title : "";
    markViewDirty();
  }

  public boolean isLegendVisible()
  {
    return legendVisible;
  }

  public boolean getLegendVisible()
  {
    return isLegendVisible();
  }

  public void setLegendVisible(boolean visible)
  {
    boolean changed = (visible != legendVisible);
    legendVisible = visible;
    if (getChartComponent() != null)
    {
      super.setLegendVisible(visible);
    }
    if (changed)
    {
      markViewDirty();
    }
  }

  /**
   * The check box bound to LegendVisible; the legend toggles go through it so that the property
   * sheet follows.
   */
  public WLDFBoundCheckBox getLegendVisibleControl()
  {
    return legendVisibleControl;
  }

  /**
   * Sets a bound check box and stores its value in the property it is bound to.
   */
  protected void setBoundCheckBox(WLDFBoundCheckBox checkBox, boolean value)
  {
    checkBox.setSelected(value);
    checkBox.storeControlValue();
  }

  ////////////////////////////////////////////////////////////////////////////
  // Gauge settings
  ////////////////////////////////////////////////////////////////////////////

  private GaugeComponent getGauge()
  {
    DiagnosticChartComponent component = getChartComponent();
    return (component != null) ? component.getGaugeComponent() : null;
  }

  public void setGaugeScaleMin(Double min)
  {
    gaugeScaleMin = min.doubleValue();
    GaugeComponent gauge = getGauge();
    if (gauge != null)
    {
      gauge.setScaleMin(gaugeScaleMin);
    }
  }

  public void setGaugeScaleMax(Double max)
  {
    gaugeScaleMax = max.doubleValue();
    GaugeComponent gauge = getGauge();
    if (gauge != null)
    {
      gauge.setScaleMax(gaugeScaleMax);
    }
  }

  /**
   * The gauge's scale, which auto scaling may have set, else the chart's stored one.
   */
  public String getGaugeScaleMinAsString()
  {
    GaugeComponent gauge = getGauge();
    return String.valueOf((gauge != null) ? gauge.getScaleMin() : gaugeScaleMin);
  }

  /**
   * A scale set by the user ends auto scaling.
   */
  public void setGaugeScaleMinAsString(String min)
  {
    stopGaugeAutoScale();
    setGaugeScaleMin(new Double(DataUtil.toDouble(min)));
    markViewDirty();
  }

  public String getGaugeScaleMaxAsString()
  {
    GaugeComponent gauge = getGauge();
    return String.valueOf((gauge != null) ? gauge.getScaleMax() : gaugeScaleMax);
  }

  public void setGaugeScaleMaxAsString(String max)
  {
    stopGaugeAutoScale();
    setGaugeScaleMax(new Double(DataUtil.toDouble(max)));
    markViewDirty();
  }

  private void stopGaugeAutoScale()
  {
    GaugeComponent gauge = getGauge();
    if (gauge != null)
    {
      gauge.setAutoScaleEnabled(false);
    }
  }

  /**
   * @return the threshold value, or "" when there is none
   */
  public String getGaugeThresholdAsString()
  {
    return (gaugeThreshold != null) ? String.valueOf(gaugeThreshold.doubleValue()) : "";
  }

  /**
   * An empty value removes the threshold.
   */
  public void setGaugeThresholdAsString(String threshold)
  {
    if ((threshold == null) || (threshold.trim().length() == 0))
    {
      gaugeThreshold = null;
    }
    else
    {
      gaugeThreshold = new Double(DataUtil.toDouble(threshold));
    }
    applyGaugeThreshold();
    markViewDirty();
  }

  /**
   * The colour a gauge's range takes while its value is above the threshold.
   */
  public Color getHiLiteColor()
  {
    return hiLiteColor;
  }

  public void setHiLiteColor(Color color)
  {
    hiLiteColor = color;
    applyGaugeThreshold();
    markViewDirty();
  }

  /**
   * ORIENTATION_HORIZONTAL or ORIENTATION_VERTICAL; only linear gauges use it.
   */
  public String getGaugeOrientation()
  {
    return gaugeOrientation;
  }

  public void setGaugeOrientation(String orientation)
  {
    gaugeOrientation = orientation;
    applyGaugeOrientation();
    markViewDirty();
  }

  private void applyGaugeOrientation()
  {
    DiagnosticChartComponent component = getChartComponent();
    if ((component != null) && component.isLinearGauge())
    {
      ((LinearGaugeComponent)component.getGaugeComponent()).setOrientation(
        ORIENTATION_VERTICAL.equals(gaugeOrientation) ? 0 : 1);
    }
  }

  /**
   * A gauge takes its scale from the next value it shows (see AutoScaleAction).
   *
   * @return false if the chart is not a gauge
   */
  public boolean enableGaugeAutoScale()
  {
    GaugeComponent gauge = getGauge();
    if (gauge == null)
    {
      return false;
    }
    gauge.setAutoScaleEnabled(true);
    return true;
  }

  /**
   * Scales a gauge chart again from its next value (Alt+A and the chart menu).
   */
  protected class AutoScaleAction extends AbstractAction
  {
    public void actionPerformed(ActionEvent e)
    {
      if (enableGaugeAutoScale())
      {
        chartPanel.setStatus(fmt.getGaugeAutoScaleEnabledText(getDisplayName()));
      }
    }
  }

  ////////////////////////////////////////////////////////////////////////////
  // Preferences
  ////////////////////////////////////////////////////////////////////////////

  /**
   * The chart's own settings; the chart kind adds its viewport, type and graphs.
   */
  public ChartPrefBean makePreference()
  {
    ChartPrefBean pref = new ChartPrefBean();
    pref.setId(getId());
    pref.setName(getName());
    pref.setType(getChartType());
    pref.setSampleInterval(getSampleInterval());
    pref.setChartStyle(getChartStyle().getStyleName());
    pref.setForegroundColor(getChartComponentForeground());
    pref.setBackgroundColor(getChartComponentBackground());
    pref.setYaxisTitle(getYaxisTitle());
    pref.setLegendVisible(isLegendVisible());
    pref.setGaugeScaleMin(DataUtil.toDouble(getGaugeScaleMinAsString()));
    pref.setGaugeScaleMax(DataUtil.toDouble(getGaugeScaleMaxAsString()));
    pref.setGaugeOrientation(getGaugeOrientation());
    if (gaugeThreshold != null)
    {
      ThresholdPrefBean threshold = new ThresholdPrefBean();
      threshold.setValue(gaugeThreshold.doubleValue());
      threshold.setColor(hiLiteColor);
      pref.setThresholds(new ThresholdPrefBean[] { threshold });
    }
    return pref;
  }

  /**
   * Takes the settings and graphs of a saved chart; the id, name, style and legend come with the
   * constructor. A saved scale range that is empty (as in preferences that predate gauges) keeps
   * the defaults; a valid one ends auto scaling. A graph that cannot be rebuilt is logged and
   * left out.
   */
  public void loadPreference(ChartPrefBean pref)
  {
    sampleInterval = pref.getSampleInterval();
    if (pref.getType() > 0)
    {
      setChartType(pref.getType());
    }
    yAxisTitle = pref.getYaxisTitle();
    chartBackground = pref.getBackgroundColor();
    chartForeground = pref.getForegroundColor();
    if (pref.getGaugeScaleMax() > pref.getGaugeScaleMin())
    {
      gaugeScaleMin = pref.getGaugeScaleMin();
      gaugeScaleMax = pref.getGaugeScaleMax();
      stopGaugeAutoScale();
    }
    if (pref.getGaugeOrientation() != null)
    {
      gaugeOrientation = pref.getGaugeOrientation();
    }
    ThresholdPrefBean[] thresholds = pref.getThresholds();
    if ((thresholds != null) && (thresholds.length > 0) && (thresholds[0] != null))
    {
      gaugeThreshold = new Double(thresholds[0].getValue());
      if (thresholds[0].getColor() != null)
      {
        hiLiteColor = thresholds[0].getColor();
      }
    }
    applyChartSettings();

    GraphPrefBean[] graphs = pref.getGraphs();
    for (int i = 0; (graphs != null) && (i < graphs.length); i++)
    {
      try
      {
        loadGraph(graphs[i]);
      }
      catch (Exception e)
      {
        Log.error(fmt.getCreateSeriesErrorText(e), e);
      }
    }
    applyGaugeThreshold();
  }

  /**
   * A time series graph keeps its saved id. A gauge graph is made for a series built from the
   * preference and takes the saved colours.
   */
  private void loadGraph(GraphPrefBean graphPref) throws Exception
  {
    DiagnosticChartComponent component = getChartComponent();
    if (component instanceof WLDFTimeSeriesComponent)
    {
      ((WLDFTimeSeriesComponent)component).addGraph(graphPref);
      return;
    }

    WLSDiagnosticDataSeries series = WLSDiagnosticDataSeriesFactory.createSeries(chartPanel, graphPref);
    if (series == null)
    {
      Log.error(fmt.getCreateSeriesErrorText(new Exception(graphPref.toString())));
      return;
    }
    MetricGraph graph = getDashboardChartComponent().addGraph(series);
    if (graphPref.getLineColor() != null)
    {
      graph.setLineColor(graphPref.getLineColor());
    }
    if (graphPref.getFillColor() != null)
    {
      graph.setFillColor(graphPref.getFillColor());
    }
  }

  /**
   * Gives a new chart (made by cloneChart) this chart's name (a free one where the clone's view
   * has that name already), settings and copies of its graphs.
   */
  public void cloneChartProps(WLDFChart clone)
  {
    clone.setChartType(chartType);
    boolean nameTaken = (clone.view != null)
      && clone.view.getExistingChartNamesMap(clone).containsKey(getName());
    clone.setName(nameTaken ? clone.getDefaultChartName() : getName());
    clone.sampleInterval = sampleInterval;
    clone.yAxisTitle = yAxisTitle;
    clone.chartBackground = getChartComponentBackground();
    clone.chartForeground = getChartComponentForeground();
    clone.gaugeScaleMin = DataUtil.toDouble(getGaugeScaleMinAsString());
    clone.gaugeScaleMax = DataUtil.toDouble(getGaugeScaleMaxAsString());
    clone.gaugeThreshold = gaugeThreshold;
    clone.hiLiteColor = hiLiteColor;
    clone.gaugeOrientation = gaugeOrientation;
    clone.legendVisible = legendVisible;
    clone.applyChartSettings();

    for (Iterator it = getGraphs().iterator(); it.hasNext();)
    {
      MetricGraph graph = (MetricGraph)it.next();
      WLSDiagnosticDataSeries series =
        (WLSDiagnosticDataSeries)graph.getWLSDiagnosticDataSeries().cloneSeries();
      clone.getDashboardChartComponent().addGraph(series).copyGraphProperties(graph);
    }
    // After the copies, so that a gauge graph's copied threshold is the one set to the chart's.
    clone.applyGaugeThreshold();
  }

  ////////////////////////////////////////////////////////////////////////////
  // Deleting
  ////////////////////////////////////////////////////////////////////////////

  /**
   * Takes the chart out of its view and releases its graphs and model. The chart kind stops the
   * polling after this returns true.
   */
  public boolean delete()
  {
    beingDeleted = true;
    ViewPane viewPane = getViewPane();
    if (viewPane != null)
    {
      viewPane.removeChart(this);
    }
    releaseGraphs();
    return true;
  }

  /**
   * Deletes a chart of a view pane that is being thrown away (its view was rebuilt from its saved
   * state), so neither the layout nor the selection nor the view's modified state is touched.
   */
  public void deleteMaybeNonCurrent()
  {
    beingDeleted = true;
    stop();
    releaseGraphs();
  }

  /**
   * Removes every graph from the component, which releases its series and metric reference, and
   * then disposes of the model, which stops listening to the poller.
   */
  private void releaseGraphs()
  {
    DashboardChartComponent component = getDashboardChartComponent();
    List graphs = new ArrayList(component.getGraphs());
    for (Iterator it = graphs.iterator(); it.hasNext();)
    {
      component.removeGraph((MetricGraph)it.next());
    }
    component.getDashboardChartDataModel().dispose();
  }

  ////////////////////////////////////////////////////////////////////////////
  // Selection and focus
  ////////////////////////////////////////////////////////////////////////////

  public void select()
  {
    selected = true;
    setBorder(SELECTED_BORDER);
    scrollRectToVisible(new Rectangle(0, 0, getWidth(), getHeight()));
  }

  public void deselect()
  {
    selected = false;
    setBorder(UNSELECTED_BORDER);
  }

  /**
   * Selects the chart and gives it the keyboard focus.
   */
  public void giveChartFocus()
  {
    chartPanel.select(this);
    chartPanel.getTheFocusFor(this);
  }

  /**
   * Selects the chart unless it, or one of its graphs, is already selected.
   */
  private void selectUnlessSelected()
  {
    Selectable item = chartPanel.getSelectedItem();
    if ((item == this) || ((item instanceof WLDFGraph) && ((WLDFGraph)item).getWLDFChart() == this))
    {
      return;
    }
    chartPanel.select(this);
  }

  ////////////////////////////////////////////////////////////////////////////
  // Mouse handling (from WLDFChartMouseListener and the legend's listener)
  ////////////////////////////////////////////////////////////////////////////

  public WLDFLabel getChartLabel()
  {
    return chartLabel;
  }

  /**
   * @return the chart that holds the component, or this chart if none does
   */
  public WLDFChart findSourceParentChart(Component component)
  {
    if (component instanceof WLDFChart)
    {
      return (WLDFChart)component;
    }
    Component ancestor = SwingUtilities.getAncestorOfClass(WLDFChart.class, component);
    return (ancestor != null) ? (WLDFChart)ancestor : this;
  }

  public void handleMouseClick()
  {
    selectUnlessSelected();
  }

  public void handleMousePressed(MouseEvent evt)
  {
    if (SwingUtilities.isLeftMouseButton(evt) && !evt.isPopupTrigger())
    {
      mouseButtonPressed = true;
    }
  }

  public void handleMouseReleased(MouseEvent evt)
  {
    mouseButtonPressed = false;
  }

  /**
   * Leaving a part of the chart with the button held starts dragging the chart (or its selected
   * graph) to another place.
   */
  public void handleMouseExited(MouseEvent evt)
  {
    if (!mouseButtonPressed)
    {
      return;
    }
    mouseButtonPressed = false;
    ChartRow row = getChartRow();
    if (row != null)
    {
      ChartColumn column = row.getChartColumn();
      column.exportAsDrag(this, SwingUtilities.convertMouseEvent((Component)evt.getSource(), evt, column));
    }
  }

  public void setMouseButtonPressed(boolean pressed)
  {
    mouseButtonPressed = pressed;
  }

  /**
   * Lets the component and everything in it show the popup menu of the panel it sits in.
   */
  public static void setPopupInheritance(JComponent component, boolean inherit)
  {
    component.setInheritsPopupMenu(inherit);
    for (int i = 0; i < component.getComponentCount(); i++)
    {
      Component child = component.getComponent(i);
      if (child instanceof JComponent)
      {
        setPopupInheritance((JComponent)child, inherit);
      }
    }
  }

  ////////////////////////////////////////////////////////////////////////////
  // Popup menu
  ////////////////////////////////////////////////////////////////////////////

  public WLDFPopupMenu getChartPopupMenu()
  {
    return chartPopupMenu;
  }

  public void setChartPopupMenu(WLDFPopupMenu popupMenu)
  {
    chartPopupMenu = popupMenu;
    setComponentPopupMenu(popupMenu);
  }

  /**
   * Move chart, delete chart, delete graph, legend and gauge auto scale. The items that depend
   * on the chart's state are brought up to date each time the menu opens.
   */
  private void createChartPopupMenu()
  {
    setChartPopupMenu(new WLDFPopupMenu(chartPanel));

    moveMenu = new ChartMoveMenu(chartPanel, this);
    chartPopupMenu.add(moveMenu);

    deleteChartMI = new WLDFMenuItem(chartPanel, fmt.getDeleteChartMenuLabel(), fmt.getDeleteChartTooltip());
    deleteChartMI.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        chartPanel.select(WLDFChart.this);
        chartPanel.deleteSelected();
      }
    });
    chartPopupMenu.add(deleteChartMI);

    deleteGraphMenu = new WLDFMenu(chartPanel, fmt.getDeleteGraphMenuLabel(),
                                   fmt.getDeleteGraphMenuTooltip(), fmt.getNoGraphInChartMessage());
    chartPopupMenu.add(deleteGraphMenu);

    chartPopupMenu.addSeparator();

    legendMI = new WLDFMenuItem(chartPanel, fmt.getHideLegendMenuLabel(), fmt.getHideLegendTooltip());
    legendMI.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        setBoundCheckBox(legendVisibleControl, !getLegendVisible());
      }
    });
    chartPopupMenu.add(legendMI);

    autoScaleMI = new WLDFMenuItem(chartPanel, fmt.getEnableGaugeAutoScaleLabel(),
                                   fmt.getEnableGaugeAutoScaleTooltip(),
                                   fmt.getEnableGaugeAutoScaleWhyNotTooltip());
    autoScaleMI.addActionListener(new AutoScaleAction());
    chartPopupMenu.add(autoScaleMI);

    chartPopupMenu.addPopupMenuListener(new PopupMenuListener()
    {
      public void popupMenuWillBecomeVisible(PopupMenuEvent e)
      {
        updateChartPopupMenu();
      }

      public void popupMenuWillBecomeInvisible(PopupMenuEvent e)
      {
      }

      public void popupMenuCanceled(PopupMenuEvent e)
      {
      }
    });
  }

  private void updateChartPopupMenu()
  {
    WLDFChart next = getNextChart();
    moveMenu.setEnabled((next != null) && (next != this));

    deleteGraphMenu.removeAll();
    List graphs = getGraphs();
    for (Iterator it = graphs.iterator(); it.hasNext();)
    {
      WLDFGraph graph = (WLDFGraph)it.next();
      GraphMenuItem item = new GraphMenuItem(chartPanel, graph);
      item.addActionListener(graphDeleteListener);
      deleteGraphMenu.add(item);
    }
    deleteGraphMenu.setEnabled(!graphs.isEmpty());

    if (getLegendVisible())
    {
      legendMI.setText(fmt.getHideLegendMenuLabel());
      legendMI.setBaseToolTip(fmt.getHideLegendTooltip());
    }
    else
    {
      legendMI.setText(fmt.getShowLegendMenuLabel());
      legendMI.setBaseToolTip(fmt.getShowLegendTooltip());
    }

    GaugeComponent gauge = getGauge();
    if ((gauge == null) || graphs.isEmpty())
    {
      autoScaleMI.setEnabled(false, fmt.getEnableGaugeAutoScaleWhyNotTooltip());
    }
    else if (gauge.isAutoScaleEnabled())
    {
      autoScaleMI.setEnabled(false, fmt.getEnableGaugeAutoScaleInProgressWhyNotTooltip());
    }
    else
    {
      autoScaleMI.setEnabled(true);
    }
  }

  ////////////////////////////////////////////////////////////////////////////
  // Copy, cut and paste
  ////////////////////////////////////////////////////////////////////////////

  /**
   * Copies the selected graph of this chart, or else the chart.
   */
  public Transferable copy()
  {
    return transferHandler.createTransferable(this, TransferHandler.COPY);
  }

  /**
   * Cuts the selected graph of this chart, or else the chart. A cut chart is taken out of its
   * view and stopped, but keeps its graphs, since a paste places a copy of it.
   */
  public Transferable cut()
  {
    Selectable item = chartPanel.getSelectedItem();
    if ((item instanceof WLDFGraph) && (((WLDFGraph)item).getWLDFChart() == this))
    {
      Transferable contents = copy();
      deleteGraph((WLDFGraph)item);
      return contents;
    }

    Transferable contents = new ChartSelection(this, null);
    ViewPane viewPane = getViewPane();
    if (viewPane != null)
    {
      viewPane.removeChart(this);
    }
    stop();
    return contents;
  }

  /**
   * Adds what was copied to this chart: the graphs of a chart, a graph or a metric.
   */
  public void paste(Transferable contents) throws PasteException
  {
    if (!canImport(contents.getTransferDataFlavors()))
    {
      throw new PasteErrorException(fmt.getNoFlavorSupportedText());
    }
    importRefusal = null;
    if (!importData(contents))
    {
      // A refused metric gives its reason, as a drop does.
      throw (importRefusal != null) ? new PasteException(importRefusal, PasteException.ERROR)
        : new PasteException(fmt.getChartDragDropExceptionText());
    }
  }

  /**
   * Pastes as a new chart right of this one.
   */
  public void pasteNew(Transferable contents) throws PasteException
  {
    ChartRow row = getChartRow();
    if (row == null)
    {
      throw new PasteErrorException(fmt.getChartDragDropExceptionText());
    }
    ChartSeparator separator =
      (ChartSeparator)row.getComponent(UIUtils.findComponentIndex(row, this) + 1);
    separator.getChartSeparatorTransferHandler().handleTransfer(separator, contents, TransferHandler.COPY);
  }

  public void lostOwnership(Clipboard clipboard, Transferable contents)
  {
  }

  ////////////////////////////////////////////////////////////////////////////
  // Drag and drop (the view's ChartColumn passes drag events on to the chart)
  ////////////////////////////////////////////////////////////////////////////

  public Transferable createTransferable(JComponent c)
  {
    return transferHandler.createTransferable(c);
  }

  public boolean canImport(DataFlavor[] flavors)
  {
    return transferHandler.canImport(this, flavors);
  }

  public boolean importData(Transferable t)
  {
    return transferHandler.importData(this, t);
  }

  public void dragEnter(DropTargetDragEvent e)
  {
    acceptOrRejectDrag(e);
  }

  public void dragOver(DropTargetDragEvent e)
  {
    acceptOrRejectDrag(e);
  }

  private void acceptOrRejectDrag(DropTargetDragEvent e)
  {
    if (canImport(e.getCurrentDataFlavors()))
    {
      e.acceptDrag(e.getDropAction());
      setBorder(DROP_TARGET_BORDER);
    }
    else
    {
      e.rejectDrag();
    }
  }

  public void dragExit(DropTargetEvent e)
  {
    restoreBorder();
  }

  /**
   * After a move, the source of the drag (a graph, or a chart merged into this one) is deleted.
   */
  public void drop(DropTargetDropEvent e)
  {
    boolean done = false;
    try
    {
      e.acceptDrop(e.getDropAction());
      Transferable contents = e.getTransferable();
      done = importData(contents);
      if (done && (e.getDropAction() == DnDConstants.ACTION_MOVE))
      {
        transferHandler.handleTransfer(this, contents, TransferHandler.MOVE, this);
      }
    }
    catch (RuntimeException ex)
    {
      chartPanel.setErrorStatus(fmt.getChartDragDropExceptionText());
      Log.error(fmt.getChartDragDropExceptionText(), ex);
    }
    finally
    {
      e.dropComplete(done);
      restoreBorder();
    }
  }

  private void restoreBorder()
  {
    setBorder(selected ? SELECTED_BORDER : UNSELECTED_BORDER);
  }
}
