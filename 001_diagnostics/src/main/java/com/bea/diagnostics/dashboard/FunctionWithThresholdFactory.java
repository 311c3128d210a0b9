package com.bea.diagnostics.dashboard;

/**
 * Base for functions whose parts are a metric parameter followed by a threshold.
 */
abstract class FunctionWithThresholdFactory
        extends BaseFunctionFactory {
    static final long serialVersionUID = -5345730317494075202L;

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

        return new Class[] { CustomMetricExpressionTree.MetricParam.class,
                    CustomMetricExpressionTreeImpl.Threshold.class
        };
    }

}
