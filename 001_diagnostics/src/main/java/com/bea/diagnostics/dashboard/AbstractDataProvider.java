package com.bea.diagnostics.dashboard;

/**
 * A data provider for one metric instance, whose listeners are told of each new sample.
 */
public interface AbstractDataProvider extends AbstractSimpleDataProvider
{
    public MetricInstanceDescriptor getMetricData();

    public void addSampleUpdateListener(WLDFChangeListener listener, Object contextObject);

    public void removeSampleUpdateListener(WLDFChangeListener listener);
}
