/*
 * Stand-in for the commercial JClass field library's value models (com.klg.jclass.util.value),
 * which no registry serves: holds a field's value as a String.
 */
package com.klg.jclass.util.value;

public class StringValueModel
{
  private String value;

  public Object getValue()
  {
    return value;
  }

  public void setValue(Object value)
  {
    this.value = (value == null) ? null : value.toString();
  }
}
