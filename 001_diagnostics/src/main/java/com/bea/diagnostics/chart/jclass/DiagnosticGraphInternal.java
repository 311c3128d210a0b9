package com.bea.diagnostics.chart.jclass;

import com.bea.diagnostics.chart.DiagnosticGraph;
import com.klg.jclass.chart.JCChartStyle;

/**
 * A graph drawn by a JClass component: its line, fill and symbol style.
 */
public interface DiagnosticGraphInternal extends DiagnosticGraph
{
  public JCChartStyle getStyle();
}
