/*
 * Charts thread pool runtimes. It passes "getThreadPoolRuntimes" to the base view, which fetches
 * the instances and calls createChart for each one. Each chart plots hogging thread count, standby
 * thread count and pending user request count for that instance.
 */
package com.bea.diagnostics.dashboard.view;

import com.bea.diagnostics.dashboard.CannedView;
import com.bea.diagnostics.dashboard.ChartPanel;
import com.bea.diagnostics.dashboard.MetricInstanceDescriptor;
import com.bea.diagnostics.dashboard.MetricRegistry;
import com.bea.diagnostics.dashboard.View;
import com.bea.diagnostics.util.TextUtil;

import javax.management.ObjectName;

public class ThreadPoolRuntimeView extends ServerRuntimeAttributeView {

    public ThreadPoolRuntimeView(ChartPanel chartPanel) throws Exception {
        super(chartPanel,
              TextUtil.getDashboardTextFormatter().getThreadPoolRuntimeViewName(),
              "getThreadPoolRuntimes");
    }

    public Chart createChart(String mbeanName) throws Exception {
        // A malformed instance string throws MalformedObjectNameException here, which aborts
        // construction of the whole view.
        ObjectName objectName = new ObjectName(mbeanName);
        // The server name comes from the Location key, so an instance with Location=server1 gets
        // the title "ThreadPoolRuntime@server1"; without that key the title ends in "@null".
        String serverName = objectName.getKeyProperty("Location");

        MetricRegistry metricRegistry = getChartPanel().getMetricRegistry();
        // The three metrics share server, MBean type and instance name and differ only by
        // attribute; their order here is their order in the chart.
        return new ChartImpl(
                "ThreadPoolRuntime@" + serverName,
                new MetricInstanceDescriptor[] {
                        metricRegistry.findOrCreateReferencedInstanceMetricByName(
                                serverName, "weblogic.management.runtime.ThreadPoolRuntimeMBean",
                                "HoggingThreadCount",
                                mbeanName),
                        metricRegistry.findOrCreateReferencedInstanceMetricByName(
                                serverName, "weblogic.management.runtime.ThreadPoolRuntimeMBean",
                                "StandbyThreadCount",
                                mbeanName),
                        metricRegistry.findOrCreateReferencedInstanceMetricByName(
                                serverName, "weblogic.management.runtime.ThreadPoolRuntimeMBean",
                                "PendingUserRequestCount",
                                mbeanName),
                });
    }
}
