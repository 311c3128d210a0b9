/*
 * Holds one timestamped sample for RunningMetricData, along with a short display string.
 */
package com.bea.diagnostics.dashboard;

class RunningDataElement
{
    double                      m_timestamp;
    
    
    double getTimestamp() { return m_timestamp; }
    void setTimestamp(double stamp) { m_timestamp = stamp; }

    
    String getDisplayString() { return "RDE[" + getTimestamp() + "]"; }
}
