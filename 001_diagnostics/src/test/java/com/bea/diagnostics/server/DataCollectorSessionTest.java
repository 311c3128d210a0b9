package com.bea.diagnostics.server;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bea.diagnostics.dashboard.ConsoleStandInSupport;
import com.bea.diagnostics.dashboard.plugins.data.WLSDiagnosticDataServerPluginImpl;
import com.bea.diagnostics.login.ConsoleLogin;

import java.util.Iterator;

import org.junit.Test;

public class DataCollectorSessionTest extends ConsoleStandInSupport
{
  private static boolean collectorRunning() {
    for (Iterator it = Thread.getAllStackTraces().keySet().iterator(); it.hasNext();) {
      if (((Thread) it.next()).getName().startsWith("DataCollector-"))
        return true;
    }
    return false;
  }

  /**
   * The collector lives in the HTTP session: it starts on the session's first poller call and
   * stops when the logout ends the session.
   */
  @Test
  public void collectorStartsOnFirstUseAndStopsWithTheSession() throws Exception {
    login();
    assertFalse(collectorRunning());
    new WLSDiagnosticDataServerPluginImpl().getDataPollerService().ping();
    assertTrue(collectorRunning());

    ConsoleLogin.doLogout();
    for (int i = 0; i < 30 && collectorRunning(); i++)
      Thread.sleep(100);
    assertFalse(collectorRunning());
  }
}
