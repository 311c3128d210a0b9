/*
 * Feeds a chart series from a custom metric expression provider instead of from values pushed in
 * by a poller. The series listens to its chart model. On each model update, updateSeries loads the
 * provider on first use through loadExpression. It then drains every new point the provider offers
 * into the inherited cache, but only once all raw metrics of the model are initialized. It also
 * listens to the provider for definition changes and to sampleRate property changes; both clear
 * the cache and recompute. unload detaches from both and drops the provider.
 */
package com.bea.diagnostics.dashboard.model;

import com.bea.diagnostics.chart.ChartModelListener;
import com.bea.diagnostics.chart.DiagnosticChartDataModel;
import com.bea.diagnostics.chart.DiagnosticDataSeries;
import com.bea.diagnostics.dashboard.AbstractDataProvider;
import com.bea.diagnostics.dashboard.ChartPanel;
import com.bea.diagnostics.dashboard.ConsumerInfo;
import com.bea.diagnostics.dashboard.CustomMetricInstanceDescriptor;
import com.bea.diagnostics.dashboard.CustomMetricTypeDescriptor;
import com.bea.diagnostics.dashboard.MetricInstanceDescriptorImpl;
import com.bea.diagnostics.dashboard.MetricPoint;
import com.bea.diagnostics.dashboard.PointSet;
import com.bea.diagnostics.dashboard.WLDFChangeListener;
import com.bea.diagnostics.dashboard.WLDFChart;
import com.bea.diagnostics.dashboard.chart.model.DashboardChartDataModel;
import com.bea.diagnostics.dashboard.preference.GraphPrefBean;
import com.bea.diagnostics.dashboard.preference.MetricGraphPrefBean;
import com.bea.diagnostics.util.Log;

import java.util.Collection;
import java.util.Date;
import java.util.List;

