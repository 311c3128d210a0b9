package com.bea.diagnostics.dashboard;

/**
 * The registry's view of a metric type: its persistence id, the referrers that use it and the
 * loading of an instance of it.
 */
public interface MetricTypeDescriptorX extends MetricTypeDescriptor
{
    public long getTypeID();

    public void addReference(Object referrer);

    public void removeReference(Object referrer);

    /**
     * Loads the instance of this type on the given server and instance.
     */
    public AbstractDataProvider load(String serverName, String instanceName, ConsumerInfo consumerInfo);
}
