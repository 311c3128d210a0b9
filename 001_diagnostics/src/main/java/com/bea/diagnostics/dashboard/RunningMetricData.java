/*
 * Keeps a sparse, time-ordered history of running samples and the most recent sample. The first
 * element fixes the start time, and after that an element is stored only once its timestamp
 * reaches the next interval boundary, so the history holds about one sample per interval.
 * getMostRecentElementNoLaterThan() maps a timestamp to a slot by arithmetic rather than by
 * searching the list. The default interval can be set with a system property.
 */
package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.util.Log;

import java.util.ArrayList;

//  Class:  RunningMetricData
public class RunningMetricData 
{
    RunningDataElement                          m_mostRecent;
    
    
    RunningDataElement getMostRecentElement() { return m_mostRecent; }
    
    
    /**
     * Returns null before any element has been added (m_startTime is still -1) and for a time
     * before the first sample. Otherwise it guesses the slot as (timestamp - start) / interval,
     * clamped to the last entry, and then moves at most one position. Example: with interval 100
     * and history [0, 120, 450], a query at 460 picks slot 4, which is clamped to 2 and gives 450;
     * a query at 130 picks slot 1 and gives 120, since 450 is later and 0 is earlier.
     */
    RunningDataElement getMostRecentElementNoLaterThan(double timestamp)
    {
        if (m_startTime == -1)
            return null;
            
        else if (timestamp < m_startTime)
            return null;
            
        else
        {
            int                 index = (int)(((timestamp-m_startTime) / m_interval));
            if (index >= m_history.size())
                index = m_history.size() - 1;
            {
                RunningDataElement      result = null;
                RunningDataElement      rnext = null;
                RunningDataElement      rprev = null;
                
                result = (RunningDataElement) m_history.get(index);
                
                if (index+1 < m_history.size())
                    rnext = (RunningDataElement) m_history.get(index+1);
                if (index-1 >= 0)
                    rprev = (RunningDataElement) m_history.get(index-1);

                // The neighbour check corrects a guess that lands next to the right sample,
                // because stored timestamps can run later than their slot boundary.
                if ((rnext != null) && (rnext.getTimestamp() <= timestamp))
                    result = rnext;
                else if ((rprev != null) && (rprev.getTimestamp() >= timestamp))
                    result = rprev;
                
                return result;
            }
        }
    }
    
    double                                      m_startTime = -1;
    double                                      m_nextTime;
    ArrayList                                   m_history;
    
    private long                                m_interval;
    
    
    /**
     * With interval 100 and a first sample at 0, a sample at 50 is not stored. A sample at 120 is
     * stored and moves the boundary to 200, and a later one at 450 is stored and moves it only to
     * 300. Every element, stored or not, becomes the most recent element.
     */
    void addElement(RunningDataElement elem)
    {
        if (m_history == null)
        {
            m_history = new ArrayList();
            m_startTime = elem.getTimestamp();
            m_nextTime = m_startTime + m_interval;
            
            m_history.add(elem);
        }
        else if (elem.getTimestamp() >= m_nextTime)
        {
            m_history.add(elem);
            m_nextTime += m_interval;
        }
        
        m_mostRecent = elem;
    }
    
    
    /**
     * 60 × 60 × 1000 = 3,600,000 units, which is one hour when timestamps are in milliseconds.
     */
    private static final long                    DEFAULT_INTERVAL = 60 * 60 * 1000;
    private static long                          defInterval = DEFAULT_INTERVAL;
    
    static 
    {
        try
        {
            // Long.getLong returns null when the property is absent or is not a valid long, and
            // the default is then kept. The catch also keeps the default if reading system
            // properties throws.
            Long longInterval = Long.getLong(
                "com.bea.diagnostics.dashboard.defFuncCacheInterval");
                
            if (longInterval != null)
            {
                Log.debug(
                    "Setting custom metric function cache interval to " +
                    "user provided value: " + longInterval.longValue());
                    
                defInterval = longInterval.longValue();
            }
        }
        catch (Throwable e)
        {
            if (Log.isDebugEnabled())
            {
                Log.debug(
                    "Unable to access system properties for cache " +
                    "interval debug setting", e);
            }
        }
    }
    
    
    public RunningMetricData()
    {
        this(defInterval);
    }
    
    
    /**
     * Only a positive interval is stored; any other value leaves m_interval at zero.
     */
    public RunningMetricData(long interval)
    {
        if (interval > 0)
        m_interval = interval;
    }
}
