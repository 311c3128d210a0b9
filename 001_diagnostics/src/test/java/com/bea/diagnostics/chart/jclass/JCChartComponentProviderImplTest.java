/*
 * Drives one chart container through two style changes with a single one-point series and checks
 * whether the component object is kept or replaced each time, reusing the Series stub from the
 * time-series test so that no data source is needed.
 */
package com.bea.diagnostics.chart.jclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.bea.diagnostics.chart.DiagnosticChartComponent;
import com.bea.diagnostics.chart.DiagnosticChartContainerImpl;

import org.junit.Test;

/**
 * A chart container on the default JClass provider changing its style: another time-series style
 * keeps the component, a gauge style moves the graphs to a new component.
 */
public class JCChartComponentProviderImplTest
{
  @Test
  public void gaugeStyleMovesTheGraphsToANewComponent() {
    // The container creates its own component, so no provider or style has to be set before
    // getChartComponent is called.
    DiagnosticChartContainerImpl container = new DiagnosticChartContainerImpl();
    DiagnosticChartComponent plot = container.getChartComponent();
    JCTimeSeriesComponentImplTest.Series heap = new JCTimeSeriesComponentImplTest.Series(
        "heap", new double[] { 1000 }, new double[] { 5 });
    plot.addGraph(heap);

    // Styles are looked up by name from the container's own provider; the assertSame below
    // requires a time-series style to be applied to the existing component object.
    container.setChartStyle(container.getChartComponentProvider().getChartStyle("BAR"));
    assertSame(plot, container.getChartComponent());
    assertEquals("BAR", plot.getPlotType());

    container.setChartStyle(container.getChartComponentProvider().getChartStyle("RADIAL_GAUGE"));
    DiagnosticChartComponent gauge = container.getChartComponent();
    assertTrue(gauge.isCircularGauge());
    // A count of 0 on the old component shows the graph was moved off it, not copied onto both.
    assertEquals(0, plot.getNumGraphs());
    assertEquals(1, gauge.getNumGraphs());
    assertEquals("heap", gauge.getGraph(0).getDisplayName());
    // The graph keeps its display name but not the test's series object, so the gauge holds a
    // different series instance.
    assertNotSame(heap, gauge.getGraph(0).getSeries());
  }
}
