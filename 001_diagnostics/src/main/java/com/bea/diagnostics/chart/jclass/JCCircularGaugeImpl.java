/*
 * Provides a radial gauge for the diagnostics charts, built on the JClass circular gauge. An inner
 * gauge component is created with the field. It installs a bordered gauge area, a backward-running
 * top-half scale and a center hub whose radius shrinks as the area grows. The outer constructor
 * hands that gauge to the parent, supplies a model if none was given, sets the scale limits and
 * adds major ticks and a value label generator. Needles from createNeedle keep their sample
 * timestamp and raw value, and pair with a light-gray highlight range that shares their tooltips
 * and mouse listeners.
 */
package com.bea.diagnostics.chart.jclass;

import com.bea.diagnostics.chart.CircularGaugeComponent;
import com.bea.diagnostics.chart.DiagnosticChartContainer;
import com.bea.diagnostics.chart.DiagnosticChartDataModel;
import com.bea.diagnostics.chart.GaugeComponent;
import com.klg.jclass.gauge.GaugeUtil;
import com.klg.jclass.gauge.JCAbstractNeedle;
import com.klg.jclass.gauge.JCAbstractRange;
import com.klg.jclass.gauge.JCAbstractScale;
import com.klg.jclass.gauge.JCCenter;
import com.klg.jclass.gauge.JCCircularGauge;
import com.klg.jclass.gauge.JCCircularNeedle;
import com.klg.jclass.gauge.JCCircularRange;
import com.klg.jclass.gauge.JCCircularScale;
import com.klg.jclass.gauge.JCCircularTick;
import com.klg.jclass.gauge.JCGauge;
import com.klg.jclass.gauge.JCGaugeArea;
import com.klg.jclass.gauge.JCIndicatorStyle;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.geom.Arc2D;

import javax.swing.JComponent;
import javax.swing.ToolTipManager;
import javax.swing.event.AncestorEvent;

public class JCCircularGaugeImpl extends AbstractJCGaugeComponentImpl implements CircularGaugeComponent {

  /**
   * Created by the field initializer, so it already exists when the constructor body passes it to
   * setGauge.
   */
  private JCCircularGaugeComponent gaugeControlArea = new JCCircularGaugeComponent(true);
  /**
   * The single major tick set added by the constructor; its labels sit at 0.75 of the scale
   * extent.
   */
  private JCCircularTick majorTick;

  /**
   * The JClass gauge itself, listening to its own size and position so the center hub can be
   * rescaled.
   */
  protected class JCCircularGaugeComponent extends JCCircularGauge implements ComponentListener {
    JCCircularGauge getGauge() {
      return this;
    }
    
    public JCCircularGaugeComponent() {
      initGauge();
    }

    public JCCircularGaugeComponent(boolean vertProp) {
      super(vertProp);
      initGauge();
    }
    
    /**
     * Runs only the superclass constructor, so the area, scale, center and listener set up in
     * initGauge are not applied by this path.
     */
    public JCCircularGaugeComponent(GaugeType gtype) {
      super(gtype);
    }
    
    /**
     * The area and scale are replaced before the center is built, so the JCCenter binds to the
     * scale installed here through getCircularScale.
     */
    private void initGauge() {
      addComponentListener(this);
      // need to override the default circular gauge area
      setGaugeArea(new CircularGaugeArea(this));
      setScale(new JCCircularScale(this));  
      setGaugeType(JCCircularGauge.GaugeType.TOP_HALF_CIRCLE);
      setCenter(new JCCenter(getCircularScale(), Color.black, 0.05));
      getCenter().setVisible(true);
      setMinimumSize(new Dimension(50,50));
      
      getCircularScale().setZoomFactor(0.98);

      // The needle falls back to this gauge tooltip when point tooltips are off or no sample has
      // been set.
      setToolTipText("CircularGauge");
      getCircularScale().setToolTipText("Circular Scale");
      getGaugeArea().setToolTipText("Circular gauge area");
    }
    
    /**
     * Picks the hub radius from the gauge area height: above 400 px it is 0.01, above 200 px it is
     * 0.03, otherwise 0.05. For example, a 300 px area gets 0.03, and exactly 200 px falls to
     * 0.05. Nothing happens when no center is set.
     */
    private void scaleCenterObject() {
      JCCenter center = getCenter();
      if (center != null) {
        Dimension area = getGaugeArea().getSize();   
        int aheight = area.height;
        if (aheight > 400) {
          center.setRadius(0.01);
        } else if (aheight > 200) {
          center.setRadius(0.03);
        } else {
          center.setRadius(0.05);
        }
        getGauge().invalidate();
      }
    }
    
