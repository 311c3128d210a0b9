package com.bea.diagnostics.dashboard;

/**
 * A source of metric points: a raw metric or a node of a custom metric expression.
 */
public interface AbstractSimpleDataProvider
{
    /**
     * Returns the next point, or null when there is none yet.
     */
    public MetricPoint getValue(int numOfPoints);

    /**
     * Returns the points from startTime up to now.
     */
    public PointSet reevaluatePoints(double startTime, int samplingInterval);

    public String getDisplayName();

    /**
     * Returns the points between the two times.
     */
    public PointSet getValues(double startTime, double endTime, int samplingInterval);

    /**
     * Returns the last point before the time, or null.
     */
    public MetricPoint getValueBefore(double timestamp, int samplingInterval);

    public void addDefinitonChangeListener(WLDFChangeListener listener, Object contextObject);

    public void removeDefinitonChangeListener(WLDFChangeListener listener);

    /**
     * Releases what loading the provider set up.
     */
    public void unload();
}
