/*
 * Keeps a bounded cache of polled metric values for one chart series and serves them to charts as
 * raw arrays, point sets, single points or an iterator-driven stream. Values enter through
 * addMetricValue, addMetricValues, setMetricValues or initializeSeries. All of these go to the
 * SeriesCache held in polledValues. Each add, and each setScale, then notifies two maps of
 * registered listeners. Reads multiply y values by the scale factor into new arrays when scaling
 * applies. Most reads and writes lock on the series instance, so subclasses that synchronize on
 * this share the same lock.
 */
package com.bea.diagnostics.dashboard.model;

import com.bea.diagnostics.chart.DiagnosticDataSeries;
import com.bea.diagnostics.chart.DiagnosticDataSeriesEvent;
import com.bea.diagnostics.chart.DiagnosticDataSeriesListener;
import com.bea.diagnostics.common.MetricInfo;
import com.bea.diagnostics.common.MetricValue;
import com.bea.diagnostics.dashboard.ChartUtil;
import com.bea.diagnostics.dashboard.MetricInstanceDescriptor;
import com.bea.diagnostics.dashboard.MetricPoint;
import com.bea.diagnostics.dashboard.PointSet;
import com.bea.diagnostics.dashboard.PointSetImpl;
import com.bea.diagnostics.dashboard.ServletMBeanServerConnection;
import com.bea.diagnostics.dashboard.WLDFChangeListener;
import com.bea.diagnostics.dashboard.chart.model.DashboardChartDataModel;
import com.bea.diagnostics.util.Log;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * This class is the abstract base implementation of Diagnostic data series.
 * This class is responsible for maintaining a collection of datapoints.
 * <p>
 * This class also acts as a connection from the chart implementation back to
 * the WLDF cache.
 * </p>
 */
public abstract class AbstractWLSDiagnosticDataSeries implements WLSDiagnosticDataSeries
{
	private DashboardChartDataModel chartModel;
	
	/**
	 * Pairs a chart listener with the user object it registered, so each notification hands that
	 * object back inside the event.
	 */
	private class ListenerElement
	{
		private DiagnosticDataSeriesListener listener;
		private Object userObject;

	    public ListenerElement(
	    	DiagnosticDataSeriesListener l, 
	    	Object uo )
	    {
	    	listener = l;
	    	userObject = uo;
	    }

	    void fire()
		{
			// Each call builds a fresh event whose source is the enclosing series and whose event
			// code is always 0.
			listener.handleEvent(
				new DiagnosticDataSeriesEvent()
				{
					public Object getUserObject()
					{
						return userObject;
					}
	
					public DiagnosticDataSeries getSourceSeries()
					{
						return AbstractWLSDiagnosticDataSeries.this;
					}
	
					public int getEvent()
					{
						return 0;
					}
				}
			);
		}
	}	

    /**
     * Keyed by listener, so adding the same listener again replaces its user object rather than
     * registering it twice.
     */
    private HashMap listeners = new HashMap();

	public void addDataSeriesListener(
		DiagnosticDataSeriesListener l,
		Object uo )
	{
		synchronized(this)
		{
			listeners.put(
				l, 
				new ListenerElement(l, uo) );
		}
	}

	public void removeDataSeriesListener(
		DiagnosticDataSeriesListener l )
	{
		synchronized(this)
		{
			listeners.remove(l);
		}
	}

	private MetricInfo metricInfo = null;

	public MetricInfo getMetricInfo()
	{
		// Built lazily from the chart metric on the first call and then cached, so a later
		// setChartMetric does not rebuild it.
		if (metricInfo == null)
		{
			metricInfo = ChartUtil.createMetricInfo(
				getChartMetric());
		}
		
		return metricInfo;
	}
	
    /**
     * Pairs a WLDFChangeListener with its custom value; fire passes that value as the user object
     * and null as the change event.
     */
    private class ADPListenerElement
	{
		private WLDFChangeListener listener;
		private Object userObject;

	    public ADPListenerElement(
	    	WLDFChangeListener l, 
	    	Object uo )
	    {
	    	listener = l;
	    	userObject = uo;
	    }

