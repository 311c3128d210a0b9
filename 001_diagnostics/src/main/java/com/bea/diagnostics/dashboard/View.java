package com.bea.diagnostics.dashboard;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * A named arrangement of charts shown in a ViewPane. A view tells its monitors when it becomes
 * modified or clean, and runs (is active) while its charts are started. As a Selectable it is
 * also a target of delete, copy and paste.
 */
public interface View extends Selectable {

    void addChangeMonitor(Monitor monitor);

    void removeChangeMonitor(Monitor monitor);

    /**
     * Marks the view saved and tells the monitors.
     */
    void setClean();

    /**
     * Marks the view modified and tells the monitors.
     */
    void setDirty();

    boolean isModified();

    /**
     * @return the chart or graph of this view with the given id, or null
     */
    Selectable getObjectByID(long id);

    String getName();

    void setName(String name);

    /**
     * @return the names of the charts of this view other than chart, as the keys of a map
     */
    Map getExistingChartNamesMap(WLDFChart chart);

    /**
     * Builds the view's charts in the pane.
     */
    void populate(ViewPane viewPane) throws Exception;

    WLDFChart getFirstChart();

    WLDFChart getLastChart();

    /**
     * @param excludeMetric null for every chart; otherwise the charts that do not show it
     */
    Iterator getCharts(MetricInstanceDescriptor excludeMetric);

    Collection getChartSet();

    /**
     * @return true while the view's charts run
     */
    boolean isActive();

    void startView();

    void stopView();

    /**
     * Told when a view becomes modified or clean.
     */
    public interface Monitor {
        void viewChanged(View view);

        void viewClean(View view);
    }

    /**
     * A chart of a built-in view: its name and the metrics it shows.
     */
    public interface Chart {
        String getName();

        MetricInstanceDescriptor[] getMetrics();
    }

    /**
     * A row of charts of a built-in view.
     */
    public interface Row {
        void addChart(Chart chart);

        Chart[] getCharts();
    }
}
