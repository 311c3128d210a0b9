/*
 * Builds a dashboard view with two charts for each JMS server runtime on one server, one for
 * message counts and one for byte counts. Each chart compares the current count with the pending
 * count. Charts are created in server order, messages first, and the list is passed to
 * splitChartsInRows with 2 to form the rows that getData returns.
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

public class JMSServerRuntimesView extends CannedView {

    private View.Row rows[];

    public View.Row[] getData() {
        return rows;
    }

    public JMSServerRuntimesView(
        ChartPanel chartPanel, 
        String domain,
        String server,
        ObjectName servers[])
        throws Exception
    {
        // The title is the domain, a space, the localized view name, "@" and the server, so "d1"
        // and "s1" give "d1 <view name>@s1".
        super(chartPanel, new StringBuffer()
            .append(domain)
            .append(" ")
            .append(TextUtil.getDashboardTextFormatter().getJMSServerRuntimesViewName())
            .append("@")
            .append(server)
            .toString());
        ArrayList charts = new ArrayList();
        // The servers array holds the JMS server runtime names, while server is the server name
        // used in every metric lookup. Two entries give four charts and an empty array gives none.
        for (int i=0; i < servers.length; i++) {
            Log.debug("Adding chart for " + servers[i]);
            View.Chart messagesChart = createMessagesChart(server, servers[i]);
            charts.add(messagesChart);
            View.Chart bytesChart = createBytesChart(server, servers[i]);
            charts.add(bytesChart);
        }
        // Both creators return CannedView.ChartImpl, which lets toArray fill an array of that
        // type.
        CannedView.ChartImpl []chartarr = new CannedView.ChartImpl[charts.size()];
        charts.toArray(chartarr);
        rows = splitChartsInRows(chartarr, 2);
    }

    /**
     * Metrics use the full ObjectName string as the instance and the Name key property as the
     * chart title, so both charts of one JMS server share a title.
     */
    private View.Chart createMessagesChart(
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
                "weblogic.management.runtime.JMSServerRuntimeMBean",
                "MessagesCurrentCount",
                mbeanName);
        MetricInstanceDescriptor inst2 =
            reg.findOrCreateReferencedInstanceMetricByName(
                server,
                "weblogic.management.runtime.JMSServerRuntimeMBean",
                "MessagesPendingCount",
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
     * Uses the same lookup as the messages chart, with byte attributes in place of message
     * attributes.
     */
    private View.Chart createBytesChart(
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
                "weblogic.management.runtime.JMSServerRuntimeMBean",
                "BytesCurrentCount",
                mbeanName);
        MetricInstanceDescriptor inst2 =
            reg.findOrCreateReferencedInstanceMetricByName(
                server,
                "weblogic.management.runtime.JMSServerRuntimeMBean",
                "BytesPendingCount",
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
}
