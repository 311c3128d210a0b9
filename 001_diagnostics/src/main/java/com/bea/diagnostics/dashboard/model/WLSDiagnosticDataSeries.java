package com.bea.diagnostics.dashboard.model;

import com.bea.diagnostics.chart.DiagnosticDataSeries;
import com.bea.diagnostics.common.MetricInfo;
import com.bea.diagnostics.common.MetricValue;
import com.bea.diagnostics.dashboard.AbstractDataProvider;
import com.bea.diagnostics.dashboard.MetricInstanceDescriptor;
import com.bea.diagnostics.dashboard.chart.model.DashboardChartDataModel;

import java.util.Collection;
import java.util.List;

/**
 * A series of values of one metric of the server: polled MBean values (type 1), method elapsed
 * times (type 2) or values of a custom metric (type 3). It is charted as a DiagnosticDataSeries
 * and feeds custom metric expressions as an AbstractDataProvider.
 */
public interface WLSDiagnosticDataSeries extends DiagnosticDataSeries, AbstractDataProvider
{
    public MetricInfo getMetricInfo();

    public MetricInstanceDescriptor getChartMetric();

    /**
     * True for series whose values are polled from the server rather than computed.
     */
    public boolean isRawMetric();

    public int getSeriesType();

    public boolean isScalingRequired();

    /**
     * The time of the earliest value the server holds for the metric, or -1 if unknown.
     */
    public long getEarliestAvailableTimestamp();

    public void setEarliestAvailableTimestamp(long timestamp);

    public long getSeriesStartTime();

    public MetricValue getFirstValue();

    public MetricValue getLastValue();

    public void addMetricValues(Collection c);

    /**
     * Replaces the values held.
     */
    public void setMetricValues(Collection c);

    public List getMetricValues();

    public void setMaxDataPoints(int newMax);

    public void initializeSeries(Collection c);

    public boolean isInitialized();

    public void setInitialized(boolean isInitialized);

    public double[][] getXYValues();

    /**
     * Returns { timestamps, values } of the historical values between the two times.
     */
    public double[][] alignToInterval(long startTime, long endTime) throws Exception;

    public void setHistoricalDataProvider(HistoricalDataProvider historicalDataProvider);

    public DashboardChartDataModel getChartModel();

    public void setChartModel(DashboardChartDataModel chartModel);

    public int size();
}
