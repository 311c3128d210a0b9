/*
 * Describes one profiling event stream and turns it into live data. The stream is identified by
 * class, method, method signature, instrumentation scope and context ID, and the descriptor also
 * carries a server name. load creates a data series from the descriptor and registers it with the
 * chart panel's poller for the consumer's chart. A descriptor can be built from individual fields
 * or from an event metadata row, and getPreference converts it into an elapsed-time graph
 * preference. Several of the generic descriptor methods simply return null, false or zero.
 */
package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.dashboard.model.WLSDiagnosticDataSeries;
import com.bea.diagnostics.dashboard.model.WLSDiagnosticDataSeriesFactory;
import com.bea.diagnostics.dashboard.preference.ElapsedTimeGraphPrefBean;
import com.bea.diagnostics.dashboard.preference.GraphPrefBean;

/**
 * A metric instance descriptor that describes a WLDF profiling request.
 */
public class EventMetricInstanceDescriptorImpl implements EventMetricInstanceDescriptor
{
  static final long serialVersionUID = 512502370162123878L;

  private String className = null;
  private String methodName = null;
  private String instrumentationScope = null;
  private String methodSignature = null;
  private String contextID = null;
  private String serverName = null;

  public int getPayloadColumnIndex()
  {
    return 18;// index of the event payload column
  }

  public String getTypeName()
  {
    return null;
  }

  public boolean isCustom()
  {
    return false;
  }

  public String getAttributeName()
  {
    return null;
  }

  public String getInstanceName()
  {
    return null;
  }

  public boolean isRecursive(String dataSeriesID)
  {
    return false;
  }

  /**
   * Any exception thrown while creating or registering the series is wrapped in a
   * RuntimeException, so callers deal with no checked exception.
   */
  public AbstractDataProvider load(final ConsumerInfo consumerInfo)
  {
    try
    {
      // Create a new WLSDiagnosticDataSeries that will be added to the DiagnosticDataPoller.
      WLSDiagnosticDataSeries series = WLSDiagnosticDataSeriesFactory.createSeries(this);
      consumerInfo.getChartPanel().getDiagnosticDataPoller().addDiagnosticDataSeries(consumerInfo.getWLDFChart(), series);

      return series;
    }
    catch (Exception e)
    {
      throw new RuntimeException(e);
    }
  }

  public MetricTypeDescriptor replicate()
  {
    return null;
  }

  public long createReference(ChartPanel chartPanel, Object referenceObject)
  {
    // noop
    return 0;
  }

  public void deleteReference(ChartPanel chartPanel, Object referenceObject)
  {
    // noop
  }

  public long getInstanceID()
  {
    return 0;
  }

  /**
   * Only the server name is kept; the time range is ignored.
   */
  public EventMetricInstanceDescriptorImpl(String client, long _start, long _end)
  {
    serverName = client;
  }

  public EventMetricInstanceDescriptorImpl()
  {
  }

  /**
   * Sets the four method fields after the server name has been stored. The parameter order puts
   * the signature before the scope, while the field assignments follow a different order.
   */
  public EventMetricInstanceDescriptorImpl(String client, long _start, long _end, String _className,
      String _methodName, String _methodSignature, String _scope)
  {
    this(client, _start, _end);
    className = _className;
    methodName = _methodName;
    instrumentationScope = _scope;
    methodSignature = _methodSignature;
  }

  /**
   * Create an EventMetricInstanceDescriptorImpl for live data. Timestamps are infinite.
   */
  public EventMetricInstanceDescriptorImpl(String client, String _className, String _methodName, String _methodSignature, String _scope)
  {
    this(client, 0, Long.MAX_VALUE, _className, _methodName, _methodSignature, _scope);
  }

  /**
   * Works like the live-data constructor but also records a context ID, which takes part in equals
   * and hashCode.
   */
  public EventMetricInstanceDescriptorImpl(String client, String _className, String _methodName,
      String _methodSignature, String _scope, String _contextID)
  {
    this(client, 0, Long.MAX_VALUE, _className, _methodName, _methodSignature, _scope);
    contextID = _contextID;
  }