	    void fire()
		{
			listener.stateChanged(
				userObject,
				null );
		}
	}	
	
	/**
	 * Notifies every chart listener and then every sample-update listener in turn. The series
	 * argument is not used: chart listener events always name this series as their source.
	 */
	protected void fireSeriesUpdateNotification(DiagnosticDataSeries series)
	{
		if (listeners.size() > 0)
		{
			synchronized(this)
			{
				Iterator iter = listeners.values().iterator();
				while (iter.hasNext())
				{
					ListenerElement element = 
						(ListenerElement)iter.next();
					
					element.fire();
				}
			}
		}
		
		if (adpListeners.size() > 0)
		{
			synchronized(this)
			{
				Iterator iter = adpListeners.values().iterator();
				while (iter.hasNext())
				{
					ADPListenerElement element = 
						(ADPListenerElement)iter.next();
					
					element.fire();
				}
			}
		}
	}

	/**
	 * Keyed by component like the chart listeners, so a second registration replaces the earlier
	 * custom value.
	 */
	public void addSampleUpdateListener(
		WLDFChangeListener chartComponent,
		Object customValue )
	{
		synchronized(this)
		{
			adpListeners.put(
				chartComponent, 
				new ADPListenerElement(
					chartComponent, customValue) );
		}
	}

	public void removeSampleUpdateListener(
		WLDFChangeListener chartComponent )
	{
		synchronized(this)
		{
			adpListeners.remove(
				chartComponent);
		}
		
	}
		
    public MetricInstanceDescriptor getMetricData()
    {
    	return getChartMetric();
    }

	/**
	 * Streams cached values one per call. The first call opens an iterator over the cache, and
	 * each later call advances it, returning null once it is exhausted. The interval argument is
	 * not used. The iterator lives until initializeSeries disposes it, which makes the next call
	 * start over.
	 */
	public MetricPoint getValue( 
		int interval )
	{
		CustomMetricValue next = null;
		
		synchronized(this)
		{
			if (polledValuesIterator == null)
			{
				polledValuesIterator = 
					polledValues.seriesIterator();
			}
		
			if (polledValuesIterator.hasNext())
			{
				MetricValue nextmv = 
					polledValuesIterator.next();
				
				if (nextmv != null)
				{
					next = new CustomMetricValue(nextmv);
	
					if (Log.isDebugEnabled())
					{
						Log.debug(
							getDisplayName() +
							" next value: " +
							"[" +  (new Date(nextmv.getTimestamp())) 
							+ ", " + nextmv.getDoubleValue() + "]");
					}
				}
			}
		}
		
		return next;
	}

	public PointSet reevaluatePoints(
		double startTime, 
		int samplingInterval)
	{
		// Reads from startTime up to the current wall-clock time.
		return getValues( 
			startTime,
			System.currentTimeMillis(),
			samplingInterval );
	}
	
	/**
	 * Returns an empty point set unless the cache has a first value strictly older than startTime.
	 * For example, with a first timestamp of 1000, startTime 1000 yields no points, while 1001
	 * yields the range from 1001 to endTime. Times are truncated to long millis, and y values are
	 * not scaled here.
	 */
	public PointSet getValues( 
	    double startTime,
		double endTime, 
		int samplingInterval)
	{
		double xvalues[][] = new double[][] {
			new double[0], new double[0] };
	    
		synchronized(this) // really shouldn't have to do this.
		{
			MetricValue firstVal = getFirstValue();
			if ((firstVal != null) &&
			    (startTime > firstVal.getTimestamp()) )
			{
				xvalues = 
					polledValues.getXYValues(
						(long)startTime,
						(long)endTime);
			}
		}
		
		return new PointSetImpl(xvalues[0], xvalues[1]);
	}
	
