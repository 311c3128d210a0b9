package com.bea.diagnostics.dashboard;

/**
 * Base for functions whose parts are a metric parameter followed by a threshold.
 */
abstract class FunctionWithThresholdFactory
        extends BaseFunctionFactory {
    static final long serialVersionUID = -5345730317494075202L;
    static Class metricParamClass;
    static Class thresholdClass;

    /**
     * @param functionName display name of the function
     * @param elementType  class implementing the function
     */
    FunctionWithThresholdFactory(String functionName, Class elementType)
    {
        super(functionName, elementType);
    }

    /**
     * Returns a new array on every call, so a caller changing it affects no one else; slot 0 is
     * the metric, slot 1 the threshold.
     */
    public Class[] getPartTypes()
    {

        // Both part classes are resolved by name on first use and cached.
        return new Class[] { (metricParamClass != null ? metricParamClass :
            (metricParamClass = loadClass("com.bea.diagnostics.dashboard.CustomMetricExpressionTree$MetricParam"))),
                    thresholdClass != null ? thresholdClass :
                        (thresholdClass = loadClass("com.bea.diagnostics.dashboard.CustomMetricExpressionTreeImpl$Threshold"))
        };
    }

    static Class loadClass(String className)
    {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }

}
