package com.bea.diagnostics.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.Window;

import org.junit.Test;

/** The dashboard program started with a password the console stand-in refuses. */
public class ChartPanelWrongPasswordTest extends ConsoleStandInSupport
{
  @Test
  public void startWithAWrongPasswordOpensNoDashboard() throws Exception {
    assertNull(ChartPanel.start(new String[] { getCodeBase(), "admin", "wrong" }));
    assertEquals(0, Window.getWindows().length);
  }
}
