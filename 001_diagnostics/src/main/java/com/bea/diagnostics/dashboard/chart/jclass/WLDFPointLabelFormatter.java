/*
 * Builds point-label text for dashboard series. The x value is read as epoch milliseconds and
 * shown as a date and a time. The y value is divided by the series scale when scaling is required.
 * An expired variant of the text is used when a chart area is present and it flags the point. The
 * result is prepared as tooltip text for the parent component.
 */
package com.bea.diagnostics.dashboard.chart.jclass;

import com.bea.diagnostics.chart.DefaultPointLabelFormatter;
import com.bea.diagnostics.chart.DiagnosticDataSeries;
import com.bea.diagnostics.dashboard.WLDFToolTip;
import com.bea.diagnostics.dashboard.model.WLSDiagnosticDataSeries;
import com.bea.diagnostics.util.TextUtil;

import java.awt.Component;
import java.util.Date;

class WLDFPointLabelFormatter extends DefaultPointLabelFormatter
{
  /**
   * Null, as with the gauge, means points are never checked for expiry.
   */
  WLDFChartArea chartArea = null;
  Component parentComponent;

  public WLDFPointLabelFormatter(Component parent)
  {
    this(parent, null);
  }

  public WLDFPointLabelFormatter(Component parent, WLDFChartArea chartArea)
  {
    this.parentComponent = parent;
    this.chartArea = chartArea;
  }

  public String generatePointLabel(DiagnosticDataSeries series, double xValue,
    double yValue)
  {
    // The x value is cut to whole milliseconds.
    Date xObj = new Date((long)xValue);
    double scaledY = yValue;

    if (((WLSDiagnosticDataSeries)series).isScalingRequired())
    {
      // E.g. y 2048 with scale 1024 is shown as 2; the expiry check below still receives the
      // unscaled y.
      scaledY = yValue / ((WLSDiagnosticDataSeries)series).getScale();
    }

    String labelText;

    if (chartArea != null &&
      chartArea.isPointExpired(((WLSDiagnosticDataSeries)series), xValue,
        yValue))
    {
      labelText =
        TextUtil.getDashboardTextFormatter()
          .getExpiredPointLabelFormatterText(pointDateFormatter.format(xObj),
            pointTimeFormatter.format(xObj), formatValue(scaledY));
    }
    else
    {
      labelText =
        TextUtil.getDashboardTextFormatter()
          .getDashboardPointLabelFormatterText(
            pointDateFormatter.format(xObj), pointTimeFormatter.format(xObj),
            formatValue(scaledY));

    }
    return WLDFToolTip.prepare(labelText, parentComponent);
  }

}
