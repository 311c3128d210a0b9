/*
 * Builds and drives the property sheet for one graph. The constructor lays out a General tab (view
 * name label, graph name field checked by NameValidator, Y-scale combo box) and a Colors tab with
 * line and fill color choosers. setObject binds each control to a property of the selected
 * WLDFGraph or its chart's view, and registers the panel as a monitor of that view, so viewChanged
 * and viewClean restyle the view label.
 */
package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.util.TextUtil;

import java.text.DecimalFormat;

import javax.swing.Box;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

/**
 * The property sheet for graphs.
 *
 */
public class GraphPropPanel extends PropertySheet
  implements View.Monitor
{
  /**
   * The graph being edited; null until setObject is first called, which getView and getDisplayName
   * check for.
   */
  WLDFGraph graph;
  WLDFColorChooser fillColorChooser;
  WLDFColorChooser lineColorChooser;
  WLDFBoundLabel   viewField;
  WLDFBoundTextField nameField;
  WLDFBoundComboBox graphYScaleSelectList;


  public static final DecimalFormat DECIMAL_FORMATTER = new DecimalFormat("0.#######");
  public static final DecimalFormat INTEGER_FORMATTER = new DecimalFormat("#######");

  /**
   * Choices shown in the Y-scale combo box, from 1E-7 up to 1E7; setObject binds that combo box to
   * the graph's Scale property.
   */
  private static final String[] graphYScales =
      {
      "1E-7",
      "1E-6",
      "1E-5",
      "1E-4",
      "0.001",
      "0.01",
      "0.1",
      "1",
      "2",
      "5",
      "10",
      "20",
      "50",
      "100",
      "1000",
      "1E6",
      "1E7"
      };

  private static final Double[] _graphYScales =
      {
      new Double(1E-6),
      new Double(1E-5),
      new Double(1E-4),
      new Double(1E-3),
      new Double(1E-2),
      new Double(1E-1),
      new Double(1),
      new Double(2),
      new Double(5),
      new Double(10),
      new Double(20),
      new Double(50),
      new Double(100),
      new Double(1000),
      new Double(1E6),
      new Double(1E7)
      };

  GraphPropPanel(ChartPanel chartPanel,
		 PropertyPanel propertyPanel )
  {
    super(chartPanel, propertyPanel, false);

    add(spacer(10));

    JTabbedPane tabbedPane = new WLDFTabbedPane(chartPanel);
    tabbedPane.setBorder(null);
    add(tabbedPane);

    Box general = Box.createVerticalBox();
    // the box provides its own focus traversal policy
    general.setFocusTraversalPolicyProvider(true);
    general.setBorder(null);
    JScrollPane generalScroll = new JScrollPane(general);
    generalScroll.setBorder(null);
    tabbedPane.addTab(TextUtil.getDashboardTextFormatter().getGeneralTabLabel(), null, generalScroll,
    		TextUtil.getDashboardTextFormatter().getGeneralGraphTooltip());

    general.add(createBoundLabelProperty(TextUtil.getDashboardTextFormatter().getViewPropLabel(),
                                         viewField = new WLDFBoundLabel(chartPanel),
					 TextUtil.getDashboardTextFormatter().getGraphViewTooltip(),
				         340));
    general.add(  // Graph name
				createBoundTextFieldProperty(TextUtil.getDashboardTextFormatter().getNamePropLabel(),
					nameField = new WLDFBoundTextField(chartPanel),
					TextUtil.getDashboardTextFormatter().getGraphNameTooltip(),
					new NameValidator(),
					340));
    general.add(  // Graph Y Scale
				createBoundComboBoxProperty(TextUtil.getDashboardTextFormatter().getScalePropLabel(),
					graphYScaleSelectList = new WLDFBoundComboBox(graphYScales, chartPanel),
					TextUtil.getDashboardTextFormatter().getGraphScaleTooltip(),
                                        340));
    // The default scale is the "1" entry of graphYScales.
    graphYScaleSelectList.setDefaultValue("1");
    general.add(Box.createVerticalGlue());

    //
    // Colors tab...
    //
    Box colors = Box.createVerticalBox();
    colors.setBorder(null);
    JScrollPane colorsScroll = new JScrollPane(colors);
    colorsScroll.setBorder(null);
    tabbedPane.addTab(TextUtil.getDashboardTextFormatter().getColorsTabLabel(), null, colorsScroll,
    		TextUtil.getDashboardTextFormatter().getGraphColorTooltip());

    // Nested tabs inside the Colors tab hold the line and fill color choosers, one per tab.
    JTabbedPane innerTabbedPane = new WLDFTabbedPane(chartPanel);

    // Line-color
    innerTabbedPane.addTab(TextUtil.getDashboardTextFormatter().getLineColorTabLabel(),
        null, lineColorChooser = new WLDFColorChooser(chartPanel),
        TextUtil.getDashboardTextFormatter().getLineColorTooltip());
    lineColorChooser.setToolTipText(TextUtil.getDashboardTextFormatter().getGraphLineColorChooserTooltip());

    // Fill-color
    innerTabbedPane.addTab(TextUtil.getDashboardTextFormatter().getFillColorTabLabel(),
        null, fillColorChooser = new WLDFColorChooser(chartPanel),
        TextUtil.getDashboardTextFormatter().getFillColorTooltip());
    fillColorChooser.setToolTipText(TextUtil.getDashboardTextFormatter().getGraphFillColorChooserTooltip());

    colors.add(innerTabbedPane);
    colors.add(Box.createVerticalGlue());

    add(Box.createVerticalGlue());

    invalidate();
    validate();

    // focus traversal within the general tab
    general.setFocusTraversalPolicy(new PropertySheet.FocusPolicy(general));
  }

  protected View getView()
  {
    // Both the graph and its chart may be null, in which case there is no view.
    return (graph != null && graph.getWLDFChart() != null) ? graph.getWLDFChart().getView() : null;
  }

  public String getDisplayName()
  {
    // Before any graph is selected the name is "unknown"; otherwise a graph named cpu shows as
    // "Graph cpu".
    return graph != null ? "Graph " + graph.getName( ) : "unknown";
  }

  protected Object getObject()
  {
    return graph;
  }

  protected void setObject(Selectable graph)
  {
    // Stops listening to the previous graph's view before switching, so that view's change notices
    // no longer restyle this panel's label.
    if (this.graph != null)
      this.graph.getWLDFChart().getView().removeChangeMonitor(this);
    // The argument must be a WLDFGraph; any other Selectable fails this cast with a
    // ClassCastException.
    this.graph = (WLDFGraph) graph;
    try
    {
      // Each binding ties a control to a named property; the view label shows the name of the
      // chart's view, the others edit the graph itself.
      viewField.bindControl(new BoundControl.SourceImpl(this.graph.getWLDFChart().getView(), "Name"));
      nameField.bindControl(new BoundControl.SourceImpl(this.graph,            "Name"));
      lineColorChooser.bindControl(new BoundControl.SourceImpl(this.graph, "LineColor"));
      fillColorChooser.bindControl(new BoundControl.SourceImpl(this.graph, "FillColor"));
      graphYScaleSelectList.bindControl(new BoundControl.SourceImpl(this.graph, "Scale"));
      // Registers for the new view's change notices only after every binding succeeded; an
      // exception above leaves the panel unregistered.
      this.graph.getWLDFChart().getView().addChangeMonitor(this);
    }
    catch (RuntimeException re) { throw re; }
    catch (Exception e) { throw new RuntimeException(e); }
  }

  public void viewChanged(View view)
  {
    // The view label turns italic when its view reports a change, and returns to TEXT_FONT on
    // viewClean.
    viewField.setFont(ITALIC_TEXT_FONT);
  }

  public void viewClean(View view)
  {
    viewField.setFont(TEXT_FONT);
  }

}
