package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.dashboard.model.WLSDiagnosticDataSeries;
import com.bea.diagnostics.dashboard.model.WLSDiagnosticDataSeriesFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Implemented interface for representing a metric instance. Contains
 * information about the type definition and the instance name.
 */

public class MetricInstanceDescriptorImpl
    implements MetricInstanceDescriptorX
{
    static final long serialVersionUID = 1234L;
    
    private String serverName;
    private String instanceName;
    /**
     * Transient: after deserialization this is null until resolveType looks it up again from
     * metricTypeID. Until then getTypeName, getAttributeName and isCustom fail.
     */
    private transient MetricTypeDescriptorX def;
    private long metricTypeID;

    /**
     * Treated as assigned only when positive. equals compares ids only when both sides have one.
     */
    private long id; //holds persistence ID for this instance
    /**
     * Transient, so references are not kept across serialization.
     */
    private transient ArrayList references;
    private transient boolean dirty;
    private transient ConsumerInfo consumerInfo; 
    
    public MetricInstanceDescriptorImpl() {
    }
    
    MetricInstanceDescriptorImpl(MetricTypeDescriptorX aDef,
            String serverName, String instanceName) {
        this.def = aDef;
        this.serverName = serverName;
        this.instanceName = instanceName;
        // Keeps the type id so the type descriptor can be re-resolved after deserialization.
        metricTypeID = def.getTypeID();
    }
    
    boolean isDirty() {
        return dirty;
    }
    
    void setDirty(boolean value) {
        dirty = value;
    }
    
    public long getInstanceID() {
        return id;
    }
    
    public void setInstanceID(long instanceID) {
        this.id = instanceID;
    }

    
    public long getReferenceCount() {
        return references != null ? references.size() : 0;
    }
    
    /**
     * The list is created on first use. Each reference is also passed on to the type descriptor,
     * so the type sees references made through all of its instances. Adding the same referrer
     * twice counts it twice.
     */
    public synchronized void addReference(Object o) {
        if(references == null) {
            references = new ArrayList();
        }
        references.add(o);

        if(def != null) {
            def.addReference(o);
        }
    }
    
    public synchronized Collection getReferences() {
        // Returns a copy so callers can iterate without holding this lock. Returns null if no
        // reference was ever added.
        return (references != null ? (ArrayList)references.clone() : null);
    }
    
    public synchronized void removeReference(Object aReferrer) {
        if(references != null) {
            // Removes one occurrence only.
            references.remove(aReferrer);
        }
        if(def != null) {
            def.removeReference(aReferrer);
        }
    }

    public long getTypeID() {
        return metricTypeID;
    }
    
    public void setTypeID(ChartPanel chartPanel, long aTypeID) {
        metricTypeID = aTypeID;
        resolveType(chartPanel);
    }

    /**
     * Gets the typeDescriptor attribute of the MetricInstanceDescriptorImpl object
     *
     * @return    The typeDescriptor value
     */
    public MetricTypeDescriptorX getTypeDescriptor() {
        return def;
    }


    /**
     * Gets the serverName attribute of the MetricInstanceDescriptorImpl object
     *
     * @return    The serverName value
     */
    public String getServerName() {
        return serverName;
    }


    /**
     * Gets the instanceName attribute of the MetricInstanceDescriptorImpl
     * object
     *
     * @return    The instanceName value
     */
    public String getInstanceName() {
        return instanceName;
    }


    /**
     * Gets the typeName attribute of the MetricInstanceDescriptorImpl object
     *
     * @return    The typeName value
     */
    public String getTypeName() {
        return def.getTypeName();
    }


    /**
     * Gets the attributeName attribute of the MetricInstanceDescriptorImpl
     * object
     *
     * @return    The attributeName value
     */
    public String getAttributeName() {
        return def.getAttributeName();
    }

    public boolean isRecursive(String dataProviderName) {
        return(def.isRecursive(dataProviderName));
    }

    public void setAttributeName(String attrName) {
        ((MetricTypeDescriptorImpl)def).setAttributeName(attrName);
    }

    public final boolean isCustom() {
        return def.isCustom();
    }


    /**
     * Gets a copy of the MetricInstanceDescriptorImpl object
     *
     * @return    The copy value
     */
    public MetricTypeDescriptor replicate() {
        try {
            // Object.clone makes a shallow copy, so the copy shares def; it starts with no
            // references of its own. Any failure is rethrown unchecked.
            MetricInstanceDescriptorImpl copy = (MetricInstanceDescriptorImpl) this.clone();
            copy.references = null;
            return copy;
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * Loads the requested data
     *
     * @param   aProviderName  the name of the raw data provider to use
     * @return  the actual loaded data
     */
    public AbstractDataProvider load(String aProviderName, String filterByAttribute,
                ConsumerInfo consumerInfo) {
        return(def.load(aProviderName, filterByAttribute, consumerInfo));
    }

    /**
     * Registers the raw series with the chart model on construction. unload undoes that and
     * unloads the series, so each wrapper should be unloaded once.
     */
    class RawMetricDataProviderWrapper
	    implements AbstractDataProvider {
	
	WLSDiagnosticDataSeries dataSeries;
	WLDFChart chart;
	
	RawMetricDataProviderWrapper(
		WLSDiagnosticDataSeries dataSeries,
		WLDFChart chart) {
	    this.dataSeries = dataSeries;
	    this.chart = chart;
	    this.chart.getWLDFChartModel().addRawMetric(dataSeries);
	}

        public MetricInstanceDescriptor getMetricData() {
            return dataSeries.getChartMetric();
        }

        public MetricPoint getValue(int index) {
            return dataSeries.getValue(index);
        }

        public PointSet reevaluatePoints(double consumerRate, int sampleRate) {
            return dataSeries.reevaluatePoints(consumerRate, sampleRate);
        }

        public String getDisplayName() {
            return dataSeries.getSeriesName();
        }

        public PointSet getValues(double x0, double x1, int maxPoints) {
            return dataSeries.getValues(x0, x1, maxPoints);
        }

        public MetricPoint getValueBefore(double x, int maxPoints) {
            return dataSeries.getValueBefore(x, maxPoints);
        }

        public void addSampleUpdateListener(WLDFChangeListener aListener, Object aContext) {
            dataSeries.addSampleUpdateListener(aListener, aContext);
        }

        public void removeSampleUpdateListener(WLDFChangeListener aListener) {
            dataSeries.removeSampleUpdateListener(aListener);
        }

        public void addDefinitonChangeListener(WLDFChangeListener aListener, Object aContext) {
            dataSeries.addDefinitonChangeListener(aListener, aContext);
        }

        public void removeDefinitonChangeListener(WLDFChangeListener aListener) {
            dataSeries.removeDefinitonChangeListener(aListener);
        }

	public void unload() {
	    chart.getWLDFChartModel().removeRawMetric(dataSeries);
	    dataSeries.unload();
	}
	
    }
    
    public AbstractDataProvider load(ConsumerInfo consumerInfo) {
	// The consumer gets the first chance to supply data. A raw data series is built only when it
	// returns null. The result is still null if the factory finds no series.
	AbstractDataProvider dataProvider = 
	    consumerInfo.load(this);
	if(null == dataProvider) {
	    try {
		// determine if there are raw data providers that we can
		// use for obtaining the data, and get the data
		WLSDiagnosticDataSeries aDataSeries = 
		    WLSDiagnosticDataSeriesFactory.
		    createAbstractDataProvider(this, consumerInfo);
		if(null != aDataSeries) {
		    dataProvider = 
			new RawMetricDataProviderWrapper(aDataSeries, 
			    consumerInfo.getWLDFChart());
		}
	    } catch(Exception e) {
		// Checked exceptions from the factory are rethrown unchecked.
		throw new RuntimeException(e);
	    }
	}
	return(dataProvider);
    }
    
    public long createReference(ChartPanel chartPanel, Object aReferrer) {
        // Marks the instance dirty so isSaveRequired can report it. deleteReference does not clear
        // the flag.
        setDirty(true);
	return(chartPanel.getMetricRegistry().createInstanceReference(this, aReferrer));
    }
    
    public void deleteReference(ChartPanel chartPanel, Object aReferrer) {
        chartPanel.getMetricRegistry().deleteInstanceReference(this.getInstanceID(), aReferrer);
    }
    
    public boolean equals(Object oRHS) {
        if(!(oRHS instanceof MetricInstanceDescriptorImpl))
        {
            return(false);
        }
        MetricInstanceDescriptorImpl RHS = (MetricInstanceDescriptorImpl)oRHS;
        // Persisted instances match by id alone. Otherwise, including when only one side has an
        // id, the attribute, type, server and instance names must all be equal.
        if(id > 0 && RHS.id > 0)
        {
            return(id == RHS.id);
        }
        if(getAttributeName().equals(RHS.getAttributeName()) &&
                getTypeName().equals(RHS.getTypeName()) &&
                getServerName().equals(RHS.getServerName()) &&
                getInstanceName().equals(RHS.getInstanceName()))
        {
            return(true);
        }
        return(false);
    }

    public int hashCode() {
        // Uses only the server and instance names, which equal descriptors share.
        int h = (serverName != null ? serverName.hashCode() : 0);
        return(31 * h + (instanceName != null ? instanceName.hashCode() : 0));
    }
    

    
    /**
     * Determine if the metric needs to be saved to persistent storage.
     *
     * @return    true, if the metric is dirty and is either a custom metric,
     *      or is referenced by a custom metric or by a chart in a custom view
     */
    public boolean isSaveRequired() {
        // A save is needed only for a dirty custom metric, or a dirty metric referenced by a
        // custom metric or by a chart in a CustomView.
        if (dirty) {
            if (this instanceof CustomMetricTypeDescriptorX) {
                return true;
            }
            Collection references = getReferences();
            if (references != null) {
                for (Iterator i = references.iterator(); i.hasNext();) {
                    Object o = i.next();
                    if (o instanceof CustomMetricTypeDescriptorX) {
                        return true;
                    }

                    if(o instanceof WLDFChart) {
                        WLDFChart aChart = (WLDFChart)o;
                        if(aChart.getView() instanceof CustomView) {
                            return(true);
                        }
                    }
                }
            }
        }

        return false;
    }

    public void resolveType(ChartPanel chartPanel) {
        // Replaces def with the registry's type for metricTypeID, discarding any previous
        // descriptor.
        def = chartPanel.getMetricRegistry().getMetricType(metricTypeID);
    }
    
}
