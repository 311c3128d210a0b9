/*
 * Checks by reflection that each public, non-static getter of two text formatters returns
 * non-blank text, and that formatting fills in its arguments. A getter qualifies if its name
 * starts with "get" and it returns String. checkEveryGetter builds arguments with sample and calls
 * each getter. It collects the exceptions the getters throw and fails once with the whole list, so
 * one broken message does not hide the others.
 */
package com.bea.diagnostics.i18n;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import com.bea.diagnostics.chart.i18n.ChartTextFormatter;

public class MessageCatalogTest
{
  /** Calls every public String getter of the formatter; each must find its text. */
  private static void checkEveryGetter(Object formatter) throws Exception {
    List<String> failures = new ArrayList<String>();
    int count = 0;
    // Only methods declared by the formatter's own class are checked, not inherited ones.
    for (Method m : formatter.getClass().getDeclaredMethods()) {
      if (!Modifier.isPublic(m.getModifiers()) || Modifier.isStatic(m.getModifiers())
          || m.getReturnType() != String.class || !m.getName().startsWith("get"))
        continue;
      Class<?>[] types = m.getParameterTypes();
      Object[] args = new Object[types.length];
      for (int i = 0; i < types.length; i++)
        args[i] = sample(types[i]);
      try {
        String text = (String) m.invoke(formatter, args);
        assertFalse(m.getName(), text.trim().length() == 0);
      } catch (InvocationTargetException e) {
        failures.add(m.getName() + ": " + e.getCause());
      }
      count++;
    }
    // Fails a formatter with no matching getters, which would otherwise pass without checking
    // anything.
    assertTrue("no getters found", count > 0);
    assertTrue(failures.toString(), failures.isEmpty());
  }

  /**
   * A parameter type not listed here gets the String "arg".
   */
  private static Object sample(Class<?> type) {
    if (type == int.class) return 1;
    if (type == long.class) return 1L;
    if (type == double.class) return 1.5;
    if (type == char.class) return 'x';
    if (type == Class.class) return String.class;
    if (type == Throwable.class || type == Exception.class) return new Exception("boom");
    return "arg";
  }

  @Test
  public void everyDashboardGetterFindsItsText() throws Exception {
    checkEveryGetter(new DashboardTextFormatter());
  }

  @Test
  public void everyChartGetterFindsItsText() throws Exception {
    checkEveryGetter(new ChartTextFormatter());
  }

  @Test
  public void argumentsAreFilledIn() {
    String text = new DashboardTextFormatter().getViewRenamedText("Old", "New");
    // "Old" must appear and "New" must come after it, so both arguments were substituted in order.
    assertTrue(text, text.indexOf("Old") >= 0 && text.indexOf("New") > text.indexOf("Old"));
    // No '{' may remain, so no placeholder was left unformatted.
    assertEquals(-1, text.indexOf('{'));
  }
}
