package com.bea.diagnostics.dashboard;

/**
 * Describes one metric of one server: a type descriptor together with the server and the
 * instance whose attribute is charted.
 */
public interface MetricInstanceDescriptor extends MetricTypeDescriptor
{
    public String getServerName();

    public String getInstanceName();

    /**
     * The persistence id of this instance, or 0 if it has none.
     */
    public long getInstanceID();

    /**
     * Returns the provider that delivers this metric's data to the consumer.
     */
    public AbstractDataProvider load(ConsumerInfo consumerInfo);

    /**
     * Records that the referrer uses this metric and returns the id of the instance.
     */
    public long createReference(ChartPanel chartPanel, Object referrer);

    public void deleteReference(ChartPanel chartPanel, Object referrer);
}
