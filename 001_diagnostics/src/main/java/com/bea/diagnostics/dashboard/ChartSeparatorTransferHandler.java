package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.dashboard.model.WLSDiagnosticDataSeries;
import com.bea.diagnostics.dashboard.model.WLSDiagnosticDataSeriesFactory;
import com.bea.diagnostics.util.Log;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;

import javax.swing.JComponent;
import javax.swing.TransferHandler;

/**
 * Places charts at a separator of a view's layout: a chart moved or copied there, or a new chart
 * made from a graph or metric dropped or pasted there. Subclasses know how a chart is put at
 * their kind of separator.
 */
abstract class ChartSeparatorTransferHandler extends TransferHandler {

    private View view;

    ChartSeparatorTransferHandler(View view) {
        this.view = view;
    }

    View getView() {
        return view;
    }

    /**
     * Puts chart at chartSeparator.
     *
     * @param previousSeparator the row separator that followed the chart where it was, when the
     * chart moves out of a row; otherwise null
     */
    abstract void addChart(ChartSeparator chartSeparator, WLDFChart chart,
                           ChartSeparator previousSeparator);

    /**
     * Charts, graphs and metrics of either kind can be placed at a separator.
     */
    public boolean canImport(JComponent c, DataFlavor[] flavors) {
        for (int i = 0; i < flavors.length; i++) {
            if (DataFlavors.CHART_LAYOUT_FLAVOR.equals(flavors[i])
                || DataFlavors.GRAPH_TYPE_FLAVOR.equals(flavors[i])
                || DataFlavors.METRIC_INSTANCE_DESCRIPTOR_FLAVOR.equals(flavors[i])
                || DataFlavors.METHODINVOKE_MODEL_FLAVOR.equals(flavors[i])
                || DataFlavors.METRIC_FLAVOR.equals(flavors[i])) {
                return true;
            }
        }
        return false;
    }

    /**
     * Places the chart the transferable carries (or makes from it) at separator.
     *
     * @param action TransferHandler.MOVE moves a carried chart; any other action places a copy
     * @return false if the transferable carries nothing a chart can be made from
     */
    boolean handleTransfer(ChartSeparator separator, Transferable t, int action) {
        ChartMoveObject placed = importChart(separator, t, action);
        if (placed == null) {
            return false;
        }
        WLDFChart chart = placed.getChart();
        // A chart not yet in any row is a new one.
        boolean isNew = chart.getParent() == null;
        addChart(separator, chart, placed.getSeparator());
        chartPlaced(chart, isNew);
        // addChart leaves the layout as it was; a pasted chart shows once it is laid out.
        separator.getChartPanel().refresh();
        return true;
    }

    /**
     * Finds the chart to place from the first usable flavor of the transferable, in the order it
     * lists them: a carried chart (itself on a MOVE, a copy otherwise), or a new chart showing a
     * carried graph's series, a metric instance, a method invocation or a named metric.
     *
     * @return the chart, with the row separator it brings along on a MOVE; null if nothing
     * usable is carried
     */
    ChartMoveObject importChart(ChartSeparator separator, Transferable t, int action) {
        ChartPanel chartPanel = separator.getChartPanel();
        try {
            DataFlavor[] df = t.getTransferDataFlavors();
            for (int i = 0; i < df.length; i++) {
                if (DataFlavors.CHART_LAYOUT_FLAVOR.equals(df[i])) {
                    ChartMoveObject cmo = (ChartMoveObject) t.getTransferData(df[i]);
                    // Only a chart that brings its row separator can leave its row; one copied
                    // without it is placed as a copy.
                    if (action == TransferHandler.MOVE && cmo.getSeparator() != null) {
                        return cmo;
                    }
                    return new ChartMoveObject(cmo.getChart().cloneChart(view), null);
                }
                else if (DataFlavors.GRAPH_TYPE_FLAVOR.equals(df[i])) {
                    GraphMoveObject gmo = (GraphMoveObject) t.getTransferData(df[i]);
                    // The series is cloned so the new chart owns its own copy. On a MOVE the
                    // graph then leaves the chart it came from.
                    ChartMoveObject created = newChart(chartPanel, (WLSDiagnosticDataSeries)
                        gmo.getGraph().getWLSDiagnosticDataSeries().cloneSeries());
                    if (action == TransferHandler.MOVE) {
                        gmo.getGraph().delete();
                    }
                    return created;
                }
                else if (DataFlavors.METRIC_INSTANCE_DESCRIPTOR_FLAVOR.equals(df[i])) {
                    Object obj = t.getTransferData(df[i]);
                    if (obj instanceof UnserializableWrapper) {
                        obj = ((UnserializableWrapper) obj).unwrap();
                    }
                    MetricInstanceDescriptorX mid = (MetricInstanceDescriptorX) obj;
                    mid.resolveType(chartPanel);
                    return newChart(chartPanel, WLSDiagnosticDataSeriesFactory.createSeries(mid));
                }
                else if (DataFlavors.METHODINVOKE_MODEL_FLAVOR.equals(df[i])) {
                    Object obj = t.getTransferData(df[i]);
                    if (obj instanceof UnserializableMethodInvokeWrapper) {
                        obj = ((UnserializableMethodInvokeWrapper) obj).unwrap();
                    }
                    return newChart(chartPanel, WLSDiagnosticDataSeriesFactory.createSeries(
                        (EventMetricInstanceDescriptorImpl) obj));
                }
                else if (DataFlavors.METRIC_FLAVOR.equals(df[i])) {
                    ChartMoveObject created = newChart(chartPanel, null);
                    created.getChart().addMetric(
                        (MetricTransferDescriptor) t.getTransferData(df[i]));
                    return created;
                }
            }
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (Exception e) {
            // The data is no longer available or not of the flavor it claimed.
            Log.debug("ChartSeparatorTransferHandler: nothing imported", e);
        }
        return null;
    }

    /**
     * Marks the view modified. A new chart starts at once when its view is running; a moved
     * chart runs on as it was.
     */
    void chartPlaced(WLDFChart chart, boolean isNew) {
        if (isNew && view.isActive()) {
            chart.start();
        }
        view.setDirty();
    }

    private ChartMoveObject newChart(ChartPanel chartPanel, WLSDiagnosticDataSeries series) {
        return new ChartMoveObject(new WLSTimeSeriesChart(chartPanel, view, series), null);
    }
}
