package com.bea.diagnostics.dashboard;

import java.awt.dnd.DropTargetListener;

/**
 * The editable row that shows a custom metric expression (CustomMetricExpressionImpl). Each
 * kind of component of the row has its interface here.
 */
public interface CustomMetricExpression {

  /**
   * A component of the row; it takes the drops of metrics and functions meant for its node.
   */
  public interface ExpressionPart extends DropTargetListener {
  }

  /**
   * The insertion point in front of a part; a function dropped here wraps the part.
   */
  public interface Separator extends ExpressionPart {
  }

  public interface Term extends ExpressionPart {
  }

  public interface ScalarTerm extends Term {
  }

  public interface ThresholdTerm extends ScalarTerm {
  }

  public interface NumericValueTerm extends ScalarTerm {
  }

  public interface IntervalTerm extends ScalarTerm {
  }

  public interface MetricParamTerm extends Term {
  }

  public interface MetricTerm extends MetricParamTerm {
  }

  public interface UnresolvedMetricParamTerm extends MetricParamTerm {
  }

  public interface FunctionTerm extends MetricParamTerm {
  }
}
