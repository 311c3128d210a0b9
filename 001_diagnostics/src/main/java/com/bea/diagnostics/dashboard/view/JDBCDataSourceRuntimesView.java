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
        super(chartPanel, new StringBuffer()
            .append(domain)
            .append(" ")
            .append(TextUtil.getDashboardTextFormatter().getJDBCDataSourceRuntimesViewName())
            .append("@")
            .append(server)
            .toString());
        ArrayList charts = new ArrayList();
        for (int ii=0; ii < dataSources.length; ii++) {
            Log.debug("Adding chart for " + dataSources[ii]);
            View.Chart chart1 = createConnectionsChart1(server, dataSources[ii]);
            charts.add(chart1);
            View.Chart chart2 = createConnectionsChart2(server, dataSources[ii]);
            charts.add(chart2);
            View.Chart chart3 = createConnectionsChart3(server, dataSources[ii]);
            charts.add(chart3);
            View.Chart chart4 = createPreparedStmtChart(server, dataSources[ii]);
            charts.add(chart4);
        }
        CannedView.ChartImpl chartarr[] = new CannedView.ChartImpl[charts.size()];
        charts.toArray(chartarr);
        rows = splitChartsInRows(chartarr, 2);
    }

    private View.Chart createConnectionsChart1(
        String server,
        ObjectName obj)
        throws Exception
    {
        String obj0 = obj.toString();
        String name = obj.getKeyProperty("Name");
        Log.debug("Creating chart for " + name + " server = " + server);
        ChartPanel panel = getChartPanel();
        MetricRegistry reg = panel.getMetricRegistry();
        MetricInstanceDescriptor inst1 =
            reg.findOrCreateReferencedInstanceMetricByName(
                server,
                "weblogic.management.runtime.JDBCDataSourceRuntimeMBean",
                "CurrCapacity",
                obj0);
        MetricInstanceDescriptor inst2 =
            reg.findOrCreateReferencedInstanceMetricByName(
                server,
                "weblogic.management.runtime.JDBCDataSourceRuntimeMBean",
                "NumAvailable",
                obj0);
        MetricInstanceDescriptor metrics[] = new MetricInstanceDescriptor[]{
            inst1,
            inst2
        };
        CannedView.ChartImpl chart = new CannedView.ChartImpl(
            name,
            metrics);
        return chart;
    }

    private View.Chart createConnectionsChart2(
        String server,
        ObjectName obj)
        throws Exception
    {
        String obj0 = obj.toString();
        String name = obj.getKeyProperty("Name");
        Log.debug("Creating chart for " + name + " server = " + server);
        ChartPanel panel = getChartPanel();
        MetricRegistry reg = panel.getMetricRegistry();
        MetricInstanceDescriptor inst1 =
            reg.findOrCreateReferencedInstanceMetricByName(
                server,
                "weblogic.management.runtime.JDBCDataSourceRuntimeMBean",
                "ActiveConnectionsCurrentCount",
                obj0);
        MetricInstanceDescriptor inst2 =
            reg.findOrCreateReferencedInstanceMetricByName(
                server,
                "weblogic.management.runtime.JDBCDataSourceRuntimeMBean",
                "WaitingForConnectionCurrentCount",
                obj0);
        MetricInstanceDescriptor metrics[] = new MetricInstanceDescriptor[]{
            inst1,
            inst2
        };
        CannedView.ChartImpl chart = new CannedView.ChartImpl(
            name,
            metrics);
        return chart;
    }

    private View.Chart createConnectionsChart3(
        String server,
        ObjectName obj)
        throws Exception
    {
        String obj0 = obj.toString();
        String name = obj.getKeyProperty("Name");
        Log.debug("Creating chart for " + name + " server = " + server);
        ChartPanel panel = getChartPanel();
        MetricRegistry reg = panel.getMetricRegistry();
        MetricInstanceDescriptor inst1 =
            reg.findOrCreateReferencedInstanceMetricByName(
                server,
                "weblogic.management.runtime.JDBCDataSourceRuntimeMBean",
                "LeakedConnectionCount",
                obj0);
        MetricInstanceDescriptor inst2 =
            reg.findOrCreateReferencedInstanceMetricByName(
                server,
                "weblogic.management.runtime.JDBCDataSourceRuntimeMBean",
                "FailedReserveRequestCount",
                obj0);
        MetricInstanceDescriptor metrics[] = new MetricInstanceDescriptor[]{
            inst1,
            inst2
        };
        CannedView.ChartImpl chart = new CannedView.ChartImpl(
            name,
            metrics);
        return chart;
    }

    private View.Chart createPreparedStmtChart(
        String server,
        ObjectName obj)
        throws Exception
    {
        String obj0 = obj.toString();
        String name = obj.getKeyProperty("Name");
        Log.debug("Creating chart for " + name + " server = " + server);
        ChartPanel panel = getChartPanel();
        MetricRegistry reg = panel.getMetricRegistry();
        MetricInstanceDescriptor inst1 =
            reg.findOrCreateReferencedInstanceMetricByName(
                server,
                "weblogic.management.runtime.JDBCDataSourceRuntimeMBean",
                "PrepStmtCacheCurrentSize",
                obj0);
        MetricInstanceDescriptor inst2 =
            reg.findOrCreateReferencedInstanceMetricByName(
                server,
                "weblogic.management.runtime.JDBCDataSourceRuntimeMBean",
                "PrepStmtCacheHitCount",
                obj0);
        MetricInstanceDescriptor inst3 =
            reg.findOrCreateReferencedInstanceMetricByName(
                server,
                "weblogic.management.runtime.JDBCDataSourceRuntimeMBean",
                "PrepStmtCacheMissCount",
                obj0);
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
