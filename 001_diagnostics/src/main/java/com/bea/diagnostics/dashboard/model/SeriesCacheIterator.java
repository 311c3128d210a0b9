package com.bea.diagnostics.dashboard.model;

import com.bea.diagnostics.common.MetricValue;

/**
 * Walks the values of a series cache while the cache keeps changing. dispose() must be called
 * when the iterator is no longer used.
 */
public interface SeriesCacheIterator
{
    public boolean hasNext();

    public MetricValue next();

    public void dispose();
}
