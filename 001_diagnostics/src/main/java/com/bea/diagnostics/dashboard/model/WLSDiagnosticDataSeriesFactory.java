package com.bea.diagnostics.dashboard.model;

import com.bea.diagnostics.dashboard.ChartPanel;
import com.bea.diagnostics.dashboard.ConsumerInfo;
import com.bea.diagnostics.dashboard.CustomMetricInstanceDescriptor;
import com.bea.diagnostics.dashboard.EventMetricInstanceDescriptor;
import com.bea.diagnostics.dashboard.EventMetricInstanceDescriptorImpl;
import com.bea.diagnostics.dashboard.MetricInstanceDescriptor;
import com.bea.diagnostics.dashboard.preference.ElapsedTimeGraphPrefBean;
import com.bea.diagnostics.dashboard.preference.GraphPrefBean;
import com.bea.diagnostics.dashboard.preference.MetricGraphPrefBean;
import com.bea.diagnostics.util.TextUtil;

/**
 * This is a factory to create the right object depending on types of metrics
 * supported in a given charting environment.
 */

public class WLSDiagnosticDataSeriesFactory {

/**
 * Holds only static methods and is never instantiated.
 */
private WLSDiagnosticDataSeriesFactory() {}

/**
 * Create a series from a preference bean object stored in a panel.
 * @param chartPanel panel whose metric registry is used to resolve the metric
 * @param panelPrefBean dumb data bean holding data for graph
 * @return WLSDiagnosticDataSeries series created that can be shown in a graph
 * @throws Exception generic exception in case of error creating series.
 */
public static final WLSDiagnosticDataSeries createSeries(ChartPanel chartPanel,
GraphPrefBean panelPrefBean) throws Exception
{
    WLSDiagnosticDataSeries newSeries = null;
    if (panelPrefBean instanceof ElapsedTimeGraphPrefBean)
    {
        ElapsedTimeGraphPrefBean preferencesBean =
                (ElapsedTimeGraphPrefBean)panelPrefBean;
        // Elapsed-time beans are rebuilt from their stored fields without the metric registry.
        newSeries = new WLSMethodElapsedTimeSeries(
            preferencesBean.getScope() + "  " +
            preferencesBean.getMethodName() + "@" + 
            preferencesBean.getServerName(),
            new EventMetricInstanceDescriptorImpl(
                preferencesBean.getServerName(),
                preferencesBean.getClassName(),
                preferencesBean.getMethodName(),
                preferencesBean.getSignature(),
                preferencesBean.getScope()));
    }
    else if  (panelPrefBean instanceof MetricGraphPrefBean)
    {
        MetricGraphPrefBean preferencesBean =
                (MetricGraphPrefBean)panelPrefBean;
        MetricInstanceDescriptor instance = null;
        // an identifier of 0 means the bean predates the metric registry
        if (preferencesBean.getMetricRegistryIdentifier() != 0L)
        {   
            instance = chartPanel.getMetricRegistry().getMetricInstance(
                    preferencesBean.getMetricRegistryIdentifier());
        }
        else
        {
            instance = chartPanel.getMetricRegistry()
            .new Pre_9_2_Conversion().findOrCreateReferencedMetricInstanceDescriptor(
                    preferencesBean.getServerName(),
                    null,
                    preferencesBean.getInstanceName(),                                            
                    preferencesBean.getAttributeName());
        }
            
        // A metric the registry cannot resolve gives a null series, not an exception.
        if (instance != null)
        {
            // The resolved id is stored in the bean, so a later load takes the registry lookup
            // path.
            preferencesBean.setMetricRegistryIdentifier(instance.getInstanceID());
            newSeries = createSeries(instance);
        }
    }
    else
    {
        // Any other bean type is rejected.
        throw new Exception(TextUtil.getDashboardTextFormatter()
            .getInvalidPreferencesObjectText(panelPrefBean.toString()));
    }
    
    if (newSeries != null)
    {
        if (panelPrefBean.getName() != null)
        {
            // A name stored in the bean replaces the name the series set in its constructor. The Y
            // scale is applied in every case.
            newSeries.setSeriesName(panelPrefBean.getName());
        }
        newSeries.setScale(panelPrefBean.getYScale());
    }
    
    return newSeries;
}
/**
 * Create a series from a known descriptor. This can be an event descriptor, a custom
 * metric descriptor or a polled metric descriptor.
 * @param descriptor descriptor known from the server registry
 * @return WLSDiagnosticDataSeries series created that can be shown in a graph
 * @throws Exception generic exception in case of error creating series.
 */
public static final WLSDiagnosticDataSeries createSeries(MetricInstanceDescriptor descriptor) throws Exception {
    WLSDiagnosticDataSeries newSeries = null;
    if (descriptor instanceof EventMetricInstanceDescriptor)
    {
        // Event descriptors must be EventMetricInstanceDescriptorImpl, or this cast throws
        // ClassCastException.
        EventMetricInstanceDescriptorImpl eventDescriptor = (EventMetricInstanceDescriptorImpl)descriptor;
        String name = "" + eventDescriptor.getInstrumentationScope() + "  " + eventDescriptor.getMethodName();
        // Type codes match the switch in createSeries(int, ...): 1 polled, 2 elapsed time, 3
        // custom.
        newSeries = createSeries(2, name, descriptor);
    }
    else if (descriptor instanceof CustomMetricInstanceDescriptor)
    {
        String name = descriptor.getAttributeName() + "@" + descriptor.getServerName();
        newSeries = createSeries(3, name, descriptor);
        
    }
    else
    {
        String name = descriptor.getAttributeName() + "@" + descriptor.getServerName();
        newSeries = createSeries(1, name, descriptor);
    }
    return newSeries;
}


/**
 * @param type type of series: 1 for a polled metric, 2 for an elapsed time metric,
 * 3 for a custom metric.
 * @param seriesName display name of series used in graph.
 * @param descriptor descriptor holding reference to WebLogic instances
 * to monitor and poll
 * @return WLSDiagnosticDataSeries a WLSJMXPollingSeries, WLSMethodElapsedTimeSeries
 * or CustomMetricSeries
 */
  public static final WLSDiagnosticDataSeries createSeries(int type,
      String seriesName,
      MetricInstanceDescriptor descriptor) throws Exception {
    AbstractWLSDiagnosticDataSeries newSeries = null;
    switch (type) {
      case 1:
        newSeries = new WLSJMXPollingSeries(seriesName, descriptor);
        break;
      case 2:
        newSeries = new WLSMethodElapsedTimeSeries(seriesName, descriptor);
        break;
      case 3:
         // Type 3 requires a CustomMetricInstanceDescriptor, or this cast throws
         // ClassCastException.
         newSeries = new CustomMetricSeries(seriesName, (CustomMetricInstanceDescriptor)descriptor);
        break;         
      default:
        // Codes other than 1, 2 and 3 are rejected.
        throw new IllegalArgumentException(TextUtil.getDashboardTextFormatter()
            .getUnsupportedSeriesTypeExcp(type));
    }

    return newSeries;

  }

/**
 * Create a data provider for a polled metric descriptor. Event and custom
 * metric descriptors yield null.
 */
   public static final WLSDiagnosticDataSeries createAbstractDataProvider(
           MetricInstanceDescriptor descriptor, ConsumerInfo consumerInfo)
              throws Exception
   {
        WLSDiagnosticDataSeries newSeries = null;
        if (descriptor instanceof EventMetricInstanceDescriptor)
        {
        }
        else if (descriptor instanceof CustomMetricInstanceDescriptor)
        {
        }
        else
        {
            String name = descriptor.getAttributeName() + "@" + descriptor.getServerName();
            // Only polled descriptors get a provider.
            newSeries = createAbstractDataProvider(1, 
                    name, descriptor, consumerInfo);
        }
        return newSeries;    
   }
   
   public static final WLSDiagnosticDataSeries createAbstractDataProvider(int providerType, String name,
   MetricInstanceDescriptor descriptor, ConsumerInfo consumerInfo) throws Exception
   {
       MBeanMetricSeriesADPImpl newSeries = null;   
     
       switch (providerType) {
       case 1:
         newSeries = new MBeanMetricSeriesADPImpl(name, descriptor, consumerInfo);
         break;
       case 2:
       // Types 2 and 3 are accepted but return null instead of throwing.
       case 3:  
         break;
       default:
         throw new IllegalArgumentException(TextUtil.getDashboardTextFormatter()
             .getUnsupportedSeriesTypeExcp(providerType));
       }
       return newSeries;
   }


}
