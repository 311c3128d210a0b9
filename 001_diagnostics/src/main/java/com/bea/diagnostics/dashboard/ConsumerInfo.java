package com.bea.diagnostics.dashboard;

/**
 * What a metric descriptor needs to know about the chart that loads it.
 */
public interface ConsumerInfo
{
    public ChartPanel getChartPanel();

    public WLDFChart getWLDFChart();

    /**
     * Gives the consumer the first chance to supply the data of a metric; null lets the
     * descriptor build a raw data series itself.
     */
    public AbstractDataProvider load(MetricInstanceDescriptorImpl descriptor);

    /**
     * The time from which custom metric values are calculated.
     */
    public long getInitialCalculationTime();
}
