package com.concursive.crm.web.taglibs;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * Shows its body only when the signed-in user holds the named permission, a container role.
 */
public class PermissionHandler extends TagSupport {

  private String name = null;

  public void setName(String name) {
    this.name = name;
  }

  public int doStartTag() {
    HttpServletRequest request = (HttpServletRequest) pageContext.getRequest();
    // Decided by the container's role mapping. A user without the role, or a request with no
    // signed-in user, gets no body.
    return request.isUserInRole(name) ? EVAL_BODY_INCLUDE : SKIP_BODY;
  }
}
