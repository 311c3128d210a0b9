/*
 * Stand-in for the commercial JClass chart library (com.klg.jclass.chart), which no registry
 * serves: the plot of a chart. It draws each series of the chart's view as a
 * polyline in the series' line colour and width, over the x range set on it (or the data's range)
 * and the y range of the data.
 */
package com.klg.jclass.chart;

import java.awt.BasicStroke;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.Path2D;

import javax.swing.JComponent;

public class JCChartArea extends JComponent
{
  private static final int MARGIN = 8;
  private static final int PICK_DISTANCE = 8;

  private JCChart chart;
  private double xMin = Double.NaN;
  private double xMax = Double.NaN;

  public JCChartArea()
  {
    setOpaque(true);
  }

  /** Tells the area (and its axes) which chart it plots. */
  public void setParentOnAxes(JCChart chart)
  {
    this.chart = chart;
  }

  /** Fixes the x range shown. */
  public void setXRange(double min, double max)
  {
    xMin = min;
    xMax = max;
    repaint();
  }

  public double getXMin()
  {
    return Double.isNaN(xMin) ? dataRange(true)[0] : xMin;
  }

  public double getXMax()
  {
    return Double.isNaN(xMax) ? dataRange(true)[1] : xMax;
  }

  /** Undoes a fixed x range, so the data's range is shown again. */
  protected void reset()
  {
    xMin = Double.NaN;
    xMax = Double.NaN;
    repaint();
  }

  public Rectangle getPlotRect()
  {
    Insets insets = getInsets();
    return new Rectangle(insets.left + MARGIN, insets.top + MARGIN,
                         Math.max(1, getWidth() - insets.left - insets.right - 2 * MARGIN),
                         Math.max(1, getHeight() - insets.top - insets.bottom - 2 * MARGIN));
  }

  /** min and max of the x values (all of them) or of the y values within the x range. */
  private double[] dataRange(boolean x)
  {
    double min = Double.POSITIVE_INFINITY;
    double max = Double.NEGATIVE_INFINITY;
    double[] xRange = x ? null : xRange();
    if (chart != null) {
      ChartDataView view = chart.getDataView(0);
      for (int s = 0; s < view.getNumSeries(); s++) {
        double[] xs = view.getXValues(s);
        double[] ys = view.getYValues(s);
        if (xs == null || ys == null) {
          continue;
        }
        for (int i = 0; i < Math.min(xs.length, ys.length); i++) {
          double v = x ? xs[i] : ys[i];
          if (!x && (xs[i] < xRange[0] || xs[i] > xRange[1])) {
            continue;
          }
          if (!Double.isNaN(v) && !Double.isInfinite(v)) {
            min = Math.min(min, v);
            max = Math.max(max, v);
          }
        }
      }
    }
    if (min > max) {
      return new double[] { 0, 1 };
    }
    if (min == max) {
      return new double[] { min - 1, max + 1 };
    }
    return new double[] { min, max };
  }

  private double[] xRange()
  {
    return new double[] { getXMin(), getXMax() };
  }

  JCDataCoord map(int px, int py)
  {
    Rectangle plot = getPlotRect();
    double[] y = dataRange(false);
    double xmin = getXMin();
    double xmax = getXMax();
    return new JCDataCoord(xmin + (px - plot.x) * (xmax - xmin) / plot.width,
                           y[0] + (plot.y + plot.height - py) * (y[1] - y[0]) / plot.height);
  }

  Point unmap(double x, double y)
  {
    return unmap(x, y, getPlotRect(), xRange(), dataRange(false));
  }

  private Point unmap(double x, double y, Rectangle plot, double[] xRange, double[] yRange)
  {
    double xmin = xRange[0];
    double xmax = xRange[1];
    double fx = (xmax == xmin) ? 0 : (x - xmin) / (xmax - xmin);
    double fy = (y - yRange[0]) / (yRange[1] - yRange[0]);
    return new Point((int)Math.round(plot.x + fx * plot.width),
                     (int)Math.round(plot.y + plot.height - fy * plot.height));
  }

  JCDataIndex pick(ChartDataView view, Point p)
  {
    Rectangle plot = getPlotRect();
    double[] xRange = xRange();
    double[] yRange = dataRange(false);
    JCDataIndex nearest = null;
    double best = PICK_DISTANCE;
    for (int s = 0; s < view.getNumSeries(); s++) {
      double[] xs = view.getXValues(s);
      double[] ys = view.getYValues(s);
      if (xs == null || ys == null) {
        continue;
      }
      for (int i = 0; i < Math.min(xs.length, ys.length); i++) {
        if (xs[i] < xRange[0] || xs[i] > xRange[1] || Double.isNaN(ys[i])) {
          continue;
        }
        double d = p.distance(unmap(xs[i], ys[i], plot, xRange, yRange));
        if (d <= best) {
          best = d;
          nearest = new JCDataIndex(s, i);
        }
      }
    }
    return nearest;
  }

  /**
   * This stub draws every series only as a polyline broken at NaN y values, with no axes, axis
   * labels or symbols, whatever chart type was set; the JClass chart area draws its axes and the
   * chart type set on the view.
   */
  protected void paintComponent(Graphics g)
  {
    if (isOpaque() && getBackground() != null) {
      g.setColor(getBackground());
      g.fillRect(0, 0, getWidth(), getHeight());
    }
    if (chart == null) {
      return;
    }
    Graphics2D g2 = (Graphics2D)g.create();
    try {
      g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
      Rectangle plot = getPlotRect();
      g2.clip(plot);
      double[] xRange = xRange();
      double[] yRange = dataRange(false);
      ChartDataView view = chart.getDataView(0);
      for (int s = 0; s < view.getNumSeries(); s++) {
        double[] xs = view.getXValues(s);
        double[] ys = view.getYValues(s);
        if (xs == null || ys == null) {
          continue;
        }
        JCChartStyle style = view.getSeries(s).getStyle();
        Path2D.Double line = new Path2D.Double();
        boolean started = false;
        for (int i = 0; i < Math.min(xs.length, ys.length); i++) {
          if (Double.isNaN(ys[i])) {
            started = false;
            continue;
          }
          Point p = unmap(xs[i], ys[i], plot, xRange, yRange);
          if (started) {
            line.lineTo(p.x, p.y);
          } else {
            line.moveTo(p.x, p.y);
            started = true;
          }
        }
        g2.setColor(style.getLineStyle().getColor());
        g2.setStroke(new BasicStroke(Math.max(1, style.getLineStyle().getWidth())));
        g2.draw(line);
      }
    } finally {
      g2.dispose();
    }
  }
}