    /**
     * Ancestor and component callbacks both rescale the hub, while removal, show and hide leave it
     * unchanged.
     */
    public void ancestorAdded(AncestorEvent event) {
      scaleCenterObject();      
    }

    public void ancestorRemoved(AncestorEvent event) {
    }

    public void ancestorMoved(AncestorEvent event) {
      scaleCenterObject();      
    }

    public void componentResized(ComponentEvent event) {
      scaleCenterObject();   
    }

    public void componentMoved(ComponentEvent event) {
      scaleCenterObject();   
    }

    public void componentShown(ComponentEvent event) {
    }

    public void componentHidden(ComponentEvent event) {
    }
  }


  /**
   * Chains to the two-argument constructor, so both the container and the model are null and the
   * default model is used.
   */
  public JCCircularGaugeImpl() {
    this(null);
  }
  
  public JCCircularGaugeImpl(DiagnosticChartContainer chartContainer) {
    this (chartContainer, null);
  }

  public JComponent getComponent() {
    return gaugeControlArea;
  }

  public String getPlotType() {
    return "RADIAL_GAUGE";
  }

  /**
   * The range spans inner extent 0 to outer extent 1 and starts empty, with start and stop both at
   * the scale minimum, until a caller moves its bounds.
   */
  public JCAbstractRange createRange() {
    
    return new JCCircularRange(Color.blue, getJCCircularGauge().getCircularScale(), 
        0, 1, getScaleMin(), getScaleMin()); 
  }
  
  public boolean isTimeSeriesComponent() {
    return false;
  }
  
  public boolean isGaugeComponent() {
    return true;
  }
  
  public boolean isLinearGauge() {
    return false;
  }
  
  public boolean isCircularGauge() {
    return true;
  }
  
  /**
   * The needle starts at value 10.0 with tail 0, head 1, arrow style and width 0. Interaction NONE
   * keeps the user from moving it, while the added listener handles selection clicks and is also
   * attached to the highlight range through the addMouseListener override.
   */
  public GaugeComponentInternal.GaugeComponentNeedle createNeedle(JCGaugeGraphImpl graph) {
    CircularGaugeComponentNeedleImpl needle = new CircularGaugeComponentNeedleImpl(
        graph, Color.black,10.0, getJCCircularGauge().getCircularScale(), 
        true, 0, 1, JCIndicatorStyle.ARROW, 0);
    needle.setInteractionType(JCAbstractNeedle.InteractionType.NONE);
    needle.addMouseListener(new NeedleSelectMouseListener(needle));
    return needle;
  }
  
  public GaugeComponent getGaugeComponent() {
    return this;
  }
  
  protected void applyComponentBackgroundColor(Color color) {
    getGaugeControlArea().getGauge().getCircularScale().setForeground(color);
    getLegendComponent().setBackground(color);
  }
  
  /**
   * Also recolors the ticks through setTickColor.
   */
  protected void applyComponentForegroundColor(Color color) {
    getGaugeControlArea().getGauge().getCircularScale().setBackground(color);
    setTickColor(color);
  }
  
  protected JCCircularGaugeComponent getGaugeControlArea() {
    return gaugeControlArea;
  }
  
  /**
   * Returns the same object as gaugeControlArea, typed as JCGauge.
   */
  protected JCGauge getGauge() {
    return gaugeControlArea.getGauge();
  }
  
  /**
   * Creates the gauge with the given data model, or a default one when none is given.
   * @param chartContainer
   * @param model
   */
  protected JCCircularGaugeImpl(DiagnosticChartContainer chartContainer, DiagnosticChartDataModel model) {
    // The parent receives null as its second argument; the model passed here may itself be null.
    super(chartContainer, null, model);
    
    JCCircularGauge jcCircularGauge;
    JCCircularScale circularScale;
    
    setGauge(gaugeControlArea.getGauge());
    
    // A missing model is replaced with a gauge data model bound to this component.
    if (getModel() == null) {
      setModel(new JCGaugeDataModel(this));
    }
    
    jcCircularGauge = getJCCircularGauge();
    circularScale = jcCircularGauge.getCircularScale();
    // The scale runs backward, and its limits come from the parent's getScaleMax and getScaleMin.
    circularScale.setDirection(JCAbstractScale.Direction.BACKWARD);
    circularScale.setMax(getScaleMax());
    circularScale.setMin(getScaleMin());
    // Without a container, the scale keeps its default background.
    if (chartContainer != null) {
      circularScale.setBackground(chartContainer.getComponent().getBackground());
    }
    majorTick = new JCCircularTick(circularScale);
    majorTick.setLabelExtent(0.75);
    jcCircularGauge.addTick(majorTick);
    
    // Uses an engineering-notation pattern and a grouped decimal pattern, with 0.001 and 999.0
    // passed as thresholds; YAxisLabelGenerator decides which pattern applies to which value.
    setValueLabelGenerator(new JCLabelGeneratorWrapper( new YAxisLabelGenerator("##0.## E0", "#,###.###", 0.001, 999.0)));
    
  }

