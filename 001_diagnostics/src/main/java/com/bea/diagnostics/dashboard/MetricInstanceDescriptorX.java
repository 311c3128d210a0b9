package com.bea.diagnostics.dashboard;

/**
 * The registry's view of a metric instance.
 */
public interface MetricInstanceDescriptorX extends MetricInstanceDescriptor, MetricTypeDescriptorX
{
    public MetricTypeDescriptorX getTypeDescriptor();

    /**
     * Looks up the type descriptor again from the registry by the type id held.
     */
    public void resolveType(ChartPanel chartPanel);
}
