/*
 * Builds a dashboard view from a stored view preference. The constructor takes the view's id and
 * name from that preference, and populate later walks its two-dimensional chart array, creating
 * one time-series chart for each non-null entry and importing it into the given pane. Setting a
 * preference marks the view clean, while the persisted flag is kept apart and changes only through
 * its setter.
 */
package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.dashboard.preference.ChartPrefBean;
import com.bea.diagnostics.dashboard.preference.ViewPrefBean;
import com.bea.diagnostics.i18n.DashboardTextFormatter;
import com.bea.diagnostics.util.Log;
import com.bea.diagnostics.util.TextUtil;

import java.awt.Color;
import java.util.ArrayList;

public class CustomView extends AbstractView
{
  private ViewPrefBean viewPref;
  private boolean persisted;

  public CustomView(ChartPanel chartPanel, ViewPrefBean viewPreferences)
  {
    super(chartPanel, viewPreferences.getId(), viewPreferences.getName());
    setPreference(viewPreferences);
  }

  public String getTypeName()
  {
    return TextUtil.getDashboardTextFormatter().getCustomViewLabel();
  }

  public ViewPrefBean getPreference()
  {
    return viewPref;
  }

  /**
   * The constructor also goes through here, so a freshly built view starts out clean.
   */
  public void setPreference(ViewPrefBean viewPref)
  {
    this.viewPref = viewPref;
    this.setClean();
  }

  public boolean isPersisted()
  {
    return persisted;
  }

  public void setPersisted(boolean persisted)
  {
    this.persisted = persisted;
  }
  ArrayList monitors = new ArrayList();

  public void populate(ViewPane viewPane) throws Exception
  {
    super.populate(viewPane);
    // The name is read again from the preference, so a preference that was replaced after
    // construction is reflected when the pane is populated.
    setName(viewPref.getName());

    ChartPrefBean[][] charts = viewPref.getCharts();
    int rows = charts != null ? charts.length : 0;
    for (int i = 0; i < rows; i++)
    {
      ChartPrefBean[] column = charts[i];
      int cols = column != null ? column.length : 0;
      boolean firstInRow = true;
      for (int j = 0; j < cols; j++)
      {
        ChartPrefBean chartPref = column[j];
        if (chartPref != null)
        {
          // Missing style and background values are written into the preference bean itself, so
          // the defaults stay on the bean after this call.
          if (chartPref.getChartStyle() == null)
          {
            chartPref.setChartStyle("PLOT");
          }
          if (chartPref.getBackgroundColor() == null) {
            chartPref.setBackgroundColor(Color.LIGHT_GRAY); // ensure bg color isn't null
          }
          try
          {
            WLSTimeSeriesChart chart = (WLSTimeSeriesChart) WLDFChartFactory.createChart(chartPanel,
                viewPane.getView(), chartPref);
            // The flag is true only for the first chart imported from each inner array.
            viewPane.importChart(chart, firstInRow);
            firstInRow = false;
          }
          catch (Throwable e)
          {
            // A chart that fails to be created or imported is logged and skipped, and the loop
            // goes on with the rest. Because firstInRow is cleared only after a successful import,
            // the next chart in that inner array then takes the first slot.
            String msg = DashboardTextFormatter.getInstance().getChartAddErrorText(chartPref.getName(),
                getDisplayName(), e);
            Log.error(msg, e);
          }
        }
      }
    }
  }
}
