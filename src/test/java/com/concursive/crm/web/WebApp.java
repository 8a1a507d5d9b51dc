/*
 * Starts one embedded Tomcat on first use and serves each forward call through a controller
 * servlet mapped at /forward and /communications/forward. forward stores the attribute map in a
 * static field, then requests the controller with the page as a parameter; the servlet copies that
 * map onto the request and forwards to the page. Because the map is shared, a request sees
 * whichever map the latest call stored, so calls must not overlap.
 */
package com.concursive.crm.web;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.catalina.Context;
import org.apache.catalina.startup.Tomcat;

/**
 * The web app in an embedded Tomcat, from src/main/webapp and its web.xml, with a servlet that
 * plays the controller: it sets the given request attributes and forwards to a page.
 */
public class WebApp {

  private static Tomcat tomcat = null;
  /**
   * volatile lets Tomcat's request thread see the map the calling thread just stored.
   */
  private static volatile Map<String, Object> attributes = new HashMap<String, Object>();

  /**
   * Forwards to the page with the attributes and the query's parameters, as the given user (null:
   * anonymous), and returns the response's status and body, without the whitespace between tags.
   */
  public static Response forward(String page, String query, Map<String, Object> attributes, String user) throws Exception {
    start();
    WebApp.attributes = attributes;
    // For example /communications/x.jsp is requested as
    // /communications/forward?page=%2Fcommunications%2Fx.jsp; the query is appended without
    // encoding.
    URL url = new URL("http://localhost:" + tomcat.getConnector().getLocalPort() + (page.startsWith("/communications/") ? "/communications" : "")
        + "/forward?page=" + URLEncoder.encode(page, "UTF-8") + (query == null ? "" : "&" + query));
    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
    if (user != null) {
      // The password equals the user name, matching the users added in start.
      connection.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString((user + ":" + user).getBytes("UTF-8")));
    }
    Response response = new Response();
    response.status = connection.getResponseCode();
    // For status 400 and above getInputStream throws, so the error stream is read; it can be null,
    // which the loop allows.
    InputStream in = response.status < 400 ? connection.getInputStream() : connection.getErrorStream();
    ByteArrayOutputStream body = new ByteArrayOutputStream();
    byte[] buffer = new byte[8192];
    for (int n; in != null && (n = in.read(buffer)) > 0; ) {
      body.write(buffer, 0, n);
    }
    // Only whitespace between two tags goes: ">\n  <" becomes "><", while spaces next to text
    // stay.
    response.body = body.toString("UTF-8").replaceAll(">\\s+<", "><");
    return response;
  }

  public static String forward(String page, Map<String, Object> attributes) throws Exception {
    Response response = forward(page, null, attributes, null);
    if (response.status != 200) {
      throw new IOException(response.status + ": " + response.body);
    }
    return response.body;
  }

  private static synchronized void start() throws Exception {
    if (tomcat != null) {
      return;
    }
    tomcat = new Tomcat();
    tomcat.setBaseDir(new File("target/tomcat").getAbsolutePath());
    // Port 0 takes a free port; getLocalPort reports the real one once started.
    tomcat.setPort(0);
    tomcat.addUser("manager", "manager");
    // manager holds campaign-components-add; clerk is added with no role.
    tomcat.addRole("manager", "campaign-components-add");
    tomcat.addUser("clerk", "clerk");
    Context context = tomcat.addWebapp("", new File("src/main/webapp").getAbsolutePath());
    Tomcat.addServlet(context, "controller", new HttpServlet() {
      protected void service(HttpServletRequest request, HttpServletResponse response) throws javax.servlet.ServletException, IOException {
        for (Map.Entry<String, Object> entry : attributes.entrySet()) {
          request.setAttribute(entry.getKey(), entry.getValue());
        }
        request.getRequestDispatcher(request.getParameter("page")).forward(request, response);
      }
    });
    context.addServletMappingDecoded("/forward", "controller");
    context.addServletMappingDecoded("/communications/forward", "controller");
    // Creates the default HTTP connector so the server listens and its port can be read.
    tomcat.getConnector();
    tomcat.start();
  }

  public static class Response {
    public int status;
    public String body;
  }
}
