package com.bea.diagnostics.chart.jclass;

import com.bea.diagnostics.chart.ChartTextUtil;
import com.bea.diagnostics.chart.DiagnosticDataSeries;
import com.bea.diagnostics.util.Log;
import com.klg.jclass.chart.ChartDataView;
import com.klg.jclass.chart.ChartDataViewSeries;
import com.klg.jclass.chart.JCChartStyle;

import java.awt.Color;

/**
 * A graph of a time-series component. Giving it a series adds the series to the component's data
 * model and a matching series, drawn in this graph's style, to the component's data view; the
 * model index and the view index stay the same.
 */
public class JCTimeSeriesGraphImpl extends JCGraphImpl
{
  /**
   * Line colours handed to new graphs in turn. Once every colour is in use they are handed out
   * again from the start.
   */
  private static final Color[] GRAPH_COLORS = {
    Color.blue, Color.red, new Color(0x00, 0x99, 0x00), Color.magenta, Color.orange,
    Color.cyan.darker(), Color.darkGray, Color.pink.darker(), new Color(0x99, 0x66, 0x00),
    new Color(0x66, 0x00, 0x99)
  };

  private ChartDataViewSeries viewSeries;

  /**
   * A null series leaves the graph out of the model and the view until setDataSource gives it
   * one.
   */
  public JCTimeSeriesGraphImpl(JCTimeSeriesComponentImpl component, DiagnosticDataSeries series)
  {
    super(component, series);
    if (series != null) {
      attachSeries(series);
    }
  }

  public void setDataSource(DiagnosticDataSeries series)
  {
    super.setDataSource(series);
    if (series != null) {
      attachSeries(series);
    }
  }

  private JCTimeSeriesComponentImpl getTimeSeriesComponent()
  {
    return (JCTimeSeriesComponentImpl)getChartComponent();
  }

  private void attachSeries(DiagnosticDataSeries series)
  {
    int index = getTimeSeriesComponent().getModel().addSeries(series);
    addToChartDataView(getTimeSeriesComponent().getDefaultDataView(), series, index);
  }

  /**
   * The colour follows the number of graphs the component already has.
   */
  protected JCChartStyle generateGraphStyle()
  {
    int used = getTimeSeriesComponent().getNumGraphs();
    if ((used >= GRAPH_COLORS.length) && Log.isDebugEnabled()) {
      Log.debug(ChartTextUtil.getChartTextFormatter().getExhaustedStylesText());
    }
    Color color = GRAPH_COLORS[used % GRAPH_COLORS.length];
    JCChartStyle style = new JCChartStyle();
    style.getLineStyle().setColor(color);
    style.getFillStyle().setColor(color);
    style.setSymbolColor(color);
    return style;
  }

  /**
   * Adds the view series for the model series at the index.
   */
  protected void addToChartDataView(ChartDataView view, DiagnosticDataSeries series, int index)
  {
    viewSeries = view.addSeries(index);
    viewSeries.setName(series.getSeriesName());
    viewSeries.setLabel(series.getSeriesName());
    viewSeries.setStyle(getStyle());
  }

  /**
   * The view series shows the new name in the legend.
   */
  public void setName(String name)
  {
    if (viewSeries != null) {
      viewSeries.setName(name);
      viewSeries.setLabel(name);
    }
    super.setName(name);
  }

  protected void removeFromChartDataView(ChartDataView view)
  {
    view.removeSeries(getGraphSeriesIndex());
  }

  /**
   * This graph's place in the component's data view, or -1 once it is out of the view.
   */
  public int getGraphSeriesIndex()
  {
    ChartDataView view = getTimeSeriesComponent().getDefaultDataView();
    for (int i = 0; i < view.getNumSeries(); i++) {
      if (view.getSeries(i) == viewSeries) {
        return i;
      }
    }
    return -1;
  }

  /**
   * Takes the graph out of the view, then its series out of the model.
   */
  public boolean deleteGraph()
  {
    removeFromChartDataView(getTimeSeriesComponent().getDefaultDataView());
    return super.deleteGraph();
  }
}
