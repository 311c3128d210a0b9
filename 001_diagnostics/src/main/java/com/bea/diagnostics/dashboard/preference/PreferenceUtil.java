/*
 * Reads, writes, renames and deletes dashboard preferences by posting form-encoded commands to a
 * portal preferences page over HTTP, sending the console login cookie when one is set. Every
 * request follows the same order: getConnection opens the connection, addParameter writes a "cmd"
 * parameter and any arguments into the request body, the writer is closed, and then the response
 * is read. Keys under the view, type or instance prefixes hold Java-serialized objects, which
 * marshall encodes as lowercase hex text and unmarshall decodes; all other preference keys carry
 * plain strings. Writes can also be queued as a command that runs writePreferences later.
 */
package com.bea.diagnostics.dashboard.preference;

import com.bea.diagnostics.common.DashboardConstants;
import com.bea.diagnostics.dashboard.CustomProperties;
import com.bea.diagnostics.dashboard.plugins.DashboardPluginProvider;
import com.bea.diagnostics.dashboard.plugins.data.PreferencesPlugin;
import com.bea.diagnostics.login.ConsoleLogin;
import com.bea.diagnostics.util.Command;
import com.bea.diagnostics.util.Log;
import com.bea.diagnostics.util.TextUtil;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * This class is used to read & write preferences through the
 * dashboard preferences portal page.
 */