  /**
   * Reads the fields from an event metadata row by fixed positions. The row needs at least 16
   * entries, with Strings at the positions read here; otherwise an index or cast exception is
   * thrown.
   */
  public EventMetricInstanceDescriptorImpl(long deltaLast, long _end, Object[] _eventMetadataColumn)
  {
    this((String)_eventMetadataColumn[7],// server name
        deltaLast,
        _end,
            (String)_eventMetadataColumn[13],// class name
            (String)_eventMetadataColumn[14],// method name
            (String)_eventMetadataColumn[8],// method signature
            (String)_eventMetadataColumn[15]);// instrumentation scope
    contextID = (String)_eventMetadataColumn[2];
  }

  public EventMetricInstanceDescriptorImpl(Object[] _eventMetadataColumn)
  {
    // Position 1 must hold an Integer. Its value is widened to long and becomes the start, and the
    // end is left open at Long.MAX_VALUE.
    this(((Integer)_eventMetadataColumn[1]).longValue(), Long.MAX_VALUE, _eventMetadataColumn);
  }

  public String getClassName()
  {
    return className;
  }

  public void setClassName(String _className)
  {
    className = _className;
  }

  public String getInstrumentationScope()
  {
    return instrumentationScope;
  }

  public void setInstrumentationScope(String _scope)
  {
    instrumentationScope = _scope;
  }

  public String getMethodName()
  {
    return methodName;
  }

  public void setMethodName(String _methodName)
  {
    methodName = _methodName;
  }

  public String getContextID()
  {
    return contextID;
  }

  public void setContextID(String _contextID)
  {
    contextID = _contextID;
  }

  public String getMethodSignature()
  {
    return methodSignature;
  }

  public void setMethodSignature(String _methodSignature)
  {
    methodSignature = _methodSignature;
  }

  public String getPayloadColumnName()
  {
    return "PAYLOAD";
  }

  public void setServerName(String _serverName)
  {
    serverName = _serverName;
  }

  public String getServerName()
  {
    return serverName;
  }

  /**
   * Builds a fresh preference on each call. The context ID is not copied, so it is not part of the
   * graph preference.
   */
  public GraphPrefBean getPreference()
  {
    ElapsedTimeGraphPrefBean rv = new ElapsedTimeGraphPrefBean();
    rv.setServerName(getServerName());
    rv.setScope(getInstrumentationScope());
    rv.setClassName(getClassName());
    rv.setMethodName(getMethodName());
    rv.setSignature(getMethodSignature());
    return rv;
  }

  /**
   * Compares the five identifying fields in pairs, treating two nulls as equal. The server name is
   * not compared, so the same method profiled on two servers gives equal descriptors.
   */
  public boolean equals(Object _that)
  {
    if (_that instanceof EventMetricInstanceDescriptorImpl == false) return false;
    EventMetricInstanceDescriptorImpl that = (EventMetricInstanceDescriptorImpl)_that;

    if (that.className != null)
    {
      if (className == null) return false;
      else if (!that.className.equals(className)) return false;
    }
    else
    {
      if (className != null) return false;
    }

    if (that.methodName != null)
    {
      if (methodName == null) return false;
      else if (!that.methodName.equals(methodName)) return false;
    }
    else
    {
      if (methodName != null) return false;
    }

    if (that.instrumentationScope != null)
    {
      if (instrumentationScope == null) return false;
      else if (!that.instrumentationScope.equals(instrumentationScope)) return false;
    }
    else
    {
      if (instrumentationScope != null) return false;
    }

    if (that.methodSignature != null)
    {
      if (methodSignature == null) return false;
      else if (!that.methodSignature.equals(methodSignature)) return false;
    }
    else
    {
      if (methodSignature != null) return false;
    }

    if (that.contextID != null)
    {
      if (contextID == null) return false;
      else if (!that.contextID.equals(contextID)) return false;
    }
    else
    {
      if (contextID != null) return false;
    }

    return true;
  }

  /**
   * Uses the same five fields as equals, so descriptors that differ only by server get the same
   * hash. With every field null the result is 17 multiplied by 31 five times, which is 486695567.
   */
  public int hashCode()
  {
    int h = 17;
    h = 31 * h + (className == null ? 0 : className.hashCode());
    h = 31 * h + (methodName == null ? 0 : methodName.hashCode());
    h = 31 * h + (instrumentationScope == null ? 0 : instrumentationScope.hashCode());
    h = 31 * h + (methodSignature == null ? 0 : methodSignature.hashCode());
    h = 31 * h + (contextID == null ? 0 : contextID.hashCode());
    return h;
  }

}
