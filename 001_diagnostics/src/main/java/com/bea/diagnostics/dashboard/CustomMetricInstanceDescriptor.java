package com.bea.diagnostics.dashboard;

/**
 * An instance of a custom metric.
 */
public interface CustomMetricInstanceDescriptor extends MetricInstanceDescriptor, CustomMetricTypeDescriptor
{
}
