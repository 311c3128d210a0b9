package com.bea.diagnostics.common;

import java.io.Serializable;

/**
 * One request the server recorded: its context id, where it ran and when. Built by the server,
 * read by the requests browser.
 */
public class RequestInfo implements Serializable
{
  private static final long serialVersionUID = 1L;

  private String contextId;
  private String scopeName;
  private String className;
  private String methodName;
  private long startTime;
  private long endTime;
  private long elapsedTime;

  /**
   * @param startTime start, in milliseconds
   * @param endTime end, in milliseconds
   * @param elapsedTime elapsed time, in nanoseconds
   */
  public RequestInfo(String contextId, String scopeName, String className, String methodName,
                     long startTime, long endTime, long elapsedTime) {
    this.contextId = contextId;
    this.scopeName = scopeName;
    this.className = className;
    this.methodName = methodName;
    this.startTime = startTime;
    this.endTime = endTime;
    this.elapsedTime = elapsedTime;
  }

  public String getContextId() {
    return contextId;
  }

  public String getScopeName() {
    return scopeName;
  }

  public String getClassName() {
    return className;
  }

  public String getMethodName() {
    return methodName;
  }

  public long getStartTime() {
    return startTime;
  }

  public long getEndTime() {
    return endTime;
  }

  public long getElapsedTime() {
    return elapsedTime;
  }
}
