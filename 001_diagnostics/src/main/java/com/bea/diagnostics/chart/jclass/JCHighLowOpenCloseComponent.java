/*
 * Draws high-low-open-close series on a JClass time-series chart by spreading each model series
 * over four consecutive view series. A model series at index i occupies view indices 4i (high),
 * 4i+1 (low), 4i+2 (open) and 4i+3 (close). The inner graph class registers those four view
 * series, and the inner model returns the matching arrays per axis. Tooltips and index mapping
 * divide view indices by 4 to get back to the model series.
 */
package com.bea.diagnostics.chart.jclass;

import com.bea.diagnostics.chart.ChartTextUtil;
import com.bea.diagnostics.chart.DiagnosticChartContainer;
import com.bea.diagnostics.chart.DiagnosticDataSeries;
import com.bea.diagnostics.chart.DiagnosticDataSeriesEvent;
import com.bea.diagnostics.chart.DiagnosticGraph;
import com.bea.diagnostics.chart.HighLowOpenCloseComponent;
import com.bea.diagnostics.chart.HighLowOpenCloseDataSeries;
import com.bea.diagnostics.chart.UnsupportedChartOperationException;
import com.klg.jclass.chart.ChartDataEvent;
import com.klg.jclass.chart.ChartDataView;
import com.klg.jclass.chart.ChartDataViewSeries;
import com.klg.jclass.chart.JCDataIndex;
import com.klg.jclass.chart.JCHLOCChartFormat;

import java.awt.Point;
import java.awt.event.MouseEvent;

