/*
 * Holds one metric's time-ordered values together with the sample periods of every chart that
 * shows it, and serves each chart a subsampled view of those values. The stored list is read at
 * the GCF of the distinct periods, and a chart asking for a multiple of that period gets every
 * n-th value. Adding or removing a period clears the per-period cache and, for normalized metrics,
 * rebuilds the value list at the GCF interval. The period list and the value list are both copied
 * under locks when serialized.
 */
package com.bea.diagnostics.common;

import com.bea.diagnostics.util.DataUtil;
import com.bea.diagnostics.util.Log;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MetricData implements Externalizable {
    static final long serialVersionUID = -44066788060686195L;
    /**
     * One entry per registration, with duplicates kept, so the list size counts the charts using
     * this metric.
     */
    private List samplePeriods = new ArrayList();
    private List metricValues;
    private boolean normalizedMetric = false;
    /**
     * Per-period cache of subsampled lists, cleared whenever the values or the period list change;
     * being transient, it starts out null after deserialization and is rebuilt on demand.
     */
    private transient Map xyValues;

    public MetricData() {
    }

    /**
     * The value list is kept by reference; adding the first period here goes through the normal
     * GCF-change check.
     */
    public MetricData(List metricValues, Integer samplePeriod, boolean normalizedMetric) {
        this.metricValues = metricValues;
        this.normalizedMetric = normalizedMetric;
        addSamplePeriod(samplePeriod);
    }

    public List getSamplePeriods() {
        return samplePeriods;
    }

    public List getMetricValues() {
        return metricValues;
    }

    public void setMetricValues(List metricValues) {
        this.metricValues = metricValues;
        xyValues = null;
    }

    public synchronized void addSamplePeriod(Integer samplePeriod) {
        // With no periods yet the old GCF is taken as 0, so the first period added counts as a GCF
        // change.
        int oldGCF = (samplePeriods.isEmpty()) ? 0 : getGCFSamplePeriod();
        samplePeriods.add(samplePeriod);
        xyValues = null;

        int newGCF = getGCFSamplePeriod();

        // The values are only re-normalized when the GCF moves, since their spacing already
        // matches an unchanged GCF.
        if ((normalizedMetric) && (oldGCF != newGCF)) {
            normalizeMetricValues();
        }
    }

    /**
     * List.remove(Object) drops one occurrence, so a period registered by two charts stays until
     * both remove it; normalizeMetricValues itself returns early for metrics that are not
     * normalized.
     */
    public synchronized void removeSamplePeriod(Integer samplePeriod) {
        samplePeriods.remove(samplePeriod);
        xyValues = null;

        if (samplePeriods.size() > 0) {
            normalizeMetricValues();
        }
    }

    public Set getUniqueSamplePeriods() {
        Set uniquePeriods = new HashSet();
        uniquePeriods.addAll(samplePeriods);
        return uniquePeriods;
    }

    public int getGCFSamplePeriod() {
        // Periods are de-duplicated first, so [5, 5, 10] passes only 5 and 10 to DataUtil.getGCF.
        Set s = getUniqueSamplePeriods();
        int[] periods = new int[s.size()];

        int index = 0;

        for (Iterator i = s.iterator(); i.hasNext();) {
            periods[index++] = ((Integer) i.next()).intValue();
        }

        int gcf = DataUtil.getGCF(periods);
        return gcf;
    }

    public Iterator getIterator(int samplePeriod) {
        int gcfPeriod = getGCFSamplePeriod();

        // The requested period must be a whole multiple of the GCF, no smaller: with GCF 5, 15 is
        // accepted while 12 and 3 throw.
        if ((samplePeriod < gcfPeriod) || (samplePeriod % gcfPeriod != 0)) {
            throw new IllegalArgumentException();
        }

        Iterator result = new MyIterator(samplePeriod, gcfPeriod);

        return result;
    }

    /**
     * Results are cached per period; values appended directly to the list from getMetricValues()
     * do not clear this cache, only setMetricValues, addSamplePeriod and removeSamplePeriod do.
     */
    public List getMetricValues(int period) {
        if (xyValues == null) {
            xyValues = new HashMap();
        }

        Integer key = new Integer(period);

        if (xyValues.containsKey(key)) {
            return (List) xyValues.get(key);
        }
        
        List lst = new ArrayList();

        for (Iterator i = getIterator(period); i.hasNext();) {
            Object o = i.next();

            if (Log.isDebugEnabled()) {
                Log.debug("Adding " + o);
            }
            lst.add(o);
        }

        xyValues.put(key, lst);
        return lst;
    }

    public String toString() {
        return metricValues.toString();
    }

    private synchronized void normalizeMetricValues() {
        if (normalizedMetric) {
            synchronized (metricValues) {
                // The current list's lock is held while the new list is built, then a fresh
                // synchronized list replaces it; anyone who fetched the old list earlier keeps
                // using that old object.
                metricValues = Collections.synchronizedList(DataUtil.normalizeDataInterval(metricValues, (1000 * getGCFSamplePeriod())));
            }
        }
    }

    public boolean isNormalizedMetric() {
        return normalizedMetric;
    }

    public void setNormalizedMetric(boolean normalizedMetric) {
        this.normalizedMetric = normalizedMetric;
    }

    /**
     * Both lists are copied under their locks so the stream never iterates a list another thread
     * is changing; the values are written as a LinkedList copy.
     */
    public void writeExternal(ObjectOutput output) throws IOException {
        List cloned = null;

        synchronized (this) {
            cloned = new ArrayList(samplePeriods);
        }

        output.writeObject(cloned);

        synchronized (metricValues) {
            cloned = new LinkedList(metricValues);
        }

        output.writeObject(cloned);
        output.writeBoolean(this.normalizedMetric);
    }

    public void readExternal(ObjectInput input) throws IOException, ClassNotFoundException {
        this.samplePeriods = (List) input.readObject();
        this.metricValues = (List) input.readObject();
        this.normalizedMetric = input.readBoolean();
    }

    /**
     * Strides through the value list: with GCF 5 and a target of 15 the rate is 3, so it returns
     * indices 0, 3, 6 and so on until the end.
     */
    private class MyIterator implements Iterator {
        private int currentIndex = 0;
        private int indexTraversalRate = 0;
        /**
         * Captures the value list at creation, so a later normalization or setMetricValues does
         * not affect an iterator already in use.
         */
        private List dataList = metricValues;

        private MyIterator(int targetSamplePeriod, int gcfSamplePeriod) {
            if (Log.isDebugEnabled()) {
                Log.debug("Creating Iterator for samplePeriod=" + targetSamplePeriod);
                Log.debug("GCF=" + gcfSamplePeriod + " SamplePeriods=" + samplePeriods);
                Log.debug("Raw list = " + dataList);
            }

            indexTraversalRate = targetSamplePeriod / gcfSamplePeriod;
        }

        public boolean hasNext() {
            return currentIndex < dataList.size();
        }

        public Object next() {
            Object result = null;

            result = dataList.get(currentIndex);
            currentIndex += indexTraversalRate;

            return result;
        }

        public void remove() {
            throw new UnsupportedOperationException();
        }
    }
}
