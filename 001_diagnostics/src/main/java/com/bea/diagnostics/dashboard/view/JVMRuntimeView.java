/*
 * Charts heap use for each JVM runtime in one chart showing the current heap size and the current
 * free heap. The superclass receives the localized view name and "getJVMRuntimes", and createChart
 * builds the chart for one object name string.
 */
package com.bea.diagnostics.dashboard.view;

import com.bea.diagnostics.dashboard.CannedView;
import com.bea.diagnostics.dashboard.ChartPanel;
import com.bea.diagnostics.dashboard.MetricInstanceDescriptor;
import com.bea.diagnostics.dashboard.MetricRegistry;
import com.bea.diagnostics.dashboard.View;
import com.bea.diagnostics.util.TextUtil;

import javax.management.ObjectName;

public class JVMRuntimeView extends ServerRuntimeAttributeView {
    public JVMRuntimeView(ChartPanel chartPanel) throws Exception{
        super(chartPanel, TextUtil.getDashboardTextFormatter().getJVMRuntimeViewName(), "getJVMRuntimes");
    }

    public View.Chart createChart(String objName) throws Exception {
        ObjectName obj = new ObjectName(objName);
        // The Location key property names the server for both metric lookups and the title, so
        // location "s1" gives "JVMRuntime@s1". The chart shows only the total and free values, not
        // a used-heap metric.
        String location = obj.getKeyProperty("Location");
        ChartPanel panel = getChartPanel();
        MetricRegistry reg = panel.getMetricRegistry();
        MetricInstanceDescriptor inst1 =
            reg.findOrCreateReferencedInstanceMetricByName(
                location, 
                "weblogic.management.runtime.JVMRuntimeMBean",
                "HeapSizeCurrent",
                objName);
        MetricInstanceDescriptor inst2 =
            reg.findOrCreateReferencedInstanceMetricByName(
                location, 
                "weblogic.management.runtime.JVMRuntimeMBean",
                "HeapFreeCurrent",
                objName);
        MetricInstanceDescriptor metrics[] = new MetricInstanceDescriptor[]{
            inst1,
            inst2
        };
        CannedView.ChartImpl chart = new CannedView.ChartImpl(
            "JVMRuntime@" + location,
            metrics);
        return chart;
    }
}
