/*
 * Models the nodes of a custom metric expression tree and how a function hands its arguments to
 * the typed evaluation hooks of its subclasses. All node classes are inner classes of one shared
 * instance, which readResolve restores after serialization. Each node keeps a parent link to its
 * enclosing Function or to the Expression, and replacePart, insertFunction and delete rewire these
 * links so that the tree and the parents agree. Scalars keep the user's text and parse it into a
 * Number on each read. A function records its factory class and builds the factory lazily by
 * reflection, because the factory instance itself is not serialized.
 */
package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.util.DataUtil;
import com.bea.diagnostics.util.Log;
import com.bea.diagnostics.util.TextUtil;

import java.io.Serializable;

/**
 * The nodes of a custom metric expression. They are inner classes of the one shared instance
 * (getInstance()), and the functions of CustomMetricFunctions extend the function classes here.
 */
public class CustomMetricExpressionTreeImpl implements Serializable {
  /**
   * A fixed value lets nodes written with this same value be read back; changing it makes stored
   * expressions unreadable.
   */
  static final long serialVersionUID = 1234L;

  /**
   * Created eagerly when the class loads; every node made through it has this object as its
   * enclosing instance.
   */
  private static CustomMetricExpressionTreeImpl singleton = new CustomMetricExpressionTreeImpl();

  /**
   * Nodes are made from outside as getInstance().new Metric(...), since an inner class needs an
   * enclosing instance.
   */
  public static CustomMetricExpressionTreeImpl getInstance() {
    return singleton;
  }

  /**
   * Nodes read back from preferences bring their own enclosing instance; it is replaced by the
   * shared one.
   */
  private Object readResolve() {
    return singleton;
  }

  /**
   * The text shown for a part of the given type while it has no value.
   */
  public static String getUnresolvedName(Class type) {
    // The more specific scalar interfaces are tested first; any other type, such as a metric
    // parameter or a function class, gets the unresolved indicator. PartImpl.toString passes
    // getClass(), so an Interval with no value prints the interval label.
    if (CustomMetricExpressionTree.Interval.class.isAssignableFrom(type))
      return TextUtil.getDashboardTextFormatter().getCMEIntervalArgumentLabel();
    if (CustomMetricExpressionTree.Threshold.class.isAssignableFrom(type))
      return TextUtil.getDashboardTextFormatter().getCMEThresholdArgumentLabel();
    if (CustomMetricExpressionTree.NumericValue.class.isAssignableFrom(type))
      return TextUtil.getDashboardTextFormatter().getCMENumericValueArgumentLabel();
    return TextUtil.getDashboardTextFormatter().getCMEUnresolvedArgumentIndicator();
  }