public class JCHighLowOpenCloseComponent extends JCTimeSeriesComponentImpl
  implements HighLowOpenCloseComponent
{
  public JCHighLowOpenCloseComponent(DiagnosticChartContainer container)
  {
    super(container);

    // The model must be set before initHiLoChart, which configures the default data view.
    setModel(new HighLowOpenCloseModel(this));
    initHiLoChart();
  }

  public String getPlotType()
  {
    return "HI_LO_OPEN_CLOSE_CHART";
  }

  /**
   * Ignored; the plot type is fixed to the value returned by getPlotType.
   */
  public void setPlotType(String plotType)
  {
  }

  public DiagnosticGraph addGraph(DiagnosticDataSeries series) {
    if ((series instanceof HighLowOpenCloseDataSeries))
      return addGraph((HighLowOpenCloseDataSeries)series);
    // Only HighLowOpenCloseDataSeries are accepted; other series types raise
    // IllegalArgumentException.
    throw new IllegalArgumentException(ChartTextUtil.getChartTextFormatter().getInvalidSeriesTypeText(series.getClass().getName()));
  }

  public DiagnosticGraph addGraph(HighLowOpenCloseDataSeries series) {
    JCHighLowOpenCloseGraphImpl graph = new JCHighLowOpenCloseGraphImpl(this, series);

    // The graph is inserted into the graphs list at the series' model index, so list position and
    // model order stay in step.
    getGraphs().add(graph.getSeriesIndex(), graph);

    getLegend().setChanged(true, 2);
    return graph;
  }

  public void removeGraph(DiagnosticDataSeries series) {
    if ((series instanceof HighLowOpenCloseDataSeries)) {
      removeGraph((HighLowOpenCloseDataSeries)series);
      return;
    }
    // Unlike addGraph, a wrong series type here raises a plain RuntimeException with an
    // unformatted message.
    throw new RuntimeException("Invalid series type: " + series.getClass().getName());
  }

  public void removeGraph(HighLowOpenCloseDataSeries series) {
    super.removeGraph(series);
  }

  public HighLowOpenCloseDataSeries getHighLowOpenCloseDataSeries(int index) {
    return (HighLowOpenCloseDataSeries)super.getGraph(index);
  }

  public HighLowOpenCloseDataSeries getHighLowGraph(int index) {
    return (HighLowOpenCloseDataSeries)getGraph(index);
  }

  protected void initHiLoChart()
  {
    ChartDataView dataView = getDefaultDataView();
    // Chart type 6 is set on the default view, and the format for that type is cast to
    // JCHLOCChartFormat, so the two numbers must match.
    dataView.setChartType(6);
    JCHLOCChartFormat chartFormat = (JCHLOCChartFormat)dataView.getChartFormat(6);

    // Open and close marks are drawn narrower than the full bar width.
    chartFormat.setOpenCloseFullWidth(false);
  }

  public String getToolTipText(MouseEvent event)
  {
    // A data-point tip is shown only when enabled and a nearest point is found; otherwise the
    // parent's tooltip is used.
    if (isDataPointToolTipEnabled()) {
      String tipText = getDataPointTipText(event.getPoint());
      if (tipText != null)
        return tipText;
    }
    return super.getToolTipText(event);
  }

  protected String getDataPointTipText(Point point)
  {
    if (point != null) {
      JCDataIndex dataIndex = findNearestDataPoint(point);
      if (dataIndex != null)
        return generatePointLabelText(dataIndex);
    }
    return null;
  }

  // each model series is spread over four view series (high, low, open, close)
  protected int mapJCDataIndexToModelIndex(int index)
  {
    // Example: view series 9 is the low series of model series 2.
    return index / 4;
  }

  public void setSeriesData(int index, double[] highValues, double[] lowValues, double[] openValues, double[] closeValues)
  {
    // Bulk data setting is not supported; data comes from the series objects.
    throw new UnsupportedChartOperationException(ChartTextUtil.getChartTextFormatter().getUnsupportedChartOperationText("setSeriesData(int, double[], double[], double[], double[])", getClass().getName()));
  }

  public void setData(double[][] highValues, double[][] lowValues, double[][] openValues, double[][] closeValues)
  {
    // The message names the single-series signature even for this two-dimensional overload.
    throw new UnsupportedChartOperationException(ChartTextUtil.getChartTextFormatter().getUnsupportedChartOperationText("setSeriesData(int, double[], double[], double[], double[])", getClass().getName()));
  }

  protected class JCHighLowOpenCloseGraphImpl extends JCTimeSeriesGraphImpl
  {
    private int highIndex;
    private ChartDataViewSeries highSeries;
    private int lowIndex;
    private ChartDataViewSeries lowSeries;
    private int openIndex;
    private ChartDataViewSeries openSeries;
    private int closeIndex;
    private ChartDataViewSeries closeSeries;

    public JCHighLowOpenCloseGraphImpl(JCHighLowOpenCloseComponent component, DiagnosticDataSeries series)
    {
      super(component, series);
    }

    protected void addToChartDataView(ChartDataView view, DiagnosticDataSeries series, int index)
    {
      // Example: model index 2 gives view indices 8, 9, 10 and 11. Only the high series receives
      // the series name and label, so the legend shows one entry per model series.
      this.highIndex = (index * 4);
      this.highSeries = view.addSeries(this.highIndex);
      this.highSeries.setName(series.getSeriesName());
      this.highSeries.setLabel(series.getSeriesName());

      this.lowIndex = (index * 4 + 1);
      this.lowSeries = view.addSeries(this.lowIndex);
      this.openIndex = (index * 4 + 2);
      this.openSeries = view.addSeries(this.openIndex);
      this.closeIndex = (index * 4 + 3);
      this.closeSeries = view.addSeries(this.closeIndex);
    }

    protected void removeFromChartDataView(ChartDataView view) {
      view.removeSeries(this.highIndex);
      view.removeSeries(this.lowIndex);
      view.removeSeries(this.openIndex);
      view.removeSeries(this.closeIndex);
    }

    public int getSeriesIndex() {
      // Looked up from the model each time rather than cached, so it follows the series' current
      // position.
      int seriesIndex = JCHighLowOpenCloseComponent.this.getModel().getSeriesIndex(getSeries());

      return seriesIndex;
    }

    public int getGraphSeriesIndex() {
      return getSeriesIndex();
    }

    public int getCloseIndex() {
      return this.closeIndex;
    }

    public ChartDataViewSeries getCloseSeries() {
      return this.closeSeries;
    }

    public int getHighIndex() {
      return this.highIndex;
    }

    public ChartDataViewSeries getHighSeries() {
      return this.highSeries;
    }

    public int getLowIndex() {
      return this.lowIndex;
    }

    public ChartDataViewSeries getLowSeries() {
      return this.lowSeries;
    }

    public int getOpenIndex() {
      return this.openIndex;
    }

    public ChartDataViewSeries getOpenSeries() {
      return this.openSeries;
    }
  }

  protected class HighLowOpenCloseModel extends JCTimeSeriesComponentImpl.JCTimeSeriesDataModel
  {
    public HighLowOpenCloseModel(HighLowOpenCloseComponent component)
    {
      super(component);
    }
    public double[][] getXValues() {
      return getValuesForAxis(0);
    }

    public double[][] getYValues() {
      return getValuesForAxis(1);
    }

    public double[] getXSeries(int index) {
      return getValuesForAxis(0, index);
    }

    public double[] getYSeries(int index) {
      return getValuesForAxis(1, index);
    }

    public void handleEvent(DiagnosticDataSeriesEvent event)
    {
      // Event code 0 is turned into a ChartDataEvent sent through the JClass support; every other
      // code goes to the parent model.
      switch (event.getEvent()) {
      case 0:
        getJclassSupport().fireChartDataEvent(new ChartDataEvent(this, 1, -1, -1));
        break;
      default:
        super.handleEvent(event);
      }
    }

    protected double[] getValuesForAxis(int axis, int viewIndex)
    {
      double[] values = new double[0];

      // Example: view index 10 reads model series 2, and 10 % 4 = 2 selects the open values.
      HighLowOpenCloseDataSeries series = (HighLowOpenCloseDataSeries)JCHighLowOpenCloseComponent.this.getModel().getSeries(viewIndex / 4);

      if (axis == 0) {
        // All four view series of one model series share the same x values.
        values = series.getXValues();
      }
      else
        switch (viewIndex % 4) {
        case 0:
          values = series.getHighValues();
          break;
        case 1:
          values = series.getLowValues();
          break;
        case 2:
          values = series.getOpenValues();
          break;
        case 3:
          values = series.getCloseValues();
        }
      return values;
    }

    protected double[][] getValuesForAxis(int axis) {
      int numDataSeries = JCHighLowOpenCloseComponent.this.getModel().getNumDataSeries();

      // Four slots per model series; for an axis other than 0 or 1, the slots stay null.
      double[][] values = new double[numDataSeries * 4][];

      for (int seriesIndex = 0; seriesIndex < numDataSeries; seriesIndex++)
      {
        // Series are fetched through the component by model index, so the row order follows the
        // model's series order.
        HighLowOpenCloseDataSeries series = JCHighLowOpenCloseComponent.this.getHighLowOpenCloseDataSeries(seriesIndex);
        if (axis == 0) {
          double[] xValues = series.getXValues();
          values[(seriesIndex * 4)] = xValues;
          values[(seriesIndex * 4 + 1)] = xValues;
          values[(seriesIndex * 4 + 2)] = xValues;
          values[(seriesIndex * 4 + 3)] = xValues;
        } else if (axis == 1) {
          values[(seriesIndex * 4)] = series.getHighValues();
          values[(seriesIndex * 4 + 1)] = series.getLowValues();
          values[(seriesIndex * 4 + 2)] = series.getOpenValues();
          values[(seriesIndex * 4 + 3)] = series.getCloseValues();
        }
      }

      return values;
    }
  }
}
