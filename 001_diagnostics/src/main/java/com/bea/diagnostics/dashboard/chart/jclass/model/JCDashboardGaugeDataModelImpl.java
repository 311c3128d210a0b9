/*
 * Connects dashboard data series to a gauge chart by listening to every series it holds. addSeries
 * registers the model as a listener, and removeSeriesSupport unregisters it only when a series was
 * actually removed. handleEvent moves the needle of the series' gauge graph on event code 0 and
 * refreshes the legend on code 1. Both event cases need the chart to be a GaugeComponentInternal
 * and do nothing otherwise.
 */
package com.bea.diagnostics.dashboard.chart.jclass.model;

import com.bea.diagnostics.chart.DiagnosticDataSeries;
import com.bea.diagnostics.chart.DiagnosticDataSeriesEvent;
import com.bea.diagnostics.chart.DiagnosticDataSeriesListener;
import com.bea.diagnostics.chart.GaugeComponent;
import com.bea.diagnostics.chart.jclass.GaugeComponentInternal;
import com.bea.diagnostics.chart.jclass.JCGaugeGraphImpl;
import com.bea.diagnostics.dashboard.chart.model.AbstractDashboardChartDataModel;
import com.bea.diagnostics.dashboard.model.WLSDiagnosticDataSeries;

/**
 * JClass Implementation of the Dashboard Gauge Chart Data Model
 */
public class JCDashboardGaugeDataModelImpl
        extends AbstractDashboardChartDataModel
        implements DiagnosticDataSeriesListener {


    public JCDashboardGaugeDataModelImpl() {
        super(null, null);
    }

    public int addSeries(DiagnosticDataSeries series) {
        // Registers before the superclass stores the series, so updates are received from the
        // moment the series is part of the model.
        series.addDataSeriesListener(this, null);
        return super.addSeries(series);
    }

    /**
     * Throws ClassCastException if the chart is not a GaugeComponent.
     */
    GaugeComponent getGaugeComponent() {
        return (GaugeComponent) super.getChart();
    }


    protected DiagnosticDataSeries removeSeriesSupport(
            DiagnosticDataSeries series, int seriesIndex) {
        DiagnosticDataSeries removedSeries =
                super.removeSeriesSupport(series, seriesIndex);
        // The listener is removed only when the superclass really removed a series, so a failed
        // removal keeps its registration.
        if (null != removedSeries) {
            removedSeries.removeDataSeriesListener(this);
        }

        return removedSeries;
    }

    public void handleEvent(DiagnosticDataSeriesEvent e) {

        switch (e.getEvent()) {
            // series data updated: move the gauge needle to the latest value
            case 0:
                // The source is cast to WLSDiagnosticDataSeries, so this case expects only
                // dashboard series.
                WLSDiagnosticDataSeries wSeries =
                        (WLSDiagnosticDataSeries) e.getSourceSeries();
                JCGaugeGraphImpl gauge = getGaugeGraph(wSeries);
                if (null != gauge) {
                    GaugeComponentInternal.GaugeComponentNeedle needle = gauge.getGaugeComponentNeedle();
                    double xVal;
                    double yVal;
                    // Both last values are read while holding the series' monitor, so they form a
                    // pair with respect to any writer that locks the same series.
                    synchronized (wSeries) {
                        xVal = wSeries.getLastXValue();
                        yVal = wSeries.getLastYValue();
                    }
                    // A negative x value leaves the needle where it is; otherwise the x value is
                    // cast to long, dropping any fraction, before being passed as the needle time.
                    if (xVal >= 0) {
                        needle.setValue((long) xVal, yVal);
                    }
                }
                break;

            // series information updated: refresh the legend
            case 1:
                GaugeComponentInternal comp = getGaugeComponentInternal();
                if (null != comp) {
                    comp.updateLegend();
                }
                break;

            default:
                break;
        }
    }

    /**
     * Returns null when the chart is not a GaugeComponentInternal or has no gauge graph for this
     * series.
     */
    private JCGaugeGraphImpl getGaugeGraph(DiagnosticDataSeries series) {
        JCGaugeGraphImpl gaugeGraph = null;
        GaugeComponentInternal comp = getGaugeComponentInternal();
        if (null != comp) {
            gaugeGraph = comp.getGaugeGraph(series);
        }
        return gaugeGraph;
    }

    private GaugeComponentInternal getGaugeComponentInternal() {
        // A null chart also fails the instanceof test, so null is returned instead of throwing.
        if (getChart() instanceof GaugeComponentInternal) {
            return (GaugeComponentInternal) getChart();
        }
        return null;
    }
}
