/*
 * Base for custom-metric functions taking two metric arguments: getPartTypes reports two
 * MetricParam parts, which BaseFunctionFactory renders as name(U,U).
 */
package com.bea.diagnostics.dashboard;

/**
 * Factory for custom functions...
 */
abstract class BinaryFunctionFactory extends BaseFunctionFactory
{
    static final long serialVersionUID = 2931527307141564251L;

    BinaryFunctionFactory(String name, Class c) {
        super(name, c);
    }

    public Class[] getPartTypes() {
        return new Class[] {CustomMetricExpressionTree.MetricParam.class, CustomMetricExpressionTree.MetricParam.class};
    }


}
