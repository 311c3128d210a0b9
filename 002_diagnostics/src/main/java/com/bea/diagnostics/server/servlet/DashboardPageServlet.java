/*
 * Answers a GET with an HTML page holding one applet element for the dashboard chart applet, whose
 * code base is the request's context path, plus one debug parameter taken from the request.
 */
package com.bea.diagnostics.server.servlet;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The dashboard page (dashboard.jsp): it carries the dashboard applet, whose
 * code base is the console, the server the applet calls.
 */
public class DashboardPageServlet extends HttpServlet {
    /**
     * One name serves both as the request parameter read here and as the applet parameter written
     * into the page.
     */
    private static final String DEBUG_PARAM = "weblogic.diagnostics.dashboard.applet.debug";

    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        response.setContentType("text/html; charset=UTF-8");
        PrintWriter out = response.getWriter();
        out.println("<html>");
        out.println("<head><title>WLDF Dashboard</title></head>");
        out.println("<body>");
        out.println("<applet code=\"com.bea.diagnostics.dashboard.ChartPanelApplet\" codebase=\"" + request.getContextPath()
                + "\" width=\"100%\" height=\"100%\">");
        // Boolean.valueOf gives true only for "true" in any case, so a missing or other value is
        // written as false.
        out.println("<param name=\"" + DEBUG_PARAM + "\" value=\"" + Boolean.valueOf(request.getParameter(DEBUG_PARAM)) + "\">");
        out.println("</applet>");
        out.println("</body>");
        out.println("</html>");
    }
}
