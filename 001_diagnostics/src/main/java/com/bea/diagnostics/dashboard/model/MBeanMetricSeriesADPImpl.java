package com.bea.diagnostics.dashboard.model;

import com.bea.diagnostics.dashboard.ConsumerInfo;
import com.bea.diagnostics.dashboard.MetricInstanceDescriptor;
import com.bea.diagnostics.util.DataUtil;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

/**
 * Keeps only values from the consumer's initial calculation time onward.
 */
public class MBeanMetricSeriesADPImpl extends WLSJMXPollingSeries
{
	public MBeanMetricSeriesADPImpl(
		String seriesName, 
		MetricInstanceDescriptor chartMetric,
		ConsumerInfo consumerInfo) throws Exception
	{
		super(seriesName, chartMetric);
		
		startTime = consumerInfo.getInitialCalculationTime();
	}

	/**
	 * metricValues must be a List. Only values between startTime and the current time are passed
	 * to the base initialization.
	 */
	public void initializeSeries(Collection metricValues)
	{
		LinkedList tempList = new LinkedList();
		
		DataUtil.addMetricValuesInTimestampRange(
			(List) metricValues, 
			tempList, 
			startTime,
			System.currentTimeMillis());
		
		super.initializeSeries(tempList);
	}

	private long startTime;
	
    /**
     * get first x timestamp for any elements in the series.
     *
     * @return timestamp - long value.
     */
    public long getSeriesStartTime()
    {
    	return startTime;
    }
    
    /**
     * set first x timestamp for any elements in the series.
     *
     * @param newStartTime new start time.
     */
    public void setSeriesStartTime(long newStartTime)
    {
    	// Affects only later initializeSeries calls; values already cached are kept.
    	startTime = newStartTime;
    }
    
}
