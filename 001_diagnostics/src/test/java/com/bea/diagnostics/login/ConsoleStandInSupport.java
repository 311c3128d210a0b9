package com.bea.diagnostics.login;

import org.eclipse.jetty.server.Server;
import org.junit.AfterClass;
import org.junit.BeforeClass;

import weblogic.console.standin.ConsoleStandIn;

/**
 * Runs the console stand-in on a free loopback port around a test class. ConsoleLogin logs in
 * once per JVM, so a test class that logs in needs a JVM of its own.
 */
public abstract class ConsoleStandInSupport {
    private static Server console;

    @BeforeClass
    public static void startConsole() throws Exception {
        System.setProperty("console.port", "0");
        console = ConsoleStandIn.start();
    }

    @AfterClass
    public static void stopConsole() throws Exception {
        console.stop();
    }

    protected static String getCodeBase() {
        return "http://127.0.0.1:" + ConsoleStandIn.getPort(console) + "/console";
    }
}
