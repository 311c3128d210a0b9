/*
 * Identifies an instrumentation-event metric by server name plus scope, class, method and method
 * signature, and is meant to be compared and hashed as a key. Because the four parts are non-null
 * once the constructor returns, equals, hashCode and toString call methods on them without null
 * checks.
 */
package com.bea.diagnostics.common;

/**
 * Data about a summary instrumentation event, such as
 * Servlet/service:SummaryInfo
 */
public final class InstrumentationEventMetricInfo
    extends MetricInfo
{
    static final long serialVersionUID = -8835258696326076053L;
    private String scopeName;
    private String className;
    private String methodName;
    private String methodSignature;

    /**
     * Constructor.  A null scopeName, className, methodName or
     * methodSignature is stored as an empty string.
     */
    public InstrumentationEventMetricInfo(String serverName, String scopeName, String className, String methodName, String methodSignature) {
        super(serverName);
        // The fields are assigned first and patched afterwards; the checks below test the
        // parameters, which hold the same values.
        this.scopeName       = scopeName;
        this.className       = className;
        this.methodName      = methodName;
        this.methodSignature = methodSignature;

        if (scopeName == null) {
            this.scopeName = "";
        }
        if (className == null) {
            this.className = "";
        }
        if (methodName == null) {
            this.methodName = "";
        }
        if (methodSignature == null) {
            this.methodSignature = "";
        }
    }

    /** Equality */
    public boolean equals(Object o) {
        if (o instanceof InstrumentationEventMetricInfo) {
            InstrumentationEventMetricInfo other = (InstrumentationEventMetricInfo) o;
            // MetricInfo.equals compares server names first and casts o to MetricInfo, which
            // succeeds here because of the instanceof test above.
            if (super.equals(o)) {
                return (scopeName.equals(other.scopeName) &&
                        className.equals(other.className) &&
                        methodName.equals(other.methodName) &&
                        methodSignature.equals(other.methodSignature));
            }
        }
        return false;
    }

    /** Display string */
    public String toString() {
        // The server name is left out, so instances from different servers with the same parts
        // print identically even though equals tells them apart.
        return scopeName + '/' + className + '/' + methodName + '/' + methodSignature;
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

    public String getMethodSignature() {
        return methodSignature;
    }

    /** Hash */
    public int hashCode() {
        // Every field compared in equals contributes, so equal instances hash alike; the int sum
        // simply wraps on overflow.
        return (super.hashCode() +
            scopeName.hashCode() +
            className.hashCode() +
            methodName.hashCode() +
            methodSignature.hashCode());
    }
}
