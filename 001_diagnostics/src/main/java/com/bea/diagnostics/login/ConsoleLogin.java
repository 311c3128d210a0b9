/*
 * Holds one process-wide HTTP session with a console web application. initialize with credentials
 * fetches the codebase URL to capture a session cookie, then posts the credentials to
 * j_security_check with that cookie. Later requests, such as doLogout, reuse the stored codeBase
 * and cookie. All state is static, so credential login proceeds only while codeBase is still null,
 * and a second call throws. The one-argument initialize only records codeBase and leaves cookie
 * unchanged.
 */
package com.bea.diagnostics.login;

import com.bea.diagnostics.util.Log;
import com.bea.diagnostics.util.TextUtil;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Class for retrieving cookie for WLS session
 * that we can use for requesting the dashboard jsp page.
 */
public class ConsoleLogin {

    private static final boolean DEBUG = false;

    /**
     * Base URL for every request; a non-null value also marks the class as initialized for the
     * credential login.
     */
    private static String codeBase = null;
    /**
     * Only the name=value part of the first Set-Cookie header, sent as the Cookie header on each
     * later request.
     */
    private static String cookie = null;

    /**
     * Sets the codeBase but does not retrieve cookie.
     *
     * @param codeBase
     */
    public static void initialize(String codeBase) {
        ConsoleLogin.codeBase = codeBase;
    }

    /**
     * Initializes this class by retrieving cookie
     *
     * @param codeBase
     * @param login
     * @param password
     * @throws IOException
     */
    public static void initialize(String codeBase,
                                  String login,
                                  String password) throws IOException {
        // Only the first call proceeds; because the one-argument initialize also sets codeBase,
        // calling it first makes this branch throw.
        if (ConsoleLogin.codeBase == null) {
            ConsoleLogin.codeBase = codeBase;

            URL url = new URL(ConsoleLogin.codeBase);

            // Open connection
            Log.debug("Connecting to server ...");
            HttpURLConnection con = (HttpURLConnection) url.openConnection();
            con.setDoInput(true);
            con.setDoOutput(false);
            con.setUseCaches(false);
            // setFollowRedirects is static and applies to every HttpURLConnection the JVM creates
            // afterwards.
            HttpURLConnection.setFollowRedirects(true);

            // Get the response from the server
            DataInputStream dis = new DataInputStream(con.getInputStream());

            cookie = con.getHeaderField("Set-Cookie"); // get the cookie
            // Drops the attributes after the first semicolon, e.g. "JSESSIONID=abc; path=/"
            // becomes "JSESSIONID=abc".
            cookie = cookie.split(";")[0]; // keep only the name=value part
            dis.close();

            // The status is checked after the cookie is captured; a non-200 response throws before
            // any credentials are sent.
            if (HttpURLConnection.HTTP_OK != con.getResponseCode()) {
                throw new IOException(
                        TextUtil.getDashboardTextFormatter().getNoHttpOKresponse());
            }

            // Runs after the cookie is stored, so the credential post carries the same session.
            doLogin(login, password);
        } else {
            throw new IOException(
                            TextUtil.getDashboardTextFormatter().getCodeBaseAlreadyInited());            
        }
    }

    public static String getCodeBase() {
        return codeBase;
    }

    public static String getCookie() {
        return cookie;
    }

    private static void doLogin(String login, String password) throws IOException {

            // The credentials are posted to the form-login endpoint under the codebase.
            URL url = new URL(ConsoleLogin.codeBase + "/j_security_check");

            // Open connection
            Log.debug("Connecting to server ...");
            HttpURLConnection con = (HttpURLConnection) url.openConnection();
            con.setRequestMethod("POST");
            con.setDoInput(true);
            con.setDoOutput(true);
            con.setUseCaches(false);
            con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            HttpURLConnection.setFollowRedirects(true);
            con.setRequestProperty("Cookie", cookie);

            // Send the authentication message to the server
            DataOutputStream wr = new DataOutputStream(con.getOutputStream());
            // Values are URL-encoded so that characters such as & or = in a login or password
            // cannot split the form fields; the encoded text is ASCII, so writeBytes loses
            // nothing.
            wr.writeBytes("j_username="
                    + URLEncoder.encode(login, "UTF-8") + "&j_password="
                    + URLEncoder.encode(password, "UTF-8"));
            wr.flush();
            wr.close();

            // Get the response from the server
            DataInputStream dis = new DataInputStream(con.getInputStream());
            dis.close();

            // Because redirects are followed, this is the status of the final page reached.
            if (HttpURLConnection.HTTP_OK != con.getResponseCode()) {
                throw new IOException(
                        TextUtil.getDashboardTextFormatter().getNoHttpOKresponse());
            }
    }

    /**
     * Requests the logout page with the session cookie; codeBase and cookie stay set, so a later
     * credential initialize still throws.
     */
    public static void doLogout() throws IOException {
        invokeConsoleResource("/console.portal?_nfpb=true&_pageLabel=LogoutPage");
    }

    private static void invokeConsoleResource(String subURL) throws IOException {
        URL url = new URL(ConsoleLogin.codeBase + subURL);

        // Open connection
        Log.debug("Connecting to server ...");
        HttpURLConnection con = (HttpURLConnection) url.openConnection();
        con.setRequestMethod("GET");
        con.setDoInput(true);
        con.setDoOutput(false);
        con.setUseCaches(false);
        HttpURLConnection.setFollowRedirects(true);
        con.setRequestProperty("Cookie", cookie);

        // Get the response from the server
        DataInputStream dis = new DataInputStream(con.getInputStream());
        String output;
        // Every response line is written to the debug log, which keeps the page content visible
        // when debugging.
        while (null != (output = dis.readLine())) {
            Log.debug(output);
        }

        dis.close();

        Log.debug(
                "Status = " + con.getResponseCode()
                        + " Message="
                        + con.getResponseMessage()
        );
    }

    /**
     * Expects codebase, login and password as the first three arguments, logs in, then fetches the
     * dashboard page with the session.
     */
    public static void main(final String[] argv) throws IOException {
        ConsoleLogin.initialize(argv[0], argv[1], argv[2]);
        invokeConsoleResource("/wldf/dashboard/dashboard.jsp");
    }
}
