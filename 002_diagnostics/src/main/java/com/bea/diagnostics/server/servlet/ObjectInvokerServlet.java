package com.bea.diagnostics.server.servlet;

import com.bea.diagnostics.util.Log;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Base of the handlers the dashboard calls through JSPInvoker. The request
 * body is a serialized Object[] whose element 0 names the operation and the
 * rest are its arguments. The reply is a serialized Object[]: the operation's
 * results followed by "Success", or the error message followed by "Failure".
 */
public abstract class ObjectInvokerServlet extends HttpServlet {
    private static final String SUCCESS = "Success";
    private static final String FAILURE = "Failure";
    // The types the operations take: strings and numbers, the collections of java.util (the
    // maps of metrics) and the metrics themselves. A request holding any other class is refused
    // before it is read.
    private static final ObjectInputFilter ARGUMENT_TYPES = ObjectInputFilter.Config.createFilter(
            "java.lang.*;java.util.*;com.bea.diagnostics.common.*;!*");

    /**
     * Runs the operation and returns its results, without the status.
     */
    protected abstract Object[] invoke(HttpServletRequest request, String operation, Object[] arguments) throws Exception;

    protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        Object[] result;
        try {
            ObjectInputStream ois = new ObjectInputStream(new BufferedInputStream(request.getInputStream()));
            ois.setObjectInputFilter(ARGUMENT_TYPES);
            Object[] arguments = (Object[]) ois.readObject();
            String operation = (String) arguments[0];

            if (Log.isDebugEnabled()) {
                Log.debug(getClass().getName() + " invoking " + operation);
            }

            Object[] values = invoke(request, operation, arguments);
            result = new Object[values.length + 1];
            System.arraycopy(values, 0, result, 0, values.length);
            result[values.length] = SUCCESS;
        } catch (Exception e) {
            Log.error(getClass().getName() + " failed", e);
            result = new Object[] { e.toString(), FAILURE };
        }

        response.setContentType("application/x-java-serialized-object");
        ObjectOutputStream oos = new ObjectOutputStream(response.getOutputStream());
        try {
            oos.writeObject(result);
        } finally {
            oos.close();
        }
    }

    /**
     * Thrown for an operation the handler does not know.
     */
    protected static Exception unknownOperation(String operation) {
        return new IllegalArgumentException("Unknown operation " + operation);
    }
}
