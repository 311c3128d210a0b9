package com.bea.diagnostics.util;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.net.HttpURLConnection;

public final class IOHelper
{
  private IOHelper() {
  }

  /**
   * Opens a buffered object stream on the connection's response body.
   */
  public static ObjectInputStream getObjectInputStream(HttpURLConnection hc) throws IOException {
    return new ObjectInputStream(new BufferedInputStream(hc.getInputStream()));
  }
}
