package com.bea.diagnostics.dashboard;

public interface CustomMetricInstanceDescriptorX
    extends CustomMetricInstanceDescriptor, MetricInstanceDescriptorX, CustomMetricTypeDescriptorX
{
    public CustomMetricTypeDescriptorX getCustomTypeDescriptor();

    /**
     * Adds the listener to the definition of the custom type.
     */
    public void setDefinitonChangeListener(WLDFChangeListener changeListener, Object contextObject);

    /**
     * Undoes a load and removes the listener from the definition of the custom type.
     */
    public void unload(WLDFChangeListener listener);
}
