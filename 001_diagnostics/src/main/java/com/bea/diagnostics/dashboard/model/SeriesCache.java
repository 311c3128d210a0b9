package com.bea.diagnostics.dashboard.model;

import com.bea.diagnostics.common.MetricValue;

import java.util.Collection;
import java.util.List;

/**
 * The MetricValue elements of one series, oldest first, kept to at most getMaxSize() values.
 */
public interface SeriesCache
{
    /**
     * Returns { timestamps, values } of every element.
     */
    public double[][] getXYValues();

    /**
     * Returns { timestamps, values } of the elements between the two times.
     */
    public double[][] getXYValues(long startDate, long endDate);

    public void addValue(MetricValue mv);

    public void addValues(Collection mv);

    public void insertValues(int index, Collection mv);

    public List getMetricValues();

    public SeriesCacheIterator seriesIterator();

    public MetricValue getFirstValue();

    public MetricValue getLastValue();

    public int getMaxSize();

    public void setMaxSize(int maxSize);

    /**
     * Returns a copy holding the same values; callers may treat it as a List.
     */
    public SeriesCache cloneCache();

    /**
     * Returns the last element strictly before the time, or null.
     */
    public MetricValue findPointBefore(long timestamp);

    public int size();

    public void clear();
}
