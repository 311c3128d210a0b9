/*
 * Stand-in for the commercial JClass field library's validators (com.klg.jclass.field.validate),
 * which no registry serves: a text mask. In the mask '@' takes any one character and every other
 * character is shown as is; the place-holder characters fill the '@' places nobody typed in. The
 * value is the text at the '@' places.
 */
package com.klg.jclass.field.validate;

public class JCStringValidator
{
  private String mask;
  private String placeHolderChars;
  private boolean allowNull;

  public JCStringValidator()
  {
  }

  public String getMask()
  {
    return mask;
  }

  public void setMask(String mask)
  {
    this.mask = mask;
  }

  public String getPlaceHolderChars()
  {
    return placeHolderChars;
  }

  public void setPlaceHolderChars(String placeHolderChars)
  {
    this.placeHolderChars = placeHolderChars;
  }

  public boolean isAllowNull()
  {
    return allowNull;
  }

  public void setAllowNull(boolean allowNull)
  {
    this.allowNull = allowNull;
  }

  /** The text the field shows before anything is typed. */
  public String getEmptyText()
  {
    return (placeHolderChars != null) ? placeHolderChars : "";
  }

  /**
   * The value of a field's text: the characters at the mask's '@' places. A text that differs
   * from the place holders nowhere is null when null is allowed.
   */
  public Object parse(String text)
  {
    if (mask == null) {
      return text;
    }
    if (allowNull && text.equals(getEmptyText())) {
      return null;
    }
    StringBuffer value = new StringBuffer();
    for (int i = 0; i < mask.length() && i < text.length(); i++) {
      if (mask.charAt(i) == '@') {
        value.append(text.charAt(i));
      }
    }
    return value.toString();
  }
}
