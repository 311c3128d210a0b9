package com.bea.diagnostics.server.servlet;

import com.bea.diagnostics.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.URLEncoder;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Properties;
import java.util.TreeSet;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The dashboard preferences page (the console's WLDFDashboardPrefsHomePage).
 * Each logged-in user's (the request's remote user's) preferences are kept in a file of their own under the
 * folder the system property com.bea.diagnostics.dashboard.preferences.dir
 * names (default: .wldf-dashboard under the user's home), so they last across
 * restarts of the server.
 *
 * Every form parameter is named WLDFDashboardPrefsPortletInstance&lt;name&gt;.
 * Commands (parameter cmd): read lists the format version and the preferences
 * between the DASHBOARD_PREFERENCES_BEGIN and DASHBOARD_PREFERENCES_END lines,
 * one key=value a line; write stores every preference parameter; delete removes
 * the key viewName; deleteKeys removes the comma-separated keys; rename
 * removes viewName and stores newView under newName.
 */
public class PreferencesServlet extends HttpServlet {
    public static final String DIR_PROPERTY = "com.bea.diagnostics.dashboard.preferences.dir";

    private static final String PARAM_PREFIX = "WLDFDashboardPrefsPortletInstance";
    private static final String PREF_PREFIX = "com.bea.diagnostics.dashboard.preference.";
    // The preferences format version the dashboard checks (major "1.0", minor "001").
    private static final String MAJOR_VERSION = "1.0";
    private static final String MINOR_VERSION = "001";

    // Guards the preference files of all users.
    private static final Object LOCK = new Object();

    protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        String user = request.getRemoteUser();
        if (user == null) {
            response.sendError(HttpServletResponse.SC_FORBIDDEN);
            return;
        }
        String cmd = request.getParameter(PARAM_PREFIX + "cmd");

        if (Log.isDebugEnabled()) {
            Log.debug("Preferences command " + cmd + " for user " + user);
        }

        response.setContentType("text/plain; charset=UTF-8");
        synchronized (LOCK) {
            File file = getFile(user);
            Properties prefs = load(file);

            if ("read".equals(cmd)) {
                PrintWriter writer = response.getWriter();
                writer.println("DASHBOARD_PREFERENCES_BEGIN");
                writer.println(PREF_PREFIX + "major=" + MAJOR_VERSION);
                writer.println(PREF_PREFIX + "minor=" + MINOR_VERSION);
                for (Iterator it = new TreeSet(prefs.keySet()).iterator(); it.hasNext();) {
                    String key = (String) it.next();
                    writer.println(key + "=" + prefs.getProperty(key));
                }
                writer.println("DASHBOARD_PREFERENCES_END");
                return;
            } else if ("write".equals(cmd)) {
                for (Enumeration names = request.getParameterNames(); names.hasMoreElements();) {
                    String name = (String) names.nextElement();
                    if (name.startsWith(PARAM_PREFIX + PREF_PREFIX)) {
                        prefs.setProperty(name.substring(PARAM_PREFIX.length()), request.getParameter(name));
                    }
                }
            } else if ("delete".equals(cmd)) {
                prefs.remove(getParameter(request, "viewName"));
            } else if ("deleteKeys".equals(cmd)) {
                String[] keys = getParameter(request, "keys").split(",");
                for (int i = 0; i < keys.length; i++) {
                    prefs.remove(keys[i]);
                }
            } else if ("rename".equals(cmd)) {
                prefs.remove(getParameter(request, "viewName"));
                prefs.setProperty(getParameter(request, "newName"), getParameter(request, "newView"));
            } else {
                response.sendError(HttpServletResponse.SC_BAD_REQUEST, "Unknown command " + cmd);
                return;
            }
            store(file, prefs);
        }
        response.getWriter().println("Success");
    }

    private static String getParameter(HttpServletRequest request, String name) throws ServletException {
        String value = request.getParameter(PARAM_PREFIX + name);
        if (value == null) {
            throw new ServletException("Missing parameter " + name);
        }
        return value;
    }

    private static File getFile(String user) throws IOException {
        String dir = System.getProperty(DIR_PROPERTY, System.getProperty("user.home") + File.separator + ".wldf-dashboard");
        return new File(dir, URLEncoder.encode(user, "UTF-8") + ".properties");
    }

    private static Properties load(File file) throws IOException {
        Properties prefs = new Properties();
        if (file.exists()) {
            InputStream in = new FileInputStream(file);
            try {
                prefs.load(in);
            } finally {
                in.close();
            }
        }
        return prefs;
    }

    private static void store(File file, Properties prefs) throws IOException {
        file.getParentFile().mkdirs();
        OutputStream out = new FileOutputStream(file);
        try {
            prefs.store(out, null);
        } finally {
            out.close();
        }
    }
}
