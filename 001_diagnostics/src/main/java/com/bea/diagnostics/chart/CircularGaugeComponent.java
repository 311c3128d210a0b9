package com.bea.diagnostics.chart;

/**
 * A gauge whose scale is an arc.
 */
public interface CircularGaugeComponent extends GaugeComponent
{
}
