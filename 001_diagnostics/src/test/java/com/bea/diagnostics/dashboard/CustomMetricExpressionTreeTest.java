/*
 * Calls the custom metric functions of the shared CustomMetricFunctions instance directly, giving
 * them point sets, single points, eval contexts and a two-slot provider array, and checks the y
 * values they return. Running functions keep their totals in the context from makeEvalContext, so
 * a later evaluateSinglePoint continues from an earlier reevaluate when both are given the same
 * context. The last two tests build custom metric type descriptors to check when an expression
 * tree counts as resolved and which metric names isRecursive reports.
 */
package com.bea.diagnostics.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The custom metric functions evaluated through the expression tree's dispatch, the way
 * BoundCustomExpressionTree calls them, and the tree's resolution and recursion rules.
 */
public class CustomMetricExpressionTreeTest {

  private static final CustomMetricFunctions F = CustomMetricFunctions.getInstance();

  /**
   * Timestamps start at 1000 and step by 1000, so {1, 2, 3} becomes the points (1000,1), (2000,2),
   * (3000,3).
   */
  private static PointSet set(double[] y) {
    double[] x = new double[y.length];
    for (int i = 0; i < y.length; i++)
      x[i] = 1000 * (i + 1);
    return new PointSetImpl(x, y);
  }

  /**
   * Only the size and the y values are compared, each within 1e-9; x values are not checked.
   */
  private static void assertYs(double[] expected, Object result) {
    PointSet ps = (PointSet) result;
    assertEquals(expected.length, ps.getSize());
    for (int i = 0; i < expected.length; i++)
      assertEquals(expected[i], ps.getY(i), 1e-9);
  }

  /** Answers getValueBefore from a fixed set: the last point earlier than the time asked. */
  private static class SetProvider implements AbstractSimpleDataProvider {
    PointSet data;
    SetProvider(PointSet data) { this.data = data; }
    public MetricPoint getValueBefore(double t, int samplingInterval) {
      MetricPoint before = null;
      // The scan stops at the first point not earlier than t, so a point exactly at t is excluded:
      // asking for 5001 over {4000, 5000, 6000} gives the 5000 point, and null comes back when no
      // point is earlier.
      for (int i = 0; i < data.getSize() && data.getX(i) < t; i++)
        before = data.getPoint(i);
      return before;
    }
    public MetricPoint getValue(int n) { return null; }
    public PointSet reevaluatePoints(double start, int samplingInterval) { return null; }
    public String getDisplayName() { return "test"; }
    /**
     * Returns the points with t0 <= x <= t1, both ends inclusive, copied into a new set; from is
     * the first index not before t0 and to the first index after t1, so the window is empty when
     * none fall inside.
     */
    public PointSet getValues(double t0, double t1, int samplingInterval) {
      int from = 0, to = 0;
      while (from < data.getSize() && data.getX(from) < t0) from++;
      for (to = from; to < data.getSize() && data.getX(to) <= t1; to++);
      PointSetImpl window = new PointSetImpl(to - from);
      window.copyInto(data, from, 0, to - from);
      return window;
    }
    public void addDefinitonChangeListener(WLDFChangeListener l, Object o) {}
    public void removeDefinitonChangeListener(WLDFChangeListener l) {}
    public void unload() {}
  }

  /**
   * Both slots are null; it is passed to functions whose checks here do not depend on any
   * provider.
   */
  private static final AbstractSimpleDataProvider[] NO_PROVIDERS = new AbstractSimpleDataProvider[2];

  @Test
  public void sumOfTwoSets() {
    // The function is an inner class of the singleton, so it is created through F.new.
    CustomMetricExpressionTree.Function sum = F.new FuncSum();
    Object r = sum.evaluateInterval(new Object[] {set(new double[] {1, 2, 3}), set(new double[] {10, 20, 30})},
        ((CustomMetricExpressionTreeImpl.Function) sum).makeEvalContext(), NO_PROVIDERS, 1000);
    assertYs(new double[] {11, 22, 33}, r);
  }

