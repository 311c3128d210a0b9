package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.common.InstrumentationEventMetricInfo;
import com.bea.diagnostics.common.MBeanMetricInfo;
import com.bea.diagnostics.common.MetricInfo;

/**
 * Static helpers shared by the chart and its series.
 */
public final class ChartUtil
{
  /**
   * Builds the key under which the poller and the server know a metric. An instrumentation
   * event metric is keyed by its server, scope, class, method and signature; every other metric
   * is an MBean attribute, keyed by its server, instance and attribute name.
   */
  public static MetricInfo createMetricInfo(MetricInstanceDescriptor descriptor)
  {
    if (descriptor instanceof EventMetricInstanceDescriptor)
    {
      EventMetricInstanceDescriptor event = (EventMetricInstanceDescriptor)descriptor;
      return new InstrumentationEventMetricInfo(event.getServerName(),
                                                event.getInstrumentationScope(),
                                                event.getClassName(),
                                                event.getMethodName(),
                                                event.getMethodSignature());
    }

    return new MBeanMetricInfo(descriptor.getServerName(),
                               descriptor.getInstanceName(),
                               descriptor.getAttributeName());
  }

  private ChartUtil()
  {
  }
}
