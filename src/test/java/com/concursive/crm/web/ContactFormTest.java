/*
 * Renders the contact form view anonymously with a faked portlet render response, and checks the
 * form's action URL, the escaping of the introduction, nameFirst and source attributes, and how
 * showEmail and emailRequired control the email row and its required mark.
 */
package com.concursive.crm.web;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import javax.portlet.PortletURL;
import javax.portlet.RenderResponse;

import org.junit.Test;

public class ContactFormTest {

  private static final String PAGE = "/portlets/contact_form/contact_form.jsp";
  private static final String ACTION_URL = "http://portal.test/contact/action?portlet=7";

  /**
   * Sets what the portlet container hands the view: a render response whose action URL prints
   * ACTION_URL, under the request attribute javax.portlet.response.
   */
  private static Map<String, Object> portletRequest() {
    // Every method of this proxy returns null except toString, which yields ACTION_URL, so only
    // its printed form carries meaning.
    final PortletURL actionUrl = (PortletURL) Proxy.newProxyInstance(ContactFormTest.class.getClassLoader(),
        new Class<?>[] {PortletURL.class}, (proxy, method, arguments) -> "toString".equals(method.getName()) ? ACTION_URL : null);
    // Only createActionURL answers, with the URL above; any other call on the response returns
    // null.
    RenderResponse renderResponse = (RenderResponse) Proxy.newProxyInstance(ContactFormTest.class.getClassLoader(),
        new Class<?>[] {RenderResponse.class}, (proxy, method, arguments) -> "createActionURL".equals(method.getName()) ? actionUrl : null);
    Map<String, Object> attributes = new HashMap<String, Object>();
    attributes.put("javax.portlet.response", renderResponse);
    return attributes;
  }

  @Test
  public void formPostsToThePortletsActionUrl() throws Exception {
    // The two-argument forward runs as anonymous and throws unless the status is 200.
    String body = WebApp.forward(PAGE, portletRequest());
    assertTrue(body.contains("<form name=\"contactForm\" action=\"" + ACTION_URL + "\" method=\"post\">"));
    assertTrue(body.contains("<td nowrap class=\"formLabel\">First Name</td>"));
    assertTrue(body.contains("Organization Name"));
  }

  @Test
  public void introductionIsEscapedAndShownOnlyWithText() throws Exception {
    Map<String, Object> attributes = portletRequest();
    attributes.put("introduction", "Write to <us> & \"we\"\nanswer");
    // The escaping plus the newline turning into <br /> is the output of StringUtils.toHtml.
    assertTrue(WebApp.forward(PAGE, attributes).contains("<td>Write to &lt;us&gt; &amp; &quot;we&quot;<br />answer</td>"));
    attributes.put("introduction", "  ");
    // Whitespace-only text leaves the introduction table out, the same rule as
    // StringUtils.hasText.
    assertFalse(WebApp.forward(PAGE, attributes).contains("<table cellpadding=\"0\""));
  }

  @Test
  public void emailRowAndItsRequiredMarkFollowTheirSettings() throws Exception {
    // The map is reused, so each later put adds to the settings of the earlier renders.
    Map<String, Object> attributes = portletRequest();
    attributes.put("emailRequired", "true");
    // emailRequired alone shows neither the email row nor the required mark.
    String hidden = WebApp.forward(PAGE, attributes);
    assertFalse(hidden.contains("email1address"));
    assertFalse(hidden.contains("<font color=\"red\">*</font>"));
    attributes.put("showEmail", "true");
    String required = WebApp.forward(PAGE, attributes);
    assertTrue(required.contains("<td class=\"formLabel\" nowrap>Email Address</td>"));
    assertTrue(required.contains("<font color=\"red\">*</font>"));
    // Uppercase TRUE drops the mark while showEmail still shows the row, so the required value is
    // compared case-sensitively.
    attributes.put("emailRequired", "TRUE");
    String optional = WebApp.forward(PAGE, attributes);
    assertTrue(optional.contains("name=\"email1address\""));
    assertFalse(optional.contains("<font color=\"red\">*</font>"));
  }

  @Test
  public void nameFirstAndSourceComeBackEscaped() throws Exception {
    Map<String, Object> attributes = portletRequest();
    attributes.put("nameFirst", "Jo \"J\" <b>");
    attributes.put("source", "web&\"form\"");
    String body = WebApp.forward(PAGE, attributes);
    // WebApp removes only whitespace between > and <, so the newline and tabs inside the input tag
    // stay in the expected text.
    assertTrue(body.contains("name=\"nameFirst\"\n\t\t\tvalue=\"Jo &quot;J&quot; &lt;b&gt;\" />"));
    assertTrue(body.contains("<input type=\"hidden\" name=\"source\" value=\"web&amp;&quot;form&quot;\" />"));
  }
}