  @Test
  public void ratioWithScalarUsesTheScalarPart() {
    // The second part of this function is its Scalar, whose string value "4" becomes the divisor:
    // 2/4 = 0.5, 4/4 = 1, 6/4 = 1.5.
    CustomMetricExpressionTree.Function ratio = F.new FuncRatioWithNumericValue();
    CustomMetricExpressionTree.Scalar divisor = (CustomMetricExpressionTree.Scalar) ratio.getParts()[1];
    divisor.setValueAsString("4");
    Object r = ratio.evaluateInterval(new Object[] {set(new double[] {2, 4, 6}), divisor.getValue()},
        null, NO_PROVIDERS, 1000);
    assertYs(new double[] {0.5, 1, 1.5}, r);
    // Here the Scalar part itself is passed as the second argument, whereas the interval call
    // above passed its value; 10/4 = 2.5.
    MetricPoint p = (MetricPoint) ratio.evaluateSinglePoint(
        new Object[] {new OrphanPointImpl(5000, 10), divisor}, null, NO_PROVIDERS, 1000);
    assertEquals(2.5, p.getY(), 1e-9);
  }

  @Test
  public void meanAndStandardDeviationKeepRunningTotals() {
    CustomMetricExpressionTreeImpl.Function mean = F.new FuncMean();
    CustomMetricExpressionTree.EvalContext ctx = mean.makeEvalContext();
    // Running means of 2, 4, 6 are 2, (2+4)/2 = 3 and (2+4+6)/3 = 4.
    assertYs(new double[] {2, 3, 4}, mean.reevaluate(new Object[] {set(new double[] {2, 4, 6})}, ctx, NO_PROVIDERS, 1000));
    // The same context carries the totals, so adding 8 gives (2+4+6+8)/4 = 5.
    MetricPoint next = (MetricPoint) mean.evaluateSinglePoint(
        new Object[] {new OrphanPointImpl(4000, 8)}, ctx, NO_PROVIDERS, 1000);
    assertEquals(5, next.getY(), 1e-9);

    CustomMetricExpressionTreeImpl.Function stdDev = F.new FuncStandardDeviation();
    // The first point has no deviation, so the output is one shorter than the input.
    assertYs(new double[] {Math.sqrt(2), 2}, stdDev.reevaluate(new Object[] {set(new double[] {2, 4, 6})},
        stdDev.makeEvalContext(), NO_PROVIDERS, 1000));
  }

  @Test
  public void runningHistoryKeepsOneElementAnHour() {
    CustomMetricExpressionTreeImpl.Function mean = F.new FuncMean();
    CustomMetricExpressionTree.EvalContext ctx = mean.makeEvalContext();
    // Points every 10 seconds for three hours with a 10000 ms interval, 1081 points in all.
    for (int seconds = 0; seconds <= 3 * 3600; seconds += 10)
      mean.evaluateSinglePoint(new Object[] {new OrphanPointImpl(seconds * 1000.0, 1)}, ctx, NO_PROVIDERS, 10000);
    RunningMetricData history = (RunningMetricData) ctx;
    // Asking for a time beyond the last point still returns the element at the three-hour mark,
    // the most recent one kept.
    assertEquals(3 * 3600000, history.getMostRecentElementNoLaterThan(3 * 3600000).getTimestamp(), 0);
    assertEquals(3 * 3600000, history.getMostRecentElementNoLaterThan(5 * 3600000).getTimestamp(), 0);
  }

  @Test
  public void maxOverASet() {
    CustomMetricExpressionTreeImpl.Function max = F.new FuncMax();
    // Running maximum: 3, then 7, and 7 stays as 5 arrives.
    assertYs(new double[] {3, 7, 7}, max.evaluateInterval(new Object[] {set(new double[] {3, 7, 5})},
        max.makeEvalContext(), NO_PROVIDERS, 1000));
  }

  @Test
  public void changeOverIntervalLooksBackThroughTheProvider() {
    CustomMetricExpressionTree.Function change = F.new FuncChangeOverInterval();
    AbstractSimpleDataProvider history = new SetProvider(new PointSetImpl(
        new double[] {4000, 5000, 6000}, new double[] {10, 20, 30}));
    // 10000 with a 5000 interval looks up the value before 5001: 50 - 20.
    MetricPoint p = (MetricPoint) change.evaluateSinglePoint(
        new Object[] {new OrphanPointImpl(10000, 50), new Integer(5000)}, null,
        new AbstractSimpleDataProvider[] {history, null}, 1000);
    // The result keeps the current point's timestamp, 10000, with y = 50 - 20.
    assertEquals(30, p.getY(), 1e-9);
    assertEquals(10000, p.getX(), 1e-9);

    // An interval whose history ends at the look-back time partners the last point fetched.
    AbstractSimpleDataProvider gap = new SetProvider(new PointSetImpl(new double[] {4500, 5000}, new double[] {1, 2}));
    // The provider's points are 4500 and 5000, so the value before 5001 is 2 and the change is 50
    // - 2 = 48.
    assertYs(new double[] {48}, change.evaluateInterval(new Object[] {new PointSetImpl(new double[] {10000}, new double[] {50}),
        new Integer(5000)}, null, new AbstractSimpleDataProvider[] {gap, null}, 1000));
  }

