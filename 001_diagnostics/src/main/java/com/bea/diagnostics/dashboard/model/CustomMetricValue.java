package com.bea.diagnostics.dashboard.model;

import com.bea.diagnostics.common.MetricValue;
import com.bea.diagnostics.dashboard.MetricPoint;

/**
 * A metric value that is also a metric point, so that a series cache can hold the points
 * computed by custom metric expressions and hand its values to them. X is the timestamp and Y
 * the value as a double.
 */
public class CustomMetricValue extends MetricValue implements MetricPoint
{
    static final long serialVersionUID = 1L;

    public CustomMetricValue(MetricValue mv)
    {
        super(mv.getTimestamp(), mv.getValue());
    }

    /**
     * The x value is truncated to whole milliseconds.
     */
    public CustomMetricValue(MetricPoint point)
    {
        super((long)point.getX(), new Double(point.getY()));
    }

    public double getX()
    {
        return getTimestamp();
    }

    public double getY()
    {
        return getDoubleValue();
    }
}
