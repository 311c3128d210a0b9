/*
 * Stand-in for the commercial JClass chart library (com.klg.jclass.chart), which no registry
 * serves: drawing options of a high-low-open-close view; kept, not drawn.
 */
package com.klg.jclass.chart;

public class JCHLOCChartFormat
{
  private boolean openCloseFullWidth = true;

  public boolean isOpenCloseFullWidth()
  {
    return openCloseFullWidth;
  }

  public void setOpenCloseFullWidth(boolean openCloseFullWidth)
  {
    this.openCloseFullWidth = openCloseFullWidth;
  }
}
