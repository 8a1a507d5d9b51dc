/*
 * Renders a portlet contact form as HTML for one request. _jspService reads five String request
 * attributes, storing an empty String back into request scope for any that is missing. It then
 * exposes the portlet render objects, optionally prints an introduction table, and writes a form
 * whose action URL and field labels come from custom tag handlers. Those handlers are borrowed
 * from the four pools built in _jspInit and released in _jspDestroy, so _jspInit must run before
 * any request. Each tag helper returns true when its tag's doEndTag asks to skip the rest of the
 * page, and _jspService then returns at once without writing further output.
 */
package org.apache.jsp.portlets.contact_005fform;

import com.concursive.commons.text.StringUtils;

import javax.servlet.ServletException;
import javax.servlet.jsp.JspFactory;

public final class contact_005fform_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * One JspFactory shared by every instance; it supplies the per-request PageContext in
   * _jspService, takes it back in the finally block, and provides the application context read
   * once in _jspInit.
   */
  private static final JspFactory _jspxFactory =
          JspFactory.getDefaultFactory();

  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  /**
   * Pools of reusable tag handlers, one per tag and attribute combination. Each use follows get,
   * then setPageContext and setParent, then doStartTag and doEndTag, then reuse, so a handler is
   * never held across requests or shared between two tags in flight.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_portlet_defineObjects;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_dhv_evaluate_if;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_portlet_actionURL;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_dhv_label_name;

  private javax.el.ExpressionFactory _el_expressionfactory;
  private org.apache.tomcat.InstanceManager _jsp_instancemanager;

  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Called once before the first request; every get call in _jspService and the helper methods
   * relies on these pools already existing, otherwise it would fail with a NullPointerException.
   */
  public void _jspInit() {
    _jspx_tagPool_portlet_defineObjects = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_dhv_evaluate_if = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_portlet_actionURL = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_dhv_label_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
    _jsp_instancemanager = org.apache.jasper.runtime.InstanceManagerFactory.getInstanceManager(getServletConfig());
  }

  /**
   * Returns all four pools' handlers when the page is taken out of service; after this, no request
   * may use the pools again.
   */
  public void _jspDestroy() {
    _jspx_tagPool_portlet_defineObjects.release();
    _jspx_tagPool_dhv_evaluate_if.release();
    _jspx_tagPool_portlet_actionURL.release();
    _jspx_tagPool_dhv_label_name.release();
  }

  /**
   * Renders the whole contact form into the page writer for one request. Output is buffered, so an
   * exception before a flush lets the catch block discard the partial form. Every tag follows the
   * same contract: on SKIP_PAGE the handler is returned to its pool and the method returns,
   * leaving the rest of the page unwritten.
   */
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
      // The content type is set before the page context and writer exist, so it is in place before
      // any byte of output reaches the response.
      response.setContentType("text/html");
      // Arguments are servlet, request, response, no error page URL, session required, an
      // 8192-byte buffer, and autoflush on; once the buffer fills it is flushed, after which
      // clearBuffer in the catch can no longer recall that output.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write('\n');
      out.write('\n');
      out.write('\n');
      out.write('\n');
      out.write('\n');
      // Each of the five attributes is read from request scope; if it is absent, a new empty
      // String is stored back under the same name, so later code in this request sees the same
      // object. A non-String value under one of these names raises ClassCastException here, which
      // the catch block hands to handlePageException.
      java.lang.String introduction = null;
      introduction = (java.lang.String) _jspx_page_context.getAttribute("introduction", javax.servlet.jsp.PageContext.REQUEST_SCOPE);
      if (introduction == null) {
        introduction = new java.lang.String();
        _jspx_page_context.setAttribute("introduction", introduction, javax.servlet.jsp.PageContext.REQUEST_SCOPE);
      }
      out.write('\n');
      java.lang.String nameFirst = null;
      nameFirst = (java.lang.String) _jspx_page_context.getAttribute("nameFirst", javax.servlet.jsp.PageContext.REQUEST_SCOPE);
      if (nameFirst == null) {
        nameFirst = new java.lang.String();
        _jspx_page_context.setAttribute("nameFirst", nameFirst, javax.servlet.jsp.PageContext.REQUEST_SCOPE);
      }
      out.write('\n');
      java.lang.String showEmail = null;
      showEmail = (java.lang.String) _jspx_page_context.getAttribute("showEmail", javax.servlet.jsp.PageContext.REQUEST_SCOPE);
      // A missing showEmail becomes a new empty String, which is not equal to "true", so the email
      // row further down is left out.
      if (showEmail == null) {
        showEmail = new java.lang.String();
        _jspx_page_context.setAttribute("showEmail", showEmail, javax.servlet.jsp.PageContext.REQUEST_SCOPE);
      }
      out.write('\n');
      java.lang.String source = null;
      source = (java.lang.String) _jspx_page_context.getAttribute("source", javax.servlet.jsp.PageContext.REQUEST_SCOPE);
      if (source == null) {
        source = new java.lang.String();
        _jspx_page_context.setAttribute("source", source, javax.servlet.jsp.PageContext.REQUEST_SCOPE);
      }
      out.write('\n');
      java.lang.String emailRequired = null;
      emailRequired = (java.lang.String) _jspx_page_context.getAttribute("emailRequired", javax.servlet.jsp.PageContext.REQUEST_SCOPE);
      if (emailRequired == null) {
        emailRequired = new java.lang.String();
        _jspx_page_context.setAttribute("emailRequired", emailRequired, javax.servlet.jsp.PageContext.REQUEST_SCOPE);
      }
      out.write('\n');
      // The defineObjects tag runs with no body. The three portlet objects are looked up in every
      // scope both after doStartTag and after doEndTag, so a value the tag places at either point
      // is picked up.
      org.apache.pluto.tags.DefineObjectsTag _jspx_th_portlet_defineObjects_0 = (org.apache.pluto.tags.DefineObjectsTag) _jspx_tagPool_portlet_defineObjects.get(org.apache.pluto.tags.DefineObjectsTag.class);
      _jspx_th_portlet_defineObjects_0.setPageContext(_jspx_page_context);
      _jspx_th_portlet_defineObjects_0.setParent(null);
      _jspx_th_portlet_defineObjects_0.doStartTag();
      javax.portlet.PortletRequest renderRequest = null;
      javax.portlet.RenderResponse renderResponse = null;
      javax.portlet.PortletConfig portletConfig = null;
      renderRequest = (javax.portlet.PortletRequest)_jspx_page_context.findAttribute("renderRequest");
      renderResponse = (javax.portlet.RenderResponse)_jspx_page_context.findAttribute("renderResponse");
      portletConfig = (javax.portlet.PortletConfig)_jspx_page_context.findAttribute("portletConfig");
      // SKIP_PAGE from any tag ends rendering here; the handler still goes back to its pool first,
      // and the finally block still releases the page context.
      if (_jspx_th_portlet_defineObjects_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_tagPool_portlet_defineObjects.reuse(_jspx_th_portlet_defineObjects_0);
        return;
      }
      renderRequest = (javax.portlet.PortletRequest)_jspx_page_context.findAttribute("renderRequest");
      renderResponse = (javax.portlet.RenderResponse)_jspx_page_context.findAttribute("renderResponse");
      portletConfig = (javax.portlet.PortletConfig)_jspx_page_context.findAttribute("portletConfig");
      _jspx_tagPool_portlet_defineObjects.reuse(_jspx_th_portlet_defineObjects_0);
      out.write('\n');
      // The condition is handed to the tag through setIf; whether the introduction table is
      // written is decided by the handler's doStartTag result. The body repeats for as long as
      // doAfterBody returns EVAL_BODY_AGAIN.
      com.concursive.crm.web.taglibs.EvaluateHandler _jspx_th_dhv_evaluate_0 = (com.concursive.crm.web.taglibs.EvaluateHandler) _jspx_tagPool_dhv_evaluate_if.get(com.concursive.crm.web.taglibs.EvaluateHandler.class);
      _jspx_th_dhv_evaluate_0.setPageContext(_jspx_page_context);
      _jspx_th_dhv_evaluate_0.setParent(null);
      // hasText is applied to the introduction String from request scope, which after the
      // defaulting step above is never null.
      _jspx_th_dhv_evaluate_0.setIf(StringUtils.hasText(introduction));
      int _jspx_eval_dhv_evaluate_0 = _jspx_th_dhv_evaluate_0.doStartTag();
      if (_jspx_eval_dhv_evaluate_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        do {
          out.write("\n\t<table cellpadding=\"0\" cellspacing=\"0\" border=\"0\" width=\"100%\">\n\t\t<tr>\n\t\t\t<td>");
          // The introduction is passed through StringUtils.toHtml before it is printed inside the
          // table cell.
          out.print(StringUtils.toHtml(introduction));
          out.write("</td>\n\t\t</tr>\n\t</table>\n\t<br />\n");
          int evalDoAfterBody = _jspx_th_dhv_evaluate_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
      }
      if (_jspx_th_dhv_evaluate_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_tagPool_dhv_evaluate_if.reuse(_jspx_th_dhv_evaluate_0);
        return;
      }
      _jspx_tagPool_dhv_evaluate_if.reuse(_jspx_th_dhv_evaluate_0);
      // The helper writes the action URL straight into the same writer, so the URL ends up between
      // the two quotes of the action attribute written around it.
      out.write("\n<form name=\"contactForm\" action=\"");
      if (_jspx_meth_portlet_actionURL_0(_jspx_page_context))
        return;
      out.write("\" method=\"post\">\n<table cellpadding=\"4\" cellspacing=\"0\" border=\"0\" width=\"100%\"\n\tclass=\"details\">\n\t<tr>\n\t\t<th colspan=\"2\"><strong>Contact Form</strong></th>\n\t</tr>\n\t<tr class=\"containerBody\">\n\t\t<td nowrap class=\"formLabel\">");
      if (_jspx_meth_dhv_label_0(_jspx_page_context))
        return;
      out.write("</td>\n\t\t<td><input type=\"text\" size=\"35\" maxlength=\"80\" name=\"nameFirst\"\n\t\t\tvalue=\"");
      // nameFirst is passed through StringUtils.toHtmlValue before landing inside the
      // double-quoted value attribute; with no nameFirst attribute, the field holds the empty
      // String stored earlier.
      out.print(StringUtils.toHtmlValue(nameFirst));
      out.write("\" /> ");
      out.write("</td>\n\t</tr>\n\t<tr class=\"containerBody\">\n\t\t<td nowrap class=\"formLabel\">");
      if (_jspx_meth_dhv_label_1(_jspx_page_context))
        return;
      out.write("</td>\n\t\t<td><input type=\"text\" size=\"35\" maxlength=\"80\" name=\"nameLast\"\n\t\t\tvalue=\"\" /> ");
      out.write("</td>\n\t</tr>\n\t");
      // The outer tag controls the whole email row. Because "true".equals is case-sensitive and
      // null-tolerant, a showEmail of "TRUE" or "yes" sets the condition to false, just as a
      // missing attribute does.
      com.concursive.crm.web.taglibs.EvaluateHandler _jspx_th_dhv_evaluate_1 = (com.concursive.crm.web.taglibs.EvaluateHandler) _jspx_tagPool_dhv_evaluate_if.get(com.concursive.crm.web.taglibs.EvaluateHandler.class);
      _jspx_th_dhv_evaluate_1.setPageContext(_jspx_page_context);
      _jspx_th_dhv_evaluate_1.setParent(null);
      _jspx_th_dhv_evaluate_1.setIf("true".equals(showEmail));
      int _jspx_eval_dhv_evaluate_1 = _jspx_th_dhv_evaluate_1.doStartTag();
      if (_jspx_eval_dhv_evaluate_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        do {
          out.write("\n\t\t<tr>\n\t\t\t<td class=\"formLabel\" nowrap>");
          // The label helper receives the outer evaluate handler so it can set it as its parent
          // tag.
          if (_jspx_meth_dhv_label_2(_jspx_th_dhv_evaluate_1, _jspx_page_context))
            return;
          out.write("</td>\n\t\t\t<td><input type=\"text\" name=\"email1address\" size=\"25\" /> ");
          // The nested required-marker tag is borrowed and returned inside each pass of the outer
          // body, with the outer handler as its parent. If emailRequired is exactly "true", the
          // condition passed to it is true and its body holds the red asterisk.
          com.concursive.crm.web.taglibs.EvaluateHandler _jspx_th_dhv_evaluate_2 = (com.concursive.crm.web.taglibs.EvaluateHandler) _jspx_tagPool_dhv_evaluate_if.get(com.concursive.crm.web.taglibs.EvaluateHandler.class);
          _jspx_th_dhv_evaluate_2.setPageContext(_jspx_page_context);
          _jspx_th_dhv_evaluate_2.setParent(_jspx_th_dhv_evaluate_1);
          _jspx_th_dhv_evaluate_2.setIf("true".equals(emailRequired));
          int _jspx_eval_dhv_evaluate_2 = _jspx_th_dhv_evaluate_2.doStartTag();
          if (_jspx_eval_dhv_evaluate_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            do {
              out.write("\n\t\t\t\t<font color=\"red\">*</font>\n\t\t\t");
              int evalDoAfterBody = _jspx_th_dhv_evaluate_2.doAfterBody();
              if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
          }
          // A SKIP_PAGE from the nested tag returns without giving the outer handler back to its
          // pool; only the inner handler is reused here.
          if (_jspx_th_dhv_evaluate_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_tagPool_dhv_evaluate_if.reuse(_jspx_th_dhv_evaluate_2);
            return;
          }
          _jspx_tagPool_dhv_evaluate_if.reuse(_jspx_th_dhv_evaluate_2);
          out.write("</td>\n\t\t</tr>\n\t");
          // The outer body repeats only while the outer handler's doAfterBody returns
          // EVAL_BODY_AGAIN; each repeat writes another email row and borrows a fresh inner
          // handler.
          int evalDoAfterBody = _jspx_th_dhv_evaluate_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
      }
      if (_jspx_th_dhv_evaluate_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_tagPool_dhv_evaluate_if.reuse(_jspx_th_dhv_evaluate_1);
        return;
      }
      _jspx_tagPool_dhv_evaluate_if.reuse(_jspx_th_dhv_evaluate_1);
      out.write("\n\t<tr class=\"containerBody\">\n\t\t<td norwap class=\"formLabel\">");
      if (_jspx_meth_dhv_label_3(_jspx_page_context))
        return;
      out.write("\n\t\t</td>\n\t\t<td><input type=\"text\" size=\"35\" maxlength=\"255\" name=\"orgName\"\n\t\t\tvalue=\"\" /></td>\n\t</tr>\n\t<tr class=\"containerBody\">\n\t\t<td nowrap class=\"formLabel\">");
      if (_jspx_meth_dhv_label_4(_jspx_page_context))
        return;
      out.write("\n\t\t</td>\n\t\t<td><textarea name=\"comments\" rows=\"3\" cols=\"50\"></textarea></td>\n\t</tr>\n</table>\n<br />\n<input type=\"hidden\" name=\"source\" value=\"");
      // source is echoed into the hidden field through StringUtils.toHtmlValue, so the posted form
      // carries it back alongside the user's entries.
      out.print(StringUtils.toHtmlValue(source));
      out.write("\" /> <input\n\ttype=\"submit\" name=\"Submit\" value=\"Submit\" /></form>\n");
    } catch (java.lang.Throwable t) {
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          try { out.clearBuffer(); } catch (java.io.IOException e) {}
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every exit path, including each early return after SKIP_PAGE and each exception,
      // so the page context obtained above is always handed back to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Writes the form's action URL by running the actionURL tag with no attributes and no body. It
   * returns true only when doEndTag gives SKIP_PAGE, which tells _jspService to stop. Any
   * Throwable from the tag propagates to the catch block in _jspService.
   */
  private boolean _jspx_meth_portlet_actionURL_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  portlet:actionURL
    org.apache.pluto.tags.ActionURLTag _jspx_th_portlet_actionURL_0 = (org.apache.pluto.tags.ActionURLTag) _jspx_tagPool_portlet_actionURL.get(org.apache.pluto.tags.ActionURLTag.class);
    _jspx_th_portlet_actionURL_0.setPageContext(_jspx_page_context);
    _jspx_th_portlet_actionURL_0.setParent(null);
    _jspx_th_portlet_actionURL_0.doStartTag();
    if (_jspx_th_portlet_actionURL_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_portlet_actionURL.reuse(_jspx_th_portlet_actionURL_0);
      return true;
    }
    _jspx_tagPool_portlet_actionURL.reuse(_jspx_th_portlet_actionURL_0);
    return false;
  }

  /**
   * Writes the first-name label using the key given to setName. The literal First Name is written
   * as the body only when doStartTag does not return SKIP_BODY, and is repeated while doAfterBody
   * returns EVAL_BODY_AGAIN. Returning true signals SKIP_PAGE to the caller.
   */
  private boolean _jspx_meth_dhv_label_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  dhv:label
    com.concursive.crm.web.taglibs.LabelHandler _jspx_th_dhv_label_0 = (com.concursive.crm.web.taglibs.LabelHandler) _jspx_tagPool_dhv_label_name.get(com.concursive.crm.web.taglibs.LabelHandler.class);
    _jspx_th_dhv_label_0.setPageContext(_jspx_page_context);
    _jspx_th_dhv_label_0.setParent(null);
    _jspx_th_dhv_label_0.setName("accounts.accounts_add.FirstName");
    int _jspx_eval_dhv_label_0 = _jspx_th_dhv_label_0.doStartTag();
    if (_jspx_eval_dhv_label_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      do {
        out.write("First Name");
        int evalDoAfterBody = _jspx_th_dhv_label_0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_dhv_label_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_dhv_label_name.reuse(_jspx_th_dhv_label_0);
      return true;
    }
    _jspx_tagPool_dhv_label_name.reuse(_jspx_th_dhv_label_0);
    return false;
  }

  /**
   * Same contract as the first-name helper, with the last-name key and the body text Last Name; a
   * true result makes _jspService return before the last-name input is written.
   */
  private boolean _jspx_meth_dhv_label_1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  dhv:label
    com.concursive.crm.web.taglibs.LabelHandler _jspx_th_dhv_label_1 = (com.concursive.crm.web.taglibs.LabelHandler) _jspx_tagPool_dhv_label_name.get(com.concursive.crm.web.taglibs.LabelHandler.class);
    _jspx_th_dhv_label_1.setPageContext(_jspx_page_context);
    _jspx_th_dhv_label_1.setParent(null);
    _jspx_th_dhv_label_1.setName("accounts.accounts_add.LastName");
    int _jspx_eval_dhv_label_1 = _jspx_th_dhv_label_1.doStartTag();
    if (_jspx_eval_dhv_label_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      do {
        out.write("Last Name");
        int evalDoAfterBody = _jspx_th_dhv_label_1.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_dhv_label_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_dhv_label_name.reuse(_jspx_th_dhv_label_1);
      return true;
    }
    _jspx_tagPool_dhv_label_name.reuse(_jspx_th_dhv_label_1);
    return false;
  }

  /**
   * Like the other label helpers, but it takes the enclosing evaluate tag as an argument and sets
   * it as the parent. That way the label handler sits inside the email row's conditional tag.
   */
  private boolean _jspx_meth_dhv_label_2(javax.servlet.jsp.tagext.JspTag _jspx_th_dhv_evaluate_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  dhv:label
    com.concursive.crm.web.taglibs.LabelHandler _jspx_th_dhv_label_2 = (com.concursive.crm.web.taglibs.LabelHandler) _jspx_tagPool_dhv_label_name.get(com.concursive.crm.web.taglibs.LabelHandler.class);
    _jspx_th_dhv_label_2.setPageContext(_jspx_page_context);
    // The parent arrives typed as JspTag and is cast to Tag, which the caller satisfies by passing
    // the outer evaluate handler.
    _jspx_th_dhv_label_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_dhv_evaluate_1);
    _jspx_th_dhv_label_2.setName("quotes.emailAddress");
    int _jspx_eval_dhv_label_2 = _jspx_th_dhv_label_2.doStartTag();
    if (_jspx_eval_dhv_label_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      do {
        out.write("Email Address");
        int evalDoAfterBody = _jspx_th_dhv_label_2.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_dhv_label_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_dhv_label_name.reuse(_jspx_th_dhv_label_2);
      return true;
    }
    _jspx_tagPool_dhv_label_name.reuse(_jspx_th_dhv_label_2);
    return false;
  }

  /**
   * Same skip-page contract as the other label helpers; the body text is Organization Name, and a
   * true result stops the page before the orgName input is written.
   */
  private boolean _jspx_meth_dhv_label_3(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  dhv:label
    com.concursive.crm.web.taglibs.LabelHandler _jspx_th_dhv_label_3 = (com.concursive.crm.web.taglibs.LabelHandler) _jspx_tagPool_dhv_label_name.get(com.concursive.crm.web.taglibs.LabelHandler.class);
    _jspx_th_dhv_label_3.setPageContext(_jspx_page_context);
    _jspx_th_dhv_label_3.setParent(null);
    _jspx_th_dhv_label_3.setName("");
    int _jspx_eval_dhv_label_3 = _jspx_th_dhv_label_3.doStartTag();
    if (_jspx_eval_dhv_label_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      do {
        out.write("Organization Name");
        int evalDoAfterBody = _jspx_th_dhv_label_3.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_dhv_label_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_dhv_label_name.reuse(_jspx_th_dhv_label_3);
      return true;
    }
    _jspx_tagPool_dhv_label_name.reuse(_jspx_th_dhv_label_3);
    return false;
  }

  /**
   * Same skip-page contract as the other label helpers; the body text is Questions/Comments, and a
   * true result stops the page before the comments textarea, hidden source field and submit button
   * are written.
   */
  private boolean _jspx_meth_dhv_label_4(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  dhv:label
    com.concursive.crm.web.taglibs.LabelHandler _jspx_th_dhv_label_4 = (com.concursive.crm.web.taglibs.LabelHandler) _jspx_tagPool_dhv_label_name.get(com.concursive.crm.web.taglibs.LabelHandler.class);
    _jspx_th_dhv_label_4.setPageContext(_jspx_page_context);
    _jspx_th_dhv_label_4.setParent(null);
    _jspx_th_dhv_label_4.setName("");
    int _jspx_eval_dhv_label_4 = _jspx_th_dhv_label_4.doStartTag();
    if (_jspx_eval_dhv_label_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      do {
        out.write("Questions/Comments");
        int evalDoAfterBody = _jspx_th_dhv_label_4.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_dhv_label_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_dhv_label_name.reuse(_jspx_th_dhv_label_4);
      return true;
    }
    _jspx_tagPool_dhv_label_name.reuse(_jspx_th_dhv_label_4);
    return false;
  }
}