  /**
   * Returns null for a non-circular gauge. Here getGauge returns the inner JCCircularGauge
   * subclass, so the cast succeeds unless a subclass overrides getGauge.
   */
  protected JCCircularGauge getJCCircularGauge() {
    if (getGauge() instanceof JCCircularGauge) {
      return (JCCircularGauge)getGauge();
    }
    return null;
  }

  /**
   * Implementation needed so that a graph can report a custom tool tip text
   */
  class CircularGaugeComponentNeedleImpl extends JCCircularNeedle implements GaugeComponentInternal.GaugeComponentNeedle {
    /**
     * The graph this needle belongs to; its data source feeds the point tooltip.
     */
    private JCGaugeGraphImpl graph;

    /**
     * A range that reports its needle's tooltip text instead of its own, and uses the default text
     * when no needle is set.
     */
    protected class CircularRangeWithTooltip extends JCCircularRange {
      
      private CircularGaugeComponentNeedleImpl needle;
 
      public CircularRangeWithTooltip(CircularGaugeComponentNeedleImpl needle, Color lineColor,
          JCCircularScale scale, double innerExtent, double outerExtent, double startValue,
          double stopValue) {
        super(lineColor, scale, innerExtent, outerExtent, startValue, stopValue);
        this.needle = needle;
        // Registering with ToolTipManager makes Swing call getToolTipText(MouseEvent) on hover.
        ToolTipManager.sharedInstance().registerComponent(this);
      }

      @Override
      public String getToolTipText(MouseEvent event) {
        String tooltip = null;
        if (this.needle != null) {
          tooltip = this.needle.getToolTipText(event);
        } else {
          tooltip = super.getToolTipText(event);
        }
        return tooltip;
      }
      
      public CircularGaugeComponentNeedleImpl getNeedle() {
        return needle;
      }
      
      public void setNeedle(CircularGaugeComponentNeedleImpl needleNew) {
        needle = needleNew;
      }
      
    }
    
    /**
     * The value -1 means no sample has been set yet; point labels are shown only once timestamp is
     * zero or more.
     */
    private long timestamp = -1;
    private double actualValue; //may be different from the needle plotted value
    private CircularRangeWithTooltip highlightRange;
    
    public CircularGaugeComponentNeedleImpl(JCGaugeGraphImpl graph, Color needleColor,
        double value, JCCircularScale circularScale, boolean clockwise,
        double tail, double head, JCIndicatorStyle style, double width) {
      super(needleColor, value, circularScale, clockwise, tail, head, style, width);
      this.graph = graph;
      // The highlight spans inner extent 0 to outer extent 1.2, reaching past the needle head at
      // 1, and starts empty at the scale minimum. The null checks in the overrides below cover
      // calls made while this field is still unset, such as during the superclass constructor.
      this.highlightRange = new CircularRangeWithTooltip(this, Color.lightGray,
          JCCircularGaugeImpl.this.getJCCircularGauge().getCircularScale(), 
          0, 1.2, JCCircularGaugeImpl.this.getScaleMin(), JCCircularGaugeImpl.this.getScaleMin());
      ToolTipManager.sharedInstance().registerComponent(this);
    }

    public JCAbstractNeedle getJCNeedle() {
      return this;
    }
    
    public JCGaugeGraphImpl getGraph() {
      return graph;
    }
    
    public double getNeedleValue() {
      return super.getValue();
    }

    /**
     * Records the sample, then updateNeedleValue decides what the needle actually plots from the
     * raw value.
     */
    public void setValue(long timestamp, double value) {
      this.timestamp = timestamp;
      this.actualValue = value;
      updateNeedleValue(this, this.actualValue);
    }
    
