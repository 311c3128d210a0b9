/*
 * Part of the console stand-in (see ConsoleStandIn), which stands in for the application
 * server's console and its runtime: the console's own pages and its guard, in front of the
 * deployed web app. It answers the console page (a session), the form login
 * (j_security_check), the logout page and the preferences portal page (handed to the web app's
 * preferences servlet); every other path is served by the web app to a logged-in session only,
 * with the user as the request's remote user. It counts each request it serves and traces it
 * into the events archive as a before/after pair.
 */
package console.standin;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.concurrent.atomic.AtomicLong;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.eclipse.jetty.server.Request;
import org.eclipse.jetty.servlet.ServletHolder;

class ConsoleFilter implements Filter
{
  /** The columns of an events archive record. */
  static final String[] EVENT_COLUMNS = { "RECORDID", "TIMESTAMP", "CONTEXTID", "TXID", "USERID",
      "TYPE", "DOMAIN", "SERVER", "SCOPE", "MODULE", "MONITOR", "FILENAME", "LINENUM", "CLASSNAME",
      "METHODNAME", "METHODDSC", "ARGUMENTS", "RETVAL", "PAYLOAD", "CTXPAYLOAD", "DYES" };

  private static final String USER_ATTRIBUTE = ConsoleFilter.class.getName() + ".user";
  private static final String PORTAL = "/console.portal";
  private static final String LOGIN = "/j_security_check";

  private static final String FILTER_METHOD_DESC =
    "(Ljavax/servlet/ServletRequest;Ljavax/servlet/ServletResponse;Ljavax/servlet/FilterChain;)V";
  private static final String SERVLET_METHOD_DESC =
    "(Ljavax/servlet/ServletRequest;Ljavax/servlet/ServletResponse;)V";

  private final String user;
  private final String password;
  private final String preferencesPath;
  private final String domainName;
  private final String serverName;
  private final DiagnosticArchive events;
  private final RequestStats stats;

  private final String contextIdPrefix = Long.toHexString(System.currentTimeMillis());
  private final AtomicLong lastRequestId = new AtomicLong();

  ConsoleFilter(String user, String password, String preferencesPath, String domainName,
                String serverName, DiagnosticArchive events, RequestStats stats) {
    this.user = user;
    this.password = password;
    this.preferencesPath = preferencesPath;
    this.domainName = domainName;
    this.serverName = serverName;
    this.events = events;
    this.stats = stats;
  }

  public void init(FilterConfig config) {
  }

  public void destroy() {
  }

  public void doFilter(ServletRequest req, ServletResponse res, FilterChain chain)
    throws IOException, ServletException
  {
    HttpServletRequest request = (HttpServletRequest) req;
    HttpServletResponse response = (HttpServletResponse) res;

    String path = request.getRequestURI().substring(request.getContextPath().length());
    boolean consolePage = path.length() <= 1 || path.equals(LOGIN) || path.equals(PORTAL);

    // what serves the request: the console's own pages here, anything else a servlet of the web app
    String className = getClass().getName();
    String methodName = "doFilter";
    String methodDesc = FILTER_METHOD_DESC;
    Object servlet = Request.getBaseRequest(request).getUserIdentityScope();
    if (!consolePage && servlet instanceof ServletHolder) {
      className = ((ServletHolder) servlet).getClassName();
      methodName = "service";
      methodDesc = SERVLET_METHOD_DESC;
    }
    String arguments = request.getMethod() + " " + request.getRequestURI()
      + (request.getQueryString() == null ? "" : "?" + request.getQueryString());
    String remoteUser = getUser(request);

    long requestId = lastRequestId.incrementAndGet();
    String contextId = contextIdPrefix + "-" + requestId;
    long startMillis = System.currentTimeMillis();
    long startNanos = System.nanoTime();
    stats.begin(requestId, startMillis);
    trace(startMillis, contextId, "Before", remoteUser, className, methodName, methodDesc, arguments,
          null, null);
    try {
      if (consolePage)
        serveConsolePage(path, request, response);
      else if (remoteUser == null)
        response.sendError(HttpServletResponse.SC_UNAUTHORIZED);
      else
        chain.doFilter(new UserRequest(request, remoteUser), response);
    } finally {
      long elapsedNanos = System.nanoTime() - startNanos;
      stats.end(requestId);
      // the end is the start plus the elapsed time rounded up to a millisecond, so that a reader
      // who takes the elapsed time back off the end finds the "Before" record's time
      trace(startMillis + (elapsedNanos + 999999) / 1000000, contextId, "After", remoteUser,
            className, methodName, methodDesc, arguments, new Integer(response.getStatus()),
            new Long(elapsedNanos));
    }
  }

