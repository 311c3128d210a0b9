/*
 * Stand-in for the commercial JClass field library's value models (com.klg.jclass.util.value),
 * which no registry serves: holds a field's value, a Calendar.
 */
package com.klg.jclass.util.value;

import java.util.Calendar;

public class DateValueModel
{
  private Calendar value;

  public Object getValue()
  {
    return value;
  }

  public void setValue(Object newValue)
  {
    value = (Calendar)newValue;
  }
}
