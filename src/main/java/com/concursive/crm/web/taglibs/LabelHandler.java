package com.concursive.crm.web.taglibs;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * Writes the text of the named label from the label dictionary (labels.properties); when the name
 * is empty or unknown, the tag's body, the default text, is written instead.
 */
public class LabelHandler extends TagSupport {

  /**
   * Loaded once, when the class is initialised, and shared by every tag instance.
   */
  private final static Properties LABELS = new Properties();

  static {
    // The name is relative to this class's package, so the file sits beside LabelHandler.
    try (InputStream in = LabelHandler.class.getResourceAsStream("labels.properties")) {
      LABELS.load(in);
    } catch (IOException e) {
      // Failing here fails class initialisation, so no label tag can run.
      throw new IllegalStateException("labels.properties can't be read", e);
    }
  }

  private String name = null;

  public void setName(String name) {
    this.name = name;
  }

  public int doStartTag() throws JspException {
    String text = name == null ? null : LABELS.getProperty(name);
    if (text == null) {
      return EVAL_BODY_INCLUDE;
    }
    try {
      // The label text is written without escaping.
      pageContext.getOut().write(text);
    } catch (IOException e) {
      throw new JspException(e);
    }
    return SKIP_BODY;
  }
}
