package com.bea.diagnostics.chart.jclass;

import com.bea.diagnostics.chart.ChartTextUtil;
import com.bea.diagnostics.chart.DiagnosticChartDataModel;
import com.bea.diagnostics.chart.DiagnosticDataSeries;
import com.bea.diagnostics.chart.DiagnosticGraph;
import com.klg.jclass.chart.JCChartStyle;
import com.klg.jclass.util.legend.JCLegend;

import java.awt.Color;
import java.util.Iterator;
import java.util.List;

/**
 * Base of the JClass graphs: one data series shown by one chart component, drawn with a JClass
 * chart style. The colours live in the style; the defaults are the colours the style was
 * generated with.
 */
public abstract class JCGraphImpl implements DiagnosticGraphInternal
{
  private DiagnosticChartComponentInternal chartComponent;
  private DiagnosticDataSeries series;
  private JCChartStyle style;
  private Color defaultLineColor;
  private Color defaultFillColor;

  /**
   * The series may be null here and given later through setDataSource.
   */
  protected JCGraphImpl(DiagnosticChartComponentInternal component, DiagnosticDataSeries series)
  {
    setChartComponent(component);
    this.series = series;
    this.style = generateGraphStyle();
    this.defaultLineColor = style.getLineStyle().getColor();
    this.defaultFillColor = style.getFillStyle().getColor();
  }

  /**
   * The style a new graph is drawn with.
   */
  protected abstract JCChartStyle generateGraphStyle();

  public DiagnosticChartComponentInternal getChartComponent()
  {
    return chartComponent;
  }

  protected void setChartComponent(DiagnosticChartComponentInternal component)
  {
    this.chartComponent = component;
  }

  public JCChartStyle getStyle()
  {
    return style;
  }

  public DiagnosticDataSeries getSeries()
  {
    return series;
  }

  public DiagnosticDataSeries getDataSource()
  {
    return series;
  }

  public void setDataSource(DiagnosticDataSeries series)
  {
    this.series = series;
  }

  /**
   * The series' place in the component's data model, or -1 when it is not there.
   */
  public int getSeriesIndex()
  {
    return chartComponent.getModel().getSeriesIndex(series);
  }

  public String getDisplayName()
  {
    return (series == null) ? "" : series.getSeriesName();
  }

  public String getName()
  {
    return getDisplayName();
  }

  /**
   * Renames the graph's series, which gives the graph its name.
   */
  public void setName(String name)
  {
    if (series != null) {
      series.setSeriesName(name);
      styleChanged();
    }
  }

  public String getTypeName()
  {
    return ChartTextUtil.getChartTextFormatter().getGraphTypeText();
  }

  public Color getLineColor()
  {
    return style.getLineStyle().getColor();
  }

  /**
   * The line colour is also the symbol colour.
   */
  public void setLineColor(Color color)
  {
    style.getLineStyle().setColor(color);
    style.setSymbolColor(color);
    styleChanged();
  }

  public Color getFillColor()
  {
    return style.getFillStyle().getColor();
  }

  public void setFillColor(Color color)
  {
    style.getFillStyle().setColor(color);
    styleChanged();
  }

  public Color getDefaultLineColor()
  {
    return defaultLineColor;
  }

  public Color getDefaultFillColor()
  {
    return defaultFillColor;
  }

  public boolean isDefaultFillColor(Color color)
  {
    return (color != null) && color.equals(getDefaultFillColor());
  }

  public boolean isCurrentLineColorDefault()
  {
    return (getLineColor() != null) && getLineColor().equals(getDefaultLineColor());
  }

  public boolean isCurrentFillColorDefault()
  {
    return isDefaultFillColor(getFillColor());
  }

  /**
   * Copies the other graph's line and fill colours where they are not its defaults.
   */
  public void copyGraphProperties(DiagnosticGraph graph)
  {
    if (!graph.isCurrentLineColorDefault()) {
      setLineColor(graph.getLineColor());
    }
    if (!graph.isCurrentFillColorDefault()) {
      setFillColor(graph.getFillColor());
    }
  }

  /**
   * Takes the series out of the component's data model if it is still there. The graph keeps its
   * component and series, so subclasses can still reach them afterwards.
   */
  public boolean deleteGraph()
  {
    DiagnosticChartDataModel model = chartComponent.getModel();
    if ((model != null) && (series != null) && (model.getSeriesIndex(series) >= 0)) {
      model.removeSeries(series);
    }
    return true;
  }

  /**
   * Shows a style change: the legend items are rebuilt and the component repainted.
   */
  protected void styleChanged()
  {
    if (chartComponent != null) {
      if (chartComponent.getLegendComponent() instanceof JCLegend) {
        ((JCLegend)chartComponent.getLegendComponent()).setChanged(true, 2);
      }
      chartComponent.getComponent().repaint();
    }
  }

  /**
   * The graph of the list that shows the series, or null.
   */
  static DiagnosticGraph findBySeries(List graphs, DiagnosticDataSeries series)
  {
    for (Iterator it = graphs.iterator(); it.hasNext();) {
      DiagnosticGraph graph = (DiagnosticGraph)it.next();
      if (graph.getSeries() == series) {
        return graph;
      }
    }
    return null;
  }

  /**
   * The graph of the list with the display name, or null.
   */
  static DiagnosticGraph findByName(List graphs, String name)
  {
    for (Iterator it = graphs.iterator(); it.hasNext();) {
      DiagnosticGraph graph = (DiagnosticGraph)it.next();
      if (graph.getDisplayName().equals(name)) {
        return graph;
      }
    }
    return null;
  }
}
