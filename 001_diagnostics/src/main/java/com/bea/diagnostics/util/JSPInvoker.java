/*
 * Posts an argument array as one serialized object to a servlet under the console login's code
 * base and returns the Object array that the servlet serializes back. The session cookie from
 * ConsoleLogin is sent when one is set. The two-argument form is the same call without error
 * checking.
 */
package com.bea.diagnostics.util;

import com.bea.diagnostics.login.ConsoleLogin;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class JSPInvoker
{
  private static final String SUCCESS = "Success";
  private static final String FAILURE = "Failure";

  public static Object[] invokeJSP(String servletName, Object[] arguments)
    throws IOException, ClassNotFoundException
  {
    return invokeJSP(servletName, arguments, false);
  }

  public static Object[] invokeJSP(String servletName, Object[] arguments, boolean errorChecking) throws IOException, ClassNotFoundException {
    HttpURLConnection hc = (HttpURLConnection)new URL(ConsoleLogin.getCodeBase() + servletName).openConnection();
    hc.setDoInput(true);
    hc.setUseCaches(false);
    if (ConsoleLogin.getCookie() != null)
      hc.setRequestProperty("Cookie", ConsoleLogin.getCookie());
    hc.setDoOutput(true);

    // The whole arguments array is written as a single object, and the stream is closed before the
    // response is read.
    ObjectOutputStream oos = new ObjectOutputStream(hc.getOutputStream());
    try {
      oos.writeObject(arguments);
    } finally {
      oos.flush();
      oos.close();
    }
    Object[] result = null;
    ObjectInputStream ois = null;
    try {
      ois = IOHelper.getObjectInputStream(hc);
      result = (Object[])ois.readObject();
      // drain whatever is left of the response
      try
      {
        InputStream is = hc.getInputStream();
        // Read errors while draining are ignored.
        while (is.read() >= 0); } catch (Exception ignored) {
      }
    }
    finally {
      if (ois != null)
        ois.close();
    }
    // The status code is checked only after the body has been deserialized.
    if (hc.getResponseCode() != HttpURLConnection.HTTP_OK) {
      throw new IOException(TextUtil.getDashboardTextFormatter().getHTTPRequestFailureExcp());
    }
    // With checking on, the last element must be the String "Success", and element 0 goes into the
    // error text. For example, {"disk full", "Failure"} throws an IOException built from "disk
    // full".
    if ((errorChecking) && (!((String)result[(result.length - 1)]).equals(SUCCESS))) {
      throw new IOException(TextUtil.getDashboardTextFormatter().getServerSideErrorExcp(result[0]));
    }
    return result;
  }
}