	/**
	 * Follows the same strict rule as getValues: a timestamp at or before the first cached value
	 * yields null. A value that is found is returned as is when it is already a CustomMetricValue,
	 * and wrapped otherwise.
	 */
	public MetricPoint getValueBefore( 
		double timestamp, 
		int samplingInterval)
	{
		CustomMetricValue retval = null;
		
		synchronized(this) // really shouldn't have to do this.
		{
			MetricValue firstVal = getFirstValue();

			if ((firstVal != null) &&
			    (timestamp > firstVal.getTimestamp()) )
			{
				MetricValue mv =
					polledValues.findPointBefore((long) timestamp);
		 
				if (mv != null)
				{
					if (mv instanceof CustomMetricValue)
					{
						retval = (CustomMetricValue) mv;
					}
					else
					{
						retval = new CustomMetricValue(mv);
					}
				}
			}
		}
		
		return retval;
	}
    
	public void addDefinitonChangeListener(
		WLDFChangeListener chartComponent,
		Object customValue )
	{
		// empty method.
	}

	public void removeDefinitonChangeListener(
		WLDFChangeListener chartComponent )
	{
		// empty method.
	}

	public void unload()
	{
		// in the base class we have nothing to do
	}
	
    /**
     * Each series gets its own cache, which is handed this series, plus the connection from
     * ServletMBeanServerConnection.getInstance. The chartId argument is not stored.
     */
    public AbstractWLSDiagnosticDataSeries(
    	String seriesName, 
    	MetricInstanceDescriptor metric,
		String chartId) throws Exception
    {
		wldfConnection = ServletMBeanServerConnection.getInstance();
		
    	chartMetric = metric;
    	this.seriesName = seriesName;
    	polledValues = new SeriesCacheImpl(this);
    }

	public double getLastXValue()
	{
		// -1 signals an empty cache.
		double retval = -1;

		synchronized(this)
		{
			if (polledValues.size() > 0)
			{
				retval = getLastValue().getTimestamp();
			}
		}
		
		return retval;
	}

	public double getLastYValue()
	{
		// 0 is returned for an empty cache; otherwise the last value is scaled, so 2048 with scale
		// 0.001 gives 2.048.
		double retval = 0;

		if (polledValues.size() > 0)
		{
			synchronized(this)
			{
				retval = getLastValue().getDoubleValue();
			}

			if (isScalingRequired())
			{
				retval = scaleValue( retval );
			}
		}
		
		return retval;
	}

    public String getSeriesName()
	{
		return seriesName;
	}

    public void setSeriesName(String newName)
	{
		seriesName = newName;
	}

    public int getSeriesIdentifier()
	{
		return seriesIdentifier;
	}

    public double getScale()
	{
		return scale;
	}
	
    public void setScale(double newScale)
	{
		scale = newScale;
		
		// Listeners are told at once, so charts redraw with the new factor.
		fireSeriesUpdateNotification(this);
	}

    public double[] getXValues()
	{
		double[][] temp =  polledValues.getXYValues();
		return temp[0];
	}

    public double[] getYValues()
	{
		// Y values come back scaled, while x values from getXValues never are.
		double[][] temp =  polledValues.getXYValues();

		if (isScalingRequired())
		{
			return scaleValues(temp[1]);
		}

		return temp[1];		
	}

	public boolean isScalingRequired()
	{
		// A scale of 1, and any scale of 0 or below, both mean raw values are returned, so 0
		// cannot be used to blank a series.
		return (scale > 0) && (scale != 1);
	}

	protected double scaleValue( double value )
	{
		return value * scale;
	}
		
	protected double[] scaleValues(double[] values)
	{
		// Always returns a new array, empty for empty input, and leaves the input untouched.
		double[] retval = new double[0];

		if (values.length > 0)
		{
			retval = new double[values.length];
			
			for (int i = 0; i < retval.length; i++)
			{
				retval[i] = values[i] * scale;
			}
		}

		return retval;
	}

    public int getSeriesType()
	{
		return seriesType;
	}

    public double[][] alignToInterval(
	    long startTime, 
		long endTime)	
	    throws Exception
	{
		// Fetches history through getHistoricalValues, which subclasses may override. Only the y
		// row is scaled, and only when the result has two rows; a null result passes through.
		double[][] retval = getHistoricalValues(startTime, endTime);
		
		// apply scaling to the historical values
		if ((retval != null) && (retval.length == 2))
		{
			if (isScalingRequired())
			{
				retval[1] = scaleValues(retval[1]);
			}
		}
		
		return retval;
	}
	
