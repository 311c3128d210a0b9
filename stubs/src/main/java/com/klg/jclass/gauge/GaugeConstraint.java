/*
 * Stand-in for the commercial JClass gauge library (com.klg.jclass.gauge), which no registry
 * serves: where a tick label goes, handed to a label generator. The tick places its labels
 * itself, so nothing is kept here.
 */
package com.klg.jclass.gauge;

public class GaugeConstraint
{
}
