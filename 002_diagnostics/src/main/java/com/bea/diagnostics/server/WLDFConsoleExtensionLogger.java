package com.bea.diagnostics.server;

import com.bea.diagnostics.util.Log;

/**
 * The server side's messages to the console's log.
 */
public final class WLDFConsoleExtensionLogger {
    private WLDFConsoleExtensionLogger() {
    }

    public static void logErrorGettingArchivedDataFromServer(String serverName, Exception e) {
        Log.error("Error getting archived data from server " + serverName, e);
    }
}
