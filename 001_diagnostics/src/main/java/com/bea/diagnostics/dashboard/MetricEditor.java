package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.util.TextUtil;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetAdapter;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.Collections;
import java.util.Map;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JToolTip;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.TransferHandler;

/**
 * Creates or edits one custom metric. The chart panel shows it in place of the views while the
 * Metrics tab is selected: the name, the palette of functions, the expression (built by dropping
 * functions and metrics of the same type on it) and the Save, Save As and Cancel buttons.
 */
public class MetricEditor extends JPanel implements EditListener {
  static final long serialVersionUID = 1234L;

  private ChartPanel chartPanel;
  private MetricBrowser metricBrowser;
  private MetricBrowserTree.TypeTreeNode typeNode;

  /**
   * The custom metric being edited, or null while a new one is created.
   */
  private CustomMetricTypeDescriptorX original;

  /**
   * The working copy whose expression the editor changes; the original is only changed by Save.
   */
  private CustomMetricTypeDescriptorImpl metric;

  private JLabel title;
  private WLDFAbstractTextField nameField;
  private NameValidator nameValidator;
  private ExpressionPanel expressionPanel;
  private WLDFButton saveButton;
  private WLDFButton saveAsButton;

  MetricEditor(ChartPanel chartPanel, MetricBrowser metricBrowser, String chartID,
               MetricBrowserTree.TypeTreeNode typeNode, MetricBrowserTree.AttrTreeNode attrNode) {
    super(new BorderLayout(4, 4));
    this.chartPanel = chartPanel;
    this.metricBrowser = metricBrowser;

    // Title and name.
    JPanel top = new JPanel();
    top.setLayout(new BoxLayout(top, BoxLayout.Y_AXIS));
    title = new JLabel();
    title.setAlignmentX(Component.LEFT_ALIGNMENT);
    top.add(title);
    Box nameRow = Box.createHorizontalBox();
    nameRow.setAlignmentX(Component.LEFT_ALIGNMENT);
    nameRow.add(new JLabel(TextUtil.getDashboardTextFormatter().getCMENameFieldLabel()));
    nameField = new WLDFAbstractTextField(chartPanel) {
      static final long serialVersionUID = 1234L;

      protected void characterTyped() {
        super.characterTyped();
        updateSaveButtons();
      }
    };
    nameField.setToolTipText(TextUtil.getDashboardTextFormatter().getCMENameFieldExplanation());
    nameRow.add(nameField);
    top.add(nameRow);
    add(top, BorderLayout.NORTH);

    add(makeFunctionPalette(), BorderLayout.WEST);

    expressionPanel = new ExpressionPanel();
    add(expressionPanel, BorderLayout.CENTER);

    // Buttons.
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    saveButton = new WLDFButton(TextUtil.getDashboardTextFormatter().getSaveLabel(), chartPanel);
    saveButton.setToolTipText(TextUtil.getDashboardTextFormatter().getCMESaveTooltip());
    saveButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        save();
      }
    });
    saveAsButton = new WLDFButton(TextUtil.getDashboardTextFormatter().getSaveAsLabel(), chartPanel);
    saveAsButton.setToolTipText(TextUtil.getDashboardTextFormatter().getCMESaveAsTooltip());
    saveAsButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        saveAs();
      }
    });
    WLDFButton cancelButton = new WLDFButton(TextUtil.getDashboardTextFormatter().getCancelLabel(), chartPanel);
    cancelButton.setToolTipText(TextUtil.getDashboardTextFormatter().getCMECancelTooltip());
    cancelButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        cancel();
      }
    });
    buttons.add(saveButton);
    buttons.add(saveAsButton);
    buttons.add(cancelButton);
    add(buttons, BorderLayout.SOUTH);

    init(chartID, typeNode, attrNode);
  }

  /**
   * Starts on the custom metric of attrNode, or on a new one of typeNode's type when attrNode is
   * null. An edit in progress is dropped. chartID names the chart a session is started from; the
   * browser's popup starts sessions from no chart (null), and the editor does not use it.
   */
  void init(String chartID, MetricBrowserTree.TypeTreeNode typeNode, MetricBrowserTree.AttrTreeNode attrNode) {
    boolean contextSwitch = chartPanel.isMetricEditSessionActive();
    this.metricBrowser = chartPanel.getMetricBrowser();
    this.typeNode = typeNode;

    Map existingNames = typeNode.getExistingAttributeNames();
    NameValidator oldValidator = nameValidator;
    String modeLabel;
    if (attrNode != null) {
      original = ((CustomMetricInstanceDescriptorX) attrNode.getMetricInstance()).getCustomTypeDescriptor();
      metric = (CustomMetricTypeDescriptorImpl) original.replicate();
      nameValidator = new NameValidator(existingNames, Collections.singletonList(original.getAttributeName()));
      modeLabel = TextUtil.getDashboardTextFormatter().getEditCustomMetricText();
    }
    else {
      original = null;
      // The first default name the type does not have yet.
      String name;
      int ix = 1;
      do {
        name = TextUtil.getDashboardTextFormatter().getCMECustomMetricDefaultName(ix++);
      } while (existingNames.containsKey(name));
      metric = new CustomMetricTypeDescriptorImpl(typeNode.getName(), name);
      nameValidator = new NameValidator(existingNames);
      modeLabel = TextUtil.getDashboardTextFormatter().getCreateCustomMetricText();
    }
    title.setText(TextUtil.getDashboardTextFormatter().getCMETitle(modeLabel));

    if (oldValidator != null)
      nameField.replaceValidator(oldValidator, nameValidator);
    else
      nameField.addValidator(nameValidator);
    nameField.setText(metric.getAttributeName());

    expressionPanel.expression.init(metric.getExpressionTree());
    if (contextSwitch)
      chartPanel.setStatus(TextUtil.getDashboardTextFormatter().getCMEEditorContextSwitchMessage(getAliasPath()));
  }

  private JComponent makeFunctionPalette() {
    Vector factories = new Vector();
    Class[] factoryClasses = CustomMetricFunctionFactories.getList();
    for (int i = 0; i < factoryClasses.length; i++)
      factories.add(CustomMetricExpressionTreeImpl.newFactory(factoryClasses[i]));
    final JList list = new JList(factories) {
      static final long serialVersionUID = 1234L;

      public String getToolTipText(MouseEvent e) {
        int index = locationToIndex(e.getPoint());
        if (index < 0)
          return WLDFToolTip.prepare(TextUtil.getDashboardTextFormatter().getCMEFunctionAreaExplanation(), this);
        return WLDFToolTip.prepare(
            ((CustomMetricExpressionTree.FunctionFactory) getModel().getElementAt(index)).getToolTip(), this);
      }

      public JToolTip createToolTip() {
        return new WLDFToolTip();
      }
    };
    list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    list.setToolTipText(TextUtil.getDashboardTextFormatter().getCMEFunctionAreaExplanation());
    // A function is dragged onto a term or an insertion point of the expression.
    list.setDragEnabled(true);
    list.setTransferHandler(new TransferHandler() {
      static final long serialVersionUID = 1234L;

      public int getSourceActions(JComponent c) {
        return COPY;
      }

      protected Transferable createTransferable(JComponent c) {
        Object factory = list.getSelectedValue();
        return (factory == null) ? null : new FunctionSelection((CustomMetricExpressionTree.FunctionFactory) factory);
      }
    });

    JPanel palette = new JPanel(new BorderLayout());
    palette.add(new JLabel(TextUtil.getDashboardTextFormatter().getCMEFunctionListLabel()), BorderLayout.NORTH);
    palette.add(new JScrollPane(list), BorderLayout.CENTER);
    return palette;
  }

  /**
   * Carries a function factory from the palette to the expression.
   */
  static class FunctionSelection implements Transferable {
    private CustomMetricExpressionTree.FunctionFactory factory;

    FunctionSelection(CustomMetricExpressionTree.FunctionFactory factory) {
      this.factory = factory;
    }

    public DataFlavor[] getTransferDataFlavors() {
      return new DataFlavor[] {DataFlavors.EXPR_FUNC_FLAVOR};
    }

    public boolean isDataFlavorSupported(DataFlavor flavor) {
      return DataFlavors.EXPR_FUNC_FLAVOR.equals(flavor);
    }

    public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException {
      if (!isDataFlavorSupported(flavor))
        throw new UnsupportedFlavorException(flavor);
      return factory;
    }
  }

  /**
   * The expression row with its label and the switch that shows the insertion points.
   */
  class ExpressionPanel extends JPanel {
    static final long serialVersionUID = 1234L;

    CustomMetricExpressionImpl expression;

    ExpressionPanel() {
      super(new BorderLayout());
      expression = new CustomMetricExpressionImpl(chartPanel, MetricEditor.this);
      add(new JLabel(TextUtil.getDashboardTextFormatter().getCMEExpressionFieldLabel()), BorderLayout.NORTH);
      JScrollPane scroller = new JScrollPane(expression);
      scroller.setToolTipText(TextUtil.getDashboardTextFormatter().getCMEExpressionFieldTooltip());
      add(scroller, BorderLayout.CENTER);

      final WLDFCheckBox showInserts =
          new WLDFCheckBox(TextUtil.getDashboardTextFormatter().getCMEShowInsertsLabel(), false, chartPanel);
      showInserts.setToolTipText(TextUtil.getDashboardTextFormatter().getCMEShowInsertsTooltip());
      showInserts.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          if (expression.showMarkers(showInserts.isSelected())) {
            expression.revalidate();
            expression.repaint();
          }
        }
      });
      add(showInserts, BorderLayout.SOUTH);

      // Drops go to the terms of the row; outside them a drag only gets the advice.
      new DropTarget(scroller.getViewport(), DnDConstants.ACTION_NONE, new DropTargetAdapter() {
        public void dragEnter(DropTargetDragEvent e) {
          chartPanel.setStatus(TextUtil.getDashboardTextFormatter().getCMEExpressionDragEnterAdvice());
          e.rejectDrag();
        }

        public void drop(DropTargetDropEvent e) {
          e.rejectDrop();
        }
      }, true);
    }
  }

  String getTypeName() {
    return typeNode.getName();
  }

  String getServerName() {
    return metricBrowser.getServerName();
  }

  /**
   * The type name without its package.
   */
  String getShortTypeName() {
    String typeName = getTypeName();
    return typeName.substring(typeName.lastIndexOf('.') + 1);
  }

  boolean isEditing(CustomMetricTypeDescriptorX customType) {
    return original == customType;
  }

  void focusTheDefault() {
    chartPanel.getTheFocusFor(nameField);
  }

  private String getAliasPath() {
    return getShortTypeName() + "." + nameField.getText().trim();
  }

  /**
   * Save needs an expression without unresolved terms and a valid name; Save As also needs a
   * metric being edited and a name other than its own. The expression row calls this after each
   * rebuild, so the row is laid out and painted again here.
   */
  void updateSaveButtons() {
    expressionPanel.expression.revalidate();
    expressionPanel.expression.repaint();
    String whyNot = null;
    if (metric.getExpressionTree().getUnresolvedCount() > 0)
      whyNot = TextUtil.getDashboardTextFormatter().getCMEExpressionFieldUnresolvedWhyNot();
    else
      whyNot = nameField.isValueValid();
    saveButton.setEnabled(whyNot == null, whyNot);

    if (original == null)
      whyNot = TextUtil.getDashboardTextFormatter().getCMEExpressionFieldSaveAsCreatingWhyNot();
    else if (whyNot == null && nameField.getText().trim().equals(original.getAttributeName()))
      whyNot = TextUtil.getDashboardTextFormatter().getCMEExpressionFieldSaveAsNoNewNameWhyNot();
    saveAsButton.setEnabled(whyNot == null, whyNot);
  }

  /**
   * Resolves the first unresolved parameter of the expression with the metric (the popup's
   * keyboard-free form of dropping it there).
   */
  void copyMetric(MetricInstanceDescriptorX m) {
    CustomMetricExpressionTree.Expression expr = metric.getExpressionTree();
    if (m.isRecursive(metric.getAttributeName())) {
      chartPanel.setWhyNotStatus(TextUtil.getDashboardTextFormatter().getCMECircularReferenceWarning());
      return;
    }
    CustomMetricExpressionTree.Part hole = findUnresolved(expr.getRoot());
    if (hole == null) {
      chartPanel.setWhyNotStatus(TextUtil.getDashboardTextFormatter().getCMEDropResolutionAdvice());
      return;
    }
    hole.replacePart(CustomMetricExpressionTreeImpl.getInstance().new Metric(m));
    expressionPanel.expression.init(expr);
    chartPanel.setStatus(TextUtil.getDashboardTextFormatter().getCMEMetricDropResolutionMessage(m.getAttributeName()));
  }

  private static CustomMetricExpressionTree.Part findUnresolved(CustomMetricExpressionTree.Part part) {
    if (part instanceof CustomMetricExpressionTree.UnresolvedMetricParam)
      return part;
    if (part instanceof CustomMetricExpressionTree.Function) {
      CustomMetricExpressionTree.Part[] parts = ((CustomMetricExpressionTree.Function) part).getParts();
      for (int i = 0; i < parts.length; i++) {
        CustomMetricExpressionTree.Part found = findUnresolved(parts[i]);
        if (found != null)
          return found;
      }
    }
    return null;
  }

  /**
   * A new metric is added to the browser; an edited one takes the new expression (its charts
   * rebuild their evaluation) and, if renamed, the new name.
   */
  private void save() {
    String name = nameField.getText().trim();
    CustomMetricExpressionTree.Expression expr = metric.getExpressionTree();
    if (original == null) {
      metric.setAttributeName(name);
      metricBrowser.addCustomMetric(metric);
      metricBrowser.storeCustomMetric(metric);
      chartPanel.setStatus(TextUtil.getDashboardTextFormatter().getCMECreationStatusMessage(
          getAliasPath(), expr.toString()));
    }
    else {
      ((CustomMetricExpressionTreeImpl.Expression) expr).metric = original;
      original.setExpressionTree(expr);
      if (!name.equals(original.getAttributeName())) {
        ((CustomMetricTypeDescriptorImpl) original).setAttributeName(name);
        renameAttributeNodes(name);
      }
      chartPanel.getMetricRegistry().registerMetricType(original);
      metricBrowser.storeCustomMetric(original);
      chartPanel.setStatus(TextUtil.getDashboardTextFormatter().getCMEEditStatusMessage(
          getAliasPath(), expr.toString()));
    }
    chartPanel.stopMetricEditSession();
  }

  /**
   * The edited expression becomes a new custom metric under the new name; the original stays as
   * it was.
   */
  private void saveAs() {
    String name = nameField.getText().trim();
    CustomMetricTypeDescriptorImpl copy = new CustomMetricTypeDescriptorImpl(getTypeName(), name);
    CustomMetricExpressionTree.Expression expr = metric.getExpressionTree().replicate();
    ((CustomMetricExpressionTreeImpl.Expression) expr).metric = copy;
    copy.setExpressionTree(expr);
    metricBrowser.addCustomMetric(copy);
    metricBrowser.storeCustomMetric(copy);
    chartPanel.setStatus(TextUtil.getDashboardTextFormatter().getCMECreationStatusMessage(
        getAliasPath(), expr.toString()));
    chartPanel.stopMetricEditSession();
  }

  private void cancel() {
    chartPanel.stopMetricEditSession();
    if (original != null)
      chartPanel.setStatus(TextUtil.getDashboardTextFormatter().getEditingCancelledText(
          getShortTypeName() + "." + original.getAttributeName()));
    else
      chartPanel.setStatus(TextUtil.getDashboardTextFormatter().getCMECancelledCreationStatusMessage(getAliasPath()));
  }

  private void renameAttributeNodes(String name) {
    for (int n = 0; n < typeNode.getChildCount(); n++) {
      TreeBrowser.BrowserTreeNode instNode = (TreeBrowser.BrowserTreeNode) typeNode.getChildAt(n);
      for (int a = 0; a < instNode.getChildCount(); a++) {
        Object child = instNode.getChildAt(a);
        if ((child instanceof MetricBrowserTree.AttrTreeNode)
            && (((MetricBrowserTree.AttrTreeNode) child).getData() instanceof CustomMetricInstanceDescriptorX)
            && ((CustomMetricInstanceDescriptorX) ((MetricBrowserTree.AttrTreeNode) child).getData())
                   .getCustomTypeDescriptor() == original) {
          ((MetricBrowserTree.AttrTreeNode) child).rename(name);
          break;
        }
      }
      metricBrowser.getTree().updateTreeStructure(instNode);
    }
  }

  //========================================================================
  //  implements EditListener (the scalar terms of the expression)
  //========================================================================

  public void prepareForEdit(Component c) {
  }

  /**
   * A scalar got a value: the row is built again once the term's edit has finished, so the
   * unresolved terms are counted anew.
   */
  public void editCompleted(Component c) {
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        expressionPanel.expression.init(metric.getExpressionTree());
      }
    });
  }

  public void editCancelled(Component c) {
  }
}
