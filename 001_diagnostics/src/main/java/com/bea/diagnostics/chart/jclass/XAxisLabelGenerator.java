package com.bea.diagnostics.chart.jclass;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Formats time axis values (milliseconds since 1970). The pattern follows the width of the
 * window shown: seconds for windows up to an hour, minutes up to a day, and the date with the
 * time beyond that.
 */
public class XAxisLabelGenerator extends AbstractLabelGenerator
{
  private static final long HOUR_MILLIS = 60 * 60 * 1000;
  private static final long DAY_MILLIS = 24 * HOUR_MILLIS;

  /** The window a new generator assumes: 10 minutes. */
  private int windowSizeMillis = 10 * 60 * 1000;

  public void setWindowSizeMillis(int windowSizeMillis)
  {
    this.windowSizeMillis = windowSizeMillis;
  }

  public String formatValue(double value)
  {
    DateFormat format;
    if (windowSizeMillis > DAY_MILLIS) {
      format = new SimpleDateFormat("MM/dd HH:mm");
    } else if (windowSizeMillis > HOUR_MILLIS) {
      format = new SimpleDateFormat("HH:mm");
    } else {
      format = new SimpleDateFormat("HH:mm:ss");
    }
    return format.format(new Date((long)value));
  }
}