public class PreferenceUtil
    extends DashboardPluginProvider 
    implements DashboardConstants, PreferencesPlugin
{
    //////////////////////////////////////////////////
    // Private map used in marshalling and unmarshalling keys & values
    //////////////////////////////////////////////////

    private static final char charMap[] = new char[]{
        '0', '1', '2', '3', '4', '5', '6', '7',
        '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
    };

    /**
     * Maps a 4-bit value to its hex digit; callers mask with 0xF, so the index always stays within
     * the 16 entries of charMap.
     */
    private static char i2c(int i) throws Exception {
        return charMap[i];
    }

    /**
     * Searches the 16 digits in order and returns the position, so 'a' gives 10; any character
     * outside charMap, including an uppercase letter, fails with a localized exception.
     */
    private static int c2i(char c) throws Exception {
        for (int ii = 0, len = charMap.length; ii < len; ii++) {
            if (c==charMap[ii]) {
                return ii;
            }
        }
        throw new Exception(TextUtil.getDashboardTextFormatter().getUnmarshallCharFailureInPrefsExcp(c));
    }

    /**
     * Serializes the object with standard Java serialization and writes each byte as two hex
     * digits, high half first. The result is exactly twice the byte length and uses only
     * characters that unmarshall accepts.
     */
    static String marshall(Object aObject) throws Exception {
        ObjectOutputStream oos = null;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            oos = new ObjectOutputStream(baos);
            oos.writeObject(aObject);
            oos.flush();
            byte barray[] = baos.toByteArray();
            int len = barray.length;
            StringBuffer sb = new StringBuffer(len*2);
            // split each byte into its two 4 bit halves, each written
            // as a single hex character
            for (int ii=0; ii < len; ii++) {
                byte b = barray[ii];
                // The mask after the shift drops sign extension: byte 0xA7 is -89, -89 >> 4 is -6,
                // and -6 & 0xF is 10, giving 'a'; -89 & 0xF is 7, giving '7', so the byte becomes
                // "a7".
                int b1 = (b >> 4) & 0xF;
                int b2 = b & 0xF;
                char c1 = i2c(b1);
                char c2 = i2c(b2);
                sb.append(c1);
                sb.append(c2);
            }
            return sb.toString();
        } finally {
            // A failure while closing is swallowed, so the encoded string is still returned.
            if (oos!=null) {
                try {
                    oos.close();
                } catch (Exception exc) {
                    // ignore
                }
            }
        }
    }

    /**
     * Reverses marshall by turning each pair of hex digits back into a byte and reading the byte
     * array as one serialized object. An odd-length string is rejected before any decoding. An
     * empty string passes that check but yields an empty array, and the ObjectInputStream
     * constructor then fails because it cannot read a stream header.
     */
    static Object unmarshall(String aString) throws Exception {
        ObjectInputStream ois = null;
        try {
            int len = aString.length();
            if (len%2!=0) {
                throw new Exception(TextUtil.getDashboardTextFormatter().getUnmarshallUnevenStringInPrefsExcp());
            }
            // Lowercasing lets "A7" decode the same as "a7", since c2i only knows lowercase
            // digits.
            aString = aString.toLowerCase();
            byte barray[] = new byte[len/2];
            for (int ii=0, slen = barray.length; ii < slen; ii++) {
                char c1 = aString.charAt(ii*2);
                char c2 = aString.charAt(ii*2 + 1);
                int b1 = c2i(c1);
                int b2 = c2i(c2);
                // Recombines the two digits: "a7" gives (10 << 4) | 7 = 167, and the cast to byte
                // yields -89, the original signed byte.
                int b = (b1 << 4) | b2;
                barray[ii] = (byte)b;
            }
            ByteArrayInputStream bais = new ByteArrayInputStream(barray);
            ois = new ObjectInputStream(bais);
            Object obj = ois.readObject();
            return obj;
        } finally {
            if (ois!=null) {
                try {
                    ois.close();
                } catch (Exception exc) {
                    // ignore
                }
            }
        }
    }

    private static HttpURLConnection getConnection() throws Exception {
        // The URL is the console code base, then the configured portal path, then a fixed query
        // that selects the preferences page.
        String urlStr = new StringBuffer()
            .append(com.bea.diagnostics.login.ConsoleLogin.getCodeBase())
            .append(CustomProperties.getPortal())
            .append("?_nfpb=true&_pageLabel=WLDFDashboardPrefsHomePage")
            .toString();
        URL url = new URL(urlStr);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        // setDefaultUseCaches changes the default for URL connections created afterwards, not only
        // for this one.
        conn.setDefaultUseCaches(false);
        conn.setDoInput(true);
        // Enabling output makes HttpURLConnection send the request as a POST once the body is
        // written.
        conn.setDoOutput(true);
        // With the login cookie the portal handles the request under the console session; without
        // it the request carries no session.
        if (com.bea.diagnostics.login.ConsoleLogin.getCookie()!=null) {
            conn.setRequestProperty("Cookie", com.bea.diagnostics.login.ConsoleLogin.getCookie());
        }
        return conn;
    }

    /**
     * Writes one name/value pair, URL-encoded as UTF-8. Every pair, including the first, starts
     * with "&", and the name carries the portlet instance prefix, so key "cmd" with value "read"
     * is written as "&WLDFDashboardPrefsPortletInstancecmd=read".
     */
    private static void addParameter(PrintWriter writer, String key, String value) throws Exception {
        key = URLEncoder.encode(key, "UTF-8");
        value = URLEncoder.encode(value, "UTF-8");
        String tostr = new StringBuffer()
            .append("&WLDFDashboardPrefsPortletInstance")
            .append(key)
            .append("=")
            .append(value)
            .toString();
        writer.print(tostr);
    }

    /**
     * Reads the whole response, joining lines without separators, and logs it at debug level.
     * Callers run it only after closing the request writer, because opening the input stream
     * completes the exchange and turns an HTTP error into an IOException.
     */
    private static void consumeResponse(HttpURLConnection conn) throws Exception {
        BufferedReader reader = new BufferedReader(
            new InputStreamReader(conn.getInputStream()));
        try {
            StringBuffer sb = new StringBuffer();
            String line;
            while ((line=reader.readLine())!=null) {
                sb.append(line);
            }
            Log.debug(sb.toString());
        } finally {
            reader.close();
        }
    }

    /**
     * Values under these three prefixes go through marshall on write and unmarshall on read; every
     * other preference key is handled as a plain string.
     */
    private boolean isMarshallableKey(String key) {
        if (key.startsWith("com.bea.diagnostics.dashboard.preference.view.")
            || key.startsWith("com.bea.diagnostics.dashboard.preference.type.")
            || key.startsWith("com.bea.diagnostics.dashboard.preference.instance."))
        {
            return true;
        }
        return false;
    }

    /**
     * Read all preferences for this user
     */
    public Map readPreferences() throws Exception{
        // Posts cmd=read, then parses the preference lines that the portal puts between its begin
        // and end markers; the writer is closed first so the full body is sent before the response
        // is read.
        HttpURLConnection conn = getConnection();
        PrintWriter writer = new PrintWriter(conn.getOutputStream());
        addParameter(writer, "cmd", "read");
        writer.flush();
        writer.close();
        InputStream in = conn.getInputStream();
        BufferedReader reader = new BufferedReader(new InputStreamReader(in));
        try {
        String line = null;
        // Read the portal response until we get to the beginning 
        // of the preferences
        boolean sawBegin = false;
        boolean sawEnd = false;
        // Lines before the begin marker, and the marker line itself, are only logged. If the
        // marker never appears, the loop stops at end of stream and an empty map is returned.
        while (!sawBegin && (line = reader.readLine())!=null) {
            Log.debug(line);
            if (line.indexOf("DASHBOARD_PREFERENCES_BEGIN")>=0) {
                sawBegin = true;
            }
        }
        Map prefs = new HashMap();
        if (sawBegin) {
            // We're done when we see the end marker
            while (!sawEnd && (line = reader.readLine())!=null) {
                Log.debug(line);
                if (line.indexOf("DASHBOARD_PREFERENCES_END")>=0) {
                    sawEnd = true;
                } else {
                    // Trimming lets preference lines carry leading or trailing whitespace; lines
                    // without the preference prefix are skipped.
                    String str = line.trim();
                    // it's a preference - process it
                    if (str.startsWith("com.bea.diagnostics.dashboard.preference.")) {
                        int equalsloc = str.indexOf('=');
                        // A line with no '=', or with '=' as its first character, has no key and
                        // is skipped. The split is at the first '=', so "<prefix>x=a=b" gives key
                        // "<prefix>x" and value "a=b".
                        if (equalsloc <= 0) {
                            // error - cannot parse the preference
                            // ignore error and continue
                        } else {
                            String key = str.substring(0,equalsloc);
                            String value = str.substring(equalsloc + 1);
                            Object valueObj = value;
                            // the value of this key is marshalled
                            if (isMarshallableKey(key)) {
                                // A value that cannot be decoded throws out of the method, so one
                                // bad marshalled entry aborts the whole read instead of being
                                // skipped.
                                valueObj = unmarshall(value);
                            }
                            if (Log.isDebugEnabled()) {
                                Log.debug(new StringBuffer()
                                    .append("Preference: key=")
                                    .append(key)
                                    .append("\nvalue=")
                                    .append(valueObj)
                                    .toString());
                            }
                            // If a key appears more than once, the value from its last line wins.
                            prefs.put(key, valueObj);
                        }
                    }
                }
            }
        }
            return prefs;
        } finally {
            reader.close();
        }
    }

    /**
     * Write all preferences for this user.
     * The write will be delegated to a separate asynchronous command.
     */
    public void writePreferencesAsync(Map prefs) {
        Log.debug("writePreferencesAsync begin");
        // The command keeps a reference to the caller's map, not a copy, so it writes whatever the
        // map holds when the queue runs it. This method returns without waiting, and any failure
        // is only printed by the command.
        AsyncWritePrefCommand cmd = new AsyncWritePrefCommand(this, prefs);
        Command.Queue.getInstance().schedule(cmd);
        Log.debug("writePreferencesAsync end");
    }

    /**
     * Write all preferences for this user.
     */
    public void writePreferences(Map prefs) 
        throws Exception
    {
        Log.debug("writePreferences begin");
        HttpURLConnection conn = getConnection();
        PrintWriter writer = new PrintWriter(conn.getOutputStream());
        try {
            addParameter(writer, "cmd", "write");
            // Keys are matched by their toString form; keys outside the preference prefix are left
            // out of the request without notice.
            for (Iterator it = prefs.keySet().iterator(); it.hasNext(); ) {
                Object obj = it.next();
                String key = obj.toString();
                if (key.startsWith("com.bea.diagnostics.dashboard.preference.")) {
                    String value = null;
                    if (isMarshallableKey(key)) {
                        value = marshall(prefs.get(key));
                    } else {
                        // Non-marshallable values are cast to String, so such a key mapped to
                        // another type fails with a ClassCastException before any response is
                        // read.
                        value = (String)prefs.get(key);
                    }
                    addParameter(writer, key, value);
                }
            }
            writer.flush();
        } finally {
            writer.close();
        }
        // The request body is complete only once the writer is closed, which is why the response
        // is read afterwards.
        consumeResponse(conn);
        Log.debug("writePreferences end");
    }

    /**
     * Delete the view with the given name
     */
    public void deleteView(String viewName) 
        throws Exception
    {
        HttpURLConnection conn = getConnection();
        PrintWriter writer = new PrintWriter(conn.getOutputStream());
        try {
            addParameter(writer, "cmd", "delete");
            // The portal receives the full key, so view "Main" is sent with the view key prefix in
            // front, matching how view keys are stored.
            viewName = new StringBuffer()
                .append("com.bea.diagnostics.dashboard.preference.view.")
                .append(viewName)
                .toString();
            addParameter(writer, "viewName", viewName);
        } finally {
            // Closing the PrintWriter also flushes it, so the parameters reach the connection
            // without an explicit flush.
            writer.close();
        }
        consumeResponse(conn);
    }

    /**
     * Delete preferences with the given key
     */
    public void deleteKey(String key) 
        throws Exception
    {
        // Wraps the single key in an array so it uses the same request as deleteKeys.
        String keys[] = new String[]{key};
        deleteKeys(keys);
    }

    /**
     * Delete preferences with the given keys
     */
    public void deleteKeys(String keys[])
        throws Exception
    {
        // A null or empty array returns before any connection is opened, so no request is sent.
        int len = keys!=null?keys.length:0;
        if (len==0) {
            return;
        }
        HttpURLConnection conn = getConnection();
        PrintWriter writer = new PrintWriter(conn.getOutputStream());
        try {
            addParameter(writer, "cmd", "deleteKeys");
            StringBuffer sb = new StringBuffer();
            for (int ii=0; ii < len; ii++) {
                if (ii > 0) {
                    sb.append(",");
                }
                // Keys are joined by commas into one parameter, so {"a", "b"} becomes "a,b", which
                // addParameter then encodes as "a%2Cb".
                sb.append(keys[ii]);
            }
            addParameter(writer, "keys", sb.toString());
        } finally {
            writer.close();
        }
        consumeResponse(conn);
    }

    /**
     * Rename the view with the given view name
     */
    public void renameView(String viewName, ViewPrefBean newView)
        throws Exception
    {
        String newName = newView.getName();
        // The new view is serialized before the connection is opened, so a serialization failure
        // stops the rename without sending a request.
        String newValue = marshall(newView);
        HttpURLConnection conn = getConnection();
        PrintWriter writer = new PrintWriter(conn.getOutputStream());
        try {
            addParameter(writer, "cmd", "rename");
            // Both the old and new names get the view prefix so the portal sees complete keys; the
            // view object itself goes as marshalled hex in newView.
            viewName = new StringBuffer()
                .append("com.bea.diagnostics.dashboard.preference.view.")
                .append(viewName)
                .toString();
            addParameter(writer, "viewName", viewName);
            newName = new StringBuffer()
                .append("com.bea.diagnostics.dashboard.preference.view.")
                .append(newName)
                .toString();
            addParameter(writer, "newName", newName);
            addParameter(writer, "newView", newValue);
        } finally {
            writer.close();
        }
        consumeResponse(conn);
    }

    //////////////////////////////////////////////////
    // CLASS AsyncWritePrefCommand
    //////////////////////////////////////////////////

    private static class AsyncWritePrefCommand implements Command {
        private PreferenceUtil prefUtil;
        private Map prefs;
        AsyncWritePrefCommand(
            PreferenceUtil prefUtil,
            Map prefs)
        {
            this.prefs = prefs;
            this.prefUtil = prefUtil;
        }
        /**
         * Exceptions are caught and printed here, so a failed queued write never reaches the queue
         * or the caller of writePreferencesAsync.
         */
        public void execute() {
            try {
                Log.debug("AsyncWritePrefCommand execute");
                prefUtil.writePreferences(prefs);
            } catch (Exception exc) {
                exc.printStackTrace();
            }
        }
    }
}
