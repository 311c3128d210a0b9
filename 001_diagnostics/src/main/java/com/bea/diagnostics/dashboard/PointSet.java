package com.bea.diagnostics.dashboard;

/**
 * An ordered set of metric sample points, kept as paired x and y values.
 */
public interface PointSet
{
    public MetricPoint getPoint(int index);

    public void setPoint(int index, MetricPoint point);

    public double getX(int index);

    public double getY(int index);

    public void setXY(int index, double x, double y);

    public double[] getYValues();

    public void setXY(double[] xa, double[] ya);

    /**
     * Copies len points of ps, from srcPos on, into this set at dstPos.
     */
    public void copyInto(PointSet ps, int srcPos, int dstPos, int len);

    public int getSize();

    public String toString(int index);
}
