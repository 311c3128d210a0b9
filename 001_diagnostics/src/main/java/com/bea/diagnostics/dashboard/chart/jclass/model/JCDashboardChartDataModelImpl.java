package com.bea.diagnostics.dashboard.chart.jclass.model;

import com.bea.diagnostics.dashboard.chart.model.AbstractDashboardChartDataModel;
import com.klg.jclass.chart.ChartDataModel;

/**
 * JClass Implementation of the Dashboard Time Series Chart Data Model. The chart's data view
 * reads each series' x and y values from it by series index, until the chart hands the view
 * values of its own (current or historical data) for a window.
 */
public class JCDashboardChartDataModelImpl
        extends AbstractDashboardChartDataModel
        implements ChartDataModel {

    /**
     * The chart container and the chart are set by the component that creates the model.
     */
    public JCDashboardChartDataModelImpl() {
        super(null, null);
    }

    public double[] getXSeries(int index) {
        return getSeries(index).getXValues();
    }

    public double[] getYSeries(int index) {
        return getSeries(index).getYValues();
    }
}
