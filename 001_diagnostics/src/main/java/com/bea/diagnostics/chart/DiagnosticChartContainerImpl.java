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

  /**
   * Uses the JClass provider and the PLOT style, so a chart component exists right after
   * construction.
   */
  public DiagnosticChartContainerImpl()
  {
    this("com.bea.diagnostics.chart.jclass.JCChartComponentProviderImpl", "PLOT");
  }

  /**
   * No style is given, so no chart component exists until setChartStyle is called. Methods that
   * delegate to the chart need one first.
   */
  public DiagnosticChartContainerImpl(String paramString)
  {
    this(paramString, null);
  }

  public DiagnosticChartContainerImpl(String paramString1, String paramString2)
  {
    setLayout(new BorderLayout());

    setMinimumSize(new Dimension(100, 100));
    setPreferredSize(new Dimension(200, 200));

    // Provider lookup failures are rethrown unchecked, so the panel is never built without a
    // provider.
    try
    {
      this.chartProvider = ChartComponentProviderFactory.getChartComponentProvider(paramString1);
    }
    catch (Exception localException) {
      throw new RuntimeException(localException);
    }

    if (paramString2 != null)
      setChartStyle(this.chartProvider.getChartStyle(paramString2));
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
   * The style field is set first. initializeChart, reached through setChartComponent, reads the
   * style and would call back in here if it were still null. A null style leaves the current
   * component in place. An unsupported style is only logged, and the field keeps the new value.
   */
  public void setChartStyle(ChartComponentStyle paramChartComponentStyle)
  {
    this.chartStyle = paramChartComponentStyle;
    try {
      DiagnosticChartComponent localDiagnosticChartComponent = this.chart;

      if (this.chartStyle != null) {
        if (localDiagnosticChartComponent == null)
          localDiagnosticChartComponent = getChartComponentProvider().createChartComponent(this, paramChartComponentStyle);
        else {
          localDiagnosticChartComponent = getChartComponentProvider().changeChartComponent(this.chart, this.chartStyle);
        }
      }

      // The provider may return the same component after changing it in place. In that case
      // nothing is swapped.
      if (localDiagnosticChartComponent != this.chart) {
        setChartComponent(localDiagnosticChartComponent);
      }

      setAlignment();
    } catch (UnsupportedChartStyleException localUnsupportedChartStyleException) {
      Log.error(localUnsupportedChartStyleException.getMessage(), localUnsupportedChartStyleException);
    }
  }

  public DiagnosticChartComponent getChartComponent()
  {
    return this.chart;
  }

  /**
   * The new component is added and initialized before the old one is disposed. Passing null only
   * removes and disposes the current one.
   */
  public void setChartComponent(DiagnosticChartComponent paramDiagnosticChartComponent)
  {
    if (paramDiagnosticChartComponent != this.chart) {
      DiagnosticChartComponent localDiagnosticChartComponent = this.chart;

      if (this.chart != null) {
        localDiagnosticChartComponent = this.chart;
        remove(this.chart.getComponent());
      }

      this.chart = paramDiagnosticChartComponent;
      if (this.chart != null) {
        add(this.chart.getComponent(), "Center");
        initializeChart();
      }

      if (localDiagnosticChartComponent != null)
        localDiagnosticChartComponent.dispose();
    }
  }

  /**
   * Requires a chart component; with none, this throws NullPointerException.
   */
  public void setLegendVisible(boolean paramBoolean)
  {
    this.chart.setLegendVisible(paramBoolean);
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
      if (getChartStyle() == null) {
        setChartStyle(getChartComponentProvider().getChartStyle("PLOT"));
      }

      this.chart.getComponent().setVisible(true);
      this.chart.getComponent().setToolTipText("Diagnostics Chart");
    }
  }

  /**
   * Sets the text on both the chart and the panel, so a chart component is required here too.
   */
  public void setToolTipText(String paramString)
  {
    this.chart.getComponent().setToolTipText(paramString);
    super.setToolTipText(paramString);
  }

  public void setPickEnabled(boolean paramBoolean)
  {
    setPickEnabled(paramBoolean, 1);
  }

  public void setPickEnabled(boolean paramBoolean, int paramInt)
  {
    this.chart.setPickEnabled(paramBoolean, paramInt);
  }

  public void setZoomEnabled(boolean paramBoolean) {
    setZoomEnabled(paramBoolean, 0);
  }

  public void setZoomEnabled(boolean paramBoolean, int paramInt)
  {
    this.chart.setZoomEnabled(paramBoolean, paramInt);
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

  protected void updateChartValues(double[][] paramArrayOfDouble1, double[][] paramArrayOfDouble2)
  {
    this.chart.setSeriesData(paramArrayOfDouble1, paramArrayOfDouble2);
  }
}
