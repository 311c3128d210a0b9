/*
 * Stand-in for the commercial JClass field library's validators (com.klg.jclass.field.validate),
 * which no registry serves: reads and writes a date in the default locale's medium date format.
 */
package com.klg.jclass.field.validate;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Calendar;

public class JCDateValidator
{
  private boolean allowNull;

  public void setAllowNull(boolean allowNull)
  {
    this.allowNull = allowNull;
  }

  public String format(Calendar value)
  {
    return (value == null) ? "" : DateFormat.getDateInstance(DateFormat.MEDIUM).format(value.getTime());
  }

  /**
   * The date of a text; an empty text is null when null is allowed. A text that is no date
   * throws ParseException.
   */
  public Calendar parse(String text) throws ParseException
  {
    if (text.trim().length() == 0 && allowNull) {
      return null;
    }
    Calendar cal = Calendar.getInstance();
    cal.setTime(DateFormat.getDateInstance(DateFormat.MEDIUM).parse(text.trim()));
    return cal;
  }
}
