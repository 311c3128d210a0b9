package com.bea.diagnostics.dashboard;

/**
 * Describes the elapsed times of an instrumented method, read from the server's events archive.
 */
public interface EventMetricInstanceDescriptor extends MetricInstanceDescriptor
{
    public String getClassName();

    public String getMethodName();

    public String getMethodSignature();

    public String getInstrumentationScope();
}
