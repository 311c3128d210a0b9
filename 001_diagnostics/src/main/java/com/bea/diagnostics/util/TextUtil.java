/*
 * Breaks text into lines at newlines and after sentence-ending periods. Lines are joined with "\n"
 * or, in HTML mode, with "<br>", and HTML output is wrapped in html tags unless it already starts
 * with one.
 */
package com.bea.diagnostics.util;

import com.bea.diagnostics.i18n.DashboardTextFormatter;

public final class TextUtil
{
  private static final DashboardTextFormatter DASHBOARD_TF = new DashboardTextFormatter();

  public static DashboardTextFormatter getDashboardTextFormatter()
  {
    return DASHBOARD_TF;
  }

  public static String breakLines(String s, boolean isHTML)
  {
    String result = "";

    int startPos = 0;
    int endPos = 0;

    // The token is masked here so that it survives splitting and is restored at the end, escaped
    // when the output is HTML.
    s = s.replaceAll("<MP>", "~MP~");

    boolean newLineFound = false;
    boolean periodFound = false;

    boolean stringIsHTML = s.startsWith("<html>");

    if ((isHTML) && (!stringIsHTML)) {
      result = result + "<html>";
    }

    boolean firstTime = true;
    while (endPos < s.length())
    {
      if ((!firstTime) && (!isHTML)) {
        result = result + "\n";
      }
      newLineFound = false;
      periodFound = false;

      // endPos is the exclusive end of the current segment. The scan stops just past a newline, or
      // just past a period that is followed by whitespace.
      while (endPos < s.length())
      {
        endPos++;

        if (endPos == 0)
        {
          continue;
        }

        if (s.charAt(endPos - 1) == '\n')
        {
          newLineFound = true;
          break;
        }

        if ((s.charAt(endPos - 1) == '.') && (endPos < s.length()) && (Character.isWhitespace(s.charAt(endPos))))
        {
          periodFound = true;
          break;
        }

      }

      if ((isHTML) && (!firstTime))
      {
        result = result + "<br>";
      }

      firstTime = false;

      if (newLineFound)
      {
        // The newline itself is dropped from the segment.
        result = result + s.substring(startPos, endPos - 1);
      }
      else
      {
        result = result + s.substring(startPos, endPos);
      }

      if (periodFound) {
        // Whitespace after a period is skipped. For example, plain "A. B" becomes "A.", then "B",
        // which yields "A.\nB\n".
        while ((endPos < s.length()) && (Character.isWhitespace(s.charAt(endPos))))
        {
          endPos++;
        }
      }

      startPos = endPos;
    }

    result = result.replaceAll("~MP~", isHTML ? "&lt;MP&gt;" : "<MP>");

    if (isHTML) {
      if (!stringIsHTML)
        result = result + "</html>";
    }
    else
    {
      // Plain output always ends in a newline, so an empty input gives "\n", while in HTML mode it
      // gives "<html></html>".
      result = result + "\n";
    }

    return result;
  }
}
