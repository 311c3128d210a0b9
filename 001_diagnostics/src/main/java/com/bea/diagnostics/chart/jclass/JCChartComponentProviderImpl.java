package com.bea.diagnostics.chart.jclass;

import com.bea.diagnostics.chart.ChartComponentProvider;
import com.bea.diagnostics.chart.ChartComponentStyle;
import com.bea.diagnostics.chart.ChartTextUtil;
import com.bea.diagnostics.chart.CircularGaugeComponent;
import com.bea.diagnostics.chart.DiagnosticChartComponent;
import com.bea.diagnostics.chart.DiagnosticChartContainer;
import com.bea.diagnostics.chart.DiagnosticDataSeries;
import com.bea.diagnostics.chart.DiagnosticGraph;
import com.bea.diagnostics.chart.LinearGaugeComponent;
import com.bea.diagnostics.chart.TimeSeriesComponent;
import com.bea.diagnostics.chart.UnsupportedChartStyleException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Makes the JClass chart components: a time-series chart for the time-series styles and a
 * circular or linear gauge for the two gauge styles. Styles not in the supported list are
 * refused.
 */
public class JCChartComponentProviderImpl implements ChartComponentProvider
{
  private static final String RADIAL_GAUGE = "RADIAL_GAUGE";
  private static final String LINEAR_GAUGE = "LINEAR_GAUGE";

  /** The time-series styles, drawn by a JCTimeSeriesComponentImpl of that plot type. */
  private static final String[] TIME_SERIES_STYLES = {
    "AREA", "AREA_RADAR", "BAR", "PLOT", "SCATTER_PLOT", "STACKING_AREA", "STACKING_BAR"
  };

  /** The styles of a provider made without a list of its own; the name is the text. */
  private static final ChartComponentStyle[] DEFAULT_STYLES = {
    new JCChartComponentStyle("AREA", "AREA"),
    new JCChartComponentStyle("AREA_RADAR", "AREA_RADAR"),
    new JCChartComponentStyle("BAR", "BAR"),
    new JCChartComponentStyle("PLOT", "PLOT"),
    new JCChartComponentStyle("SCATTER_PLOT", "SCATTER_PLOT"),
    new JCChartComponentStyle("STACKING_AREA", "STACKING_AREA"),
    new JCChartComponentStyle("STACKING_BAR", "STACKING_BAR"),
    new JCChartComponentStyle(RADIAL_GAUGE, RADIAL_GAUGE),
    new JCChartComponentStyle(LINEAR_GAUGE, LINEAR_GAUGE)
  };

  private ChartComponentStyle[] supportedStyles = DEFAULT_STYLES;
  private Object userObject;

  protected void setSupportedStyles(ChartComponentStyle[] styles)
  {
    supportedStyles = styles;
  }

  /**
   * The supported style of that name, or null.
   */
  public ChartComponentStyle getChartStyle(String name)
  {
    for (int i = 0; i < supportedStyles.length; i++) {
      if (supportedStyles[i].getStyleName().equals(name)) {
        return supportedStyles[i];
      }
    }
    return null;
  }

  private void checkSupported(ChartComponentStyle style) throws UnsupportedChartStyleException
  {
    if ((style == null) || (getChartStyle(style.getStyleName()) == null)) {
      throw new UnsupportedChartStyleException(ChartTextUtil.getChartTextFormatter().
          getUnsupportedChartComponentStyleText((style == null) ? null : style.getStyleName()));
    }
  }

  /**
   * A component for the style inside the container. A style this provider does not support, or
   * one it has no component for, is refused.
   */
  public DiagnosticChartComponent createChartComponent(DiagnosticChartContainer container,
                                                       ChartComponentStyle style)
    throws UnsupportedChartStyleException
  {
    checkSupported(style);
    DiagnosticChartComponent component = null;
    String name = style.getStyleName();
    if (isTimeSeriesStyle(style)) {
      component = createTimeSeriesComponent(container);
      component.setPlotType(name);
    } else if (RADIAL_GAUGE.equals(name)) {
      component = createCircularGaugeComponent(container);
    } else if (LINEAR_GAUGE.equals(name)) {
      component = createLinearGaugeComponent(container);
    }
    if (component == null) {
      throw new UnsupportedChartStyleException(ChartTextUtil.getChartTextFormatter().
          getUnsupportedChartComponentStyleText(name));
    }
    return component;
  }

  /**
   * Shows the component's graphs in the new style. A time-series component only changes its
   * plot type; otherwise a new component is made in the same container, and each graph moves
   * over: it leaves the old component and a copy of its series, with its properties, joins the
   * new one (the caller disposes the old component).
   */
  public DiagnosticChartComponent changeChartComponent(DiagnosticChartComponent component,
                                                       ChartComponentStyle style)
    throws UnsupportedChartStyleException
  {
    checkSupported(style);
    if (style.getStyleName().equals(component.getPlotType())) {
      return component;
    }
    if (component.isTimeSeriesComponent() && isTimeSeriesStyle(style)) {
      component.setPlotType(style.getStyleName());
      return component;
    }
    DiagnosticChartComponent changed = createChartComponent(component.getParentComponent(), style);
    for (Iterator it = new ArrayList(component.getGraphs()).iterator(); it.hasNext();) {
      DiagnosticGraph graph = (DiagnosticGraph)it.next();
      DiagnosticDataSeries copy = graph.getSeries().cloneSeries();
      // the old graph lets go of its series before the copy is registered for the same chart
      component.removeGraph(graph.getSeries());
      changed.addGraph(copy).copyGraphProperties(graph);
    }
    return changed;
  }

  public boolean isTimeSeriesStyle(ChartComponentStyle style)
  {
    return (style != null) && isTimeSeriesStyle(style.getStyleName());
  }

  protected boolean isTimeSeriesStyle(String name)
  {
    for (int i = 0; i < TIME_SERIES_STYLES.length; i++) {
      if (TIME_SERIES_STYLES[i].equals(name)) {
        return true;
      }
    }
    return false;
  }

  public CircularGaugeComponent createCircularGaugeComponent(DiagnosticChartContainer container)
  {
    return new JCCircularGaugeImpl(container);
  }

  public LinearGaugeComponent createLinearGaugeComponent(DiagnosticChartContainer container)
  {
    return new JCLinearGaugeImpl(container);
  }

  public TimeSeriesComponent createTimeSeriesComponent(DiagnosticChartContainer container)
  {
    return new JCTimeSeriesComponentImpl(container);
  }

  public Object getUserObject()
  {
    return userObject;
  }

  /**
   * Any object the program wants the provider to hand to the components it makes.
   */
  public void setUserObject(Object userObject)
  {
    this.userObject = userObject;
  }

  /**
   * A chart style: its name (as the program stores it) and the text shown for it.
   */
  public static class JCChartComponentStyle implements ChartComponentStyle, Serializable
  {
    private final String name;
    private final String text;

    public JCChartComponentStyle(String name, String text)
    {
      this.name = name;
      this.text = text;
    }

    public String getStyleName()
    {
      return name;
    }

    public String toString()
    {
      return text;
    }

    public boolean equals(Object other)
    {
      return (other instanceof ChartComponentStyle)
          && name.equals(((ChartComponentStyle)other).getStyleName());
    }

    public int hashCode()
    {
      return name.hashCode();
    }
  }
}
