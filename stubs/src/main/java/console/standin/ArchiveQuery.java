/*
 * Part of the console stand-in (see ConsoleStandIn), which stands in for the application
 * server's console and its runtime: a query on the records of a diagnostic archive. A query is a
 * list of conditions joined by AND, each COL = 'value' or COL LIKE 'pattern' (% any text, _ any
 * one character; '' is a quote inside a value); ? in place of a quoted value takes the next of
 * the parameters. An empty query matches every record.
 */
package console.standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

class ArchiveQuery
{
  private final String query;
  private final String[] params;
  private int pos = 0;
  private int nextParam = 0;

  private final List columns = new ArrayList();   // Integer column indices
  private final List patterns = new ArrayList();  // Pattern per condition

  ArchiveQuery(String query, String[] params, String[] columnNames) {
    this.query = (query == null) ? "" : query;
    this.params = params;

    skipSpaces();
    while (pos < this.query.length()) {
      if (!columns.isEmpty())
        expectWord("AND");
      String column = readWord();
      int index = Arrays.asList(columnNames).indexOf(column.toUpperCase());
      if (index < 0)
        throw error("unknown column " + column);
      boolean like;
      if (this.query.startsWith("=", pos)) {
        pos++;
        like = false;
      } else {
        expectWord("LIKE");
        like = true;
      }
      skipSpaces();
      String value = readValue();
      columns.add(new Integer(index));
      patterns.add(Pattern.compile(like ? likeToRegex(value) : Pattern.quote(value), Pattern.DOTALL));
      skipSpaces();
    }
  }

  boolean matches(Object[] record) {
    for (int i = 0; i < columns.size(); i++) {
      Object value = record[((Integer) columns.get(i)).intValue()];
      if (value == null || !((Pattern) patterns.get(i)).matcher(value.toString()).matches())
        return false;
    }
    return true;
  }

  private static String likeToRegex(String pattern) {
    StringBuffer regex = new StringBuffer();
    for (int i = 0; i < pattern.length(); i++) {
      char c = pattern.charAt(i);
      if (c == '%')
        regex.append(".*");
      else if (c == '_')
        regex.append('.');
      else
        regex.append(Pattern.quote(String.valueOf(c)));
    }
    return regex.toString();
  }

  private String readValue() {
    if (query.startsWith("?", pos)) {
      pos++;
      if (params == null || nextParam >= params.length)
        throw error("no parameter for ?");
      return params[nextParam++];
    }
    if (!query.startsWith("'", pos))
      throw error("value expected");
    StringBuffer value = new StringBuffer();
    pos++;
    while (true) {
      int end = query.indexOf('\'', pos);
      if (end < 0)
        throw error("unterminated value");
      value.append(query.substring(pos, end));
      pos = end + 1;
      if (!query.startsWith("'", pos))
        return value.toString();
      value.append('\'');
      pos++;
    }
  }

  private String readWord() {
    int start = pos;
    while (pos < query.length() && (Character.isLetterOrDigit(query.charAt(pos)) || query.charAt(pos) == '_'))
      pos++;
    if (pos == start)
      throw error("name expected");
    String word = query.substring(start, pos);
    skipSpaces();
    return word;
  }

  private void expectWord(String word) {
    if (!readWord().equalsIgnoreCase(word))
      throw error(word + " expected");
  }

  private void skipSpaces() {
    while (pos < query.length() && Character.isWhitespace(query.charAt(pos)))
      pos++;
  }

  private IllegalArgumentException error(String msg) {
    return new IllegalArgumentException("Bad query at " + pos + " (" + msg + "): " + query);
  }
}
