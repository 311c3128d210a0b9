package com.bea.diagnostics.dashboard;

/**
 * Base for functions whose parts are a metric parameter followed by a numeric value.
 */
abstract class FunctionWithNumericValueFactory
        extends BaseFunctionFactory {
    static final long serialVersionUID = -8783541682761510419L;

    /**
     * @param functionName display name of the function
     * @param elementType  class implementing the function
     */
    FunctionWithNumericValueFactory(String functionName, Class elementType)
    {
        super(functionName, elementType);
    }

    /**
     * Returns a new array on every call, so a caller changing it affects no one else; slot 0 is
     * the metric, slot 1 the value.
     */
    public Class[] getPartTypes()
    {

        return new Class[] { CustomMetricExpressionTree.MetricParam.class,
                    CustomMetricExpressionTreeImpl.NumericValue.class
        };
    }

}
