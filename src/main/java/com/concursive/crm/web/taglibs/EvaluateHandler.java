package com.concursive.crm.web.taglibs;

import javax.servlet.jsp.tagext.TagSupport;

/**
 * Shows its body only when the if attribute is true.
 */
public class EvaluateHandler extends TagSupport {

  private boolean condition = false;

  public void setIf(boolean condition) {
    this.condition = condition;
  }

  public int doStartTag() {
    // When true, the body is written as it stands; when the attribute was never set, the body is
    // skipped.
    return condition ? EVAL_BODY_INCLUDE : SKIP_BODY;
  }
}
