/*
 * Stand-in for the commercial JClass field library's validators (com.klg.jclass.field.validate),
 * which no registry serves: a text mask. In the mask '@' takes any one character and every other
 * character is shown as is; the place-holder characters fill the '@' places nobody typed in. The
 * value is what fills the '@' places.
 */
package com.klg.jclass.field.validate;

public class JCStringValidator
{
  private String mask;
  private String placeHolderChars;
  private boolean allowNull;

  public void setMask(String mask)
  {
    this.mask = mask;
  }

  public void setPlaceHolderChars(String placeHolderChars)
  {
    this.placeHolderChars = placeHolderChars;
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
   * The value of a field's text: as in a masked field, the text's characters other than the
   * mask's own ones fill the '@' places in order, so " 01 30" and "01 30" both give "0130". A
   * text that differs from the place holders nowhere is null when null is allowed.
   */
  public Object parse(String text)
  {
    if (mask == null) {
      return text;
    }
    if (allowNull && text.equals(getEmptyText())) {
      return null;
    }
    int places = 0;
    for (int i = 0; i < mask.length(); i++) {
      if (mask.charAt(i) == '@') {
        places++;
      }
    }
    StringBuffer value = new StringBuffer();
    for (int i = 0; i < text.length() && value.length() < places; i++) {
      char c = text.charAt(i);
      if (c == '@' || mask.indexOf(c) < 0) {
        value.append(c);
      }
    }
    return value.toString();
  }
}
