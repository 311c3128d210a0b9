/*
 * Stand-in for the commercial JClass gauge library (com.klg.jclass.gauge), which no registry
 * serves: the look of a needle's head. This stand-in draws every needle as a plain
 * line, so the style is only kept.
 */
package com.klg.jclass.gauge;

public enum JCIndicatorStyle
{
  ARROW, RECTANGLE
}
