/*
 * Hosts one pluggable chart component in the centre of a BorderLayout panel, with a provider
 * chosen by class name building or reshaping that component for a style. Setting a style asks the
 * provider for a new or changed component; installing a component swaps it into the panel, gives
 * it the PLOT style if none is set, and disposes the old one. Several methods delegate straight to
 * the current component, so one must be installed first, and the single-argument constructor
 * installs none.
 */
package com.bea.diagnostics.chart;

import com.bea.diagnostics.util.Log;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JPanel;

public class DiagnosticChartContainerImpl extends JPanel
  implements DiagnosticChartContainer
{
  protected static final String DEFAULT_CHART_COMPONENT_PROVIDER = "com.bea.diagnostics.chart.jclass.JCChartComponentProviderImpl";
  private ChartComponentProvider chartProvider;
  private DiagnosticChartComponent chart = null;

  private ChartComponentStyle chartStyle;

  public DiagnosticChartContainerImpl()
  {
    this(DEFAULT_CHART_COMPONENT_PROVIDER, "PLOT");
  }

  public DiagnosticChartContainerImpl(String providerClassName)
  {
    this(providerClassName, null);
  }

  public DiagnosticChartContainerImpl(String providerClassName, String styleName)
  {
    setLayout(new BorderLayout());

    setMinimumSize(new Dimension(100, 100));
    setPreferredSize(new Dimension(200, 200));

    // Any factory failure is rethrown unchecked, so construction fails rather than leaving a panel
    // without a provider.
    try
    {
      this.chartProvider = ChartComponentProviderFactory.getChartComponentProvider(providerClassName);
    }
    catch (Exception e) {
      throw new RuntimeException(e);
    }

    if (styleName != null)
      setChartStyle(this.chartProvider.getChartStyle(styleName));
  }

  public Component getComponent()
  {
    return this;
  }

  public ChartComponentStyle getChartStyle()
  {
    return this.chartStyle;
  }

  /**
   * The style is stored before the provider call, so initializeChart, reached through
   * setChartComponent, already sees a style and does not apply PLOT again. A null style keeps the
   * current component; an unsupported style is only logged, yet the field keeps the new value.
   */
  public void setChartStyle(ChartComponentStyle style)
  {
    this.chartStyle = style;
    try {
      DiagnosticChartComponent component = this.chart;

      if (this.chartStyle != null) {
        if (component == null)
          component = getChartComponentProvider().createChartComponent(this, style);
        else {
          component = getChartComponentProvider().changeChartComponent(this.chart, this.chartStyle);
        }
      }

      if (component != this.chart) {
        setChartComponent(component);
      }

      setAlignment();
    } catch (UnsupportedChartStyleException e) {
      Log.error(e.getMessage(), e);
    }
  }

  public DiagnosticChartComponent getChartComponent()
  {
    return this.chart;
  }

  /**
   * The new component is added and initialized before the old one is disposed; passing the current
   * component does nothing.
   */
  public void setChartComponent(DiagnosticChartComponent component)
  {
    if (component != this.chart) {
      DiagnosticChartComponent oldChart = this.chart;

      if (this.chart != null) {
        remove(this.chart.getComponent());
      }

      this.chart = component;
      if (this.chart != null) {
        add(this.chart.getComponent(), BorderLayout.CENTER);
        initializeChart();
      }

      if (oldChart != null)
        oldChart.dispose();
    }
  }

  public void setLegendVisible(boolean visible)
  {
    this.chart.setLegendVisible(visible);
  }

  public boolean isLegendVisible()
  {
    return this.chart.isLegendVisible();
  }

  protected DiagnosticChartDataModel getChartModel()
  {
    return this.chart.getModel();
  }

  protected void initializeChart()
  {
    if (this.chart != null)
    {
      // Reached directly from setChartComponent with no style, this applies PLOT, which asks the
      // provider to change the component just installed.
      if (getChartStyle() == null) {
        setChartStyle(getChartComponentProvider().getChartStyle("PLOT"));
      }

      this.chart.getComponent().setVisible(true);
      this.chart.getComponent().setToolTipText("Diagnostics Chart");
    }
  }

  public void setToolTipText(String text)
  {
    this.chart.getComponent().setToolTipText(text);
    super.setToolTipText(text);
  }

  public void setPickEnabled(boolean enabled)
  {
    setPickEnabled(enabled, 1);
  }

  public void setPickEnabled(boolean enabled, int mode)
  {
    this.chart.setPickEnabled(enabled, mode);
  }

  public void setZoomEnabled(boolean enabled) {
    setZoomEnabled(enabled, 0);
  }

  public void setZoomEnabled(boolean enabled, int mode)
  {
    this.chart.setZoomEnabled(enabled, mode);
  }

  public ChartComponentProvider getChartComponentProvider()
  {
    return this.chartProvider;
  }

  private void setAlignment()
  {
  }

  protected void updateChartValues()
  {
    this.chart.setSeriesData();
  }

  protected void updateChartValues(double[][] xValues, double[][] yValues)
  {
    this.chart.setSeriesData(xValues, yValues);
  }
}
