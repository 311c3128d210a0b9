package com.bea.diagnostics.dashboard;

/**
 * An ordered set of metric sample points, kept as paired x and y values.
 */
public interface PointSet
{
    public MetricPoint getPoint(int index);

    public void setPoint(int index, MetricPoint point);

    public void setPoint(int index, double x, double y);

    public double getX(int index);

    public double getY(int index);

    public void setX(int index, double x);

    public void setY(int index, double y);

    public void setXY(int index, double x, double y);

    public double[] getXValues();

    public double[] getYValues();

    public void setXY(double[] xa, double[] ya);

    /**
     * Returns { x values, y values }.
     */
    public double[][] getXY();

    /**
     * Copies len points of ps, from srcPos on, into this set at dstPos.
     */
    public void copyInto(PointSet ps, int srcPos, int dstPos, int len);

    /**
     * Returns at most timeFrame points that lie before marker (all of them for -1).
     */
    public PointSet pointsToTime(double marker, int timeFrame);

    public int getSize();

    public String toString(int index);
}
