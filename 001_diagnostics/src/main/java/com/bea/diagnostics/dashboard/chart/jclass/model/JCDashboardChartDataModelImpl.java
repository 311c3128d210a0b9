package com.bea.diagnostics.dashboard.chart.jclass.model;

import com.bea.diagnostics.dashboard.chart.model.AbstractDashboardChartDataModel;

/**
 * JClass Implementation of the Dashboard Time Series Chart Data Model. The chart's data view
 * reads each series' x and y values from the model's series by index, until the chart hands the
 * view values of its own (current or historical data) for a window.
 */
public class JCDashboardChartDataModelImpl
        extends AbstractDashboardChartDataModel {

    /**
     * The chart container and the chart are set by the component that creates the model.
     */
    public JCDashboardChartDataModelImpl() {
        super(null, null);
    }
}
