/*
 * Holds one folder field's name, type code and entered value; the type code indexes TYPE_NAMES for
 * its label, and the value is HTML-escaped for display.
 */
package com.concursive.crm.web.modules.folders.dao;

import com.concursive.commons.text.StringUtils;

/**
 * One field of a folder, with the value entered for a record.
 */
public class CustomField {

  /**
   * Type codes are positions in TYPE_NAMES, so the constants and the array must keep the same
   * order.
   */
  public final static int TEXT = 0;
  public final static int NUMBER = 1;
  public final static int DECIMAL = 2;
  public final static int PERCENT = 3;
  public final static int CURRENCY = 4;

  private final static String[] TYPE_NAMES = {"Text", "Number", "Decimal Number", "Percent", "Currency"};

  private String name = null;
  private int type = TEXT;
  private String enteredValue = null;

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setType(int type) {
    this.type = type;
  }

  /**
   * setType accepts any int, so a code outside 0 to 4 makes this throw
   * ArrayIndexOutOfBoundsException.
   */
  public String getTypeString() {
    return TYPE_NAMES[type];
  }

  public void setEnteredValue(String enteredValue) {
    this.enteredValue = enteredValue;
  }

  /**
   * A null value gives an empty string.
   */
  public String getValueHtml() {
    return StringUtils.toHtml(enteredValue);
  }
}