  @Test
  public void changeAfterReevaluationIsTakenFromTheLastInput() {
    CustomMetricExpressionTreeImpl.Function change = F.new FuncChange();
    CustomMetricExpressionTree.EvalContext ctx = change.makeEvalContext();
    // The provider holds no points; the context is left with the last input, 7.
    change.reevaluate(new Object[] {set(new double[] {2, 4, 7})}, ctx, new AbstractSimpleDataProvider[] {
        new SetProvider(set(new double[0])), null}, 1000);
    MetricPoint next = (MetricPoint) change.evaluateSinglePoint(
        new Object[] {new OrphanPointImpl(4000, 10)}, ctx, NO_PROVIDERS, 1000);
    // 10 - 7 = 3, taken from the context filled by reevaluate.
    assertEquals(3, next.getY(), 1e-9);
  }

  @Test
  public void unresolvedUntilAMetricReplacesTheParameter() {
    // A new custom type starts with one unresolved parameter as its root.
    CustomMetricTypeDescriptorImpl custom = new CustomMetricTypeDescriptorImpl("T", "c");
    CustomMetricExpressionTree.Expression expr = custom.getExpressionTree();
    assertFalse(expr.getRoot().isResolved());

    // Wrap the unresolved parameter in a function: the function is now the root, still unresolved.
    CustomMetricExpressionTree.Function abs = F.new FuncAbs();
    expr.getRoot().insertFunction(abs);
    assertSame(abs, expr.getRoot());
    assertFalse(abs.isResolved());

    CustomMetricExpressionTree.Part param = abs.getParts()[0];
    // The parameter still belongs to the expression until it is replaced; after replacePart, the
    // replaced parameter reports no expression.
    assertSame(expr, param.getExpression());
    MetricInstanceDescriptorX heap = new MetricInstanceDescriptorImpl(
        new MetricTypeDescriptorImpl("T", "Heap"), "srv", "inst");
    param.replacePart(CustomMetricExpressionTreeImpl.getInstance().new Metric(heap));
    assertTrue(expr.getRoot().isResolved());
    assertEquals(null, param.getExpression());

    // Deleting the metric leaves a hole again.
    ((CustomMetricExpressionTree.MetricParam) abs.getParts()[0]).delete();
    assertFalse(expr.getRoot().isResolved());
  }

  @Test
  public void aMetricThatWouldUseItselfIsRecursive() {
    // Neither a nor b uses anything yet; then b's root is replaced by a metric of type a.
    CustomMetricTypeDescriptorImpl a = new CustomMetricTypeDescriptorImpl("T", "a");
    CustomMetricTypeDescriptorImpl b = new CustomMetricTypeDescriptorImpl("T", "b");
    // b = a
    b.getExpressionTree().getRoot().replacePart(CustomMetricExpressionTreeImpl.getInstance()
        .new Metric(new CustomMetricInstanceDescriptorImpl(a, "srv", "inst")));

    // What CustomMetricExpressionImpl asks before dropping a metric into a's expression.
    assertTrue(new CustomMetricInstanceDescriptorImpl(b, "srv", "inst").isRecursive("a"));
    // A metric of a itself counts as recursive for a, and one of b counts because b's expression
    // uses a.
    assertTrue(new CustomMetricInstanceDescriptorImpl(a, "srv", "inst").isRecursive("a"));
    // a's expression is still unresolved and uses nothing, so a metric of a is not recursive for
    // b.
    assertFalse(new CustomMetricInstanceDescriptorImpl(a, "srv", "inst").isRecursive("b"));
    assertFalse(new MetricInstanceDescriptorImpl(new MetricTypeDescriptorImpl("T", "Heap"), "srv", "inst")
        .isRecursive("a"));
  }
}
