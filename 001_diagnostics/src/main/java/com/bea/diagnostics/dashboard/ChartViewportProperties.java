package com.bea.diagnostics.dashboard;

/**
 * The time window a time series chart shows: its size and its start and end times, all in
 * milliseconds. A chart keeps two of these, the default window and the current (zoomed or
 * scrolled) one.
 */
public class ChartViewportProperties
{
  private long viewPortSize;
  private long windowStartTime;
  private long windowEndTime;

  /**
   * The window starts out ending at the current time.
   */
  public ChartViewportProperties(long viewPortSize)
  {
    this.viewPortSize = viewPortSize;
    setWindowTimesFromEnd(System.currentTimeMillis());
  }

  public ChartViewportProperties cloneProperties()
  {
    ChartViewportProperties clone = new ChartViewportProperties(viewPortSize);
    clone.copyFrom(this);
    return clone;
  }

  public void copyFrom(ChartViewportProperties source)
  {
    this.viewPortSize = source.viewPortSize;
    this.windowStartTime = source.windowStartTime;
    this.windowEndTime = source.windowEndTime;
  }

  public long getViewPortSize()
  {
    return viewPortSize;
  }

  /**
   * Only the size changes; the window times stay until they are set again.
   */
  public void setViewPortSize(long viewPortSize)
  {
    this.viewPortSize = viewPortSize;
  }

  public long getWindowStartTime()
  {
    return windowStartTime;
  }

  public long getWindowEndTime()
  {
    return windowEndTime;
  }

  /**
   * The window starts at the given time and is one viewport long.
   */
  public void setWindowTimes(long startTime)
  {
    setWindowTimes(startTime, startTime + viewPortSize);
  }

  /**
   * Sets both ends as given; the viewport size is left alone.
   */
  public void setWindowTimes(long startTime, long endTime)
  {
    this.windowStartTime = startTime;
    this.windowEndTime = endTime;
  }

  /**
   * The window ends at the given time and is one viewport long.
   */
  public void setWindowTimesFromEnd(long endTime)
  {
    setWindowTimes(endTime - viewPortSize, endTime);
  }
}
