/*
 * Builds a dashboard view with four charts for each JDBC data source runtime on one server: pool
 * capacity, connection usage, connection failures and prepared statement cache. The constructor
 * creates the charts in that order for each data source, using MBean attribute metrics found or
 * created in the chart panel's metric registry. It passes the full list to splitChartsInRows with
 * 2 and stores the result, which getData returns.
 */
package com.bea.diagnostics.dashboard.view;

import com.bea.diagnostics.dashboard.CannedView;
import com.bea.diagnostics.dashboard.ChartPanel;
import com.bea.diagnostics.dashboard.MetricInstanceDescriptor;
import com.bea.diagnostics.dashboard.MetricRegistry;
import com.bea.diagnostics.dashboard.View;
import com.bea.diagnostics.util.Log;
import com.bea.diagnostics.util.TextUtil;

import java.util.ArrayList;

import javax.management.ObjectName;

public class JDBCDataSourceRuntimesView extends CannedView {

    /**
     * Set once by the constructor; getData hands out this same array.
     */
    private View.Row rows[];

    public View.Row[] getData() {
        return rows;
    }

    public JDBCDataSourceRuntimesView(
        ChartPanel chartPanel, 
        String domain,
        String server,
        ObjectName dataSources[])
        throws Exception
    {
        // The title is the domain, a space, the localized view name, "@" and the server, so domain
        // "d1" and server "s1" give "d1 <view name>@s1".
        super(chartPanel, new StringBuffer()
            .append(domain)
            .append(" ")
            .append(TextUtil.getDashboardTextFormatter().getJDBCDataSourceRuntimesViewName())
            .append("@")
            .append(server)
            .toString());
        // Charts follow data source order, four per source, so three sources give twelve charts
        // and an empty array gives none.
        ArrayList charts = new ArrayList();
        for (int i=0; i < dataSources.length; i++) {
            Log.debug("Adding chart for " + dataSources[i]);
            View.Chart capacityChart = createCapacityChart(server, dataSources[i]);
            charts.add(capacityChart);
            View.Chart connectionUsageChart = createConnectionUsageChart(server, dataSources[i]);
            charts.add(connectionUsageChart);
            View.Chart connectionFailuresChart = createConnectionFailuresChart(server, dataSources[i]);
            charts.add(connectionFailuresChart);
            View.Chart preparedStmtChart = createPreparedStmtChart(server, dataSources[i]);
            charts.add(preparedStmtChart);
        }
        // Each creator returns a CannedView.ChartImpl, which is what lets toArray fill an array of
        // that type from a list of View.Chart.
        CannedView.ChartImpl chartarr[] = new CannedView.ChartImpl[charts.size()];
        charts.toArray(chartarr);
        rows = splitChartsInRows(chartarr, 2);
    }

    /**
     * Sets the current capacity of one data source against its number of available connections on
     * the given server. The full ObjectName string identifies the MBean instance, and its Name key
     * property becomes the chart title, which is null when the name has no Name key.
     */
    private View.Chart createCapacityChart(
        String server,
        ObjectName runtime)
        throws Exception
    {
        String mbeanName = runtime.toString();
        String name = runtime.getKeyProperty("Name");
        Log.debug("Creating chart for " + name + " server = " + server);
        ChartPanel panel = getChartPanel();
        MetricRegistry reg = panel.getMetricRegistry();
        // The registry is queried with the server, the runtime MBean interface name, the attribute
        // name and the full instance name of this data source.
        MetricInstanceDescriptor inst1 =
            reg.findOrCreateReferencedInstanceMetricByName(
                server,
                "weblogic.management.runtime.JDBCDataSourceRuntimeMBean",
                "CurrCapacity",
                mbeanName);
        MetricInstanceDescriptor inst2 =
            reg.findOrCreateReferencedInstanceMetricByName(
                server,
                "weblogic.management.runtime.JDBCDataSourceRuntimeMBean",
                "NumAvailable",
                mbeanName);
        MetricInstanceDescriptor metrics[] = new MetricInstanceDescriptor[]{
            inst1,
            inst2
        };
        CannedView.ChartImpl chart = new CannedView.ChartImpl(
            name,
            metrics);
        return chart;
    }

