/*
 * Holds the serializable settings of one chart: identity, style, colours, timing, axis title,
 * gauge scale and visibility flags, plus arrays of GraphPrefBean and ThresholdPrefBean. Most
 * accessors just read or write a field. Two getters fill in a default on first read and store it:
 * getSampleInterval and getYaxisTitle. toString prints a subset of the fields and then appends
 * each graph's own text, which nests under this header by indentation.
 */
package com.bea.diagnostics.dashboard.preference;

import java.awt.Color;
import java.io.Serializable;

/**
 * 
 * Preference data for the properties of a single chart and
 * all the graphs it contains.
 * 
 */
public class ChartPrefBean implements Serializable
{
  /**
   * A fixed serialVersionUID keeps previously serialized instances readable after compatible
   * changes to the class.
   */
  static final long serialVersionUID = 1L;
  
  /**
   * Candidate values for type; setType does not check that the value is one of them.
   */
  public static final int METRIC_TYPE = 1;
  public static final int ELAPSEDTIME_TYPE = 2;

  /* options for this chart */
  private long id;
  private String name;
  private int type;
  private int sampleInterval;
  private String chartStyle;
  private Color fgColor;
  private Color bgColor;
  private long duration;
  private String yAxisTitle;
  private int viewportSize;
  /**
   * The legend starts visible, while the scrollbar flag defaults to false.
   */
  private boolean legendVisible = true;
  private boolean scrollbarVisible;
  
  /**
   * The graph array is stored and returned as given, and may be null.
   */
  private GraphPrefBean[] graphs;
  
  private double gaugeScaleMin;
  private double gaugeScaleMax;
  private String gaugeOrientation;
  
  private ThresholdPrefBean[] thresholds;

  public long getId()
  {
    return id;
  }

  public void setId(long id)
  {
    this.id = id;
  }

  public String getName()
  {
    return name;
  }

  public void setName(String name)
  {
    this.name = name;
  }

  public int getType()
  {
    return type;
  }

  public void setType(int type)
  {
    this.type = type;
  }

  public String getChartStyle()
  {
    return chartStyle;
  }

  public void setChartStyle(String chartStyle)
  {
    this.chartStyle = chartStyle;
  }

  public Color getForegroundColor()
  {
    return fgColor;
  }

  public void setForegroundColor(Color fgColor)
  {
    this.fgColor = fgColor;
  }

  public Color getBackgroundColor()
  {
    return bgColor;
  }

  public void setBackgroundColor(Color bgColor)
  {
    this.bgColor = bgColor;
  }

  public int getSampleInterval()
  {
    // Any value of zero or below is replaced by 10 and written back. For example, after
    // setSampleInterval(-5), this getter returns 10, and later reads keep returning 10.
    if (sampleInterval <= 0)
    {
      sampleInterval = 10;
    }
    return sampleInterval;
  }

  public void setSampleInterval(int sampleInterval)
  {
    this.sampleInterval = sampleInterval;
  }

  public long getDuration()
  {
    return duration;
  }

  public void setDuration(long duration)
  {
    this.duration = duration;
  }

  /**
   * @return the y-axis title (never null)
   */
  public String getYaxisTitle()
  {
    // A null title is replaced by "" and stored, so callers can use the result without a null
    // check.
    if (yAxisTitle == null) 
    {
      yAxisTitle = "";
    }
    return yAxisTitle;
  }

  public void setYaxisTitle(String yaxisTitle)
  {
    this.yAxisTitle = yaxisTitle;
  }

  public int getViewportSize()
  {
    return viewportSize;
  }

  public void setViewportSize(int viewportSize)
  {
    this.viewportSize = viewportSize;
  }

  public boolean isLegendVisible()
  {
    return legendVisible;
  }

  public void setLegendVisible(boolean isLegendVisible)
  {
    this.legendVisible = isLegendVisible;
  }

  public boolean isScrollbarVisible()
  {
    return scrollbarVisible;
  }

  public void setScrollbarVisible(boolean isScrollbarVisible)
  {
    this.scrollbarVisible = isScrollbarVisible;
  }

  public GraphPrefBean[] getGraphs()
  {
    return graphs;
  }
  
  public void setGraphs(GraphPrefBean[] graphs)
  {
    this.graphs = graphs;
  }
  
  public double getGaugeScaleMin() 
  {
    return gaugeScaleMin;
  }
  
  public void setGaugeScaleMin(double gaugeScaleMin)
  {
    this.gaugeScaleMin = gaugeScaleMin;
  }
  
  public double getGaugeScaleMax() 
  {
    return gaugeScaleMax;
  }
  
  public void setGaugeScaleMax(double gaugeScaleMax)
  {
    this.gaugeScaleMax = gaugeScaleMax;
  }
  
  public String getGaugeOrientation() 
  {
    return gaugeOrientation;
  }
  
  public void setGaugeOrientation(String gaugeOrientation)
  {
    this.gaugeOrientation = gaugeOrientation;
  }
    
  /**
   * Only name, type, chartStyle, bgColor, duration and the graphs are printed; colours print
   * through Color.toString.
   */
  public String toString()
  {
    String indent = "    ";
    StringBuffer buffer = new StringBuffer();
    buffer.append(indent + "ChartPrefBean:" + "\n");
    String fieldIndent = indent + "  ";
    buffer.append(fieldIndent + "name=" + name + "\n");
    buffer.append(fieldIndent + "type=" + type + "\n");
    buffer.append(fieldIndent + "chartStyle=" + chartStyle + "\n");
    buffer.append(fieldIndent + "bgColor=" + bgColor + "\n");
    buffer.append(fieldIndent + "duration=" + duration + "\n");
    // A null graphs array is reported as a count of 0, which also skips the loop below.
    int graphCount = graphs != null ? graphs.length : 0;
    buffer.append(fieldIndent + "graphCount=" + graphCount + "\n");
    for (int i=0; i<graphCount; i++) 
    {
      // Subclass text nests under this output: the chart header is at 4 spaces and its fields at
      // 6, graph headers at 6 and graph fields at 8.
      buffer.append(graphs[i].toString());
    }
    return buffer.toString();
  }

  public ThresholdPrefBean[] getThresholds()
  {
    return thresholds;
  }

  public void setThresholds(ThresholdPrefBean[] thresholds)
  {
    this.thresholds = thresholds;
  }
  
}
