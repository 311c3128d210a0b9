package com.bea.diagnostics.common;

import com.bea.diagnostics.util.DataUtil;
import com.bea.diagnostics.util.Log;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Represents the data associated with a Metric.
 * Multiple ViewPanes can operate on the same MetricData,
 * each of which might want the data at different sample
 * periods.  The ViewPane will specify a sample period,
 * and will return data at that sample period.  The only
 * requirements are that the requested sample period must
 * be greater than or equal to the greatest common factor of the actual
 * sample periods of the metric, and it must be an even
 * multiple of that greatest common factor (GCF).
 *
 * The goal of having multiple sample periods was to reduce
 * duplication, and avoid excessive queries.
 */
public class MetricData implements Serializable {

    // Used to test if the class version is the same in remote VM
    static final long serialVersionUID = -44066788060686195L;

    /**
     * The list of sample periods (specified in seconds) for each ViewPanel
     * interested in this metric.
     */
    private List samplePeriods = new ArrayList();

    /**
     * The actual metric values.
     */
    private List metricValues;

    /**
     * Specifies whether this metric must be aligned with other periodic metrics collected at the same interval.
     */
    private boolean normalizedMetric = false;

    /**
     * Map where key is the sample period, and value is a List of XYValue.
     */
    private transient Map xyValues;

    /**
     * @param metricValues the complete list of MetricValues
     * @param samplePeriod sample period in seconds
     * @param normalizedMetric represents whether this is a periodically collected metric aligned with other metrics
     */
    public MetricData(List metricValues, Integer samplePeriod, boolean normalizedMetric) {
        this.metricValues = metricValues;
        // Must be set before addSamplePeriod, which reads it to decide whether to normalize the
        // values.
        this.normalizedMetric = normalizedMetric;
        addSamplePeriod(samplePeriod);
    }

    public List getSamplePeriods() {
        return samplePeriods;
    }

    public List getMetricValues() {
        return metricValues;
    }

    public void setMetricValues(List mv) {
        metricValues = mv;
        xyValues = null;
    }

    /**
     * Duplicate periods are kept in the list, so each removeSamplePeriod call takes off one
     * occurrence; the GCF is taken over distinct periods only.
     */
    synchronized public void addSamplePeriod(Integer samplePeriod) {

        int prevGCF = 0;

        if (!samplePeriods.isEmpty()) {
            prevGCF = getGCFSamplePeriod();
        }

        samplePeriods.add(samplePeriod);
        int newGCF = getGCFSamplePeriod();

        // On the first add prevGCF is 0, which differs from the GCF of positive periods, so a
        // normalized metric is normalized on its first period. Later adds normalize only when the
        // GCF changes: adding 15 to {10} moves it from 10 to 5.
        if (normalizedMetric && prevGCF != newGCF) {
            normalizeMetricValues();
        }
    }

    /**
     * Renormalizes whenever any period remains, even if the GCF did not change; when the last
     * period goes, the values are left as they are.
     */
    synchronized public void removeSamplePeriod(Integer samplePeriod) {
        samplePeriods.remove(samplePeriod);
        if (samplePeriods.size() > 0) {
            normalizeMetricValues();
        }
    }

    public Set getUniqueSamplePeriods() {
        Set periodSet = new HashSet();
        periodSet.addAll(samplePeriods);
        return periodSet;
    }

    /**
     * GCF over the distinct periods, e.g. {10, 15, 10} gives 5.
     */
    public int getGCFSamplePeriod() {
        Set periodSet = getUniqueSamplePeriods();
        int[] files = new int[periodSet.size()];

        int index = 0;
        for (Iterator it = periodSet.iterator(); it.hasNext();) {
            files[index++] = ((Integer) it.next()).intValue();
        }

        return DataUtil.getGCF(files);
    }

    public Iterator getIterator(int samplePeriod) {
        int gcf = getGCFSamplePeriod();
        // The period must be a multiple of the GCF and at least the GCF: with GCF 5, 10 is
        // accepted and 3 or 12 are rejected.
        if (samplePeriod < gcf || (samplePeriod % gcf) != 0) {
            throw new IllegalArgumentException();
        }

        return new MyIterator(samplePeriod, gcf);
    }

    /**
     * Return the List of XYValue's for the specific sample period.
     */
    public List getMetricValues(int samplePeriod) {
        // Transient, so after deserialization the map is recreated here.
        if (xyValues == null) {
            xyValues = new HashMap();
        }

        Integer key = new Integer(samplePeriod);
        // A list is built once per period and then returned from the cache; the cache is cleared
        // when the metric values are replaced or renormalized.
        if (xyValues.containsKey(key)) {
            return (List) xyValues.get(key);
        }

        List valueList = new ArrayList();
        for (Iterator it = getIterator(samplePeriod); it.hasNext();) {
            Object value = it.next();
            if (Log.isDebugEnabled()) {
                Log.debug("Adding " + value);
            }
            valueList.add(value);
        }

        xyValues.put(key, valueList);
        return valueList;
    }

    public String toString() {
        return metricValues.toString();
    }

    /**
     * Use the current GCF to normalize data intervals for
     * this MetricData.  For now just assume milliseconds.
     */
    synchronized private void normalizeMetricValues() {
        if (normalizedMetric) {
            // Periods are in seconds and the normalizer is given milliseconds: GCF 5 becomes 5000.
            int gcf = 1000 * getGCFSamplePeriod();

            metricValues = DataUtil.normalizeDataInterval(metricValues, gcf);
            xyValues = null;
        }
    }

    /**
     * Return the normalizedMetric.
     * @return boolean
     */
    public boolean isNormalizedMetric() {
        return normalizedMetric;
    }

    /**
     * Set the normalizedMetric.
     * @param normalizedMetric The normalizedMetric to set
     */
    public void setNormalizedMetric(boolean normalizedMetric) {
        this.normalizedMetric = normalizedMetric;
    }

    /**
     * Iterator that gathers data over set sample periods.
     */
    private class MyIterator implements Iterator {

        private int currentIndex = 0;
        private int indexTraversalRate = 0;
        private List dataList;

        /**
         * Holds the list present at creation; a later setMetricValues or normalization does not
         * affect this iterator.
         */
        private MyIterator(int samplePeriod, int gcf) {
            dataList = metricValues;

            if (Log.isDebugEnabled()) {
                Log.debug("Creating Iterator for samplePeriod=" + samplePeriod);
                Log.debug("GCF=" + gcf + " SamplePeriods=" + samplePeriods);
                Log.debug("Raw list = " + dataList);
            }

            // The step is period over GCF: period 30 with GCF 10 returns indexes 0, 3, 6 and so
            // on.
            indexTraversalRate = (samplePeriod / gcf);
        }

        public boolean hasNext() {
            return (currentIndex < dataList.size());
        }

        public Object next() {
            Object res = dataList.get(currentIndex);
            // May step past the end, after which hasNext returns false.
            currentIndex += indexTraversalRate;
            return res;
        }

        public void remove() {
            throw new UnsupportedOperationException();
        }
    }
}
