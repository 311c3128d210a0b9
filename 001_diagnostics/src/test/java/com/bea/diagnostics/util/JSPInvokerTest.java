/*
 * Runs a local HTTP server whose echo.jsp handler reads a serialized Object[] request. It replies
 * with a serialized Object[] made of "echo " plus the first argument, followed by the second
 * argument. ConsoleLogin is pointed at this server, so JSPInvoker's calls reach the handler, and
 * the test checks how the error-checking flag treats a reply not ending in "Success".
 */
package com.bea.diagnostics.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetSocketAddress;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.bea.diagnostics.login.ConsoleLogin;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public class JSPInvokerTest
{
  private static HttpServer server;

  /** Echoes the first argument back, ending the reply with the second argument as its status. */
  @BeforeClass
  public static void startServer() throws IOException {
    // Port 0 lets the system choose a free port, which is read back when ConsoleLogin is
    // initialized.
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/console/echo.jsp", new HttpHandler() {
      public void handle(HttpExchange exchange) throws IOException {
        Object[] args;
        try {
          args = (Object[]) new ObjectInputStream(exchange.getRequestBody()).readObject();
        } catch (ClassNotFoundException e) {
          throw new IOException(e);
        }
        // A response length of 0 sends the body chunked, so its size need not be known before
        // writing.
        exchange.sendResponseHeaders(200, 0);
        ObjectOutputStream out = new ObjectOutputStream(exchange.getResponseBody());
        out.writeObject(new Object[] { "echo " + args[0], args[1] });
        // Closing the object stream also closes the response body, which completes the exchange.
        out.close();
      }
    });
    server.start();
    ConsoleLogin.initialize("http://127.0.0.1:" + server.getAddress().getPort() + "/console");
  }

  @AfterClass
  public static void stopServer() {
    server.stop(0);
  }

  @Test
  public void errorCheckingRefusesAReplyNotEndingInSuccess() throws Exception {
    try {
      // The true argument turns on error checking; the "Failure" status makes invokeJSP throw an
      // IOException built from the reply's first element, "echo hello".
      JSPInvoker.invokeJSP("/echo.jsp", new Object[] { "hello", "Failure" }, true);
      fail("no error");
    } catch (IOException expected) {
      assertEquals(TextUtil.getDashboardTextFormatter().getServerSideErrorExcp("echo hello"),
                   expected.getMessage());
    }
    // without error checking the same reply is handed back
    assertEquals("Failure", JSPInvoker.invokeJSP("/echo.jsp", new Object[] { "x", "Failure" })[1]);
  }
}