  private void serveConsolePage(String path, HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
  {
    if (path.equals(LOGIN)) {
      if (!request.getMethod().equals("POST")) {
        response.sendError(HttpServletResponse.SC_METHOD_NOT_ALLOWED);
      } else if (user.equals(request.getParameter("j_username"))
                 && password.equals(request.getParameter("j_password"))) {
        request.getSession(true).setAttribute(USER_ATTRIBUTE, user);
        writePage(response, "Logged in as " + user + ".");
      } else {
        response.sendError(HttpServletResponse.SC_UNAUTHORIZED, "Wrong user name or password");
      }
    } else if (path.equals(PORTAL)) {
      String pageLabel = getQueryParameter(request, "_pageLabel");
      if ("LogoutPage".equals(pageLabel)) {
        HttpSession session = request.getSession(false);
        if (session != null)
          session.invalidate();
        writePage(response, "Logged out.");
      } else if (!"WLDFDashboardPrefsHomePage".equals(pageLabel)) {
        response.sendError(HttpServletResponse.SC_NOT_FOUND);
      } else if (getUser(request) == null) {
        response.sendError(HttpServletResponse.SC_UNAUTHORIZED);
      } else {
        request.getRequestDispatcher(preferencesPath)
          .forward(new UserRequest(request, getUser(request)), response);
      }
    } else {
      // the console page: a new session and the login form
      request.getSession(true);
      writePage(response, "<form method=\"POST\" action=\"" + request.getContextPath() + LOGIN + "\">"
                + "User: <input name=\"j_username\"> Password: <input type=\"password\" name=\"j_password\">"
                + " <input type=\"submit\" value=\"Log in\"></form>");
    }
  }

  private static void writePage(HttpServletResponse response, String body) throws IOException {
    response.setContentType("text/html");
    PrintWriter out = response.getWriter();
    out.println("<html><head><title>Console</title></head><body>" + body + "</body></html>");
    out.flush();
  }

  /**
   * The parameter from the query string only, so that a posted form stays unread for the page it
   * is forwarded to.
   */
  private static String getQueryParameter(HttpServletRequest request, String name) {
    String query = request.getQueryString();
    if (query == null)
      return null;
    String[] pairs = query.split("&");
    for (int i = 0; i < pairs.length; i++) {
      if (pairs[i].startsWith(name + "="))
        return pairs[i].substring(name.length() + 1);
    }
    return null;
  }

  private static String getUser(HttpServletRequest request) {
    HttpSession session = request.getSession(false);
    return session == null ? null : (String) session.getAttribute(USER_ATTRIBUTE);
  }

  private void trace(long timestamp, String contextId, String action, String remoteUser, String className,
                     String methodName, String methodDesc, String arguments, Object returnValue,
                     Object payload) {
    events.add(new Object[] { null, new Long(timestamp), contextId, null,
                              remoteUser == null ? "<anonymous>" : remoteUser,
                              "TraceElapsedTimeAction-" + action + "-1", domainName, serverName,
                              "console", "console", "RequestTrace", null, null, className,
                              methodName, methodDesc, arguments, returnValue, payload, null, null });
  }

  /**
   * The request as the web app sees it: with the logged-in user as its remote user.
   */
  private static class UserRequest extends HttpServletRequestWrapper
  {
    private final String user;

    UserRequest(HttpServletRequest request, String user) {
      super(request);
      this.user = user;
    }

    public String getRemoteUser() {
      return user;
    }
  }
}