	protected double[][] getHistoricalValues(
		long startTime, 
		long endTime) throws Exception
	{	
		double[][] values = new double[][] {
			new double[0],
			new double[0] };

		// Without a provider this overload yields two empty rows, while the interval overload
		// below yields null.
		if (historicalDataProvider != null)
		{
			values = getHistoricalDataProvider().getValues(
				this, startTime, endTime );
		}

		return values;
	}
	
	protected double[][] getHistoricalValues(
		long startTime, 
		long endTime,
		int samplingIntervalMillis) 
		throws Exception
	{
		double[][] retval = null;
		
		if (historicalDataProvider != null)
		{
			retval = getHistoricalDataProvider().getValues(
				this, startTime, endTime, samplingIntervalMillis);
		}

		return retval;
	}

	public void addMetricValues(
		Collection c)
	{
		synchronized(this)
		{
			polledValues.addValues(c);

			// Notification runs while the lock is still held, so listeners that read the series
			// back see the values just added.
			fireSeriesUpdateNotification(this);
		}

		return;
	}

	public void addMetricValue(MetricValue mv)
	{
		synchronized(this)
		{
			polledValues.addValue(mv);

			fireSeriesUpdateNotification(this);
		}

		return;
	}
    
    public MetricValue getFirstValue()
    {
		MetricValue retval;
	
		synchronized(this)
		{
			retval =
				polledValues.getFirstValue();
		}

		return retval;    	
    }

    public MetricValue getLastValue()
    {
		MetricValue retval;

			synchronized(this)
			{
			retval =
				polledValues.getLastValue();
		}

		return retval;
    }

    public int getMaxDataPoints()
    {
    	return polledValues.getMaxSize();
    }

    public List getMetricValues()
	{
		return polledValues.getMetricValues();
	}

	public List cloneMetricValues()
	{
		List retval;

		synchronized(this)
		{
			retval = (List) polledValues.cloneCache();
		}

		return retval;
	}

    public void insertMetricValues(
    	Collection c)
    {
		synchronized(this)
		{
			// Puts values at the front of the cache and, unlike the add methods, sends no update
			// notification.
			polledValues.insertValues( 0, c );
		}

		return;
    }

	public void setMaxDataPoints(int newMax)
	{
		polledValues.setMaxSize(newMax);
	}

    public void setMetricValues(
    	Collection c )
    {
		synchronized(this)
		{
			// clear polledValues first.
			if (polledValues.size() > 0)
			{
				polledValues.clear();
			}
		
			// Going through addMetricValues means listeners fire once for the whole collection,
			// after the old contents are gone.
			addMetricValues(c);
		}
		
		return;
    }

    /**
     * Resets iteration first so that getValue restarts on the new data, then clears and refills
     * the cache. A null collection leaves an empty series that still counts as initialized.
     */
    public void initializeSeries(Collection c)
    {
		synchronized(this)
		{
			// remove values for any existing iterator
			if (polledValuesIterator != null)
			{
				polledValuesIterator.dispose();
				polledValuesIterator = null;
			}
		
			// clear polledValues first - this is to cover the case where
			// initializeSeries was invoked more than once.
			if (polledValues != null)
			{
				polledValues.clear();
			}

			if (c != null)
			{
				setMetricValues(c);
			}
			
			initialized = true;
		}
	}

	public void setInitialized(boolean isInitialized)
	{
		synchronized(this)
		{
			initialized = isInitialized;
		}
		
	}

	public boolean isInitialized()
	{
		return initialized;
	}
	
	public double[][] getXYValues()
	{
		double[][] retval = new double[][] {
			new double[0],
			new double[0] };
	
		synchronized(this)
		{
			retval = polledValues.getXYValues();
		}
		
		// Scaling happens after the lock is released, on a fresh array placed in the y slot.
		if (isScalingRequired())
		{
			retval[1] = scaleValues(retval[1]);
		}

		return retval;
	}

	public double[][] getXYValues(
		long startTime, 
		long endTime)
	{
		double[][] retval = new double[][] {
			new double[0],
			new double[0] };
		
		synchronized(this)
		{
			retval = 
				polledValues.getXYValues(startTime, endTime);
		}

		if (isScalingRequired())
		{
			retval[1] = scaleValues(retval[1]);
		}
		
		return retval;
	}

