package com.bea.diagnostics.chart.jclass;

import com.bea.diagnostics.chart.ChartTextUtil;
import com.bea.diagnostics.chart.DiagnosticChartContainer;
import com.bea.diagnostics.chart.DiagnosticChartDataModel;
import com.bea.diagnostics.chart.GaugeComponent;
import com.bea.diagnostics.chart.LinearGaugeComponent;
import com.klg.jclass.gauge.JCAbstractNeedle;
import com.klg.jclass.gauge.JCAbstractRange;
import com.klg.jclass.gauge.JCAbstractScale;
import com.klg.jclass.gauge.JCGauge;
import com.klg.jclass.gauge.JCIndicatorStyle;
import com.klg.jclass.gauge.JCLinearGauge;
import com.klg.jclass.gauge.JCLinearNeedle;
import com.klg.jclass.gauge.JCLinearRange;
import com.klg.jclass.gauge.JCLinearScale;
import com.klg.jclass.gauge.JCLinearTick;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.border.CompoundBorder;

/**
 * A JClass implementation of a Linear Gauge
 */
public class JCLinearGaugeImpl extends AbstractJCGaugeComponentImpl implements LinearGaugeComponent {

  /**
   * Width cap for the gauge area when the gauge is vertical. getLayoutHints centres a strip of
   * this width inside wider drawing areas.
   */
  public static final int MAX_VLG_WIDTH = 75;
  public static final int MAX_HLG_HEIGHT = 75;

  /**
   * Linear gauge subclass whose getLayoutHints() constrains the size of the
   * gauge area.
   */
  private JCLinearGaugeComponent gaugeControlArea = new JCLinearGaugeComponent(true);

  /**
   * Major tick of the gauge scale
   */
  private JCLinearTick majorTick;

  /**
   * Returns the field directly. It is null until this class's field initializers run, which
   * happens only after the superclass constructor returns.
   */
  protected JCGauge getGauge() {
    return gaugeControlArea;
  }


  public JComponent getComponent() {
    return gaugeControlArea;
  }

  protected class JCLinearGaugeComponent extends JCLinearGauge {

    JCLinearGaugeComponent() {
    }

    JCLinearGaugeComponent(boolean useLayoutManager) {
      super(useLayoutManager);
    }

    /**
     * Only the gauge area is constrained; every other component gets the default hints. In the
     * vertical case the strip is centred: a drawing area 175 wide gives a start x of (175 - 75) /
     * 2 = 50 and a width of 75.
     */
    public Rectangle getLayoutHints(JComponent comp) {
      if (comp == getGaugeArea()) {
        // orientation 0 is vertical
        if (JCLinearGaugeImpl.this.getOrientation() == 0) {
          int preferredStartX = 0;
          // if the proposed client size is greater than the
          // maximum limit, constrain it to the middle
          int drawingAreaWidth = getDrawingAreaWidth();
          if (drawingAreaWidth > MAX_VLG_WIDTH) {
            // Areas no wider than the cap keep a start x of 0.
            preferredStartX += ((drawingAreaWidth - MAX_VLG_WIDTH) / 2);
          }
          // note Y & height, which are never used for VLG
          return new Rectangle(preferredStartX, Integer.MAX_VALUE, MAX_VLG_WIDTH, Integer.MAX_VALUE);
        }
        else {
          // HLG
          return new Rectangle(Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE, MAX_HLG_HEIGHT);
        }
      }
      else {
        return super.getLayoutHints(comp);
      }
    }
  }

  public JCLinearGaugeImpl(DiagnosticChartContainer container) {
    this(container, null);
  }

