/*
 * Builds a dashboard view of channel statistics for one server, with one chart per runtime
 * ObjectName passed in and two charts per row. Each chart plots every attribute name given to the
 * constructor. The constructor stores those names before it builds any chart, because
 * createMBeanMetrics reads them. The metrics come from the chart panel's metric registry.
 */
package com.bea.diagnostics.dashboard.view;

import com.bea.diagnostics.dashboard.CannedView;
import com.bea.diagnostics.dashboard.ChartPanel;
import com.bea.diagnostics.dashboard.MetricInstanceDescriptor;
import com.bea.diagnostics.dashboard.MetricRegistry;
import com.bea.diagnostics.dashboard.View;

import java.util.ArrayList;

import javax.management.ObjectName;

/**
 * ServerChannelRuntimes related statistics view
 */
public class ServerChannelRuntimesView extends CannedView {

    /**
     * Charts grouped two per row, fixed at construction; getData returns this same array each
     * time.
     */
    private Row[] rows;

    /**
     * Attribute names plotted on every chart; each name becomes one metric series per chart.
     */
    private String[] mbeanAttrs;

    public ServerChannelRuntimesView(ChartPanel chartPanel,
                                     String name,
                                     String serverName,
                                     ObjectName[] runtimes,
                                     String[] mbeanAttrs) throws Exception {
        // The view name joins the given name and the server, e.g. "Channels" and "server1" give
        // "Channels@server1".
        super(chartPanel, name + "@" + serverName);

        this.mbeanAttrs = mbeanAttrs;

        ArrayList charts = new ArrayList();
        // An exception while building any one chart aborts the whole constructor; an empty
        // runtimes array gives a view with no charts.
        for (int i = 0; i < runtimes.length; i++) {
            charts.add(createBytesChart(serverName, runtimes[i]));
        }
        ChartImpl[] chartArray = new ChartImpl[charts.size()];
        charts.toArray(chartArray);
        rows = splitChartsInRows(chartArray, 2);
    }

    public Row[] getData() {
        return rows;
    }

    private Chart createBytesChart(String serverName, ObjectName runtime) throws Exception {
        String mbeanName = runtime.toString();
        // Title is the ObjectName's Name key property, or null when that key is absent.
        String chartTitle = runtime.getKeyProperty("Name");

        return new ChartImpl(chartTitle, createMBeanMetrics(serverName, mbeanName));
    }

    /**
     * Returns one metric per attribute name, in mbeanAttrs order, each keyed by server, channel
     * MBean type, attribute and the full ObjectName string.
     */
    private MetricInstanceDescriptor[] createMBeanMetrics(String serverName,
                                                          String mbeanName) throws Exception {
        ArrayList mbeanMetrics = new ArrayList();
        MetricRegistry metricRegistry = getChartPanel().getMetricRegistry();
        for (int i = 0; i < mbeanAttrs.length; i++) {
            mbeanMetrics.add(
                    metricRegistry.findOrCreateReferencedInstanceMetricByName(
                            serverName,
                            "weblogic.management.runtime.ServerChannelRuntimeMBean",
                            mbeanAttrs[i],
                            mbeanName));
        }

        MetricInstanceDescriptor[] result = new MetricInstanceDescriptor[mbeanMetrics.size()];
        mbeanMetrics.toArray(result);
        return result;
    }
}
