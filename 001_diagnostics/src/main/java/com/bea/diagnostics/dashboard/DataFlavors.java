package com.bea.diagnostics.dashboard;

import java.awt.datatransfer.DataFlavor;

/**
 * The data flavors of the dashboard's drag and drop and of its clipboard. They carry live objects
 * (charts, graphs, descriptors) within this JVM.
 */
public class DataFlavors {

    /**
     * A metric named by type and instance: a MetricTransferDescriptor.
     */
    public static final DataFlavor METRIC_FLAVOR =
        localFlavor(MetricTransferDescriptor.class, "Metric");

    /**
     * A metric instance descriptor, wrapped in an UnserializableWrapper.
     */
    public static final DataFlavor METRIC_INSTANCE_DESCRIPTOR_FLAVOR =
        localFlavor(UnserializableWrapper.class, "Metric Instance");

    /**
     * An instrumented method invocation, wrapped in an UnserializableMethodInvokeWrapper.
     */
    public static final DataFlavor METHODINVOKE_MODEL_FLAVOR =
        localFlavor(UnserializableMethodInvokeWrapper.class, "Method Invocation");

    /**
     * A chart being moved: a ChartMoveObject.
     */
    public static final DataFlavor CHART_LAYOUT_FLAVOR =
        localFlavor(ChartMoveObject.class, "Chart");

    /**
     * A graph being moved: a GraphMoveObject.
     */
    public static final DataFlavor GRAPH_TYPE_FLAVOR =
        localFlavor(GraphMoveObject.class, "Graph");

    /**
     * A function of a custom metric expression: a CustomMetricExpressionTree.FunctionFactory.
     */
    public static final DataFlavor EXPR_FUNC_FLAVOR =
        localFlavor(CustomMetricExpressionTree.FunctionFactory.class, "Function");

    private DataFlavors() {
    }

    private static DataFlavor localFlavor(Class representationClass, String name) {
        return new DataFlavor(DataFlavor.javaJVMLocalObjectMimeType
                              + ";class=" + representationClass.getName(), name);
    }
}
