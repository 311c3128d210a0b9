package com.bea.diagnostics.dashboard;

/**
 * A metric point that belongs to no point set, such as a value computed by a custom metric
 * function.
 */
public class OrphanPointImpl extends MetricPoint.PointBase
{
    private double x;
    private double y;

    public OrphanPointImpl(double x, double y)
    {
        this.x = x;
        this.y = y;
    }

    public double getX()
    {
        return x;
    }

    public double getY()
    {
        return y;
    }
}
