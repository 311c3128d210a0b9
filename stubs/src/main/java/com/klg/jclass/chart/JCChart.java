/*
 * Stand-in for the commercial JClass chart library (com.klg.jclass.chart), which no registry
 * serves: a chart, a plain Swing component holding a chart area and a legend (laid
 * out by LegendComponentLayout) and one data view. A legend without a populator of its own lists
 * the view's series. Releasing the 'r' key resets the chart area.
 */
package com.klg.jclass.chart;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.event.KeyEvent;
import java.util.List;
import java.util.Vector;

import javax.swing.JComponent;

import com.klg.jclass.util.legend.JCGridLegend;
import com.klg.jclass.util.legend.JCLegend;
import com.klg.jclass.util.legend.JCLegendItem;
import com.klg.jclass.util.legend.JCLegendPopulator;
import com.klg.jclass.util.legend.LegendComponentLayout;

public class JCChart extends JComponent
{
  public static final int PLOT = 0;
  public static final int SCATTER_PLOT = 1;
  public static final int AREA = 2;
  public static final int BAR = 3;
  public static final int STACKING_BAR = 4;
  public static final int STACKING_AREA = 5;
  public static final int HILO_OPEN_CLOSE = 6;
  public static final int AREA_RADAR = 7;

  private JCChartArea chartArea;
  private JCLegend legend;
  private final ChartDataView dataView;

  public JCChart()
  {
    setLayout(new LegendComponentLayout());
    setChartArea(new JCChartArea());
    dataView = new ChartDataView(this);
    setLegend(new JCGridLegend());
  }

  public JCChartArea getChartArea()
  {
    return chartArea;
  }

  public void setChartArea(JCChartArea area)
  {
    if (area == chartArea) {
      return;
    }
    if (chartArea != null) {
      remove(chartArea);
    }
    chartArea = area;
    area.setParentOnAxes(this);
    add(area);
    revalidate();
    repaint();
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
      if (legend.getLegendPopulator() == null) {
        legend.setLegendPopulator(new SeriesPopulator());
      }
      add(legend);
    }
    revalidate();
    repaint();
  }

  /** The chart's data view; this chart has one, at index 0. */
  public ChartDataView getDataView(int index)
  {
    if (index != 0) {
      throw new IndexOutOfBoundsException("data view " + index);
    }
    return dataView;
  }

  protected void processKeyEvent(KeyEvent event)
  {
    if (event.getID() == KeyEvent.KEY_RELEASED && event.getKeyChar() == 'r') {
      chartArea.reset();
    }
    super.processKeyEvent(event);
  }

  /** One legend item per series of the view, in the series' line colour. */
  private class SeriesPopulator implements JCLegendPopulator
  {
    public List getLegendItems(FontMetrics fm)
    {
      Vector items = new Vector();
      int symbolSize = legend.getSymbolSize();
      for (int i = 0; i < dataView.getNumSeries(); i++) {
        ChartDataViewSeries s = dataView.getSeries(i);
        String text = (s.getLabel() != null) ? s.getLabel() : String.valueOf(s.getName());
        JCLegendItem item = new JCLegendItem();
        item.contents = text;
        item.itemInfo = new JCDataIndex(i, -1);
        item.color = s.getStyle().getLineStyle().getColor();
        item.textDim = new Dimension(fm.stringWidth(text), fm.getHeight());
        item.dim = new Dimension(symbolSize + 4 + item.textDim.width,
                                 Math.max(symbolSize, fm.getHeight()));
        items.add(item);
      }
      Vector groups = new Vector();
      groups.add(items);
      return groups;
    }
  }
}
