package com.bea.diagnostics.login;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.bea.diagnostics.dashboard.ConsoleStandInSupport;

public class ConsoleLoginTest extends ConsoleStandInSupport {
    /**
     * The dashboard page is served to a logged-in session only, so fetching it shows that the
     * login bound the session cookie that ConsoleLogin keeps.
     */
    @Test
    public void mainLogsInAndFetchesTheDashboardPage() throws Exception {
        assertNull("needs a JVM of its own", ConsoleLogin.getCodeBase());

        ConsoleLogin.main(programArgs());

        assertTrue(ConsoleLogin.getCookie(), ConsoleLogin.getCookie().startsWith("JSESSIONID="));
    }
}
