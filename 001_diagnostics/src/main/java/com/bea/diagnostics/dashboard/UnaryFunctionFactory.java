package com.bea.diagnostics.dashboard;

/**
 * Factory for custom functions of one metric operand.
 */
abstract class UnaryFunctionFactory extends BaseFunctionFactory
{
    static final long serialVersionUID = 1234L;

    UnaryFunctionFactory(String name, Class c) {
        super(name, c);
    }

    /**
     * One metric operand. A new array is returned on each call, so callers cannot alter what
     * later calls return.
     */
    public Class[] getPartTypes() {
        return new Class[] {CustomMetricExpressionTree.MetricParam.class};
    }
}
