package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.util.Log;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * A rubber-band selection drawn with the mouse over a source component. A drag with the left
 * button marks a rectangle; releasing the button selects it. The rectangle can be adjusted by a
 * customizer (for example clipped to a plot area) and is painted by whoever owns the effect,
 * from its paint method.
 */
public class WLDFMouseSelectionEffect
{
  /**
   * Told about the course of a selection.
   */
  public interface MouseSelectionListener
  {
    /**
     * A drag has begun; source is the component the mouse is dragged over.
     */
    void selectionStarted(Object source);

    void regionChanged(Rectangle oldRegion, Rectangle newRegion);

    /**
     * The button was released over a non-empty region.
     */
    void regionSelected(Rectangle region);

    /**
     * The drag ended without a region: it was empty or the mouse left the source.
     */
    void selectionCanceled();
  }

  /**
   * Turns the rectangle the mouse spans (in the source's coordinates) into the region that is
   * painted and reported; may return null for no region.
   */
  public interface SelectionCustomizer
  {
    Rectangle customizeSelection(Rectangle found);
  }

  /**
   * A drag shorter than this (in pixels, either way) is still a click.
   */
  private static final int DRAG_THRESHOLD = 3;

  private JComponent source;
  private SelectionCustomizer customizer;
  private ArrayList listeners = new ArrayList();
  private Color foreground = Color.black;
  private Color background = Color.white;

  private Point anchor;
  private boolean selecting = false;
  private Rectangle region;

  private MouseHandler mouseHandler = new MouseHandler();

  public void setCustomizer(SelectionCustomizer customizer)
  {
    this.customizer = customizer;
  }

  public void addSelectionListener(MouseSelectionListener listener)
  {
    if (!listeners.contains(listener))
    {
      listeners.add(listener);
    }
  }

  public void setColors(Color background, Color foreground)
  {
    setBackground(background);
    setForeground(foreground);
  }

  public Color getForeground()
  {
    return foreground;
  }

  /**
   * A null colour (a component that has none of its own yet) keeps the current one.
   */
  public void setForeground(Color foreground)
  {
    if (foreground != null)
    {
      this.foreground = foreground;
    }
  }

  public Color getBackground()
  {
    return background;
  }

  public void setBackground(Color background)
  {
    if (background != null)
    {
      this.background = background;
    }
  }

  /**
   * Moves the effect to another component; a selection in progress on the old one is dropped.
   */
  public void setSource(JComponent newSource)
  {
    if (source == newSource)
    {
      return;
    }
    if (source != null)
    {
      source.removeMouseListener(mouseHandler);
      source.removeMouseMotionListener(mouseHandler);
    }
    anchor = null;
    selecting = false;
    region = null;
    source = newSource;
    if (source != null)
    {
      source.addMouseListener(mouseHandler);
      source.addMouseMotionListener(mouseHandler);
    }
  }

  /**
   * Paints the current region, if a selection is in progress, by inverting it in the
   * foreground colour against the background colour.
   */
  public void paint(Graphics g)
  {
    Rectangle r = region;
    if (!selecting || r == null || r.isEmpty())
    {
      return;
    }
    Color oldColor = g.getColor();
    g.setColor(foreground);
    g.setXORMode(background);
    g.fillRect(r.x, r.y, r.width, r.height);
    g.setPaintMode();
    g.setColor(oldColor);
  }

  private Rectangle span(Point p)
  {
    Rectangle r = new Rectangle(Math.min(anchor.x, p.x), Math.min(anchor.y, p.y),
                                Math.abs(p.x - anchor.x), Math.abs(p.y - anchor.y));
    if (customizer != null)
    {
      r = customizer.customizeSelection(r);
    }
    return r;
  }

  private void end(boolean select)
  {
    Rectangle r = region;
    selecting = false;
    anchor = null;
    region = null;

    // Listeners get a copy, so they may change it.
    ArrayList copy = (ArrayList)listeners.clone();
    for (Iterator it = copy.iterator(); it.hasNext();)
    {
      MouseSelectionListener l = (MouseSelectionListener)it.next();
      if (select && r != null && !r.isEmpty())
      {
        l.regionSelected(new Rectangle(r));
      }
      else
      {
        l.selectionCanceled();
      }
    }
  }

  private class MouseHandler extends MouseAdapter
  {
    public void mousePressed(MouseEvent e)
    {
      if (SwingUtilities.isLeftMouseButton(e) && !e.isPopupTrigger())
      {
        anchor = e.getPoint();
      }
    }

    public void mouseDragged(MouseEvent e)
    {
      if (anchor == null)
      {
        return;
      }
      Point p = e.getPoint();
      if (!selecting)
      {
        if (Math.abs(p.x - anchor.x) < DRAG_THRESHOLD && Math.abs(p.y - anchor.y) < DRAG_THRESHOLD)
        {
          return;
        }
        selecting = true;
        if (Log.isDebugEnabled())
        {
          Log.debug("Mouse selection started at " + anchor);
        }
        ArrayList copy = (ArrayList)listeners.clone();
        for (Iterator it = copy.iterator(); it.hasNext();)
        {
          ((MouseSelectionListener)it.next()).selectionStarted(source);
        }
      }

      Rectangle oldRegion = region;
      region = span(p);
      ArrayList copy = (ArrayList)listeners.clone();
      for (Iterator it = copy.iterator(); it.hasNext();)
      {
        ((MouseSelectionListener)it.next()).regionChanged(oldRegion, region);
      }
    }

    public void mouseReleased(MouseEvent e)
    {
      if (selecting)
      {
        end(true);
      }
      anchor = null;
    }

    /**
     * Leaving the source while dragging cancels: the drag is then taken to be a move of the
     * whole chart.
     */
    public void mouseExited(MouseEvent e)
    {
      if (selecting)
      {
        end(false);
      }
      anchor = null;
    }
  }
}