  /**
   * Makes the function factory of the class (one of CustomMetricFunctionFactories.getList()).
   */
  static CustomMetricExpressionTree.FunctionFactory newFactory(Class factoryClass) {
    // Needs a no-argument constructor declared in the class. Any failure, including a class that
    // is not a FunctionFactory (the cast sits inside the try), is wrapped in an unchecked
    // exception.
    try {
      return (CustomMetricExpressionTree.FunctionFactory)
          factoryClass.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  //========================================================================
  //  Expression
  //========================================================================

  public class Expression implements CustomMetricExpressionTree.Expression, Cloneable {
    static final long serialVersionUID = 1234L;

    /**
     * The custom metric defined by this expression.
     */
    CustomMetricTypeDescriptorX metric;
    String typeName;
    /**
     * The top node; setRoot keeps its parent pointing back to this Expression.
     */
    PartImpl root;
    /**
     * Not saved, so it is 0 after being read back; an editor calls init and then counts the
     * unresolved terms up again.
     */
    transient int unresolvedCount = 0;

    /**
     * The root goes through setRoot, which writes its parent, so a null root throws
     * NullPointerException.
     */
    public Expression(CustomMetricTypeDescriptorImpl metric, UnresolvedMetricParam root, String typeName) {
      this.metric = metric;
      this.typeName = typeName;
      setRoot(root);
    }

    /**
     * The previous root's parent is not cleared here; replacePart clears it right after this call.
     */
    void setRoot(PartImpl part) {
      root = part;
      part.parent = this;
    }

    public CustomMetricExpressionTree.MetricParam getRoot() {
      return (CustomMetricExpressionTree.MetricParam) root;
    }

    public void init() {
      unresolvedCount = 0;
    }

    public void incrementUnresolvedCount() {
      unresolvedCount++;
    }

    public void decrementUnresolvedCount() {
      unresolvedCount--;
    }

    public int getUnresolvedCount() {
      return unresolvedCount;
    }

    public CustomMetricTypeDescriptorX getMetric() {
      return metric;
    }

    /**
     * Only Metric leaves answer from their type descriptor; a Function asks each part, and every
     * other node answers false.
     */
    public boolean isRecursive(String attributeName) {
      return root.isRecursive(attributeName);
    }

    /**
     * clone copies the fields shallowly, so the metric and type name are shared; the root is then
     * swapped for a deep copy whose parent is the new Expression. Expression is Cloneable, so the
     * catch is not reached.
     */
    public CustomMetricExpressionTree.Expression replicate() {
      try {
        Expression copy = (Expression) clone();
        copy.unresolvedCount = 0;
        copy.setRoot(root.copy());
        return copy;
      } catch (CloneNotSupportedException e) {
        throw new RuntimeException(e);
      }
    }

    /**
     * Prints the tree in call form; for example a function keyed f over a metric Count and a
     * threshold 10 prints f(Count,10).
     */
    public String toString() {
      return root.toString();
    }
  }

  //========================================================================
  //  Parts
  //========================================================================

  /**
   * Base of every node. The parent is the enclosing Function, or the Expression for the root.
   */
  abstract class PartImpl implements CustomMetricExpressionTree.Part, Cloneable {
    static final long serialVersionUID = 1234L;

    /**
     * The enclosing Function, or the Expression for the root; null once the node is replaced or
     * freshly copied.
     */
    Object parent;

    /**
     * Climbs through the Function parents recursively until it reaches the Expression; a detached
     * node or any node under it gives null.
     */
    public CustomMetricExpressionTree.Expression getExpression() {
      if (parent instanceof Expression)
        return (Expression) parent;
      if (parent instanceof Function)
        return ((Function) parent).getExpression();
      return null;
    }

    /**
     * setPart or setRoot makes the replacement's parent the old parent and puts it in this node's
     * slot; then this node's own link is cleared. If the node is already detached, only the
     * clearing happens and the replacement is left unattached.
     */
    public void replacePart(CustomMetricExpressionTree.Part newPart) {
      PartImpl replacement = (PartImpl) newPart;
      if (parent instanceof Function) {
        Function fn = (Function) parent;
        fn.setPart(fn.indexOf(this), replacement);
      } else if (parent instanceof Expression) {
        ((Expression) parent).setRoot(replacement);
      }
      parent = null;
    }

    /**
     * Order matters: replacePart first puts the wrapper in this node's slot and clears this node's
     * parent, then setPart puts this node into the wrapper and sets its parent again. The other
     * way round would leave this node with a null parent. For example, a root metric M wrapped by
     * f(?, threshold) becomes f(M, threshold), and the hole f held is dropped.
     */
    public void insertFunction(CustomMetricExpressionTree.Function fn) {
      Function wrapper = (Function) fn;
      replacePart(wrapper);
      wrapper.setPart(wrapper.firstMetricParamIndex(), this);
    }

    /**
     * Default for nodes that always have a value; holes, unset scalars and functions decide
     * otherwise.
     */
    public boolean isResolved() {
      return true;
    }

    boolean isRecursive(String attributeName) {
      return false;
    }

    /**
     * A deep copy without a parent.
     */
    PartImpl copy() {
      // clone is shallow, so fields such as the type descriptor or the value text are shared with
      // the original; Function.copy then replaces its parts array.
      try {
        PartImpl copy = (PartImpl) clone();
        copy.parent = null;
        return copy;
      } catch (CloneNotSupportedException e) {
        throw new RuntimeException(e);
      }
    }

    public String toString() {
      // A node without a key shows the label of its own class, e.g. an unset Threshold shows the
      // threshold label and a hole shows the unresolved indicator.
      String key = getKey();
      return (key != null) ? key : getUnresolvedName(getClass());
    }
  }

  /**
   * Base of the parts that stand for a metric.
   */
  abstract class MetricParamImpl extends PartImpl implements CustomMetricExpressionTree.MetricParam {
    static final long serialVersionUID = 1234L;

    /**
     * The new hole takes this node's slot; a deleted function takes its whole subtree out with it.
     */
    public void delete() {
      replacePart(new UnresolvedMetricParam());
    }
  }

  public class UnresolvedMetricParam extends MetricParamImpl
      implements CustomMetricExpressionTree.UnresolvedMetricParam {
    static final long serialVersionUID = 1234L;

    /**
     * Every hole starts the same: no key and no value.
     */
    public UnresolvedMetricParam() {
    }

    public String getKey() {
      return null;
    }

    /**
     * A single hole makes every Function above it unresolved.
     */
    public boolean isResolved() {
      return false;
    }

    /**
     * Already a hole: nothing to delete.
     */
    public void delete() {
    }

    public String getToolTip() {
      return TextUtil.getDashboardTextFormatter().getCMEUnresolvedArgumentExplanation();
    }
  }

  public class Metric extends MetricParamImpl implements CustomMetricExpressionTree.Metric {
    static final long serialVersionUID = 1234L;

    /**
     * Shared, not copied, by copy() and replicate().
     */
    MetricTypeDescriptorX typeDescriptor;

    /**
     * Only the type of the metric given is kept: the expression is evaluated for the server and
     * instance of the custom metric.
     */
    public Metric(MetricInstanceDescriptorX m) {
      this.typeDescriptor = m.getTypeDescriptor();
    }

    public MetricTypeDescriptorX getTypeDescriptor() {
      return typeDescriptor;
    }

    /**
     * Only the attribute name is shown, so metrics of two types with the same attribute read alike
     * here; the tooltip adds the type name, as Type.Attribute.
     */
    public String getKey() {
      return typeDescriptor.getAttributeName();
    }

    /**
     * The type descriptor decides whether the metric depends on the named attribute.
     */
    boolean isRecursive(String attributeName) {
      return typeDescriptor.isRecursive(attributeName);
    }

    public String getToolTip() {
      return TextUtil.getDashboardTextFormatter().getMetricRefText(
          typeDescriptor.getTypeName() + "." + typeDescriptor.getAttributeName());
    }
  }

  //========================================================================
  //  Scalars
  //========================================================================

  public abstract class Scalar extends PartImpl implements CustomMetricExpressionTree.Scalar {
    static final long serialVersionUID = 1234L;

    /**
     * The text as the user typed it; null means no value yet. Nothing parsed is cached.
     */
    String valueAsString;

    /**
     * Read by the term bound to this value's "ValueAsString" property, so a value not set yet
     * reads as the name of its type.
     */
    public String getValueAsString() {
      return (valueAsString == null) ? getTypeDisplayName() : valueAsString;
    }

    public void setValueAsString(String value) {
      this.valueAsString = value;
    }

    public Object getValue() {
      // Parsed on every read, so edited text takes effect on the next evaluation.
      return (valueAsString == null) ? null : toNumber(valueAsString);
    }

    /**
     * The value is the same at any time; the timestamp is ignored here.
     */
    public Object getValue(double timestampMillis) {
      return getValue();
    }

    public String getKey() {
      return valueAsString;
    }

    /**
     * Resolved as soon as any text is set; parsing happens only in getValue.
     */
    public boolean isResolved() {
      return valueAsString != null;
    }

    /**
     * Thresholds and numeric values are decimal numbers.
     */
    Number toNumber(String value) {
      return DataUtil.toDoubleObject(value);
    }

    /**
     * Also the placeholder text that getValueAsString returns while no value is set.
     */
    public abstract String getTypeDisplayName();
  }

  public class Interval extends Scalar implements CustomMetricExpressionTree.Interval {
    static final long serialVersionUID = 1234L;

    public Interval() {
    }

    /**
     * Intervals are whole milliseconds, boxed as Integer; for example "5000" gives 5000.
     */
    Number toNumber(String value) {
      return new Integer(DataUtil.toInteger(value));
    }

    public String getTypeDisplayName() {
      return TextUtil.getDashboardTextFormatter().getCMEIntervalArgumentLabel();
    }

    public String getToolTip() {
      return TextUtil.getDashboardTextFormatter().getCMETimeIntervalValueExplanation();
    }
  }

  public class Threshold extends Scalar implements CustomMetricExpressionTree.Threshold {
    static final long serialVersionUID = 1234L;

    public Threshold() {
    }

    public String getTypeDisplayName() {
      return TextUtil.getDashboardTextFormatter().getCMEThresholdArgumentLabel();
    }

    public String getToolTip() {
      return TextUtil.getDashboardTextFormatter().getCMEThresholdValueExplanation();
    }
  }

  public class NumericValue extends Scalar implements CustomMetricExpressionTree.NumericValue {
    static final long serialVersionUID = 1234L;

    public NumericValue() {
    }

    public String getTypeDisplayName() {
      return TextUtil.getDashboardTextFormatter().getCMENumericValueArgumentLabel();
    }

    public String getToolTip() {
      return TextUtil.getDashboardTextFormatter().getCMEScalarValueExplanation();
    }
  }

  //========================================================================
  //  Functions
  //========================================================================

  /**
   * Base of the functions. The factory class names the FunctionFactory that describes the
   * function (name, part types, tooltip).
   */
  public abstract class Function extends MetricParamImpl implements CustomMetricExpressionTree.Function {
    static final long serialVersionUID = 1234L;

    /**
     * In the order of getPartTypes; setPart makes this function the parent of every entry.
     */
    PartImpl[] parts;
    /**
     * Saved with the function; the factory is rebuilt from it after reading back.
     */
    Class factoryClass;
    /**
     * Not saved; null after reading back until getFactory creates it again.
     */
    transient CustomMetricExpressionTree.FunctionFactory factory;
    /**
     * Text collected by debugAnyNR until the next debugAny writes the line.
     */
    transient StringBuffer debugLine;

    /**
     * Each parameter goes through setPart so its parent is set; a parameter that is not a PartImpl
     * fails the cast and a null one throws NullPointerException.
     */
    Function(CustomMetricExpressionTree.Part[] params, Class factoryClass) {
      this.factoryClass = factoryClass;
      this.parts = new PartImpl[params.length];
      for (int i = 0; i < params.length; i++)
        setPart(i, (PartImpl) params[i]);
    }

    CustomMetricExpressionTree.FunctionFactory getFactory() {
      // Created on first use and after deserialization; the instance is kept for later calls.
      if (factory == null)
        factory = newFactory(factoryClass);
      return factory;
    }

    /**
     * Takes ownership of the new part; the part that held the slot before keeps its old parent
     * link.
     */
    void setPart(int index, PartImpl part) {
      parts[index] = part;
      part.parent = this;
    }

    /**
     * Compares by identity, so only the exact node matches; -1 when the node is not a part.
     */
    int indexOf(PartImpl part) {
      for (int i = 0; i < parts.length; i++)
        if (parts[i] == part)
          return i;
      return -1;
    }

    /**
     * Scalars are not MetricParamImpl and are skipped; for parts [metric, threshold] this gives 0.
     */
    int firstMetricParamIndex() {
      for (int i = 0; i < parts.length; i++)
        if (parts[i] instanceof MetricParamImpl)
          return i;
      return -1;
    }

    /**
     * The array itself, not a copy; writing into it bypasses setPart and leaves parents unset.
     */
    public CustomMetricExpressionTree.Part[] getParts() {
      return parts;
    }

    public Class[] getPartTypes() {
      // The types come from the factory, not from the parts held.
      return getFactory().getPartTypes();
    }

    public String getKey() {
      // The key is always the factory's name, so a function shows text even while its parts are
      // unresolved.
      return getFactory().getName();
    }

    public String getToolTip() {
      return getFactory().getToolTip();
    }

    /**
     * A function is resolved when all its parts are.
     */
    public boolean isResolved() {
      // Recursive through nested functions: one hole deep in the tree makes each enclosing
      // function unresolved.
      for (int i = 0; i < parts.length; i++)
        if (!parts[i].isResolved())
          return false;
      return true;
    }

    /**
     * Depth first; stops at the first part that depends on the attribute.
     */
    boolean isRecursive(String attributeName) {
      for (int i = 0; i < parts.length; i++)
        if (parts[i].isRecursive(attributeName))
          return true;
      return false;
    }

    /**
     * The shallow clone from super.copy still shares the parts array, so a new array is filled
     * with copies of each part, each parented to the copy.
     */
    PartImpl copy() {
      Function copy = (Function) super.copy();
      copy.parts = new PartImpl[parts.length];
      for (int i = 0; i < parts.length; i++)
        copy.setPart(i, parts[i].copy());
      return copy;
    }

    public String toString() {
      // For example a function keyed f with a metric Count and an unset Threshold prints
      // f(Count,…) with the threshold label in the second place.
      StringBuffer result = new StringBuffer().append(getKey()).append("(");
      for (int i = 0; i < parts.length; i++) {
        if (i != 0)
          result.append(",");
        result.append(parts[i].toString());
      }
      return result.append(")").toString();
    }

    /**
     * Running state for one bound tree; functions that keep none return null.
     */
    protected CustomMetricExpressionTree.EvalContext makeEvalContext() {
      // Subclasses that keep running state between evaluations override this.
      return null;
    }

    /**
     * A scalar argument arrives as the Scalar or as its value; the hooks take the Number.
     */
    Number toNumber(Object arg) {
      // A Threshold holding "10" yields a Double of 10.0, an Interval holding "5000" an Integer;
      // an unset scalar yields null, and a non-Number argument throws ClassCastException.
      if (arg instanceof CustomMetricExpressionTree.Scalar)
        arg = ((CustomMetricExpressionTree.Scalar) arg).getValue();
      return (Number) arg;
    }

    //----------------------------------------------------------------------
    //  Debug output, through Log.debug
    //----------------------------------------------------------------------

    void debugAny(String indent, String msg) {
      // Returning early when debug is off avoids building any text.
      if (!Log.isDebugEnabled())
        return;
      String line = indent + msg;
      // A fragment pending from debugAnyNR goes first and is then cleared; debugAnyNR("", "a=1 ")
      // then debugAny("  ", "b") logs "a=1   b".
      if (debugLine != null) {
        line = debugLine.append(line).toString();
        debugLine = null;
      }
      Log.debug(line);
    }

    /**
     * Adds to the current line without ending it.
     */
    void debugAnyNR(String indent, String msg) {
      if (!Log.isDebugEnabled())
        return;
      // The buffer is transient, so a pending fragment is not saved with the function.
      if (debugLine == null)
        debugLine = new StringBuffer();
      debugLine.append(indent).append(msg);
    }

    void debugExit(String indent) {
      // Logs the text after the last '$' of the class name, so Outer$Inner logs "<< Inner"; a name
      // with no '$' gives index 0 and is logged whole.
      debugAny(indent, "<< " + getClass().getName().substring(getClass().getName().lastIndexOf('$') + 1));
    }

    void debugEntry(String indent, String fn, Object arg,
                    AbstractSimpleDataProvider provider, int samplingInterval) {
      // For example an argument set of 12 points, provider X and interval 60 log ">> fn(set of 12)
      // [X, 60]".
      debugAny(indent, ">> " + fn + "(" + describe(arg) + ")" + describe(provider, samplingInterval));
    }

    void debugEntry(String indent, String fn, Object arg, Number number,
                    AbstractSimpleDataProvider provider, int samplingInterval) {
      debugAny(indent, ">> " + fn + "(" + describe(arg) + ", " + number + ")"
          + describe(provider, samplingInterval));
    }

    void debugEntry(String indent, String fn, Object arg1, Object arg2,
                    AbstractSimpleDataProvider provider1, AbstractSimpleDataProvider provider2,
                    int samplingInterval) {
      debugAny(indent, ">> " + fn + "(" + describe(arg1) + ", " + describe(arg2) + ")"
          + describe(provider1, samplingInterval) + describe(provider2, samplingInterval));
    }

    void debugSimple(String indent, String fn, String msg, Object point,
                     AbstractSimpleDataProvider provider, int samplingInterval) {
      debugAny(indent, fn + ": " + msg + " for " + point + describe(provider, samplingInterval));
    }

    void debugSimple(String indent, String fn, String msg, Object point, Number number,
                     AbstractSimpleDataProvider provider, int samplingInterval) {
      debugAny(indent, fn + ": " + msg + " for " + point + ", " + number
          + describe(provider, samplingInterval));
    }

    void debugSimple(String indent, String fn, String msg, PointSet set, int index,
                     AbstractSimpleDataProvider provider, int samplingInterval) {
      // The PointSet overloads log only the entry at the given index, through set.toString(index).
      debugSimple(indent, fn, msg, set.toString(index), provider, samplingInterval);
    }

    void debugSimple(String indent, String fn, String msg, PointSet set, int index, Number number,
                     AbstractSimpleDataProvider provider, int samplingInterval) {
      debugSimple(indent, fn, msg, set.toString(index), number, provider, samplingInterval);
    }

    void debugSimple(String indent, String fn, String msg, Object point1, Object point2,
                     AbstractSimpleDataProvider provider1, AbstractSimpleDataProvider provider2,
                     int samplingInterval) {
      debugAny(indent, fn + ": " + msg + " for " + point1 + ", " + point2
          + describe(provider1, samplingInterval) + describe(provider2, samplingInterval));
    }

    void debugSimple(String indent, String fn, String msg, PointSet set1, int index1,
                     PointSet set2, int index2,
                     AbstractSimpleDataProvider provider1, AbstractSimpleDataProvider provider2,
                     int samplingInterval) {
      debugSimple(indent, fn, msg, set1.toString(index1), set2.toString(index2),
          provider1, provider2, samplingInterval);
    }

    private String describe(Object arg) {
      // A PointSet is described by its size alone, so whole sets are never written to the log.
      if (arg instanceof PointSet)
        return "set of " + ((PointSet) arg).getSize();
      return String.valueOf(arg);
    }

    private String describe(AbstractSimpleDataProvider provider, int samplingInterval) {
      // A null provider prints as "null" instead of failing.
      return " [" + (provider == null ? null : provider.getDisplayName()) + ", " + samplingInterval + "]";
    }
  }

  /**
   * f(metric).
   */
  public abstract class UnaryFunction extends Function {
    static final long serialVersionUID = 1234L;

    /**
     * A missing parameter becomes a hole, so the function always has exactly one part.
     */
    public UnaryFunction(CustomMetricExpressionTree.MetricParam param, Class factoryClass) {
      super(new CustomMetricExpressionTree.Part[] {
          param != null ? param : new UnresolvedMetricParam()}, factoryClass);
    }

    public Object evaluateSinglePoint(Object[] args, CustomMetricExpressionTree.EvalContext context,
                                      AbstractSimpleDataProvider[] providers, int samplingInterval) {
      // args and providers follow the part order; args[0] must be a MetricPoint here and a
      // PointSet in the interval variants.
      return evaluate((MetricPoint) args[0], context, providers[0], samplingInterval);
    }

    public Object evaluateInterval(Object[] args, CustomMetricExpressionTree.EvalContext context,
                                   AbstractSimpleDataProvider[] providers, int samplingInterval) {
      return evaluate((PointSet) args[0], context, providers[0], samplingInterval);
    }

    public Object reevaluate(Object[] args, CustomMetricExpressionTree.EvalContext context,
                             AbstractSimpleDataProvider[] providers, int samplingInterval) {
      // Goes to the unary reevaluate hook, which by default evaluates the set again; functions
      // with running state override it to rebuild the context.
      return reevaluate((PointSet) args[0], context, providers[0], samplingInterval);
    }

    abstract Object evaluate(MetricPoint point, CustomMetricExpressionTree.EvalContext context,
                             AbstractSimpleDataProvider provider, int samplingInterval);

    abstract Object evaluate(PointSet set, CustomMetricExpressionTree.EvalContext context,
                             AbstractSimpleDataProvider provider, int samplingInterval);

    Object reevaluate(PointSet set, CustomMetricExpressionTree.EvalContext context,
                      AbstractSimpleDataProvider provider, int samplingInterval) {
      return evaluate(set, context, provider, samplingInterval);
    }
  }

  /**
   * f(metric, metric).
   */
  public abstract class BinaryFunction extends Function {
    static final long serialVersionUID = 1234L;

    public BinaryFunction(CustomMetricExpressionTree.MetricParam param1,
                          CustomMetricExpressionTree.MetricParam param2, Class factoryClass) {
      // Each missing parameter becomes its own hole, so there are always two parts.
      super(new CustomMetricExpressionTree.Part[] {
          param1 != null ? param1 : new UnresolvedMetricParam(),
          param2 != null ? param2 : new UnresolvedMetricParam()}, factoryClass);
    }

    public Object evaluateSinglePoint(Object[] args, CustomMetricExpressionTree.EvalContext context,
                                      AbstractSimpleDataProvider[] providers, int samplingInterval) {
      return evaluate((MetricPoint) args[0], (MetricPoint) args[1], context,
          providers[0], providers[1], samplingInterval);
    }

    public Object evaluateInterval(Object[] args, CustomMetricExpressionTree.EvalContext context,
                                   AbstractSimpleDataProvider[] providers, int samplingInterval) {
      return evaluate((PointSet) args[0], (PointSet) args[1], context,
          providers[0], providers[1], samplingInterval);
    }

    /**
     * The binary functions keep no running state, so this evaluates the sets again.
     */
    public Object reevaluate(Object[] args, CustomMetricExpressionTree.EvalContext context,
                             AbstractSimpleDataProvider[] providers, int samplingInterval) {
      return evaluateInterval(args, context, providers, samplingInterval);
    }

    abstract Object evaluate(MetricPoint point1, MetricPoint point2,
                             CustomMetricExpressionTree.EvalContext context,
                             AbstractSimpleDataProvider provider1, AbstractSimpleDataProvider provider2,
                             int samplingInterval);

    abstract Object evaluate(PointSet set1, PointSet set2,
                             CustomMetricExpressionTree.EvalContext context,
                             AbstractSimpleDataProvider provider1, AbstractSimpleDataProvider provider2,
                             int samplingInterval);
  }

  /**
   * f(metric, scalar): the shared dispatch of the three scalar kinds.
   */
  abstract class FunctionWithScalar extends Function {
    static final long serialVersionUID = 1234L;

    /**
     * Part 0 is the metric and part 1 the scalar; the subclasses below supply a fresh scalar when
     * none is given, so it is not null here.
     */
    FunctionWithScalar(CustomMetricExpressionTree.MetricParam param, Scalar scalar, Class factoryClass) {
      super(new CustomMetricExpressionTree.Part[] {
          param != null ? param : new UnresolvedMetricParam(), scalar}, factoryClass);
    }

    public Object evaluateSinglePoint(Object[] args, CustomMetricExpressionTree.EvalContext context,
                                      AbstractSimpleDataProvider[] providers, int samplingInterval) {
      // toNumber accepts either the Scalar node or its value, so callers may pass both.
      return evaluate((MetricPoint) args[0], toNumber(args[1]), context, providers[0], samplingInterval);
    }

    public Object evaluateInterval(Object[] args, CustomMetricExpressionTree.EvalContext context,
                                   AbstractSimpleDataProvider[] providers, int samplingInterval) {
      return evaluate((PointSet) args[0], toNumber(args[1]), context, providers[0], samplingInterval);
    }

    public Object reevaluate(Object[] args, CustomMetricExpressionTree.EvalContext context,
                             AbstractSimpleDataProvider[] providers, int samplingInterval) {
      return reevaluate((PointSet) args[0], toNumber(args[1]), context, providers[0], samplingInterval);
    }

    abstract Object evaluate(MetricPoint point, Number number,
                             CustomMetricExpressionTree.EvalContext context,
                             AbstractSimpleDataProvider provider, int samplingInterval);

    abstract Object evaluate(PointSet set, Number number,
                             CustomMetricExpressionTree.EvalContext context,
                             AbstractSimpleDataProvider provider, int samplingInterval);

    Object reevaluate(PointSet set, Number number, CustomMetricExpressionTree.EvalContext context,
                      AbstractSimpleDataProvider provider, int samplingInterval) {
      return evaluate(set, number, context, provider, samplingInterval);
    }
  }

  public abstract class FunctionWithNumericValue extends FunctionWithScalar {
    static final long serialVersionUID = 1234L;

    public FunctionWithNumericValue(CustomMetricExpressionTree.MetricParam param,
                                    CustomMetricExpressionTree.NumericValue value, Class factoryClass) {
      // An empty NumericValue is created when none is given, so the function shows the value label
      // until the user types one.
      super(param, value != null ? (Scalar) value : new NumericValue(), factoryClass);
    }
  }

  public abstract class FunctionWithThreshold extends FunctionWithScalar {
    static final long serialVersionUID = 1234L;

    public FunctionWithThreshold(CustomMetricExpressionTree.MetricParam param,
                                 CustomMetricExpressionTree.Threshold threshold, Class factoryClass) {
      // An empty Threshold is created when none is given; it stays unresolved until text is set.
      super(param, threshold != null ? (Scalar) threshold : new Threshold(), factoryClass);
    }
  }

  public abstract class FunctionWithInterval extends FunctionWithScalar {
    static final long serialVersionUID = 1234L;

    public FunctionWithInterval(CustomMetricExpressionTree.MetricParam param,
                                CustomMetricExpressionTree.Interval interval, Class factoryClass) {
      // An empty Interval is created when none is given; its text is later parsed as whole
      // milliseconds.
      super(param, interval != null ? (Scalar) interval : new Interval(), factoryClass);
    }
  }
}