  /**
   * Calls the super constructor, then sets up the scale, major tick, value
   * label generator, legend and border.
   */
  protected JCLinearGaugeImpl(DiagnosticChartContainer container, DiagnosticChartDataModel model) {

    super(container, null, model);

    // Must come after super(...), because gaugeControlArea is assigned only once the superclass
    // constructor has returned.
    setGauge(getGauge());
    JCLinearGauge gauge = getJCLinearGauge();
    // The scale starts horizontal. setOrientation later switches the scale orientation and the
    // tick label extent.
    JCLinearScale gaugeScale = new JCLinearScale(getJCLinearGauge(),
        JCAbstractScale.Direction.FORWARD, getScaleMin(),
        getScaleMax(), JCLinearScale.Orientation.HORIZONTAL,
        java.awt.Color.white);
    gauge.setScale(gaugeScale, true);
    // Kept in a field so setOrientation can change the label extent of this tick.
    majorTick = new JCLinearTick(gaugeScale);
    gauge.addTick(majorTick);

    JCLabelGeneratorWrapper valueLabelGen =
        new JCLabelGeneratorWrapper(new YAxisLabelGenerator("##0.## E0", "#,###.###",
            0.001,
            999.0));
    setValueLabelGenerator(valueLabelGen);


    // Customize legend:
    LegendPopulator legendPopulator = new LegendPopulator(this);
    getLegend().setLegendPopulator(legendPopulator);
    getLegend().setLegendRenderer(legendPopulator);
    getLegend().setOpaque(true);

    // add a border
    createLinearGaugeBorder();
  }

  private void createLinearGaugeBorder() {
    JCLinearGauge gauge = getJCLinearGauge();
    // The matte colour is read from the scale foreground at call time, so the border has to be
    // rebuilt whenever that foreground changes.
    CompoundBorder border = BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(),
                                                               BorderFactory.createMatteBorder(5, 5, 5, 5,
                                                                   gauge.getLinearScale().getForeground()));

