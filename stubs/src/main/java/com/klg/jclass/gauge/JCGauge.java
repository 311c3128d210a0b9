/*
 * Stand-in for the commercial JClass gauge library (com.klg.jclass.gauge), which no registry
 * serves: the base of the gauges, a plain Swing component holding a gauge area (where
 * the scale, ranges, ticks and needles are drawn) and a legend, laid out by LegendComponentLayout.
 */
package com.klg.jclass.gauge;

import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

import com.klg.jclass.util.legend.JCGridLegend;
import com.klg.jclass.util.legend.JCLegend;
import com.klg.jclass.util.legend.LegendComponentLayout;

public abstract class JCGauge extends JComponent implements AncestorListener
{
  private JCGaugeArea gaugeArea;
  private JCLegend legend;
  private Vector needles = new Vector();
  private boolean repaintEnabled = true;
  private List pickListeners = new ArrayList();

  protected JCGauge()
  {
    this(true);
  }

  /**
   * @param useLayoutManager true lays the gauge area and the legend out with a
   *        LegendComponentLayout
   */
  protected JCGauge(boolean useLayoutManager)
  {
    if (useLayoutManager) {
      setLayout(new LegendComponentLayout());
    }
    setGaugeArea(new JCGaugeArea(this));
    setLegend(new JCGridLegend());
    addAncestorListener(this);
  }

  /** The gauge's scale, or null before one is set. */
  public abstract JCAbstractScale getScale();

  public JCGaugeArea getGaugeArea()
  {
    return gaugeArea;
  }

  public void setGaugeArea(JCGaugeArea area)
  {
    if (gaugeArea != null) {
      // the needles, ranges and ticks move to the new area
      while (gaugeArea.getComponentCount() > 0) {
        area.add(gaugeArea.getComponent(0));
      }
      remove(gaugeArea);
    }
    gaugeArea = area;
    add(area);
    revalidate();
  }

  public JCLegend getLegend()
  {
    return legend;
  }

  public void setLegend(JCLegend newLegend)
  {
    if (legend != null) {
      remove(legend);
    }
    legend = newLegend;
    if (legend != null) {
      add(legend);
    }
    revalidate();
    repaint();
  }

  /** Adds the needle at the given stacking index of the gauge area (0 is on top, -1 at the end). */
  public void addNeedle(JCAbstractNeedle needle, int index)
  {
    needles.add(needle);
    addToArea(needle, index);
  }

  public void removeNeedle(JCAbstractNeedle needle)
  {
    needles.remove(needle);
    gaugeArea.remove(needle);
    gaugeArea.repaint();
  }

  public Vector getNeedles()
  {
    return needles;
  }

  public void addRange(JCAbstractRange range, int index)
  {
    addToArea(range, index);
  }

  public void removeRange(JCAbstractRange range)
  {
    gaugeArea.remove(range);
    gaugeArea.repaint();
  }

  public void addTick(JCTick tick)
  {
    getScale().getTicks().add(tick);
    addToArea(tick, -1);
    tick.updateLabels();
  }

  private void addToArea(JComponent comp, int index)
  {
    if (index < 0 || index > gaugeArea.getComponentCount()) {
      index = -1;
    }
    gaugeArea.add(comp, index);
    gaugeArea.revalidate();
    gaugeArea.repaint();
  }

  /** While false, the gauge is not repainted; turning it back on repaints it once. */
  public void setRepaintEnabled(boolean enabled)
  {
    repaintEnabled = enabled;
    if (enabled) {
      repaint();
    }
  }

  public void repaint(long tm, int x, int y, int width, int height)
  {
    if (repaintEnabled) {
      super.repaint(tm, x, y, width, height);
    }
  }

  /**
   * The box a component of the gauge may take, relative to the drawing area; Integer.MAX_VALUE
   * in a field means no limit. The base gauge sets no limits.
   */
  public Rectangle getLayoutHints(JComponent comp)
  {
    return new Rectangle(Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE);
  }

  public void addPickListener(JCGaugePickListener listener)
  {
    if (pickListeners.isEmpty()) {
      addMouseListener(new MouseAdapter() {
        public void mouseClicked(MouseEvent e) {
          firePick();
        }
      });
    }
    if (!pickListeners.contains(listener)) {
      pickListeners.add(listener);
    }
  }

  public void removePickListener(JCGaugePickListener listener)
  {
    pickListeners.remove(listener);
  }

  private void firePick()
  {
    JCGaugePickEvent event = new JCGaugePickEvent(this);
    for (Iterator it = new ArrayList(pickListeners).iterator(); it.hasNext();) {
      ((JCGaugePickListener)it.next()).pick(event);
    }
  }

  public void ancestorAdded(AncestorEvent event)
  {
  }

  public void ancestorRemoved(AncestorEvent event)
  {
  }

  public void ancestorMoved(AncestorEvent event)
  {
  }
}
