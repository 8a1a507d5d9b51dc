package com.concursive.commons.text;

import java.math.BigDecimal;

/**
 * Text helpers for writing values into HTML and JavaScript.
 */
public class StringUtils {

  /**
   * True when the text is not null and holds more than whitespace.
   */
  public static boolean hasText(String text) {
    // trim makes a string of only spaces, tabs or line breaks count as no text.
    return text != null && text.trim().length() > 0;
  }

  /**
   * Escapes the text for element content; line breaks become <br />.
   */
  public static String toHtml(String text) {
    // Escaping runs first so the added <br /> tags stay markup; \r\n is matched before \r, so a
    // Windows line break gives one tag, not two.
    return toHtmlValue(text).replaceAll("\r\n|\r|\n", "<br />");
  }

  /**
   * Escapes the text for an attribute value.
   */
  public static String toHtmlValue(String text) {
    if (text == null) {
      return "";
    }
    // & must be replaced first, or the & of every entity added after it would be escaped again.
    // Single quotes are left as they are.
    return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
  }

  /**
   * True when the text parses as a decimal number.
   */
  public static boolean isNumber(String text) {
    if (text == null) {
      return false;
    }
    try {
      new BigDecimal(text.trim());
      return true;
    } catch (NumberFormatException e) {
      return false;
    }
  }

  /**
   * Escapes the text for a JavaScript string literal in single or double quotes.
   */
  public static String jsEscape(String value) {
    // A null value is written as the text null, not as an empty literal.
    String text = String.valueOf(value);
    StringBuilder sb = new StringBuilder(text.length() + 16);
    for (int i = 0; i < text.length(); i++) {
      char c = text.charAt(i);
      switch (c) {
        case '\\': sb.append("\\\\"); break;
        case '"': sb.append("\\\""); break;
        case '\'': sb.append("\\'"); break;
        case '\n': sb.append("\\n"); break;
        case '\r': sb.append("\\r"); break;
        default:
          if (c < 0x20 || c == '<' || c == '>' || c == '&' || c == 0x2028 || c == 0x2029) {
            sb.append(String.format("\\u%04X", (int) c));
          } else {
            sb.append(c);
          }
      }
    }
    return sb.toString();
  }
}
