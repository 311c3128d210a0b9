/*
 * Stand-in for the commercial JClass chart library (com.klg.jclass.chart), which no registry
 * serves: drawing options of a high-low-open-close view; taken, not drawn (every chart type is
 * drawn as lines here).
 */
package com.klg.jclass.chart;

public class JCHLOCChartFormat
{
  public void setOpenCloseFullWidth(boolean openCloseFullWidth)
  {
  }
}
