/*
 * Holds dashboard settings as static strings with built-in defaults: the portal path, the metric
 * browser JSP path and the chart-name text. initialize overwrites them from a custom.properties
 * resource found relative to this class's package. Until initialize runs, or if it fails, the
 * getters return the defaults; the chart text defaults to the dashboard text formatter's string.
 */
package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.util.Log;
import com.bea.diagnostics.util.TextUtil;

import java.io.InputStream;
import java.util.Properties;

public class CustomProperties
{
    private static final String RESOURCE_NAME = "custom.properties";
    private static final String PORTAL_PROP = "Portal";
    private static final String DEFAULT_PORTAL = "/console.portal";
    private static final String METRIC_BROWSER_JSP_PROP = "MetricBrowserJSP";
    private static final String DEFAULT_METRIC_BROWSER_JSP = "/wldf/dashboard/MetricBrowserMetadataProvider.jsp";
    private static String portal = DEFAULT_PORTAL;
    private static String metricBrowserJSP = DEFAULT_METRIC_BROWSER_JSP;
    private static final String METRIC_CHART_NAME_PROP = "MetricChartNameText";
    private static String metricChartNameText = (TextUtil.getDashboardTextFormatter().getMetricChartNameText());

    static void initialize()
    {
        try
        {
            Properties props = new Properties();

            // Load properties
            InputStream in = CustomProperties.class.getResourceAsStream(RESOURCE_NAME);
            try
            {
                props.load(in);
            }
            finally
            {
                if (in != null)
                    in.close();
            }
            // Keys absent from the file fall back per key: the first two to the constants, and the
            // chart text to whatever value it already held.
            portal = props.getProperty(PORTAL_PROP,DEFAULT_PORTAL);
            metricBrowserJSP = props.getProperty(METRIC_BROWSER_JSP_PROP,DEFAULT_METRIC_BROWSER_JSP);
            metricChartNameText = props.getProperty(METRIC_CHART_NAME_PROP,metricChartNameText);
        }
        catch (Exception ex)
        {
            // Only the two path settings are reset. metricChartNameText is not assigned before the
            // failure point, so it keeps its prior value.
            Log.error(TextUtil.getDashboardTextFormatter().getErrorCreatingCustomPropsText(), ex);
            portal = DEFAULT_PORTAL;
            metricBrowserJSP = DEFAULT_METRIC_BROWSER_JSP;
        }
    }

    public static String getPortal() {
        return portal;
    }

    public static String getMetricBrowserJSP() {
        return metricBrowserJSP;
    }

    public static String getMetricChartNameText() {
        return metricChartNameText;
    }


}
