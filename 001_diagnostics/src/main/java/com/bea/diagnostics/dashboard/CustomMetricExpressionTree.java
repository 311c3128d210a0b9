package com.bea.diagnostics.dashboard;

import java.io.Serializable;

/**
 * The expression of a custom metric: a tree of functions whose leaves are metrics of the same
 * type, scalar values and parameters not yet resolved. CustomMetricExpressionTreeImpl holds the
 * implementation; CustomMetricExpressionImpl edits the tree and BoundCustomExpressionTree
 * evaluates it.
 */
public interface CustomMetricExpressionTree {

  /**
   * One node of the tree.
   */
  public interface Part extends Serializable {

    /**
     * The text shown for the node, or null when it has no value yet.
     */
    public String getKey();

    public boolean isResolved();

    /**
     * Puts newPart in this node's place; this node leaves the tree.
     */
    public void replacePart(Part newPart);

    /**
     * Puts fn in this node's place and this node into fn's first metric parameter.
     */
    public void insertFunction(Function fn);

    /**
     * The expression this node belongs to, or null once it has left the tree.
     */
    public Expression getExpression();

    public String getToolTip();
  }

  /**
   * A node that stands where a metric is expected: a metric, a function or an unresolved
   * parameter.
   */
  public interface MetricParam extends Part {

    /**
     * Removes the node, leaving an unresolved parameter in its place.
     */
    public void delete();
  }

  public interface Metric extends MetricParam {

    /**
     * The type of the metric; it is loaded for the server and instance of the custom metric
     * being evaluated.
     */
    public MetricTypeDescriptorX getTypeDescriptor();
  }

  public interface UnresolvedMetricParam extends MetricParam {
  }

  public interface Function extends MetricParam {

    /**
     * The arguments, in the order of getPartTypes.
     */
    public Part[] getParts();

    public Class[] getPartTypes();

    /**
     * args holds the value of each part for the latest point (a MetricPoint for a metric
     * parameter, a Number for a scalar); providers are the parts' data providers.
     */
    public Object evaluateSinglePoint(Object[] args, EvalContext context,
                                      AbstractSimpleDataProvider[] providers, int samplingInterval);

    /**
     * As evaluateSinglePoint, with a PointSet for each metric parameter.
     */
    public Object evaluateInterval(Object[] args, EvalContext context,
                                   AbstractSimpleDataProvider[] providers, int samplingInterval);

    /**
     * As evaluateInterval, rebuilding the function's running state in the context.
     */
    public Object reevaluate(Object[] args, EvalContext context,
                             AbstractSimpleDataProvider[] providers, int samplingInterval);
  }

  /**
   * A constant argument of a function.
   */
  public interface Scalar extends Part {

    /**
     * The value as a Number, or null when none is set.
     */
    public Object getValue();

    /**
     * The value in effect at the time given (milliseconds).
     */
    public Object getValue(double timestampMillis);

    public String getValueAsString();

    public void setValueAsString(String value);
  }

  /**
   * A time span in milliseconds.
   */
  public interface Interval extends Scalar {
  }

  public interface Threshold extends Scalar {
  }

  public interface NumericValue extends Scalar {
  }

  /**
   * The running state a function keeps between evaluations of one bound tree.
   */
  public interface EvalContext {
  }

  /**
   * Describes a function of the palette and makes new instances of it.
   */
  public interface FunctionFactory extends Serializable {

    public String getName();

    public String getDisplayName();

    public Class[] getPartTypes();

    public Function createInstance();

    public String getToolTip();
  }

  /**
   * The whole expression of one custom metric.
   */
  public interface Expression extends Serializable {

    public MetricParam getRoot();

    /**
     * Prepares the expression for an editor: the count of unresolved terms starts again at 0.
     */
    public void init();

    public void incrementUnresolvedCount();

    public void decrementUnresolvedCount();

    public int getUnresolvedCount();

    /**
     * The custom metric this expression defines.
     */
    public CustomMetricTypeDescriptorX getMetric();

    /**
     * True if a metric of the expression depends on the metric whose attribute is named.
     */
    public boolean isRecursive(String attributeName);

    /**
     * A deep copy; the metrics it refers to are shared.
     */
    public Expression replicate();
  }
}
