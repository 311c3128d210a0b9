package com.bea.diagnostics.dashboard;

/**
 * Base for functions whose parts are a metric parameter followed by an interval.
 */
abstract class FunctionWithIntervalFactory
        extends BaseFunctionFactory {
    static final long serialVersionUID = 6673875297867583160L;

    /**
     * @param functionName display name of the function
     * @param elementType  class implementing the function
     */
    FunctionWithIntervalFactory(String functionName, Class elementType)
    {
        super(functionName, elementType);
    }

    /**
     * Returns a new array on every call, so a caller changing it affects no one else; slot 0 is
     * the metric, slot 1 the interval.
     */
    public Class[] getPartTypes()
    {

        return new Class[] { CustomMetricExpressionTree.MetricParam.class,
                    CustomMetricExpressionTreeImpl.Interval.class
        };
    }

}
