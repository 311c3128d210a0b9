package com.bea.diagnostics.dashboard.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.bea.diagnostics.common.MetricValue;

import java.util.Arrays;

import org.junit.Test;

public class SeriesCacheImplTest
{
    private static MetricValue mv(long time)
    {
        return new MetricValue(time, new Double(time / 10));
    }

    @Test
    public void keepsMaxSizeAndFindsPointsByTime()
    {
        SeriesCache cache = new SeriesCacheImpl(null);
        cache.setMaxSize(3);
        cache.addValues(Arrays.asList(new MetricValue[] { mv(10), mv(20), mv(30) }));
        cache.addValue(mv(40));
        cache.addValue(mv(50));

        // the two oldest values are aged out
        assertEquals(3, cache.size());
        assertEquals(30, cache.getFirstValue().getTimestamp());
        assertEquals(50, cache.getLastValue().getTimestamp());

        // both bounds are inclusive
        double[][] xy = cache.getXYValues(30, 40);
        assertEquals(2, xy[0].length);
        assertEquals(4.0, xy[1][1], 0.0);

        // strictly before the time
        assertEquals(40, cache.findPointBefore(50).getTimestamp());
        assertEquals(30, cache.findPointBefore(31).getTimestamp());
        assertNull(cache.findPointBefore(30));
    }

    /** A reader picks up after the value it read last, however the cache changed meanwhile. */
    @Test
    public void iteratorResumesAfterTheValueItReturnedLast()
    {
        SeriesCache cache = new SeriesCacheImpl(null);
        cache.setMaxSize(2);
        cache.addValue(mv(10));
        SeriesCacheIterator it = cache.seriesIterator();
        assertEquals(10, it.next().getTimestamp());
        cache.addValue(mv(20));
        assertEquals(20, it.next().getTimestamp());

        // 10 and 20 are aged out, so nothing before the last value read is left
        cache.addValues(Arrays.asList(new MetricValue[] { mv(30), mv(40) }));
        assertEquals(30, it.next().getTimestamp());

        cache.clear();
        cache.addValues(Arrays.asList(new MetricValue[0]));
        assertFalse(it.hasNext());
    }
}
