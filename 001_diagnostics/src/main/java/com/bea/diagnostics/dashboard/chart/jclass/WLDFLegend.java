/*
 * Grid legend used by the dashboard's chart components that supplies a tooltip for each legend
 * entry and reports the widest entry text. A hovered entry is resolved to a series index, either
 * from its data index or by looking up a graph by the entry's text through the owning component.
 * That index selects a metric graph, and the graph's descriptor type picks one of three tooltip
 * formats. Text about expired points is appended when the component's chart area reports them for
 * that graph. In gauge components the background is held at the default color.
 */
package com.bea.diagnostics.dashboard.chart.jclass;

import com.bea.diagnostics.chart.DiagnosticGraph;
import com.bea.diagnostics.chart.jclass.DiagnosticChartComponentInternal;
import com.bea.diagnostics.dashboard.CustomMetricInstanceDescriptor;
import com.bea.diagnostics.dashboard.EventMetricInstanceDescriptor;
import com.bea.diagnostics.dashboard.MetricInstanceDescriptor;
import com.bea.diagnostics.dashboard.WLDFToolTip;
import com.bea.diagnostics.dashboard.chart.MetricGraph;
import com.bea.diagnostics.util.DataUtil;
import com.bea.diagnostics.util.TextUtil;
import com.klg.jclass.chart.JCDataIndex;
import com.klg.jclass.util.legend.JCGridLegend;
import com.klg.jclass.util.legend.JCLegend;
import com.klg.jclass.util.legend.JCLegendItem;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JToolTip;

class WLDFLegend extends JCGridLegend
{
  JCLegendItem lastItem;
  /**
   * Owning component, used to find graphs by name or index, to reach the chart area and to tell
   * gauges apart.
   */
  DashboardChartComponentInternal chartComponent;

  public WLDFLegend(DashboardChartComponentInternal chartComponent)
  {
    super();
    this.chartComponent = chartComponent;
  }

  public JToolTip createToolTip()
  {
    // The tip is bound to this legend so that it renders against the legend rather than the chart.
    WLDFToolTip tip = new WLDFToolTip();
    tip.setComponent(this);
    return tip;
  }

  /**
   * Returns the largest text width of the legend items in the first group
   * of legend items.
   */
  public int getMaxTextWidthPixels()
  {
    // Stays 0 when there are no legend items, so an empty legend reports zero width.
    int maxWidth = 0;

    List legendItems = getLegendItems();

    if (legendItems != null && legendItems.size() > 0)
    {
      // Only the first group is scanned; e.g. item widths 40, 75 and 60 give 75, and items in
      // later groups are ignored.
      Vector vect = (Vector)legendItems.get(0);
      
      for (Iterator it = vect.iterator(); it.hasNext(); ) {
        JCLegendItem item = (JCLegendItem)it.next();

        // Items whose text has not been measured yet are skipped.
        if (item != null && item.textDim != null)
        {
          if (item.textDim.width > maxWidth)
            maxWidth = item.textDim.width;
        }
      }
    }

    return maxWidth;
  }


  public String getToolTipText(MouseEvent event)
  {
    JCLegend legend = (JCLegend)event.getSource();

    // pick yields null when no entry lies under the pointer, and then no tooltip is shown.
    JCLegendItem item = legend.pick(event.getPoint());

    if (item == null)
      return null;

    String tipText = null;
    // -1 marks an unresolved entry; it stays -1 when there is neither a data index nor a graph
    // with a matching name, and then no tooltip text is built.
    int seriesIndex = -1;

    // A data index takes precedence over looking the entry up by its text.
    if (item.itemInfo instanceof JCDataIndex)
    {
      seriesIndex = ((JCDataIndex)item.itemInfo).getSeriesIndex();
    }
    else if (item.contents instanceof String)
    {
      // look up the graph by its displayed name
      DiagnosticGraph graphByName =
        chartComponent.getGraphByName((String)item.contents);

      if (graphByName != null)
        seriesIndex = graphByName.getSeriesIndex();
    }

    if (seriesIndex >= 0)
    {
      MetricGraph metricGraph = chartComponent.getMetricGraph(seriesIndex);

      // The descriptor type chooses the format: event metrics show class, scope and method; custom
      // metrics add their expression; all others show attribute, type, server and instance.
      MetricInstanceDescriptor chartMetric = metricGraph.getChartMetric();

      if (chartMetric instanceof EventMetricInstanceDescriptor)
      {
        EventMetricInstanceDescriptor descriptor =
          (EventMetricInstanceDescriptor)chartMetric;

        String mSignature =
          DataUtil.getFormattedMethodSignature(descriptor.getMethodName(),
            descriptor.getMethodSignature());

        tipText =
          TextUtil.getDashboardTextFormatter().getEventGraphLegendTipText(
            descriptor.getClassName(),
            descriptor.getInstrumentationScope(), mSignature);
      }
      else
      {
        String typeName = chartMetric.getTypeName();
        String serverName = chartMetric.getServerName();
        String instanceName = chartMetric.getInstanceName();
        String attributeName = chartMetric.getAttributeName();

        if (chartMetric instanceof CustomMetricInstanceDescriptor)
        {
          String expressionAsString =
            ((CustomMetricInstanceDescriptor)chartMetric)
              .getExpressionAsString();

          tipText =
            TextUtil.getDashboardTextFormatter()
              .getMetricGraphLegendCustomMetricTipText(attributeName, typeName,
                serverName, instanceName, expressionAsString);
        }
        else
        {
          tipText =
            TextUtil.getDashboardTextFormatter().getMetricGraphLegendTipText(
              attributeName, typeName, serverName, instanceName);
        }
      }

      // Gauge components return no chart area, so for them the expired-points text is never
      // appended.
      if (chartComponent.getWldfChartArea() != null &&
        chartComponent.getWldfChartArea().getExpirationEffect()
          .viewContainsExpiredPoints(metricGraph))
      {
        tipText =
          tipText +
            TextUtil.getDashboardTextFormatter()
              .getExpiredDataPointsLegendTipText();
      }
    }

    if (tipText != null)
      return WLDFToolTip.prepare(tipText, this);

    return null;
  }

	public void setBackground(Color color)
	{
		// Gauges ignore the requested color and keep the default background.
		if( chartComponent.isGaugeComponent() )
		{
			super.setBackground(DiagnosticChartComponentInternal.DEFAULT_BACKGROUND_COLOR);
		}
		else
		{
			super.setBackground(color);
		}
	}

}
