package com.bea.diagnostics.login;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;

import org.junit.Test;

import com.bea.diagnostics.dashboard.ConsoleStandInSupport;

public class ConsoleLoginRefusedTest extends ConsoleStandInSupport {
    @Test
    public void wrongPasswordThrows() throws Exception {
        assertNull("needs a JVM of its own", ConsoleLogin.getCodeBase());

        try {
            ConsoleLogin.initialize(getCodeBase(), "admin", "wrong");
            fail("logged in with a wrong password");
        } catch (IOException expected) {
            // the session got its cookie before the login was refused
            assertTrue(ConsoleLogin.getCookie(), ConsoleLogin.getCookie().startsWith("JSESSIONID="));
        }
    }
}
