/*
 * Extends a custom metric type with getting and replacing its expression as a parsed tree.
 */
package com.bea.diagnostics.dashboard;

public interface CustomMetricTypeDescriptorX extends CustomMetricTypeDescriptor, MetricTypeDescriptorX
{
    public CustomMetricExpressionTree.Expression getExpressionTree();

    public void setExpressionTree(CustomMetricExpressionTree.Expression expressionTree);
}
