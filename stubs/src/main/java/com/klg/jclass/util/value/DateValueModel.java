/*
 * Stand-in for the commercial JClass field library's value models (com.klg.jclass.util.value),
 * which no registry serves: holds a field's value as a Calendar (a Date is taken as its time).
 */
package com.klg.jclass.util.value;

import java.util.Calendar;
import java.util.Date;

public class DateValueModel
{
  private Calendar value;

  public DateValueModel()
  {
  }

  public Object getValue()
  {
    return value;
  }

  public void setValue(Object newValue)
  {
    if (newValue instanceof Date) {
      Calendar cal = Calendar.getInstance();
      cal.setTime((Date)newValue);
      value = cal;
    } else {
      value = (Calendar)newValue;
    }
  }
}
