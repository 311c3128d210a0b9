/*
 * Shows a custom metric expression tree as one horizontal row of Swing labels, each label bound to
 * a tree node. init(expr) calls expr.init(), clears the row and rebuilds it through the recursive
 * expand, which emits a separator before each expanded node, then function names, parentheses,
 * commas, editable scalar terms and nested metric parameters in reading order. Each label is its
 * own drop target: dragOver vets a dragged metric or function and writes status text, and drop
 * changes the tree (replace, wrap or resolve) and then calls init again to rebuild the whole row.
 * Popup-menu deletes follow the same change-the-tree-then-init path. Labels for unresolved nodes
 * keep the owning expression's unresolved count in step through setUnresolved.
 */
package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.util.DataUtil;
import com.bea.diagnostics.util.TextUtil;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPopupMenu;
import javax.swing.JToolTip;
import javax.swing.ToolTipManager;
import javax.swing.TransferHandler;
import javax.swing.border.LineBorder;

/**
 * WLDF-specific implementation.
 */
public class CustomMetricExpressionImpl extends Box
  implements CustomMetricExpression
{
  static final long serialVersionUID = -1940616866169758476L;

  //========================================================================
  //  Inner Class: ThresholdTerm
  //========================================================================

  class ThresholdTerm
    extends ScalarTerm
    implements CustomMetricExpression.ThresholdTerm
  {
    static final long serialVersionUID = -6956750255846449458L;

    /**
     * Passes the node both as the expression node and as the drop target, which meets the type
     * check in the Term constructor. The numeric validator rejects non-numeric input, and the
     * metric editor is registered to hear edits, so that field must already be set when terms are
     * built.
     */
    ThresholdTerm(
      ChartPanel chartPanel,
      CustomMetricExpressionTree.Threshold n,
      Class type
    ) {
      super(chartPanel, n, type, n);
      this.addValidator(new NumValidator());
      addEditListener(metricEditor);
    }

    class NumValidator implements Validator
    {
      /**
       * Returns null when the value converts to a double. Otherwise any exception from the
       * conversion becomes a warning that names the rejected value and the floating-point type.
       */
      public String isValid(Object value) {
        try {
          DataUtil.toDoubleObject(value);
          return null;
        }
        catch (Exception e) {
          return TextUtil.getDashboardTextFormatter().getInvalidNumericValueWarning(
            value,
            TextUtil.getDashboardTextFormatter().getFloatingPointText()
          );
        }
      }
    }

    /**
     * After the base edit finishes, re-reads the bound ValueAsString source set up in ScalarTerm
     * and rewrites the label through a decimal conversion, so the label shows the formatted form
     * of what was stored. This runs whether or not the edit was saved, and is skipped when the
     * source value is null.
     */
    void completeEdit(boolean save, AWTEvent e, int v) {
      super.completeEdit(save, e, v);
      String str = (String) bcHelper.getSourceValue();
      if (str != null)
        super.setText(
          DataUtil.format(
            DataUtil.toDecimalNumber(str)
          )
        );
    }

    /**
     * getScalar returns the bound expression node, so this cast holds because the constructor only
     * accepts a Threshold node.
     */
    public CustomMetricExpressionTree.Threshold getThreshold() {
      return (CustomMetricExpressionTree.Threshold) getScalar();
    }
  }

  //========================================================================
  //  Inner Class: NumericValueTerm
  //========================================================================

  class NumericValueTerm
    extends ScalarTerm
    implements CustomMetricExpression.NumericValueTerm
  {
    static final long serialVersionUID = 722707810535567247L;

    /**
     * Same wiring as ThresholdTerm: the node is its own drop target, a numeric validator is
     * attached, and the metric editor listens for edits.
     */
    NumericValueTerm(
      ChartPanel chartPanel,
      CustomMetricExpressionTree.NumericValue n,
      Class type
    ) {
      super(chartPanel, n, type, n);
      this.addValidator(new NumValidator());
      addEditListener(metricEditor);
    }

    class NumValidator implements Validator
    {
      public String isValid(Object value) {
        try {
          DataUtil.toDoubleObject(value);
          return null;
        }
        catch (Exception e) {
          return TextUtil.getDashboardTextFormatter().getInvalidNumericValueWarning(
            value,
            TextUtil.getDashboardTextFormatter().getFloatingPointText()
          );
        }
      }
    }

    /**
     * Normalizes the label from the stored source value through a decimal conversion after every
     * completed edit, unless that value is null.
     */
    void completeEdit(boolean save, AWTEvent e, int v) {
      super.completeEdit(save, e, v);
      String str = (String) bcHelper.getSourceValue();
      if (str != null)
        super.setText(
          DataUtil.format(
            DataUtil.toDecimalNumber(str)
          )
        );
    }

    public CustomMetricExpressionTree.NumericValue getNumericValue() {
      return (CustomMetricExpressionTree.NumericValue) getScalar();
    }
  }

  //========================================================================
  //  Inner Class: IntervalTerm
  //========================================================================

  class IntervalTerm
    extends ScalarTerm
    implements CustomMetricExpression.IntervalTerm
  {
    static final long serialVersionUID = -7571301043092780883L;

    /**
     * The validator's upper bound is 2*60*60*1000, which evaluates to 7,200,000. Values from 0 up
     * to that bound are accepted.
     */
    IntervalTerm(
      ChartPanel chartPanel,
      CustomMetricExpressionTree.Interval n,
      Class type
    ) {
      super(chartPanel, n, type, n);
      this.addValidator(
        new IntValidator(2*60*60*1000)
      );
      this.addEditListener(metricEditor);
    }

    /**
     * Checks an integer range from 0 to max, both ends included. With max 7,200,000: -1 gets the
     * minimum-interval error, 7,200,001 gets a maximum-exceeded warning with both numbers
     * formatted, and "abc" fails conversion and gets the invalid-integer warning. An accepted
     * value falls through to return null.
     */
    class IntValidator implements Validator
    {
      int max;

      IntValidator(int max) {
        this.max = max;
      }

      public String isValid(Object value) {
        try {
          int retVal = DataUtil.toInteger(value);
          if (retVal < 0)
            return TextUtil.getDashboardTextFormatter().getCMEIntervalMinErrorText();
          else if (retVal > max)
            return TextUtil.getDashboardTextFormatter().getMaximumExceededWarning(
              DataUtil.format(retVal),
              DataUtil.format(max)
            );
        }
        catch (Exception e) {
          return TextUtil.getDashboardTextFormatter().getInvalidNumericValueWarning(
            value,
            TextUtil.getDashboardTextFormatter().getIntegerText()
          );
        }
        return null;
      }
    }

    /**
     * Reformats the stored source value as an integer rather than a decimal, so the label matches
     * what the integer validator accepts.
     */
    void completeEdit(boolean save, AWTEvent e, int v) {
      super.completeEdit(save, e, v);
      String str = (String) bcHelper.getSourceValue();
      if (str != null)
        super.setText(
          DataUtil.format(
            DataUtil.toInteger(str)
          )
        );
    }

    public CustomMetricExpressionTree.Interval getInterval() {
      return (CustomMetricExpressionTree.Interval) getScalar();
    }
  }

  //========================================================================
  //  Abstract Inner Class: ScalarTerm
  //========================================================================

  abstract class ScalarTerm
    extends Term
    implements CustomMetricExpression.ScalarTerm
  {
    static final long serialVersionUID = -2278639115507298321L;

    /**
     * Makes the label editable and binds it to the node's ValueAsString property. That binding is
     * what bcHelper.getSourceValue reads back in each subclass's completeEdit. Any failure while
     * binding is wrapped in a RuntimeException, so the term cannot be built half-bound.
     */
    ScalarTerm(
      ChartPanel chartPanel,
      CustomMetricExpressionTree.Scalar n,
      Class type,
      CustomMetricExpressionTree.Part dropTarget
    ) {
      super(chartPanel, n, type, dropTarget);
      this.setEditable(true);
      try {
        this.bindControl(
          new BoundControl.SourceImpl(
            this.getExpressionNode(),
            "ValueAsString"
          )
        );
      }
      catch (Exception e) {
        throw new RuntimeException(e);
      }
    }

    public CustomMetricExpressionTree.Scalar getScalar() {
      return (CustomMetricExpressionTree.Scalar) this.getExpressionNode();
    }

    public String getToolTipSuffix() {
      return TextUtil.getDashboardTextFormatter().getCMEUsePopupToEditAdviceMessage();
    }

    /**
     * dragOver also refuses both metric and function drags onto scalars, with their own status
     * message.
     */
    public boolean canImport(DataFlavor[] flavors) {
      // Scalars accept no drops.
      return false;
    }
  }

  //========================================================================
  //  Inner Class: Term
  //========================================================================

  /**
   * These are typically metrics or functions ...
   */
  class Term
    extends ExpressionPart
    implements CustomMetricExpression.Term
  {
    static final long serialVersionUID = 7936471604205078905L;

    CustomMetricExpressionTree.Part value;
    Class type;

    /**
     * The label text is the node's key or, when the key is null, an unresolved placeholder derived
     * from type. The constructor throws when the drop target's class is not assignable to type.
     * Every caller in this class passes the node itself as the drop target, and FunctionTerm
     * passes the node's own class as type.
     */
    Term(
      ChartPanel chartPanel,
      CustomMetricExpressionTree.Part n,
      Class type,
      CustomMetricExpressionTree.Part dropTarget
    ) {
      // The super constructor calls setExpressionNode, which dispatches to Term's override and may
      // already mark this part unresolved. The later setUnresolved(true) then changes nothing,
      // because setUnresolved only adjusts counts on a change of state.
      super(
        chartPanel,
        n.getKey() != null?
          n.getKey() :
          CustomMetricExpressionTreeImpl.getUnresolvedName(type),
        dropTarget
      );
      this.value = n;
      this.type = type;
      if (!type.isAssignableFrom(dropTarget.getClass()))
        throw new RuntimeException(
          TextUtil.getDashboardTextFormatter().getBadTypeAssignmentExcp(dropTarget, type)
        );

      //===================================================================
      //  The following code assumes that the metric-editor's model
      //  is initialized.
      //===================================================================
      if (!n.isResolved())
        this.setUnresolved(true);
    }

    public CustomMetricExpressionTree.Part getExpressionNode() {
      return this.exprTreeNode;
    }

    /**
     * Keeps isUnresolved in step with the new node. A resolved node replacing an unresolved one
     * decrements the expression's unresolved count once, and the reverse case increments it once.
     */
    public void setExpressionNode(
      CustomMetricExpressionTree.Part exprTreeNode
    ) {
      this.exprTreeNode = exprTreeNode;
      this.setUnresolved(!this.exprTreeNode.isResolved());
    }

    /**
     * Replaces this term's node in the tree with the new function and returns it. drop then
     * rebuilds the row from the function's expression.
     */
    CustomMetricExpressionTree.Part doDrop(
      CustomMetricExpressionTree.Function fn
    ) {
      this.getExpressionNode().replacePart(fn);
      return fn;
    }

    /**
     * Builds a new Metric tree node from the dragged descriptor using the tree implementation's
     * shared instance, and puts it in place of this term's node. drop casts the returned part back
     * to Metric.
     */
    CustomMetricExpressionTree.Part doDrop(
      MetricInstanceDescriptorX m
    ) {
      CustomMetricExpressionTree.Part newTreePart =
        CustomMetricExpressionTreeImpl
        .getInstance()
        .new Metric(m);
      this.getExpressionNode().replacePart(newTreePart);
      return newTreePart;
    }
  }

  //========================================================================
  //  Base-class Inner Class: MetricParamTerm
  //========================================================================

  /**
   * Metric parameters are deletable by default and can accept a drop,
   * so this implements those functions for all such sub-classes.
   */
  abstract class MetricParamTerm
    extends Term
    implements CustomMetricExpression.MetricParamTerm
  {
    static final long serialVersionUID = 5055596679215343793L;
    Container box;  // -- Used for validate, etc.

    /**
     * box is the container that is revalidated after a delete. isDeletable is a virtual call made
     * during construction: UnresolvedMetricParamTerm returns false, so no popup is built for it
     * and the null box it passes is never reached by the listener.
     */
    MetricParamTerm(
      ChartPanel chartPanel,
      final Container box, // -- Container for this term.
      CustomMetricExpressionTree.Part n,
      Class type,
      CustomMetricExpressionTree.Part dropTarget
    ) {
      super(chartPanel, n, type, dropTarget);
      this.box = box;
      if (!isDeletable())
        return;

      JPopupMenu popup = new JPopupMenu();
      WLDFMenuItem deleteItem = new WLDFMenuItem(
        chartPanel,
        TextUtil.getDashboardTextFormatter().getDeleteText(),
        TextUtil.getDashboardTextFormatter().getCMEDeleteTermAdvice()
      );
      // delete() changes the tree and calls init, which swaps every component in the row. The
      // invalidate, validate and repaint calls that follow make the layout and screen show the new
      // components.
      deleteItem.addActionListener(
        new ActionListener() {
          public void actionPerformed(ActionEvent e) {
            delete();
            box.invalidate();
            box.validate();
            box.repaint();
          }
        }
      );
      popup.add(deleteItem);
      this.setPopupMenu(popup);
    }

    /**
     * Accepts when any offered flavor is a metric descriptor or a function. Any other flavor, or
     * an empty array, gives false.
     */
    public boolean canImport(DataFlavor[] flavors) {
      for (int ix = 0; ix < flavors.length; ix++)
        if (flavors[ix].equals(DataFlavors.METRIC_INSTANCE_DESCRIPTOR_FLAVOR)
         || flavors[ix].equals(DataFlavors.EXPR_FUNC_FLAVOR))
        return true;
      return false;
    }

    abstract void delete();

    boolean isDeletable() { return true; }

    /**
     * Adds the delete hint on a new line after the inherited drop advice, and the tooltip shows
     * both.
     */
    String getToolTipSuffix() {
      return super.getToolTipSuffix() + "\n" +
        TextUtil.getDashboardTextFormatter().getCMEUsePopupToDeleteAdviceMessage();
    }
  }

  //========================================================================
  //  Inner Class: MetricTerm
  //========================================================================

  class MetricTerm
    extends MetricParamTerm
    implements CustomMetricExpression.MetricTerm
  {
    static final long serialVersionUID = -4557433450467839574L;

    /**
     * Drop-target type is Metric.class, and the Metric node itself is the drop target, so the Term
     * type check always passes here.
     */
    MetricTerm(
      ChartPanel chartPanel,
      Container box,
      CustomMetricExpressionTree.Metric n
    ) {
      super(
        chartPanel, box, n,
        CustomMetricExpressionTree.Metric.class,
        n
      );
    }

    public CustomMetricExpressionTree.Metric getMetric() {
      return (CustomMetricExpressionTree.Metric) getExpressionNode();
    }

    /**
     * Takes the owning expression before deleting the node, then rebuilds the whole row from that
     * expression.
     */
    void delete() {
      CustomMetricExpressionTree.Metric n =
        (CustomMetricExpressionTree.Metric) this.getExpressionNode();
      CustomMetricExpressionTree.Expression expr = n.getExpression();
      n.delete();
      CustomMetricExpressionImpl.this.init(expr);
    }
  }

  //========================================================================
  //  Inner Class: UnresolvedMetricParamTerm
  //========================================================================

  class UnresolvedMetricParamTerm
    extends MetricParamTerm
    implements CustomMetricExpression.UnresolvedMetricParamTerm
  {
    static final long serialVersionUID = 6194142720685760803L;

    /**
     * Passes a null container, which is never used because isDeletable returns false and no delete
     * menu is built.
     */
    UnresolvedMetricParamTerm(
      ChartPanel chartPanel,
      CustomMetricExpressionTree.UnresolvedMetricParam n
    ) {
      super(
        chartPanel,
        null,
        n,
        CustomMetricExpressionTree.UnresolvedMetricParam.class,
        n
      );
    }

    CustomMetricExpressionTree.UnresolvedMetricParam getMetric() {
      return (CustomMetricExpressionTree.UnresolvedMetricParam)
        getExpressionNode();
    }

    void delete() {}
    boolean isDeletable() { return false; }

    /**
     * Replaces the whole suffix with resolution advice, so neither general drop advice nor delete
     * advice appears for unresolved parameters.
     */
    String getToolTipSuffix() {
      return TextUtil.getDashboardTextFormatter().getCMEDropResolutionAdvice();
    }
  }

  //========================================================================
  //  Inner Class: FunctionTerm
  //========================================================================

  class FunctionTerm
    extends MetricParamTerm
    implements CustomMetricExpression.FunctionTerm
  {
    static final long serialVersionUID = -3060951275016442571L;

    /**
     * type comes from expand as the function node's own class, so the assignability check in Term
     * always holds.
     */
    FunctionTerm(
      ChartPanel chartPanel,
      Container box,
      CustomMetricExpressionTree.Function fn,
      Class type
    ) {
      super(chartPanel, box, fn, type, fn);
    }

    /**
     * Fetches the expression first, deletes the function node from the tree, then rebuilds the row
     * from that expression.
     */
    void delete() {
      CustomMetricExpressionTree.Function n =
        (CustomMetricExpressionTree.Function) this.getExpressionNode();
      CustomMetricExpressionTree.Expression expr = n.getExpression();
      n.delete();
      CustomMetricExpressionImpl.this.init(expr);
    }

    public CustomMetricExpressionTree.Function getFunction() {
      return (CustomMetricExpressionTree.Function) getExpressionNode();
    }
  }

  //========================================================================
  //  Inner Class: Separator
  //========================================================================

  class Separator
    extends ExpressionPart
    implements CustomMetricExpression.Separator
  {
    static final long serialVersionUID = 4279644181564117988L;

    /**
     * expand builds a separator with the node that follows it. Its text depends on showMarkers at
     * construction time, and showMarkers(boolean) updates separators that already exist. The label
     * is disabled, and its TransferHandler reports every import as acceptable.
     */
    Separator(
      ChartPanel chartPanel,
      CustomMetricExpressionTree.Part n
    ) {
      super(chartPanel, (showMarkers? "^" : " "), n);
      this.setEnabled(false);
      this.setTransferHandler(new SeparatorTH());
    }

    /**
     * Both methods return true for any component, transferable or flavor set.
     */
    class SeparatorTH extends TransferHandler
    {
      static final long serialVersionUID = -2834785133796263757L;

      public boolean importData(
          JComponent c,
          Transferable t) {
        return true;
      }

      public boolean canImport(DataFlavor[] flavors) {
        return true;
      }
    }

    /**
     * Only a function flavor is accepted, because a function dropped here wraps the following
     * node. dragOver turns away metric drags onto separators.
     */
    public boolean canImport(DataFlavor[] flavors) {
      for (int ix = 0; ix < flavors.length; ix++)
        if (flavors[ix].equals(DataFlavors.EXPR_FUNC_FLAVOR))
        return true;
      return false;
    }

    String getToolTip() {
      return TextUtil.getDashboardTextFormatter().getCMETermSeparatorDefinition();
    }

    String getToolTipSuffix() {
      return TextUtil.getDashboardTextFormatter().getCMEFunctionWrapAdvice();
    }

    /**
     * Inserts the function at the node this separator precedes (see expand), instead of replacing
     * it as Term.doDrop does.
     */
    CustomMetricExpressionTree.Part doDrop(
      CustomMetricExpressionTree.Function fn
    ) {
      this.getExpressionNode().insertFunction(fn);
      return fn;
    }

    /**
     * dragOver refuses metric drags here. If one still reaches drop, this exception is caught and
     * printed by drop's catch block.
     */
    CustomMetricExpressionTree.Part doDrop(
      MetricInstanceDescriptorX m
    ) {
      throw new UnsupportedOperationException();
    }
  }

  /**
   * Base label for every visible piece of the expression. It holds the tree node and the
   * unresolved flag, handles drag-and-drop as its own DropTargetListener, and draws the highlight
   * during a drag.
   */
  abstract class ExpressionPart
    extends WLDFEditableLabel
    implements CustomMetricExpression.ExpressionPart
  {
    static final long serialVersionUID = 7347080901472966565L;

    CustomMetricExpressionTree.Part exprTreeNode;

    /**
     * True exactly when this part has added one to its expression's unresolved count and not yet
     * taken it back.
     */
    boolean isUnresolved = false;

    /**
     * setExpressionNode here is a virtual call, so Term's override can mark the part unresolved
     * before this constructor finishes. Registering with ToolTipManager is what makes Swing ask
     * getToolTipText. An opaque white background lets highlight's darker colors paint and gives
     * highlight a non-null colour to save.
     */
    ExpressionPart(ChartPanel chartPanel, String str, CustomMetricExpressionTree.Part n) {
      super(chartPanel, str);
      this.setExpressionNode(n);
      this.setFont(MONO_FONT);

      //=======================================================================
      //  Drop events are delivered to this component, which acts as its own
      //  DropTargetListener.
      //=======================================================================
      new DropTarget(this, DnDConstants.ACTION_NONE, this, true);

      this.setEditable(false);

      ToolTipManager.sharedInstance().registerComponent(this);

      this.setOpaque(true);
      this.setBackground(Color.WHITE);
    }

    String getToolTip() {
      return this.exprTreeNode.getToolTip();
    }

    String getToolTipSuffix() {
      return TextUtil.getDashboardTextFormatter().getCMEGeneralDropAdvice();
    }

    /**
     * Joins the node's tooltip and the subclass suffix with a newline and passes the result to
     * WLDFToolTip.prepare. createToolTip supplies the matching WLDFToolTip component.
     */
    public String getToolTipText() {
      return
        WLDFToolTip.prepare(
          getToolTip() + "\n" +
          getToolTipSuffix(),
          this
        );
    }

    public JToolTip createToolTip() {
      return new WLDFToolTip();
    }

    public CustomMetricExpressionTree.Part getExpressionNode() {
      return this.exprTreeNode;
    }

    public void setExpressionNode(
      CustomMetricExpressionTree.Part exprTreeNode
    ) {
      this.exprTreeNode = exprTreeNode;
    }

    public boolean isUnresolved() {
      return this.isUnresolved;
    }

    /**
     * Changes the expression's unresolved count only when the flag actually changes state. false
     * to true increments once, true to true does nothing, and true to false decrements once, so
     * repeated calls never count twice.
     */
    public void setUnresolved(boolean unresolved) {
      CustomMetricExpressionTree.Expression expr =
        this.getExpressionNode().getExpression();
      if (unresolved && (!this.isUnresolved)) {
        expr.incrementUnresolvedCount();
      } else if ((!unresolved) && this.isUnresolved) {
        expr.decrementUnresolvedCount();
      }
      this.isUnresolved = unresolved;
    }

    /**
     * Takes the attribute name of the metric that owns this expression and asks the dragged
     * descriptor whether it is recursive with respect to that name. dragOver refuses such drags
     * with a circular-reference warning.
     */
    private boolean isRecursive(MetricInstanceDescriptorX t) {
      String parent =
        getExpressionNode().getExpression().getMetric().getAttributeName();
        return isRecursive(t, parent);
    }

    private boolean isRecursive(MetricInstanceDescriptorX father, String child){
      return father.isRecursive(child);
    }

    //========================================================================
    //  implements DropTargetListener
    //========================================================================

    public void dragEnter(DropTargetDragEvent dtde) {
      return;
    }

    /**
     * The first offered flavor that matches a known type decides the outcome, and every branch
     * ends in accept or reject. For a metric the checks run in this order: unwrap, recursion, same
     * type and server as the editor, not a scalar, not a separator. Only then is the status
     * message chosen. A function drag is refused on scalars and otherwise accepted, with a message
     * for a separator (wrap), an unresolved parameter (resolve) or other nodes (replace).
     */
    public void dragOver(DropTargetDragEvent e) {
      DataFlavor[] currentDataFlavors = e.getCurrentDataFlavors();
      for (int ix = 0; ix < currentDataFlavors.length; ix++) {
        DataFlavor flavor = currentDataFlavors[ix];
        if (flavor == DataFlavors.METRIC_INSTANCE_DESCRIPTOR_FLAVOR) {
          Object dropObject = null;
          try {
            dropObject =
            e.getTransferable().getTransferData(
              DataFlavors.METRIC_INSTANCE_DESCRIPTOR_FLAVOR
            );

            //===============================================================
            //  Metrics that could not be transferred directly arrive
            //  wrapped; unwrap them.
            //===============================================================
            if (dropObject instanceof UnserializableWrapper) {
              dropObject = ((UnserializableWrapper) dropObject).unwrap();
            }
          }
          catch (Exception ex) {
            // A failure reading the transfer data is rethrown unchecked instead of silently
            // rejecting the drag.
            throw new RuntimeException(ex);
          }
          MetricInstanceDescriptorX m =
            (MetricInstanceDescriptorX) dropObject;

          if (isRecursive(m)) {
            chartPanel.setWhyNotStatus(TextUtil.getDashboardTextFormatter().getCMECircularReferenceWarning());
            e.rejectDrag();
            return;
            }
          try {
            String mType = m.getTypeName();
            String mServer = m.getServerName();
        String metricAttrName = m.getAttributeName();
            // Metrics can only come from the same type and server the metric editor is currently
            // showing. Otherwise the status names the editor's short type name.
            if (!mType.equals(metricEditor.getTypeName())
             || !mServer.equals(metricEditor.getServerName())
            ) {
              chartPanel.setWhyNotStatus(
                TextUtil.getDashboardTextFormatter().getCMEDropFromAnotherTypeWarning(
                  metricEditor.getShortTypeName()
                )
              );
              e.rejectDrag();
              return;
            }
            else {
              if (this instanceof ScalarTerm) {
                chartPanel.setWhyNotStatus(
                  TextUtil.getDashboardTextFormatter().getCMEDropOntoScalarWarning()
                );
                e.rejectDrag();
                return;
              } else if (this instanceof Separator) {
                chartPanel.setWhyNotStatus(
                  TextUtil.getDashboardTextFormatter().getCMEDropOntoInsetWarning()
                );
                e.rejectDrag();
                return;
              }

                // Highlighting is undone in dragExit or drop. Repeated dragOver calls do not
                // darken further because highlight saves the colours only once.
                this.highlight();
              if (this.getExpressionNode() instanceof
                    CustomMetricExpressionTree.UnresolvedMetricParam
                ) {
                chartPanel.setStatus(
                  TextUtil.getDashboardTextFormatter().getCMEMetricDropResolutionMessage(metricAttrName)
                );
                e.acceptDrag(DnDConstants.ACTION_COPY);
                return;
              }
              // The replace message calls the target a function or a metric by its term class,
              // names the dragged item as a metric, and includes this node's current key.
              String lhs =
                (this instanceof FunctionTerm?
                    TextUtil.getDashboardTextFormatter().getFunctionLabel()
                    : TextUtil.getDashboardTextFormatter().getMetricLabel());
              String rhs = TextUtil.getDashboardTextFormatter().getMetricLabel();
              chartPanel
              .setStatus(
                  TextUtil.getDashboardTextFormatter().getCMEDropReplaceMessage(
                    lhs,
                    this.getExpressionNode().getKey(),
                    rhs,
                    metricAttrName
                  )
                );
              e.acceptDrag(DnDConstants.ACTION_COPY);
              return;
            }
          }
          catch (Exception dfse) {
            throw new RuntimeException(dfse);
          }
        }
        else if (flavor.equals(DataFlavors.EXPR_FUNC_FLAVOR)) {
          if (this instanceof ScalarTerm) {
            chartPanel.setWhyNotStatus(TextUtil.getDashboardTextFormatter().getCMEDropOntoScalarWarning());
            e.rejectDrag();
            return;
          }

          this.highlight();
          // A failure reading the display name is ignored, so the status message is built with a
          // null function name while the drag is still accepted.
          String functionName = null;
          try {
            functionName =
              ((CustomMetricExpressionTree.FunctionFactory) e
            .getTransferable()
            .getTransferData(DataFlavors.EXPR_FUNC_FLAVOR)
              ).getDisplayName();
          } catch (Exception ex) {}
          if (this instanceof Separator) {
            chartPanel.setStatus(
              TextUtil.getDashboardTextFormatter().getCMEFunctionWrapMessage(functionName)
            );
          } else if (this.getExpressionNode() instanceof
            CustomMetricExpressionTree.UnresolvedMetricParam
            ) {
              chartPanel.setStatus(
                TextUtil.getDashboardTextFormatter().getCMEResolveWithFunctionMessage(functionName)
              );
            e.acceptDrag(DnDConstants.ACTION_COPY);
            return;
          } else {
            String lhs =
              (this instanceof FunctionTerm?
                TextUtil.getDashboardTextFormatter().getFunctionLabel()
                : TextUtil.getDashboardTextFormatter().getMetricLabel());
            String rhs = TextUtil.getDashboardTextFormatter().getFunctionLabel();
            chartPanel.setStatus(
              TextUtil.getDashboardTextFormatter().getCMEDropReplaceMessage(
                lhs,
                this.getExpressionNode().getKey(),
                rhs,
                functionName
              )
            );
          }
          e.acceptDrag(DnDConstants.ACTION_COPY);
          return;
        }
      }
      // Reached only when no offered flavor is a metric descriptor or a function.
      e.rejectDrag();
      return;
    }

    public void dropActionChanged(DropTargetDragEvent dtde) {
      return;
    }

    /**
     * Clears the status line and restores the pre-drag colors when the pointer leaves without
     * dropping.
     */
    public void dragExit(DropTargetEvent dte) {
      chartPanel.setStatus(null);
      unhighlight();
      return;
    }

    /**
     * Tests the function flavor first, so a transferable that offers both flavors is handled as a
     * function. Each branch has the subclass change the tree through doDrop and then rebuilds the
     * whole row from the affected expression. Any exception, including
     * UnsupportedOperationException from Separator, is printed and the row is left as it was.
     */
    public void drop(DropTargetDropEvent dtde) {
      this.unhighlight();
      dtde.acceptDrop(dtde.getDropAction());
      try {
        Transferable t = dtde.getTransferable();
        if (t.isDataFlavorSupported(DataFlavors.EXPR_FUNC_FLAVOR)) {
          CustomMetricExpressionTree.FunctionFactory functionFactory =
            (CustomMetricExpressionTree.FunctionFactory)
            t.getTransferData(DataFlavors.EXPR_FUNC_FLAVOR);
          CustomMetricExpressionTree.Function fn =
            functionFactory.createInstance();
          this.doDrop(fn);
          // A new function instance comes from the factory on every drop, so two drops of the same
          // factory never share one node.
          CustomMetricExpressionImpl.this.init(fn.getExpression());
        } else if (
          t.isDataFlavorSupported(
            DataFlavors.METRIC_INSTANCE_DESCRIPTOR_FLAVOR
          )
        ){
          Object dropObject = t.getTransferData(
              DataFlavors.METRIC_INSTANCE_DESCRIPTOR_FLAVOR
            );
          //=====================================================================
          //  Metrics that could not be transferred directly arrive
          //  wrapped; unwrap them.
          //=====================================================================
          if (dropObject instanceof UnserializableWrapper) {
            dropObject = ((UnserializableWrapper) dropObject).unwrap();
          }
          MetricInstanceDescriptorX m =
            (MetricInstanceDescriptorX) dropObject;
          CustomMetricExpressionTree.Metric metricNode =
            (CustomMetricExpressionTree.Metric)this.doDrop(m);
          CustomMetricExpressionImpl.this.init(
            metricNode.getExpression()
          );
        }
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }

    abstract CustomMetricExpressionTree.Part doDrop(
      CustomMetricExpressionTree.Function fn
    );

    abstract CustomMetricExpressionTree.Part doDrop(
      MetricInstanceDescriptorX m
    );

    /**
     * Searches box's direct children by identity and returns the first match's index. A component
     * that is not there raises a RuntimeException carrying the formatted missing-component
     * message.
     */
    public int findComponentIndex(Container box, Component component) {
      for (int ix = 0; ix < box.getComponentCount(); ix++)
        if (component == box.getComponent(ix)) return ix;
      throw new RuntimeException(
        TextUtil.getDashboardTextFormatter().getMissingComponentExcp(component)
      );
    }

    /**
     * Both methods accept unconditionally. Drag vetting happens in dragOver and the subclass
     * canImport overrides.
     */
    public boolean importData(
          JComponent c,
          Transferable t) {
        return true;
      }

      public boolean canImport(DataFlavor[] flavors) {
        return true;
      }

      /**
       * origBG being non-null marks the highlighted state and holds the colours to restore.
       */
      private Color origBG = null;
    private Color origFG = null;

      /**
       * Saves the current colors only when not already highlighted. A white background is darkened
       * once, however many dragOver events call this.
       */
      protected void highlight() {
        if (this.origBG == null) {
          this.origBG = this.getBackground();
          this.origFG = this.getForeground();
        this.setForeground(origFG.darker());
        this.setBackground(origBG.darker());
        this.setBorder(new LineBorder(Color.BLACK));
        }
      }

    /**
     * Restores the saved colors and clears them, so the next highlight saves fresh colors instead
     * of the darkened ones.
     */
    protected void unhighlight() {
    this.setForeground(this.origFG);
    this.setBackground(this.origBG);
    this.origFG = null;
    this.origBG = null;
      this.setBorder(null);
      }
  }

  //========================================================================
  //  Class Members
  //========================================================================

  protected static final Font MONO_FONT = Font.decode("Courier-12");

  //========================================================================
  //  Instance Members
  //========================================================================

  boolean showMarkers;

  MetricEditor.ExpressionPanel expressionPanel;
  TreeBrowser.BrowserTreeNode typeNode;
  /**
   * Receives status and why-not messages during drags and is handed to every label this row
   * builds.
   */
  ChartPanel chartPanel;
  /**
   * Serves as edit listener for scalar terms, supplies the type and server names that metric drops
   * must match, and is told to update its save buttons after every rebuild.
   */
  MetricEditor metricEditor;

  //========================================================================
  //  Constructors
  //========================================================================

  CustomMetricExpressionImpl(ChartPanel chartPanel, MetricEditor metricEditor) {
    // Lays the terms out left to right. The 20x20 rigid spacer lasts only until the first init,
    // whose removeAll clears it.
    super(BoxLayout.X_AXIS);
    this.chartPanel = chartPanel;
    this.metricEditor = metricEditor;
    this.add(Box.createRigidArea(new Dimension(20, 20)));
  }

  //========================================================================
  //  Instance Methods
  //========================================================================

  void init(CustomMetricExpressionTree.Expression expr) {
    // Every edit path comes back here: delete and drop both change the tree and then call init.
    // The row is emptied and fully rebuilt from the root at index 0 rather than patched, and the
    // editor's save buttons are refreshed afterwards.
    expr.init();
    this.removeAll();
    expand(expr.getRoot(), this, 0);
    metricEditor.updateSaveButtons();
  }

  /**
   * Inserts at index ix and returns the next free index, so recursive calls continue the row
   * inline. For f(m, t) with a metric m and a threshold t the row is Separator, f, "(", Separator,
   * m, ",", t, ")" at indices 0 to 7, and the call returns 8. Only parts passed to expand get a
   * separator, and a part that is neither a function, a metric nor an unresolved parameter gets
   * only its separator.
   */
  private int expand(CustomMetricExpressionTree.Part part, Container box, int ix) {
    Separator nextSep = new Separator(chartPanel, part);
    box.add(nextSep, ix++);
    if (part instanceof CustomMetricExpressionTree.Function) {
      FunctionTerm fn = new FunctionTerm(
        chartPanel,
        this,
        (CustomMetricExpressionTree.Function) part,
        part.getClass()
      );
      box.add(fn, ix++);
      JLabel lp = new JLabel("(");
      // The opening parenthesis copies the separator's tooltip text as it is when this line runs.
      lp.setToolTipText(nextSep.getToolTipText());
      box.add(lp, ix++);
      CustomMetricExpressionTree.Function func =
        (CustomMetricExpressionTree.Function) part;
      CustomMetricExpressionTree.Part[] children =
        func.getParts();
      Class[] childTypes = func.getPartTypes();
      // Loops over the declared part types rather than the children array. Commas go before every
      // parameter after the first.
      for (int jx = 0; jx < childTypes.length; jx++) {
        if (jx != 0)
          box.add(new JLabel(","), ix++);
        if (CustomMetricExpressionTree.Threshold.class
          .isAssignableFrom(childTypes[jx])
        ) {
          ThresholdTerm th = new ThresholdTerm(
            chartPanel,
            (CustomMetricExpressionTree.Threshold) children[jx],
            childTypes[jx]
          );
          box.add(th, ix++);
        }
        if (CustomMetricExpressionTree.NumericValue.class
          .isAssignableFrom(childTypes[jx])
        ) {
          NumericValueTerm th = new NumericValueTerm(
            chartPanel,
            (CustomMetricExpressionTree.NumericValue) children[jx],
            childTypes[jx]
          );
          box.add(th, ix++);
        }
        else if (CustomMetricExpressionTree.Interval.class
          .isAssignableFrom(childTypes[jx])
        ) {
          IntervalTerm i = new IntervalTerm(
            chartPanel,
            (CustomMetricExpressionTree.Interval) children[jx],
            childTypes[jx]
          );
          box.add(i, ix++);
        }
        else if (CustomMetricExpressionTree.MetricParam.class
            .isAssignableFrom(childTypes[jx])
        ) {
          // Nested metric parameters are expanded into the same box, and their terms are also
          // given this class as their container. That keeps every separator a direct child of this
          // box.
          ix = expand(
            (CustomMetricExpressionTree.MetricParam) children[jx],
            box,
            ix
          );
        }
      }
      JLabel rp = new JLabel(")");
      rp.setToolTipText(null);    // No tooltip on the closing parenthesis.
      box.add(rp, ix++);
    }
    else if (part instanceof CustomMetricExpressionTree.Metric) {
      MetricTerm metric = new MetricTerm(
        chartPanel,
        this,
        (CustomMetricExpressionTree.Metric) part
      );
      box.add(metric, ix++);
    }
    else if (part instanceof CustomMetricExpressionTree.UnresolvedMetricParam) {
      UnresolvedMetricParamTerm unresolvedMetricParamTerm =
      new UnresolvedMetricParamTerm(
            chartPanel,
            (CustomMetricExpressionTree.UnresolvedMetricParam) part
      );
      box.add(unresolvedMetricParamTerm, ix++);
    }
    return ix;
  }

  //========================================================================
  //  Interface CustomMetricExpression Methods
  //========================================================================

  /**
   * Shows or hides the separator markers.
   *
   * @return boolean -- True if the state changes; otherwise,
   *                    false is returned.
   **/
  boolean showMarkers(boolean indicator) {
    // Returns false when the state is unchanged. Scanning only direct children is enough because
    // expand places every separator directly in this box. Each separator whose text changes is
    // invalidated because its width changes.
    if (this.showMarkers == indicator)
      return false;
    this.showMarkers = indicator;
    Component[] comps = getComponents();
    for (int ix = 0; ix < comps.length; ix++) {
      Component comp = comps[ix];
      if (comp instanceof Separator) {
        ((Separator) comp).setText(indicator? "^" : " ");
        comp.invalidate();
      }
    }
    return true;
  }
}