public class CustomMetricSeries extends AbstractWLSDiagnosticDataSeries
	implements WLDFChangeListener, ChartModelListener
{
	private AbstractDataProvider expressionProvider;
	
	public CustomMetricSeries(
		CustomMetricInstanceDescriptor instanceInfo)
		throws Exception
	{
		this(instanceInfo.getAttributeName(), 
			instanceInfo);
	}

	public CustomMetricSeries(
			String seriesName,
			CustomMetricInstanceDescriptor instanceInfo)
		throws Exception
	{
		this(seriesName, instanceInfo, null);
	}

	/**
	 * The consumerInfo argument is not kept; the series builds its own consumer info in
	 * loadExpression.
	 */
	public CustomMetricSeries(
		CustomMetricInstanceDescriptor instanceInfo, 
		ConsumerInfo consumerInfo) throws Exception
	{
		this(instanceInfo.getAttributeName(), 
			instanceInfo, null );
	}

	public CustomMetricSeries(
			String seriesName,
			CustomMetricInstanceDescriptor instanceInfo, 
			ConsumerInfo consumerInfo)
		throws Exception
	{
		// Passes a null chart id, which the base class does not store anyway.
		super(
			seriesName,
			instanceInfo,
			null);
	}
	
	public CustomMetricInstanceDescriptor getDescriptor()
	{
		return (CustomMetricInstanceDescriptor)getChartMetric();
	}
	
	public synchronized Collection getValues()
	{
		return polledValues.getMetricValues();
	}

	/**
	 * Calls the base Collection overload explicitly, because the List overload in this class is
	 * empty.
	 */
	public synchronized void setValues(Collection c)
	{
		super.initializeSeries(c);
	}

	public void modelUpdated(DiagnosticChartDataModel chartModel)
	{
		if (Log.isDebugEnabled())
		{
			StringBuffer buf = 
				new StringBuffer("Model update complete, updating custom metric ")
				.append(getChartMetric().getAttributeName());
		
			Log.debug(buf.toString());
		}
		
		// Each model update triggers one updateSeries pass.
		updateSeries();
	}

	public void propertyChanged(
		String attributeName, 
		Object oldValue, 
		Object newValue)
	{
		// Only a sampleRate change, matched ignoring case, matters, and only after the first
		// initialization; before that, the next update initializes anyway.
		if (attributeName.equalsIgnoreCase(
			"sampleRate"))
		{
			if (isInitialized())
			{
			    reInitialize();
			}
		}
	    
	}

	public void seriesAdded(DiagnosticDataSeries series)
	{
		// ignore.
	}

	public void seriesRemoved(DiagnosticDataSeries series)
	{
		// ignore.
	}

	public GraphPrefBean getPreference() throws Exception
	{
		return new MetricGraphPrefBean();
	}
	
	public int getSeriesType()
	{
		// Fixed type code 3, so setSeriesType does not change what this series reports or what
		// cloneSeries asks the factory for.
		return 3;
	}
	
	public int getSamplingIntervalMillis()
	{
		// Needs a chart model that has a chart; otherwise getChart returns null and this call
		// throws NullPointerException.
		int retval = 
			getChart().getSampleIntervalMillis();		
		
		return retval;
	}

	protected double[][] getHistoricalValues(
		long startTime, 
		long endTime) throws Exception
	{
		// History for this series is whatever the cache holds in the range. The sampling interval
		// is ignored and any historical provider is bypassed, so the base alignToInterval scales
		// cached values.
		return getHistoricalValues(
			startTime,
			endTime,
			getSamplingIntervalMillis());
	}
	
	protected double[][] getHistoricalValues(
		long startTime, 
		long endTime,
		int samplingIntervalMillis) 
		throws Exception
	{
		double[][] retval = 
			polledValues.getXYValues(
				startTime,
				endTime);
		
		return retval;
	}
	
	private void initializeSeries()
	{
		// Loads the provider only when none exists, so reInitialize keeps the same provider and
		// only empties the cache before updateSeries refills it.
		if (expressionProvider == null)
		{
			loadExpression();
		}
		
		if (Log.isDebugEnabled())
		{
			StringBuffer buf = new StringBuffer("initializing ")
				.append("custom metric series values")
				.append(" for ")
				.append(getDisplayName())
				.append(" in chart ")
				.append(getChart().getDisplayName());
			
			Log.debug(buf.toString());
		}
			
		// clear polledValues first.
		if (polledValues.size() > 0)
		{
			polledValues.clear();
		}
	}
	
	/**
	 * Internal convenience method that adds identifying information to the
	 * the logging message.
	 * 
	 * @param toPrint message to log to DEBUG.
	 */
	private void debug(String toPrint)
	{
		String oPrint = this.getDisplayName();
		
		// Without a chart, only the display name prefixes the message.
		if (this.getChart() != null)
		{
			oPrint = new StringBuffer(oPrint)
				.append("[")
				.append(this.getChart().getDisplayName())
				.append("]: ")
				.toString();
		}
		
		Log.debug(new StringBuffer(oPrint).append(toPrint).toString());
	}
	
	public void updateSeries()
	{
		// Runs under the series lock, initializing once a model is present and then pulling points
		// until the provider returns null. Each point is added singly, so listeners fire once per
		// point. With three new points, the loop adds and notifies three times and logs that 3
		// points were added.
		synchronized(this)
		{
			DashboardChartDataModel model = getChartModel();
						
			if (!isInitialized() && model != null)
			{
				// Marks the series initialized even when loadExpression found no chart and left
				// the provider null; later passes then add nothing until a reInitialize retries
				// the load.
				initializeSeries();
				setInitialized(true);
			}
			
			// If the chart model isn't set or the provider was unloaded, there is no data to request.
			// If not all raw metrics have been initialized yet, the
			// expression values would be wrong, so wait for the next update.
			if (model != null && expressionProvider != null && model.allRawMetricsInitialized())
			{			
				int samplingIntervalMillis = getSamplingIntervalMillis();
				
				int addedCount = 0;
				List lastPoints = null;
				MetricPoint nextPoint;
				
				while ((nextPoint = expressionProvider
					.getValue(samplingIntervalMillis)) != null)
				{					
					++addedCount;
					
					CustomMetricValue cmval = new CustomMetricValue(nextPoint);
					
					if (Log.isDebugEnabled())
					{
						StringBuffer debugBuffer = new StringBuffer()
							.append("adding value [")
							.append(new Date((long)nextPoint.getX()).toString())
							.append(", ").append(nextPoint.getY())
							.append("]");
						
						debug(debugBuffer.toString());
					}
					
					addMetricValue(cmval);
				}
				
				if (Log.isDebugEnabled())
				{
					StringBuffer dummyMessage = new StringBuffer("*Added ").append(addedCount)
						.append(" points.");
					
					debug(dummyMessage.toString());
				}
			}
		}
	}

	/**
	 * Derived from the oldest cached value, or -1 when the cache is empty. The setter below does
	 * nothing, so values set from outside, as cloneSeries does, have no effect.
	 */
	public long getEarliestAvailableTimestamp()
	{
		long retval = -1;

		synchronized(this)
		{
			if (polledValues.size() > 0)
			{
				retval = getFirstValue().getTimestamp();
			}
		}
		
		return retval;
	}
	
	public void setEarliestAvailableTimestamp(long iMostRecentTimestamp)
	{
		// noop
	}
	
	public boolean isRawMetric()
	{
		return false;
	}

	public WLDFChart getChart()
	{
		if ((getChartModel() != null))
		{
			return getChartModel().getWLDFChart();
		}
		
		return null;
	}

	public ConsumerInfo getConsumerInfo()
	{
		return consumerInfo;
	}
	
	/**
	 * Null until loadExpression runs with a chart present.
	 */
	private CustomMetricSeriesConsumerInfo consumerInfo;
	
	/**
	 * Local class encapsulating required information about the consumer
	 * of custom metrics. The implementation delegates to the chart of
	 * this Series object.
	 */
	private class CustomMetricSeriesConsumerInfo implements ConsumerInfo
	{
		CustomMetricSeriesConsumerInfo() {}
		
		/**
		 * startTime is the moment loadExpression ran, and is reported as the initial calculation
		 * time.
		 */
		CustomMetricSeriesConsumerInfo(long startTime)
		{
			this.startTime = startTime;
		}
		
		public ChartPanel getChartPanel()
		{
			WLDFChart chart = 
				CustomMetricSeries.this.getChart();
			
			return 
				(chart != null) ? chart.getChartPanel() : null;
			
		}

		public int getSamplePeriod()
		{
			// -1 when the series has no chart.
			WLDFChart chart = 
				CustomMetricSeries.this.getChart();
			
			int retval = 
				(chart != null) ? chart.getSampleIntervalMillis() : -1;
			
			return retval;
		}

		public WLDFChart getWLDFChart()
		{
			return 
				CustomMetricSeries.this
					.getChart();
		}

		public com.bea.diagnostics.dashboard.AbstractDataProvider load(
			MetricInstanceDescriptorImpl descriptor)
		{
			// This consumer never loads providers itself and always returns null.
			return null;
		}
		
		private long startTime;

		public long getInitialCalculationTime()
		{
			return startTime;
		}
	}
	
	public void loadExpression()
	{
		// Does nothing without a chart. Otherwise, it loads the provider for a consumer whose
		// start time is now and subscribes this series to the provider's definition changes, which
		// arrive in stateChanged.
		if (getChart() != null)
		{
			consumerInfo = 
				new CustomMetricSeriesConsumerInfo(
					System.currentTimeMillis());
					
			
			if (Log.isDebugEnabled())
			{
				Log.debug(new StringBuffer("CMS: Series ").append(getDisplayName())
					.append(" using start time of ")
					.append(new Date(consumerInfo.getInitialCalculationTime()))
					.toString());
			}
			
			expressionProvider = 
				getChartMetric().load(
					consumerInfo);
					
			expressionProvider.addDefinitonChangeListener(this, null);
		}
	}
	
	public void unload()
	{
		// Stops model updates first, then detaches from and unloads the provider; nulling it makes
		// later updateSeries passes skip data.
		if (getChartModel() != null)
		{
			getChartModel()
				.removeChartModelListener(this);
		}

	    if (expressionProvider != null)
	    {
	        expressionProvider.removeDefinitonChangeListener(this);
	        expressionProvider.unload();
			expressionProvider = null;
	    }
	}
	
	public void stateChanged(Object userObject, Object changeEvent)
	{
		// changeEvent must be a DefintionChangeEvent. A structure change clears the cache and
		// recomputes, and a name change copies the provider's attribute name into the series name.
		CustomMetricTypeDescriptor.DefintionChangeEvent ce =
			(CustomMetricTypeDescriptor.DefintionChangeEvent)changeEvent;

		if (ce.isStructureChange())
		{	
			reInitialize();
		}
		
		//
		// Keep the series name in step with a renamed custom metric.
		//
		if (ce.isNameChange())
		{
			// The expression provider's metric data is a
			// CustomMetricInstanceDescriptor.
			CustomMetricInstanceDescriptor md =
				(CustomMetricInstanceDescriptor)this.expressionProvider.getMetricData();
			
			this.setSeriesName(md.getAttributeName());
		}
	}

	private void reInitialize()
	{
		// Holding the lock across both steps keeps another thread's updateSeries from running
		// between the reset and the refill.
		synchronized(this)
		{
			setInitialized(false);
			updateSeries();
		}
	}

	/**
	 * Debug helper that logs a header naming the chart, when known, and the start time, then every
	 * point of the set and the total count.
	 */
	static void displayMetricValues(
		WLDFChart chart, 
		long startTime,
		String conf, 
		PointSet ps )
	{
		if (chart != null)
		{
			Log.debug(
				"Chart " +
				chart.getDisplayName() +
				": updates for series " +
				conf + 
				" at time [" + (new Date(startTime)) + "]:");
		}
		else
		{
			Log.debug(
				"Updates for series " + 
				conf + 
				" at time [" + (new Date(startTime)) + "]:");
		}
	
		displayMetricValues( ps );
	}

	static void displayMetricValues( PointSet ps )
	{
		for (int i = 0; i < ps.getSize(); i++)
		{
			MetricPoint mp = ps.getPoint(i);
			
			Log.debug(
				"\tPoint " + 
				i +
				": [" +
				(new Date( (long) mp.getX() )) +
				", " +
				mp.getY() +
				"]");
		}

		Log.debug(
			"\t" + ps.getSize() + " total points in set");
			
		
		return;
	}
	
	public void setChartModel(DashboardChartDataModel chartModel)
	{
		// Moves the listener registration from the old model to the new one. A null argument only
		// unregisters and leaves the stored model unchanged.
		if (getChartModel() != null)
		{
			getChartModel().removeChartModelListener(this);
		}
		
		if (chartModel != null)
		{
			chartModel.addChartModelListener(this);
			super.setChartModel(chartModel);
		}
	}
	
	/**
	 * Inserted values are dropped: the cache is filled only from the expression provider or
	 * through setValues.
	 */
	public void insertMetricValues(Collection c)
	{
	}
	
	/**
	 * Overload resolution sends List-typed arguments here, where nothing happens, while
	 * Collection-typed calls reach the base initializeSeries.
	 */
	public void initializeSeries(List l)
	{
	}
}
