/*
 * Renders the campaign component details page through WebApp as the manager, who holds the
 * campaign-components-add role, as the clerk, who holds none, and anonymously. It checks that the
 * component library appears only with that role, that componentTypeId removes one trail, that the
 * action pane shows a portlet's buffered output, and that renderURL is escaped inside the script.
 */
package com.concursive.crm.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.concursive.crm.web.modules.communications.dao.CampaignComponent;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.pluto.driver.core.PortalServletResponse;
import org.junit.Test;

public class CampaignComponentDetailsTest {

  private static final String PAGE = "/communications/campaign_component_details.jsp";

  @Test
  public void userWithThePermissionSeesTheComponentLibrary() throws Exception {
    Map<String, Object> attributes = new HashMap<String, Object>();
    CampaignComponent component = new CampaignComponent();
    // The id 7 must reach the hidden input's id and value and also the script that reads it.
    component.setId(7);
    attributes.put("component", component);
    WebApp.Response response = WebApp.forward(PAGE, null, attributes, "manager");
    assertEquals(200, response.status);
    assertTrue(response.body.contains("<p class=\"startTitle\"><strong>Component Library</strong></p>"));
    assertTrue(response.body.contains("<input type=\"hidden\" id=\"newComponentId:7\" value=\"7\" />"));
    assertTrue(response.body.contains("document.getElementById(\"newComponentId:\"+7).value"));
  }

  @Test
  public void userWithoutThePermissionSeesNeitherPaneNorListAndAnonymousIsRefused() throws Exception {
    WebApp.Response response = WebApp.forward(PAGE, null, new HashMap<String, Object>(), "clerk");
    assertEquals(200, response.status);
    assertTrue(response.body.contains("<div id=\"actionDiv\">"));
    assertFalse(response.body.contains("startTitle"));
    assertFalse(response.body.contains("<input"));
    // With no user WebApp sends no Authorization header, and the request is refused with 401.
    assertEquals(401, WebApp.forward(PAGE, null, new HashMap<String, Object>(), null).status);
  }

  @Test
  public void componentTypeIdDropsTheSecondTrail() throws Exception {
    String withTrail = WebApp.forward(PAGE, null, new HashMap<String, Object>(), "clerk").body;
    String withoutTrail = WebApp.forward(PAGE, "componentTypeId=3", new HashMap<String, Object>(), "clerk").body;
    // Splitting on the marker and subtracting one counts its occurrences: two trails give three
    // pieces, so 2.
    assertEquals(2, withTrail.split("class=\"trails\"").length - 1);
    assertEquals(1, withoutTrail.split("class=\"trails\"").length - 1);
  }

  @Test
  public void actionPaneShowsThePortletsBufferedOutput() throws Exception {
    Map<String, Object> attributes = new HashMap<String, Object>();
    // The wrapped response is a proxy whose every method returns null; the output is written to
    // the internal buffer instead.
    PortalServletResponse portletResponse = new PortalServletResponse((HttpServletResponse) Proxy.newProxyInstance(
        getClass().getClassLoader(), new Class<?>[] {HttpServletResponse.class}, (proxy, method, arguments) -> null));
    portletResponse.getInternalBuffer().write("<p>portlet output</p>");
    // The key ends in -1, the id of an unsaved CampaignComponent, and no component attribute is
    // set here.
    attributes.put("portal_response_campaignComponent:-1", portletResponse);
    String body = WebApp.forward(PAGE, null, attributes, "clerk").body;
    assertTrue(body.contains("<div id=\"actionDiv\"><p>portlet output</p></div>"));
  }

  @Test
  public void renderUrlIsEscapedInTheScript() throws Exception {
    Map<String, Object> attributes = new HashMap<String, Object>();
    attributes.put("renderURL", "/portal?x='a'\n");
    String body = WebApp.forward(PAGE, null, attributes, "clerk").body;
    // The single quotes and the newline come out as \' and \n; the Java literal doubles each
    // backslash.
    assertTrue(body.contains("var URL  = '/portal?x=\\'a\\'\\n'+'&viewType='"));
  }
}