    public double getActualValue() {
      return actualValue;
    }
    
    /**
     * Changes only the stored value; nothing is redrawn until refreshNeedle or setValue runs.
     */
    void setActualValue(double actualValue) {
      this.actualValue = actualValue;
    }
    
    public void refreshNeedle() {
      // This is useful if the container needs to refresh the needle
      // because the threshold colors have changed since the last time the
      // needle was painted.
      updateNeedleValue(this, actualValue);
    }

    public JCAbstractRange getHighlightRange() {
      return this.highlightRange;      
    }
    
    @Override
    public String getToolTipText(MouseEvent event) {
      // For example, with point tooltips enabled and timestamp 1000, the formatter builds a label
      // from the graph's data source, 1000 and actualValue. With timestamp -1, the gauge's own
      // tooltip is used instead.
      if (isDataPointTooltipEnabled() && (this.timestamp >= 0)) {
        return getLabelFormatter().generatePointLabel(graph.getDataSource(), this.timestamp, this.actualValue);
      }
      return JCCircularGaugeImpl.this.getGauge().getToolTipText(event);
    }
    
    @Override
    public void setToolTipText(String text) {
      // Keeps the highlight range's tooltip text in step with the needle.
      super.setToolTipText(text);
      if (highlightRange != null) {
        highlightRange.setToolTipText(text);
      }
    }
    
    @Override
    public synchronized void addMouseListener(MouseListener listener) {
      // Every listener added to the needle is also added to the highlight range, so clicks on
      // either one reach it.
      super.addMouseListener(listener);
      if (highlightRange != null) {
        highlightRange.addMouseListener(listener);
      }
    }
    
    @Override
    public void setInheritsPopupMenu(boolean value) {
      super.setInheritsPopupMenu(value);
      if (highlightRange != null) {
        highlightRange.setInheritsPopupMenu(true);
      }
    }
    
  }

/**
 * This just draws a border around the circular gauge
 */
  class CircularGaugeArea extends JCGaugeArea {
    
    public CircularGaugeArea(JCGauge gauge) {
      super(gauge);
    }
    
    @Override
    public void paint(Graphics graphics) {
      // The border is painted after the superclass paint, so it lies on top of the gauge drawing.
      super.paint(graphics);
      paintArcBorder(graphics);
    }

    private void paintArcBorder(Graphics graphics) {
      JCCircularGauge gauge = (JCCircularGauge) this.gauge;
      JCCircularScale circularScale = gauge.getCircularScale();
      double start = circularScale.getStartAngle();
      double stop = circularScale.getStopAngle();
      
      start = GaugeUtil.normalizeAngle(start);
      stop = GaugeUtil.normalizeAngle(stop);

      Rectangle arcBounds = gauge.getArcBounds();
      // Works on a copy of the Graphics so the stroke and color changes stay local; the finally
      // block disposes it even if drawing throws.
      Graphics2D g2D = (Graphics2D) graphics.create();
      try {
        // wid widens the arc bounds by half its value on each side; at 0 the arc sits exactly on
        // getArcBounds.
        double wid = 0;
        double halfWid = wid / 2.0;

        double x = arcBounds.x - halfWid;
        double y = arcBounds.y - halfWid;
        double w = arcBounds.width + wid;
        double h = arcBounds.height + wid;

        double extent = 0;
        // With a complete background, the border follows the gauge type's full start and sweep
        // rather than the scale's own range.
        if (circularScale.getPaintCompleteBackground()) {
          start = gauge.getGaugeType().getStartAngle();
          extent = gauge.getGaugeType().getSweepAngle();
        } else {
          // After normalizing, a start of 350 and a stop of 10 become 350 and 370, so arcAngle
          // receives increasing angles; equal angles become a 360-degree span.
          if (start >= stop) {
            stop += 360;
          }
          extent = GaugeUtil.arcAngle(start, stop);
        }

        g2D.setColor(JCCircularGaugeImpl.this.getForeground());

        // CHORD closes the arc with a straight line between its ends, drawn with a 2-pixel stroke
        // in the outer component's foreground color.
        Arc2D.Double arc = new Arc2D.Double(x, y, w, h, start, extent, Arc2D.CHORD);
        g2D.setStroke(new BasicStroke(2.0f));
        g2D.draw(arc);
      } finally {
        g2D.dispose();
      }
    }
  }



}
