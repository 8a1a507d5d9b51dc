/*
 * Renders the details view for one campaign component. It reads or creates request-scoped beans,
 * writes a script whose getURL function builds a navigation URL, prints breadcrumb trails through
 * label tags, shows a component-library pane only when the permission tag lets its body run, and
 * then copies any portal response already buffered for this component into the action area. All
 * output goes through the page context's JspWriter. Each helper method borrows a handler from a
 * pool, runs it and returns true when the rest of the page must be skipped, and _jspService then
 * returns at once. The pools are built in _jspInit and released in _jspDestroy, so init has to run
 * before any request.
 */
package org.apache.jsp.communications;

import com.concursive.commons.text.StringUtils;
import com.concursive.crm.web.modules.communications.dao.CampaignComponent;
import com.concursive.crm.web.modules.website.dao.Icelet;

import javax.servlet.ServletException;

import org.apache.pluto.driver.core.PortalServletResponse;

/**
 * Servlet for the page; as a JspSourceDependent it reports through getDependants the fragment it
 * includes, so the container can check that fragment as well.
 */
public final class campaign_005fcomponent_005fdetails_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  private static final javax.servlet.jsp.JspFactory _jspxFactory =
          javax.servlet.jsp.JspFactory.getDefaultFactory();

  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  static {
    // The capacity of one fits the single entry put on the next line; the key is the included
    // fragment's path and the value is a Long kept with it.
    _jspx_dependants = new java.util.HashMap<java.lang.String,java.lang.Long>(1);
    _jspx_dependants.put("/communications/campaign_component_include.jspf", Long.valueOf(1404753652000L));
  }

  /**
   * Holds LabelHandler instances shared across requests; the helpers take one with get and hand it
   * back with reuse once doEndTag has run.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_label_name;
  /**
   * Same pooling for PermissionHandler; only _jspx_meth_permission_005fname_005f0 draws from it.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_permission_name;

  private javax.el.ExpressionFactory _el_expressionfactory;
  private org.apache.tomcat.InstanceManager _jsp_instancemanager;

  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Both pools must exist before _jspService runs, because every helper calls get on them and
   * would fail on a null pool.
   */
  public void _jspInit() {
    _jspx_tagPool_label_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_permission_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
    _jsp_instancemanager = org.apache.jasper.runtime.InstanceManagerFactory.getInstanceManager(getServletConfig());
  }

  /**
   * Releases the handlers held by both pools; the pools must not be used after this.
   */
  public void _jspDestroy() {
    _jspx_tagPool_label_name.release();
    _jspx_tagPool_permission_name.release();
  }

  public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {

    final javax.servlet.jsp.PageContext pageContext;
    javax.servlet.http.HttpSession session = null;
    final javax.servlet.ServletContext application;
    final javax.servlet.ServletConfig config;
    javax.servlet.jsp.JspWriter out = null;
    final java.lang.Object page = this;
    javax.servlet.jsp.JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      response.setContentType("text/html");
      // The arguments are no error page URL, a session is needed, an 8192-character buffer and
      // autoflush on; the buffer is what lets the catch block below discard partial output.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\n\n\n\n");
 // Gets the component from request scope or, if it is absent, creates an empty one and stores it
 // there, so anything that reads the request attribute later in this request sees the same object.
 CampaignComponent component = (CampaignComponent)_jspx_page_context.getAttribute("component", javax.servlet.jsp.PageContext.REQUEST_SCOPE);
    if (component == null) {
      component = new CampaignComponent();
      _jspx_page_context.setAttribute("component", component, javax.servlet.jsp.PageContext.REQUEST_SCOPE);
    }
      out.write('\n');
 // Same get-or-create step for the Icelet bean under the name thisIcelet.
 Icelet thisIcelet = (Icelet)_jspx_page_context.getAttribute("thisIcelet", javax.servlet.jsp.PageContext.REQUEST_SCOPE);
  if(thisIcelet == null){
    thisIcelet = new Icelet();
    _jspx_page_context.setAttribute("thisIcelet", thisIcelet, javax.servlet.jsp.PageContext.REQUEST_SCOPE);
  }
      out.write('\n');
      out.write('\n');
      out.write("<script type=\"text/javascript\">\nfunction getURL(viewType){\n        var newId = document.getElementById(\"newComponentId:\"+");
      // The component id is printed bare into the script, so the element id becomes, for example,
      // "newComponentId:12".
      out.print(component.getId());
      out.write(").value;\n        var URL  = '");
      // renderURL is printed between single quotes inside the script, so it is escaped for a
      // JavaScript string.
      out.print(StringUtils.jsEscape(String.valueOf(request.getAttribute("renderURL"))));
      out.write("'+'&viewType='+viewType+'';\n        if((");
      out.print(component.getId());
      // When the printed id is -1, the script reads the value of the element "newComponentId:-1"
      // (say 42) and rewrites "componentId=-1" in the URL to "componentId=42" before navigating;
      // for any other id the URL is used as built.
      out.write(") == -1){\n         URL = URL.replace(\"componentId=-1\",\"componentId=\"+newId) ;\n        }\n        window.location.href = URL;\n    }\n </script>\n<table class=\"trails\" cellspacing=\"0\">\n\t<tr>\n\t\t<td><a href=\"CampaignManager.do\">");
      // Each label helper returns true only when its tag's doEndTag returns SKIP_PAGE; returning
      // here stops all further output, while the finally block still releases the page context.
      if (_jspx_meth_label_005fname_005f0(_jspx_page_context))
        return;
      out.write("</a> > ");
      if (_jspx_meth_label_005fname_005f1(_jspx_page_context))
        return;
      out.write("</td>\n\t</tr>\n</table>\n");
      out.write("\n<table>\n\n  <tr>\n <td valign=\"top\" width=\"20%\">");
      out.write("\n\n\n\n");
      out.write('\n');
 // Get-or-create of a request-scoped String named check, stored as an empty string when absent.
 String check = (String)_jspx_page_context.getAttribute("check", javax.servlet.jsp.PageContext.REQUEST_SCOPE);
    if (check == null) {
      check = new String();
      _jspx_page_context.setAttribute("check", check, javax.servlet.jsp.PageContext.REQUEST_SCOPE);
    }
      out.write('\n');
      out.write('\n');
 // The second breadcrumb table is written only when the request carries no componentTypeId
 // parameter; with componentTypeId=3 only the first "Marketing > Components" trail appears.
 if(request.getParameter("componentTypeId") == null){  
      out.write("\n<table class=\"trails\" cellspacing=\"0\">\n  <tr>\n    <td>\n      <a href=\"CampaignManager.do\">");
      if (_jspx_meth_label_005fname_005f2(_jspx_page_context))
        return;
      out.write("</a> >\n      ");
      if (_jspx_meth_label_005fname_005f3(_jspx_page_context))
        return;
      out.write("\n    </td>\n  </tr>\n</table>\n");
 } 
      out.write('\n');
      out.write('\n');
      // The library pane inside the permission tag is written only if that tag lets its body run;
      // a true result means the page is to be skipped.
      if (_jspx_meth_permission_005fname_005f0(_jspx_page_context))
        return;
      out.write("</td>\n <td valign=\"top\" nowrap width=\"100%\"><div id=\"actionDiv\">\n ");
      
         	// The lookup key joins a fixed prefix with the component id, so id 7 reads the
         	// attribute "portal_response_campaignComponent:7"; if no such attribute exists, the
         	// action div stays empty.
         	PortalServletResponse psr = (PortalServletResponse) request.getAttribute("portal_response_campaignComponent:"+ component.getId());
           	if( psr != null) {
           	// The portal response's internal buffer holds markup that was already rendered; it is
           	// copied into this page's output as is.
           	StringBuffer buf = psr.getInternalBuffer().getBuffer();
           	pageContext.getOut().print(buf.toString());
           	}
           
      out.write("\n\t\t</div>\n\t\t</td>\n\t</tr>\n</table>");
    } catch (java.lang.Throwable t) {
      // SkipPageException is swallowed without further handling; any other Throwable clears what
      // is still buffered so that partial page output does not precede the error handling, then
      // goes to handlePageException, or is wrapped in a ServletException when no page context was
      // obtained.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          try { out.clearBuffer(); } catch (java.io.IOException e) {}
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on normal completion, on the early returns after a skipped page, and after
      // exceptions, so the page context is always handed back to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Runs the label tag with key "marketing.marketing" and no parent; the body text "Marketing" is
   * written each time the body is evaluated, and the loop repeats only while doAfterBody returns
   * EVAL_BODY_AGAIN.
   */
  private boolean _jspx_meth_label_005fname_005f0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  dhv:label
    final com.concursive.crm.web.taglibs.LabelHandler _jspx_th_label_005fname_005f0 = (com.concursive.crm.web.taglibs.LabelHandler) _jspx_tagPool_label_name.get(com.concursive.crm.web.taglibs.LabelHandler.class);
    _jspx_th_label_005fname_005f0.setPageContext(_jspx_page_context);
    _jspx_th_label_005fname_005f0.setParent(null);
    _jspx_th_label_005fname_005f0.setName("marketing.marketing");
    final int _jspx_eval_label_005fname_005f0 = _jspx_th_label_005fname_005f0.doStartTag();
    if (_jspx_eval_label_005fname_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      do {
        out.write("Marketing");
        final int evalDoAfterBody = _jspx_th_label_005fname_005f0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    // The handler goes back to the pool on both paths; only the returned flag differs, true when
    // the tag asked for the rest of the page to be skipped.
    if (_jspx_th_label_005fname_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_label_name.reuse(_jspx_th_label_005fname_005f0);
      return true;
    }
    _jspx_tagPool_label_name.reuse(_jspx_th_label_005fname_005f0);
    return false;
  }

  /**
   * Same label pattern with key "marketing.components" and body "Components", used for the second
   * step of the first trail.
   */
  private boolean _jspx_meth_label_005fname_005f1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  dhv:label
    final com.concursive.crm.web.taglibs.LabelHandler _jspx_th_label_005fname_005f1 = (com.concursive.crm.web.taglibs.LabelHandler) _jspx_tagPool_label_name.get(com.concursive.crm.web.taglibs.LabelHandler.class);
    _jspx_th_label_005fname_005f1.setPageContext(_jspx_page_context);
    _jspx_th_label_005fname_005f1.setParent(null);
    _jspx_th_label_005fname_005f1.setName("marketing.components");
    final int _jspx_eval_label_005fname_005f1 = _jspx_th_label_005fname_005f1.doStartTag();
    if (_jspx_eval_label_005fname_005f1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      do {
        out.write("Components");
        final int evalDoAfterBody = _jspx_th_label_005fname_005f1.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_label_005fname_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_label_name.reuse(_jspx_th_label_005fname_005f1);
      return true;
    }
    _jspx_tagPool_label_name.reuse(_jspx_th_label_005fname_005f1);
    return false;
  }

  /**
   * Same as the "marketing.marketing" helper, but called only for the second trail, which depends
   * on componentTypeId.
   */
  private boolean _jspx_meth_label_005fname_005f2(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  dhv:label
    final com.concursive.crm.web.taglibs.LabelHandler _jspx_th_label_005fname_005f2 = (com.concursive.crm.web.taglibs.LabelHandler) _jspx_tagPool_label_name.get(com.concursive.crm.web.taglibs.LabelHandler.class);
    _jspx_th_label_005fname_005f2.setPageContext(_jspx_page_context);
    _jspx_th_label_005fname_005f2.setParent(null);
    _jspx_th_label_005fname_005f2.setName("marketing.marketing");
    final int _jspx_eval_label_005fname_005f2 = _jspx_th_label_005fname_005f2.doStartTag();
    if (_jspx_eval_label_005fname_005f2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      do {
        out.write("Marketing");
        final int evalDoAfterBody = _jspx_th_label_005fname_005f2.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_label_005fname_005f2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_label_name.reuse(_jspx_th_label_005fname_005f2);
      return true;
    }
    _jspx_tagPool_label_name.reuse(_jspx_th_label_005fname_005f2);
    return false;
  }

  /**
   * Label with key "campaign.component.componentLibrary" and body "Component Library", closing the
   * second trail.
   */
  private boolean _jspx_meth_label_005fname_005f3(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  dhv:label
    final com.concursive.crm.web.taglibs.LabelHandler _jspx_th_label_005fname_005f3 = (com.concursive.crm.web.taglibs.LabelHandler) _jspx_tagPool_label_name.get(com.concursive.crm.web.taglibs.LabelHandler.class);
    _jspx_th_label_005fname_005f3.setPageContext(_jspx_page_context);
    _jspx_th_label_005fname_005f3.setParent(null);
    _jspx_th_label_005fname_005f3.setName("campaign.component.componentLibrary");
    final int _jspx_eval_label_005fname_005f3 = _jspx_th_label_005fname_005f3.doStartTag();
    if (_jspx_eval_label_005fname_005f3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      do {
        out.write("Component Library");
        final int evalDoAfterBody = _jspx_th_label_005fname_005f3.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_label_005fname_005f3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_label_name.reuse(_jspx_th_label_005fname_005f3);
      return true;
    }
    _jspx_tagPool_label_name.reuse(_jspx_th_label_005fname_005f3);
    return false;
  }

  /**
   * Runs the permission tag named "campaign-components-add"; if doStartTag returns SKIP_BODY,
   * nothing in the library pane is written, and otherwise the body is written once per evaluation.
   */
  private boolean _jspx_meth_permission_005fname_005f0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    // The request and response are read back from the page context because the include below needs
    // them and this method has no other access to them.
    final javax.servlet.http.HttpServletRequest request = (javax.servlet.http.HttpServletRequest) _jspx_page_context.getRequest();
    final javax.servlet.http.HttpServletResponse response = (javax.servlet.http.HttpServletResponse) _jspx_page_context.getResponse();
    //  dhv:permission
    final com.concursive.crm.web.taglibs.PermissionHandler _jspx_th_permission_005fname_005f0 = (com.concursive.crm.web.taglibs.PermissionHandler) _jspx_tagPool_permission_name.get(com.concursive.crm.web.taglibs.PermissionHandler.class);
    _jspx_th_permission_005fname_005f0.setPageContext(_jspx_page_context);
    _jspx_th_permission_005fname_005f0.setParent(null);
    _jspx_th_permission_005fname_005f0.setName("campaign-components-add");
    final int _jspx_eval_permission_005fname_005f0 = _jspx_th_permission_005fname_005f0.doStartTag();
    if (_jspx_eval_permission_005fname_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      do {
        out.write("\n  <table width=\"100%\" cellpadding=\"4\" cellspacing=\"2\" border=\"0\">\n    <tr valign=\"top\">\n      <td width=\"175\" nowrap>\n        <table width=\"100%\" cellpadding=\"4\" cellspacing=\"2\" border=\"0\">\n          <tr>\n            <td valign=\"top\">\n              <div class=\"builderPaneBar\">\n                <div id=\"builderBarTitle\"><p class=\"startTitle\"><strong>");
        // A skip requested by the nested label is passed straight up, so _jspService stops output
        // as well.
        if (_jspx_meth_label_005fname_005f4(_jspx_th_permission_005fname_005f0, _jspx_page_context))
          return true;
        out.write("</strong></p></div>\n                <div class=\"leftCornerTop\"> </div>\n                <div class=\"rightCornerTop\"> </div>\n              </div>\n              <table class=\"innerBuilderPane\" width=\"100%\" cellpadding=\"0\" cellspacing=\"0\" >\n                <tr><td>");
        // Includes the component list page at runtime with flush set to false, so this page's
        // buffered output is not flushed before the included output is added.
        org.apache.jasper.runtime.JspRuntimeLibrary.include(request, response, "campaign_component_list_include.jsp", out, false);
        out.write("</td></tr>\n              </table>\n              <div class=\"builderPaneBottomBar\">\n                <div class=\"leftCornerTop\"> </div>\n                <div class=\"rightCornerTop\"> </div>\n              </div>\n            </td>\n          </tr>\n        </table>\n      </td>\n      <td width=\"100%\" valign=\"top\">\n      </td>\n    </tr>\n  </table>\n");
        final int evalDoAfterBody = _jspx_th_permission_005fname_005f0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_permission_005fname_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_permission_name.reuse(_jspx_th_permission_005fname_005f0);
      return true;
    }
    _jspx_tagPool_permission_name.reuse(_jspx_th_permission_005fname_005f0);
    return false;
  }

  /**
   * The nested label gets the permission handler as its parent through setParent, so the label tag
   * can reach its enclosing tag; apart from that it follows the same pooled start, body and end
   * sequence as the other label helpers.
   */
  private boolean _jspx_meth_label_005fname_005f4(javax.servlet.jsp.tagext.JspTag _jspx_th_permission_005fname_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  dhv:label
    final com.concursive.crm.web.taglibs.LabelHandler _jspx_th_label_005fname_005f4 = (com.concursive.crm.web.taglibs.LabelHandler) _jspx_tagPool_label_name.get(com.concursive.crm.web.taglibs.LabelHandler.class);
    _jspx_th_label_005fname_005f4.setPageContext(_jspx_page_context);
    _jspx_th_label_005fname_005f4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_permission_005fname_005f0);
    _jspx_th_label_005fname_005f4.setName("campaign.component.componentLibrary");
    final int _jspx_eval_label_005fname_005f4 = _jspx_th_label_005fname_005f4.doStartTag();
    if (_jspx_eval_label_005fname_005f4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      do {
        out.write("Component Library");
        final int evalDoAfterBody = _jspx_th_label_005fname_005f4.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_label_005fname_005f4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_label_name.reuse(_jspx_th_label_005fname_005f4);
      return true;
    }
    _jspx_tagPool_label_name.reuse(_jspx_th_label_005fname_005f4);
    return false;
  }
}
