/*
 * Stand-in for a web browser's applet container, the host of the dashboard applet, which no
 * registry serves. It does the browser's part only: it keeps cookies, logs into the console by
 * its login form, reads the applet's parameters from the dashboard page, and shows the applet
 * (loaded by name, as a browser does) in a frame: init() and start(), then stop() and destroy()
 * when the frame is closed.
 *
 * Usage: AppletContainer <console URL, e.g. http://127.0.0.1:7001/console> <user> <password>
 * With -Dweblogic.diagnostics.dashboard.applet.debug=true it opens the dashboard page with that
 * query parameter, which the page hands to the applet as its debug parameter.
 */
package browser.standin;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

public class AppletContainer
{
  private static final String APPLET_CLASS = "com.bea.diagnostics.dashboard.ChartPanelApplet";
  private static final String PAGE = "/wldf/dashboard/dashboard.jsp";
  private static final String DEBUG = "weblogic.diagnostics.dashboard.applet.debug";
  private static final Pattern PARAM =
    Pattern.compile("<param\\s+name=\"([^\"]*)\"\\s+value=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);

  public static void main(String[] args) throws Exception {
    if (args.length != 3) {
      System.err.println("Usage: AppletContainer <console URL> <user> <password>");
      System.exit(1);
    }
    final URL codeBase = new URL(args[0]);
    CookieHandler.setDefault(new CookieManager());

    // the console page gives the session, the login form logs it in
    request(codeBase.toString(), null);
    request(codeBase + "/j_security_check", "j_username=" + URLEncoder.encode(args[1], "UTF-8")
            + "&j_password=" + URLEncoder.encode(args[2], "UTF-8"));

    final URL page = new URL(codeBase + PAGE + "?" + DEBUG + "=" + Boolean.getBoolean(DEBUG));
    final Map params = new HashMap();
    Matcher m = PARAM.matcher(request(page.toString(), null));
    while (m.find())
      params.put(m.group(1), m.group(2));

    final Applet applet = (Applet) Class.forName(APPLET_CLASS).newInstance();
    applet.setStub(new AppletStub() {
        public boolean isActive() {
          return applet.isShowing();
        }

        public URL getDocumentBase() {
          return page;
        }

        public URL getCodeBase() {
          return codeBase;
        }

        public String getParameter(String name) {
          return (String) params.get(name);
        }

        public AppletContext getAppletContext() {
          return null;
        }

        public void appletResize(int width, int height) {
        }
      });

    // the browser's part: the frame on the event thread, the applet's life cycle on its own
    final JFrame frame = new JFrame(page.toString());
    SwingUtilities.invokeAndWait(new Runnable() {
        public void run() {
          frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
          frame.getContentPane().add(applet);
          frame.setSize(1000, 500);
          frame.addWindowListener(new WindowAdapter() {
              public void windowClosing(WindowEvent e) {
                applet.stop();
                applet.destroy();
                frame.dispose();
                System.exit(0);
              }
            });
        }
      });
    applet.init();
    SwingUtilities.invokeAndWait(new Runnable() {
        public void run() {
          frame.validate();
          frame.setVisible(true);
        }
      });
    applet.start();
  }

  /**
   * GETs the URL, or POSTs the form if there is one; returns the page, or throws if the status
   * is not 200.
   */
  private static String request(String url, String form) throws IOException {
    HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
    if (form != null) {
      con.setDoOutput(true);
      con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
      OutputStream out = con.getOutputStream();
      out.write(form.getBytes("UTF-8"));
      out.close();
    }
    if (con.getResponseCode() != HttpURLConnection.HTTP_OK)
      throw new IOException(url + ": " + con.getResponseCode() + " " + con.getResponseMessage());
    BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream(), "UTF-8"));
    StringBuffer page = new StringBuffer();
    for (String line = in.readLine(); line != null; line = in.readLine())
      page.append(line).append('\n');
    in.close();
    return page.toString();
  }
}
