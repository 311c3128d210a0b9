package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.dashboard.preference.GraphPrefBean;

/**
 * Describes the elapsed times of an instrumented method, read from the server's events archive.
 */
public interface EventMetricInstanceDescriptor extends MetricInstanceDescriptor
{
    public String getClassName();

    public String getMethodName();

    public String getMethodSignature();

    public String getInstrumentationScope();

    public String getContextID();

    public int getPayloadColumnIndex();

    public String getPayloadColumnName();

    public GraphPrefBean getPreference();
}