    /**
     * Pairs the active connection count with the count of requests waiting for a connection, for
     * the same data source and server. All four charts of one data source share the same title
     * taken from Name.
     */
    private View.Chart createConnectionUsageChart(
        String server,
        ObjectName runtime)
        throws Exception
    {
        String mbeanName = runtime.toString();
        String name = runtime.getKeyProperty("Name");
        Log.debug("Creating chart for " + name + " server = " + server);
        ChartPanel panel = getChartPanel();
        MetricRegistry reg = panel.getMetricRegistry();
        MetricInstanceDescriptor inst1 =
            reg.findOrCreateReferencedInstanceMetricByName(
                server,
                "weblogic.management.runtime.JDBCDataSourceRuntimeMBean",
                "ActiveConnectionsCurrentCount",
                mbeanName);
        MetricInstanceDescriptor inst2 =
            reg.findOrCreateReferencedInstanceMetricByName(
                server,
                "weblogic.management.runtime.JDBCDataSourceRuntimeMBean",
                "WaitingForConnectionCurrentCount",
                mbeanName);
        MetricInstanceDescriptor metrics[] = new MetricInstanceDescriptor[]{
            inst1,
            inst2
        };
        CannedView.ChartImpl chart = new CannedView.ChartImpl(
            name,
            metrics);
        return chart;
    }

    /**
     * Shows leaked connections next to failed reserve requests, both read from the same MBean
     * instance.
     */
    private View.Chart createConnectionFailuresChart(
        String server,
        ObjectName runtime)
        throws Exception
    {
        String mbeanName = runtime.toString();
        String name = runtime.getKeyProperty("Name");
        Log.debug("Creating chart for " + name + " server = " + server);
        ChartPanel panel = getChartPanel();
        MetricRegistry reg = panel.getMetricRegistry();
        MetricInstanceDescriptor inst1 =
            reg.findOrCreateReferencedInstanceMetricByName(
                server,
                "weblogic.management.runtime.JDBCDataSourceRuntimeMBean",
                "LeakedConnectionCount",
                mbeanName);
        MetricInstanceDescriptor inst2 =
            reg.findOrCreateReferencedInstanceMetricByName(
                server,
                "weblogic.management.runtime.JDBCDataSourceRuntimeMBean",
                "FailedReserveRequestCount",
                mbeanName);
        MetricInstanceDescriptor metrics[] = new MetricInstanceDescriptor[]{
            inst1,
            inst2
        };
        CannedView.ChartImpl chart = new CannedView.ChartImpl(
            name,
            metrics);
        return chart;
    }

    /**
     * Unlike the other three charts, this one carries three metrics: prepared statement cache
     * size, hits and misses.
     */
    private View.Chart createPreparedStmtChart(
        String server,
        ObjectName runtime)
        throws Exception
    {
        String mbeanName = runtime.toString();
        String name = runtime.getKeyProperty("Name");
        Log.debug("Creating chart for " + name + " server = " + server);
        ChartPanel panel = getChartPanel();
        MetricRegistry reg = panel.getMetricRegistry();
        MetricInstanceDescriptor inst1 =
            reg.findOrCreateReferencedInstanceMetricByName(
                server,
                "weblogic.management.runtime.JDBCDataSourceRuntimeMBean",
                "PrepStmtCacheCurrentSize",
                mbeanName);
        MetricInstanceDescriptor inst2 =
            reg.findOrCreateReferencedInstanceMetricByName(
                server,
                "weblogic.management.runtime.JDBCDataSourceRuntimeMBean",
                "PrepStmtCacheHitCount",
                mbeanName);
        MetricInstanceDescriptor inst3 =
            reg.findOrCreateReferencedInstanceMetricByName(
                server,
                "weblogic.management.runtime.JDBCDataSourceRuntimeMBean",
                "PrepStmtCacheMissCount",
                mbeanName);
        MetricInstanceDescriptor metrics[] = new MetricInstanceDescriptor[]{
            inst1,
            inst2,
            inst3
        };
        CannedView.ChartImpl chart = new CannedView.ChartImpl(
            name,
            metrics);
        return chart;
    }
}
