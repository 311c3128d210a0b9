/*
 * Charts the current connection count of each JMS runtime in a chart with a single metric. The
 * superclass receives the localized view name and "getJMSRuntimes", and createChart turns one
 * object name string into a chart.
 */
package com.bea.diagnostics.dashboard.view;

import com.bea.diagnostics.dashboard.CannedView;
import com.bea.diagnostics.dashboard.ChartPanel;
import com.bea.diagnostics.dashboard.MetricInstanceDescriptor;
import com.bea.diagnostics.dashboard.MetricRegistry;
import com.bea.diagnostics.dashboard.View;
import com.bea.diagnostics.util.TextUtil;

import javax.management.ObjectName;

public class JMSRuntimeView extends ServerRuntimeAttributeView {
    public JMSRuntimeView(ChartPanel chartPanel) throws Exception{
        super(chartPanel, TextUtil.getDashboardTextFormatter().getJMSRuntimeViewName(), "getJMSRuntimes");
    }

    public View.Chart createChart(String objName) throws Exception {
        // The Location key property acts as the server for the metric lookup and the title, so
        // location "s1" gives "JMSRuntime@s1"; a malformed name makes the ObjectName constructor
        // throw.
        ObjectName obj = new ObjectName(objName);
        String location = obj.getKeyProperty("Location");
        ChartPanel panel = getChartPanel();
        MetricRegistry reg = panel.getMetricRegistry();
        MetricInstanceDescriptor inst =
            reg.findOrCreateReferencedInstanceMetricByName(
                location, 
                "weblogic.management.runtime.JMSRuntimeMBean",
                "ConnectionsCurrentCount",
                objName);
        MetricInstanceDescriptor metrics[] = new MetricInstanceDescriptor[]{
            inst
        };
        CannedView.ChartImpl chart = new CannedView.ChartImpl(
            "JMSRuntime@" + location,
            metrics);
        return chart;
    }
}
