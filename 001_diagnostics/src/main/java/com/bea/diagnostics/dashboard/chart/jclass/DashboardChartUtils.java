/*
 * Static helpers for the JClass dashboard chart components. One sets a gauge's scale once from the
 * latest value of the chart's first graph. Another turns auto-scale back on when a gauge has no
 * graphs. The third removes a graph and moves the selection to the next graph, or to the chart
 * when none is left. The private constructor keeps the class from being instantiated.
 */
package com.bea.diagnostics.dashboard.chart.jclass;

import com.bea.diagnostics.chart.DiagnosticChartDataModel;
import com.bea.diagnostics.chart.GaugeComponent;
import com.bea.diagnostics.chart.jclass.AbstractJCGaugeComponentImpl;
import com.bea.diagnostics.common.MetricValue;
import com.bea.diagnostics.dashboard.WLDFChart;
import com.bea.diagnostics.dashboard.chart.DashboardChartComponent;
import com.bea.diagnostics.dashboard.chart.MetricGraph;
import com.bea.diagnostics.dashboard.model.WLSDiagnosticDataSeries;
import com.bea.diagnostics.util.Log;

class DashboardChartUtils {


    static void handleModelUpdated(AbstractJCGaugeComponentImpl component,
                            WLDFChart chart, DiagnosticChartDataModel model) {

        // Auto-scale turns itself off after the first nonzero value, so the scale is set once; a
        // zero value leaves it on to try again on the next update. Example: a last value of 40
        // gives a maximum of 60 and a minimum of 20.
        if (component.isAutoScaleEnabled()) {
            if (model.getNumDataSeries() > 0) {
                DashboardChartComponent dChartComponent = chart.getDashboardChartComponent();
                MetricGraph graph = dChartComponent.getMetricGraph(0);
                WLSDiagnosticDataSeries series = graph.getWLSDiagnosticDataSeries();

                MetricValue value = series.getLastValue();

                if (value != null) {
                    double qty = value.getDoubleValue();


                    if (qty != 0) {
                        // Repainting is off while both bounds and the auto-scale flag change, so
                        // no paint falls between the two scale updates.
                        component.getJCGaugeComponent().setRepaintEnabled(false);
                        chart.setGaugeScaleMax(new Double(qty * 1.5));
                        chart.setGaugeScaleMin(new Double(qty * .5));
                        component.setAutoScaleEnabled(false);
                        component.getJCGaugeComponent().setRepaintEnabled(true);
                    }

                    if (Log.isDebugEnabled()) Log.debug("Max: " + component.getValueLabelGenerator().formatValue(component.getScaleMax()));
                    if (Log.isDebugEnabled()) Log.debug("Min: " + component.getValueLabelGenerator().formatValue(component.getScaleMin()));
                }
            }
        }
    }

    static void checkEnableGaugeAutoScale(GaugeComponent component)  {
        // Once the gauge has no graphs, auto-scale is turned back on, so handleModelUpdated
        // rescales from the next series that supplies a nonzero value.
        int numGraphs = component.getNumGraphs();
        if (numGraphs == 0) {
            component.setAutoScaleEnabled(true);
        }
    }


    static void deleteGraph(DashboardChartComponent component, MetricGraph graph) {
        graph.deselect();
        // The successor is looked up before removeGraph, while the graph is still part of the
        // component.
        MetricGraph newSelectedGraph = (MetricGraph)component.nextGraph(graph);
        component.removeGraph(graph);


        // don't select a new graph when the chart is being deleted.
        if (! component.getWLDFChart().isBeingDeleted()) {
            if (newSelectedGraph != null) {
                component.getWLDFChart().getChartPanel().select(newSelectedGraph);
            }
            else {
                if (Log.isDebugEnabled()) Log.debug("No graphs left in chart to select, selecting the empty chart");
                // With no graph left, the selection falls back to the chart that held the deleted
                // graph.
                component.getWLDFChart().getChartPanel().select(graph.getWLDFChart());
            }
        }
        // The current view is invalidated in every case, including while the chart is being
        // deleted.
        component.getWLDFChart().getChartPanel().invalidateCurrentView();
    }
    

    private  DashboardChartUtils() {
    }
}