    gauge.getGaugeArea().setBorder(border);
  }

  public void setScaleMax(double maxValue) {
    super.setScaleMax(maxValue);
  }

  public void setScaleMin(double minValue) {
    super.setScaleMin(minValue);
  }

  protected JCLinearGauge getJCLinearGauge() {
    // Returns null for any other gauge type. The methods here use the result without a null check,
    // so the gauge must be a JCLinearGauge.
    if (getGauge() instanceof JCLinearGauge) {
      return (JCLinearGauge)getGauge();
    }
    else {
      return null;
    }
  }

  /**
   * Map between the linear gauge JClass orientation and the
   * DiagnosticChartComponent orientation
   *
   * @return get the orientation from the gauge scale orientation. Return
   *         0 for vertical or 1 for horizontal
   */
  public int getOrientation() {
    // Anything other than VERTICAL maps to 1.
    return (getJCLinearGauge().getLinearScale().getOrientation() == JCLinearScale.Orientation.VERTICAL ?
        0 : 1);
  }

  /**
   * Map between the DiagnosticChartComponent orientation & the linear gauge
   * JClass orientation
   *
   * @param newOrientation 0 for vertical or 1 for horizontal
   */
  public void setOrientation(int newOrientation) {
    JCLinearGauge jclinearGauge = getJCLinearGauge();
    // An unsupported value throws before super.setOrientation runs, so the superclass orientation
    // is left unchanged.
    switch (newOrientation) {
      case 0:
        jclinearGauge.getLinearScale().setOrientation(JCLinearScale.Orientation.VERTICAL);
        getLegend().setAnchor(32);
        majorTick.setLabelExtent(.5);
        updateLegend();
        break;
      case 1:
        jclinearGauge.getLinearScale().setOrientation(JCLinearScale.Orientation.HORIZONTAL);
        getLegend().setAnchor(32);
        majorTick.setLabelExtent(.8);
        // cap the height of the horizontal gauge area so that it can shrink
        getJCLinearGauge().getGaugeArea().setMaximumSize(new Dimension(Integer.MAX_VALUE, MAX_HLG_HEIGHT));
        updateLegend();
        break;
      default:
        throw new IllegalArgumentException(ChartTextUtil.getChartTextFormatter().
            getIllegalChartOrientationText(newOrientation));
    }
    super.setOrientation(newOrientation);
  }

  /**
   * Only JLabel children of the ticks count. Integer division means labels shorter than 3
   * characters give 0; a longest label of 7 characters gives (7 / 3) * 10 = 20.
   */
  private int calculateTickLabelAdjustment(JCLinearGauge jclinearGauge) {
    int maxLabelSize = 0;
    int charWidth = 3;
    int padding = 10;
    Vector<Container> ticks = (Vector<Container>)jclinearGauge.getScale().getTicks();
    Component label = null;
    String labelText = "";
    for (Container tick : ticks) {
      for (int j = 0; j < tick.getComponentCount(); j++) {
        label = tick.getComponent(j);
        if (label instanceof JLabel) {
          labelText = ((JLabel)label).getText();
          if (labelText.length() > maxLabelSize) {
            maxLabelSize = labelText.length();
          }
        }

      }
    }
    return ((maxLabelSize / charWidth) * padding);
  }

  /**
   * @return reuturn the String type of the plot
   */
  public String getPlotType() {
    return "LINEAR_GAUGE";
  }


  /**
   * Create a JCAbstractRange for this chart
   *
   * @return a JCAbstractRange
   */
  public JCAbstractRange createRange() {
    // Both bounds are the scale minimum, so the range starts with zero extent.
    return new JCLinearRange(Color.blue,
        getJCLinearGauge().getLinearScale(), 0,
        1, getScaleMin(), getScaleMin());
  }

  /**
   * Create a needle for this chart, together with its highlight range
   *
   * @param graph The graph to associate the needle with.
   */
  public GaugeComponentInternal.GaugeComponentNeedle createNeedle(JCGaugeGraphImpl graph) {
    LinearGaugeComponentNeedle linearGaugeComponentNeedle = new LinearGaugeComponentNeedle(graph, Color.black, 3,
        getJCLinearGauge().getLinearScale(),
        JCAbstractNeedle.InteractionType.NONE, true,
        0, 1, JCIndicatorStyle.RECTANGLE, 0);
    // Added after construction, so the overridden addMouseListener also registers the listener on
    // the highlight range.
    linearGaugeComponentNeedle.addMouseListener(new AbstractJCGaugeComponentImpl.NeedleSelectMouseListener(linearGaugeComponentNeedle));

    return linearGaugeComponentNeedle;
  }

  /**
   * @return true if this is a time series component
   */
  public boolean isTimeSeriesComponent() {
    return false;
  }

  /**
   * @return returns true if this object implements the GaugeComponent
   *         interface.
   */
  public boolean isGaugeComponent() {
    return true;
  }

  /**
   * @return returns true if this is implements the LinearGaugeComponent
   *         interface
   */
  public boolean isLinearGauge() {
    return true;
  }

  /**
   * @return returns true if this implements the CircularGaugeComponent
   *         interface
   */
  public boolean isCircularGauge() {
    return false;
  }

  /**
   * @return if this object implements the GaugeComponent interface, return a
   *         GaugeComponent. Else return null.
   */
  public GaugeComponent getGaugeComponent() {
    return this;
  }

  ///////////////////////////////////////////////////////////
  // Default style overrides

  protected void applyComponentForegroundColor(Color newTextColor) {
    getJCLinearGauge().getLinearScale().setBackground(newTextColor);
    setTickColor(newTextColor);
  }

  protected void applyComponentBackgroundColor(Color newBackgroundColor) {
    JCLinearGauge gauge = getJCLinearGauge();

    gauge.getLinearScale().setForeground(newBackgroundColor);
    gauge.getGaugeArea().setBackground(newBackgroundColor);

    // The legend always gets the default background, whatever colour is passed in.
    getLegend().setBackground(DiagnosticChartComponentInternal.DEFAULT_BACKGROUND_COLOR);

    // Rebuilt after the scale foreground changes so the matte border follows the new colour.
    createLinearGaugeBorder();
  }


  ///////////////////////////////////////////////////////////

  /**
   * A JCNeedle with additional info
   */
  protected class LinearGaugeComponentNeedle extends JCLinearNeedle implements GaugeComponentInternal.GaugeComponentNeedle {

    /**
     * JCGaugeGraphImpl that uses this needle
     */
    private JCGaugeGraphImpl graph;

    /**
     * The timestamp object associated with the most recent PERIODIC
     * data sample of this graph
     */
    private long timestamp = -1;


    /**
     * The actual value object associated with the most recent PERIODIC
     * data sample of this graph
     */
    private double actualValue;

    /**
     * Need to reference here for tooltip display
     */
    private LinearRangeWithTooltip highlightRange;

    /**
     * Create a Gauge Needle with a backpointer to the graph that uses it
     */
    public LinearGaugeComponentNeedle(JCGaugeGraphImpl graph,
                                      Color color, double initialValue, JCLinearScale scale,
                                      final JCAbstractNeedle.InteractionType interaction, boolean endNeedle, double axisMin,
                                      double axisMax, final JCIndicatorStyle needleStyle, double length) {
      // The superclass constructor may call the overridden setToolTipText or addMouseListener
      // before highlightRange is assigned. That is why those overrides check it for null.
      super(color, initialValue, scale, interaction, endNeedle,
          axisMin, axisMax, needleStyle, length);

      this.graph = graph;

      // Runs while highlightRange is still null, so only the needle gets this text. The range's
      // own tooltip text is later overridden by its getToolTipText delegation.
      setToolTipText("Linear gauge needle");

      // range that shares the needle's tooltip and mouse listeners
      highlightRange = new LinearRangeWithTooltip(this, Color.blue, getJCLinearGauge().getLinearScale(), 0,
          1, getScaleMin(), getScaleMin());
    }

    /**
     * Show the most recent actualValue as a tooltip
     *
     * @param evt MouseEvent
     * @return tooltip for the needle component
     */
    public String getToolTipText(MouseEvent evt) {
      // Data-point tooltips need both the feature enabled and at least one sample delivered
      // through setValue.
      if (isDataPointTooltipEnabled() && timestamp >= 0) {
        return getLabelFormatter().generatePointLabel(
            graph.getDataSource(), timestamp, actualValue);
      }
      else {
        return JCLinearGaugeImpl.this.getGauge().getToolTipText(evt);
      }

    }

    /**
     * Override the tooltip given to the highlight range too. Allows users to get the same tooltip
     * regardless of where they mouseover the needle.
     *
     * @param text the text for the tooltip
     */
    public void setToolTipText(String text) {
      super.setToolTipText(text);
      if (highlightRange != null) {
        highlightRange.setToolTipText(text);
      }
    }

    public synchronized void addMouseListener(MouseListener l) {
      super.addMouseListener(l);
      if (highlightRange != null) {
        highlightRange.addMouseListener(l);
      }
    }

    public void setInheritsPopupMenu(boolean value) {
      super.setInheritsPopupMenu(value);
      if (highlightRange != null) {
        highlightRange.setInheritsPopupMenu(value);
      }
    }

    public JCAbstractNeedle getJCNeedle() {
      return this;
    }

    /**
     * Set the actualValue of this graph's most recent PERIODIC sample
     */
    public void setValue(long timestamp, double actualValue) {
      // Timestamp and value are stored before the needle moves, so a tooltip shown afterwards
      // matches the needle position.
      this.timestamp = timestamp;
      this.actualValue = actualValue;
      updateNeedleValue(this, this.actualValue);
    }

    public JCGaugeGraphImpl getGraph() {
      return graph;
    }

    public double getNeedleValue() {
      return super.getValue();
    }

    /**
     * Get the most recent value set from the data source. Aka Actual Value
     *
     * @return get the most recent value set from the data source
     */
    public double getActualValue() {
      return actualValue;
    }

    /**
     * Changes only the stored value and leaves the needle where it is; refreshNeedle applies it.
     */
    void setActualValue(double actualValue) {
      this.actualValue = actualValue;
    }

    /**
     * Reapply the stored actual value to the needle.
     */
    public void refreshNeedle() {
      updateNeedleValue(this, this.actualValue);
    }


    public JCAbstractRange getHighlightRange() {
      return highlightRange;
    }

    ///////////////////////////////////////////////////////////////////////////

    /**
     * A JCAbstractRange with an associated needle (for tooltips)
     */
    protected class LinearRangeWithTooltip extends JCLinearRange {
      private LinearGaugeComponentNeedle needle;

      public LinearRangeWithTooltip(LinearGaugeComponentNeedle needle, Color color, JCLinearScale scale,
                                    double startVal, double endVal,
                                    double min, double max) {
        super(color, scale, startVal, endVal, min, max);
        setToolTipText("HighlightRange");
        this.needle = needle;
      }

      public String getToolTipText(MouseEvent evt) {
        // Delegating to the needle gives the same tooltip whether the pointer is over the needle
        // or its range.
        if (needle != null) {
          return needle.getToolTipText(evt);
        }
        else {
          return super.getToolTipText(evt);
        }
      }

      public LinearGaugeComponentNeedle getNeedle() {
        return needle;
      }

      public void setNeedle(LinearGaugeComponentNeedle needle) {
        this.needle = needle;
      }
    }

  }

}
