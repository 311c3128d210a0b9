package com.bea.diagnostics.dashboard;

import java.io.Serializable;

/**
 * Describes a type of metric: an MBean type and one of its attributes, or a custom metric
 * computed from other metrics.
 */
public interface MetricTypeDescriptor extends Serializable, Cloneable
{
    public String getTypeName();

    public String getAttributeName();

    public boolean isCustom();

    /**
     * True if the metric depends, directly or through other custom metrics, on the metric named.
     */
    public boolean isRecursive(String typeName);

    /**
     * Returns a copy of this descriptor.
     */
    public MetricTypeDescriptor replicate();
}