    public int size()
    {
    	return polledValues.size();
    }

	private HashMap adpListeners = new HashMap();
	/**
	 * Created in the constructor and never replaced here; all value storage and range lookups go
	 * through it.
	 */
	protected SeriesCache polledValues = null;

	private String seriesName = "";
	private int seriesType = 1;
	private int seriesIdentifier = 0;
	/**
	 * 1.0 means unscaled; see isScalingRequired.
	 */
	private double scale = 1.0;

	protected MetricInstanceDescriptor chartMetric = null;

	protected ServletMBeanServerConnection wldfConnection;
	
	
	/**
	 * Stays -1 until setEarliestAvailableTimestamp is called; cloneSeries copies it.
	 */
	private long earliestAvailableTimestamp = -1;
	
	// This flag indicates that the series has been initialized, so that
	// values are only requested from a series once it has been set up.
	private boolean initialized = false;

	private HistoricalDataProvider historicalDataProvider;
	
	//
	// variables used to manage iteration over polled values
	//
	private SeriesCacheIterator polledValuesIterator = null;
	
    /**
     * get first x timestamp for any elements in the series.
     *
     * @return timestamp - long value. value = -1 if series isn't valid.
     */
    public long getSeriesStartTime()
    {
    	return -1;
    }
    
    /**
     * set first x timestamp for any elements in the series.
     *
     * @param newStartTime new start time.
     */
    public void setSeriesStartTime(long newStartTime)
    {
    	// no-op
    }

	/**
	 * Builds a new series of the same type, name and metric through the factory. It then copies
	 * the capacity, a cloned list of the cached values, the earliest timestamp and the scale.
	 * Listeners, the historical provider and the chart model are not carried over. Factory
	 * failures surface as RuntimeException.
	 */
	public DiagnosticDataSeries cloneSeries()
	{
		WLSDiagnosticDataSeries retval = null;
		
		try
		{
			retval = WLSDiagnosticDataSeriesFactory.createSeries(
				getSeriesType(),
				getSeriesName(),
				getChartMetric() );
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
		
		retval.setMaxDataPoints(getMaxDataPoints());

		List temp = cloneMetricValues();
		retval.setMetricValues(temp);
		
		retval.setEarliestAvailableTimestamp(
			getEarliestAvailableTimestamp());

		retval.setScale( getScale() );
		
		return retval;
	}

	public MetricInstanceDescriptor getChartMetric()
	{
		return chartMetric;
	}

	public void setChartMetric( MetricInstanceDescriptor chartMetric )
	{
		this.chartMetric = chartMetric;
	}

	public ServletMBeanServerConnection getWldfConnection()
	{
		return wldfConnection;
	}

	public void setSeriesIdentifier(int seriesIdentifier)
	{
		this.seriesIdentifier = seriesIdentifier;
	}

	public void setSeriesType(int seriesType)
	{
		this.seriesType = seriesType;
	}

	public long getEarliestAvailableTimestamp()
	{
		return earliestAvailableTimestamp;
	}
	
	public void setEarliestAvailableTimestamp(long iMostRecentTimestamp)
	{
		earliestAvailableTimestamp = iMostRecentTimestamp;
	}
	
	public void updateSeries()
	{
		// no-op in the base class.
	}

	public HistoricalDataProvider getHistoricalDataProvider()
	{
		return historicalDataProvider;
	}
	
	public void setHistoricalDataProvider(
		HistoricalDataProvider historicalDataProvider)
	{
		this.historicalDataProvider = historicalDataProvider;
	}

	public String getDisplayName()
	{
		return seriesName;
	}

    protected HashMap getListeners()
    {
		// Returns the live map, not a copy; callers that change it should hold the series lock, as
		// the add and remove methods do.
		return listeners;
    }
    
    protected HashMap getADPListeners()
    {
		return adpListeners;
    }

    public DashboardChartDataModel getChartModel()
	{
		return chartModel;
	}

	public void setChartModel(DashboardChartDataModel chartModel)
	{
		this.chartModel = chartModel;
	}
}
