/*
 * Checks that content and attribute escaping differ only in line breaks, that both turn null into
 * empty text, and which strings count as numbers.
 */
package com.concursive.commons.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StringUtilsTest {

  @Test
  public void htmlEscapesMarkupAndBreaksLinesOnlyInContent() {
    String text = "a & b < c > \"d\"\r\ne\nf";
    assertEquals("a &amp; b &lt; c &gt; &quot;d&quot;<br />e<br />f", StringUtils.toHtml(text));
    // The attribute form escapes the same four characters but leaves CRLF and LF as they are.
    assertEquals("a &amp; b &lt; c &gt; &quot;d&quot;\r\ne\nf", StringUtils.toHtmlValue(text));
    assertEquals("", StringUtils.toHtml(null));
    assertEquals("", StringUtils.toHtmlValue(null));
  }

  @Test
  public void onlyDecimalNumbersAreNumbers() {
    assertTrue(StringUtils.isNumber("42"));
    assertTrue(StringUtils.isNumber("-0.75"));
    assertFalse(StringUtils.isNumber("&nbsp;"));
    assertFalse(StringUtils.isNumber("12a"));
    // An empty string fails because BigDecimal rejects it after trimming.
    assertFalse(StringUtils.isNumber(""));
    assertFalse(StringUtils.isNumber(null));
  }
}
