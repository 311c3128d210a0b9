/*
 * Builds a work manager statistics view for one server, with one chart per runtime ObjectName
 * passed in, arranged two per row. Each chart plots pending requests, completed requests and stuck
 * thread count for its work manager. A chart that fails to build is skipped after its stack trace
 * is printed, so the view still opens with the charts that succeeded.
 */
package com.bea.diagnostics.dashboard.view;

import com.bea.diagnostics.dashboard.CannedView;
import com.bea.diagnostics.dashboard.ChartPanel;
import com.bea.diagnostics.dashboard.MetricInstanceDescriptor;
import com.bea.diagnostics.dashboard.MetricRegistry;
import com.bea.diagnostics.dashboard.View;
import com.bea.diagnostics.util.TextUtil;

import java.util.ArrayList;

import javax.management.ObjectName;

/**
 * WorkManagerRuntimes related statistics view
 */
public class WorkManagerRuntimesView extends CannedView {

    /**
     * Rows of at most two charts, fixed at construction and returned as-is by getData.
     */
    private Row[] rows;

    public WorkManagerRuntimesView(ChartPanel chartPanel,
                                   String name,
                                   String serverName,
                                   ObjectName[] runtimes) {

        // View name, e.g. name "App", the localized work manager label and server "s1" give "App
        // <label>@s1".
        super(chartPanel, name + " " +
                TextUtil.getDashboardTextFormatter().getWorkManagerRuntimesViewName() +
                "@" + serverName);

        //draw line chart for each instance of WorkManagerRuntime object
        ArrayList charts = new ArrayList();
        for (int i = 0; i < runtimes.length; i++) {
            // Catching per runtime means one bad instance drops only its own chart instead of
            // aborting the view.
            try {
                charts.add(createChart(serverName, runtimes[i]));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The array is sized after failures are skipped, so it holds only charts that were built
        // and may be empty.
        ChartImpl[] chartArray = new ChartImpl[charts.size()];
        charts.toArray(chartArray);
        rows = splitChartsInRows(chartArray, 2);
    }

    public Row[] getData() {
        return rows;
    }

    private Chart createChart(String serverName, ObjectName runtime) throws Exception {
        String mbeanName = runtime.toString();
        // The chart title is the Name key property of the ObjectName, or null if the key is
        // absent.
        String chartTitle = runtime.getKeyProperty("Name");

        // Each metric is keyed by server, the work manager MBean type, the attribute and the full
        // ObjectName string, and is looked up or registered through the panel's registry.
        MetricRegistry metricRegistry = getChartPanel().getMetricRegistry();
        return new ChartImpl(
                chartTitle,
                new MetricInstanceDescriptor[] {
                    metricRegistry.findOrCreateReferencedInstanceMetricByName(
                            serverName, "weblogic.management.runtime.WorkManagerRuntimeMBean",
                            "PendingRequests",
                            mbeanName),
                    metricRegistry.findOrCreateReferencedInstanceMetricByName(
                            serverName, "weblogic.management.runtime.WorkManagerRuntimeMBean",
                            "CompletedRequests",
                            mbeanName),
                    metricRegistry.findOrCreateReferencedInstanceMetricByName(
                            serverName, "weblogic.management.runtime.WorkManagerRuntimeMBean",
                            "StuckThreadCount",
                            mbeanName),
                });

    }
}
