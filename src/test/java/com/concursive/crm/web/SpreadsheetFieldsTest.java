/*
 * Renders the spreadsheet fields page, which takes its grid size from the string attributes rows
 * and cols, in three roles: a table of folder data built from Category and recordCategories, a
 * preview of htmlContent laid out in that grid, and the work area of named inputs, which can be
 * refilled from finalPropertyStr with previousRows and previousColumns.
 */
package com.concursive.crm.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.concursive.crm.web.modules.folders.dao.CustomField;
import com.concursive.crm.web.modules.folders.dao.CustomFieldCategory;
import com.concursive.crm.web.modules.folders.dao.CustomFieldGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class SpreadsheetFieldsTest {

  private static final String PAGE = "/website/spreadsheet_fields.jsp";

  /**
   * The sizes go in as strings, not Integer objects.
   */
  private static Map<String, Object> grid(String rows, String cols) {
    Map<String, Object> attributes = new HashMap<String, Object>();
    attributes.put("rows", rows);
    attributes.put("cols", cols);
    return attributes;
  }

  /**
   * A folder of two groups: Name (text) and Count (number), then Price (currency); with values,
   * one record of it.
   */
  private static CustomFieldCategory folder(String name, String count, String price) {
    // Field order fixes the lettered columns across both groups: Name is A, Count is B, Price is
    // C.
    CustomFieldCategory category = new CustomFieldCategory();
    CustomFieldGroup first = new CustomFieldGroup();
    first.add(field("Name", CustomField.TEXT, name));
    first.add(field("Count", CustomField.NUMBER, count));
    CustomFieldGroup second = new CustomFieldGroup();
    second.add(field("Price", CustomField.CURRENCY, price));
    category.add(first);
    category.add(second);
    return category;
  }

  private static CustomField field(String name, int type, String value) {
    CustomField field = new CustomField();
    field.setName(name);
    field.setType(type);
    field.setEnteredValue(value);
    return field;
  }

  @Test
  public void folderDataShowsFieldNamesAndRecordsUnderLetteredColumns() throws Exception {
    Map<String, Object> attributes = grid("1", "1");
    // A folder with null values supplies only the field names for the heading row.
    attributes.put("Category", folder(null, null, null));
    ArrayList<CustomFieldCategory> records = new ArrayList<CustomFieldCategory>();
    records.add(folder("Bolt <M4>", "12", "0.50"));
    records.add(folder("Nut", "7", "0.10"));
    attributes.put("recordCategories", records);
    String body = WebApp.forward(PAGE, attributes);
    assertTrue(body.contains("<th width=\"20%\">A</th><th width=\"20%\">B</th><th width=\"20%\">C</th>"));
    assertTrue(body.contains("<th width=\"2%\">1</th><td nowrap><strong>Name</strong></td>"));
    // Row 1 holds the field names, so the first record is row 2; its tag-like name is escaped, and
    // the number and currency cells are right-aligned.
    assertTrue(body.contains("<th>2</th><td>Bolt &lt;M4&gt;</td><td align=\"right\">12</td><td align=\"right\">0.50</td>"));
    assertTrue(body.contains("<th>3</th><td>Nut</td>"));
    assertFalse(body.contains("No records in this folder."));
  }

  @Test
  public void folderWithoutRecordsOrWithoutFieldsSaysSo() throws Exception {
    Map<String, Object> attributes = grid("1", "1");
    attributes.put("Category", folder(null, null, null));
    // Without recordCategories the folder shows a no-records row; without Category the page says
    // no folder is selected.
    assertTrue(WebApp.forward(PAGE, attributes).contains("<td align=\"middle\" wrap colspan=\"4\">No records in this folder.</td>"));
    assertTrue(WebApp.forward(PAGE, grid("1", "1")).contains("<td align=\"middle\">No folder selected."));
  }

  @Test
  public void previewShowsTheCellsOfHtmlContent() throws Exception {
    Map<String, Object> attributes = grid("2", "2");
    // As the expected rows show, this fills the 2x2 grid row by row with Total, 42.5, EMPTY and x;
    // EMPTY prints as &nbsp; and the number is right-aligned.
    attributes.put("htmlContent", "Total0xfff42.50xfffEMPTY0xfffx");
    String body = WebApp.forward(PAGE, attributes);
    // Each cell width is 100 divided by cols, here 50%, and 33% for three columns.
    assertTrue(body.contains("<td width='50%'>Total</td><td align='right' width=\"50%\">42.5</td>"));
    assertTrue(body.contains("<td width='50%'>&nbsp;</td><td width='50%'>x</td>"));
    assertTrue(body.contains("value=\"Done\""));
  }

  @Test
  public void previewOfALargerGridKeepsThePreviousGridsCellsInPlace() throws Exception {
    Map<String, Object> attributes = grid("3", "3");
    attributes.put("previousRows", "2");
    attributes.put("previousColumns", "2");
    // The four cells fill the previous 2x2 grid, so c and d stay together in row 2 and the new
    // third column is blank.
    attributes.put("htmlContent", "a0xfffb0xfffc0xfffd");
    String body = WebApp.forward(PAGE, attributes);
    assertTrue(body.contains("<tr><td width='33%'>c</td><td width='33%'>d</td><td width='33%'>&nbsp;</td></tr>"));
  }

  @Test
  public void workAreaIsAGridOfBlankNamedInputs() throws Exception {
    String body = WebApp.forward(PAGE, grid("2", "3"));
    assertTrue(body.contains("<tr><th></th><th>A</th><th>B</th><th>C</th></tr>"));
    assertTrue(body.contains("<tr><th>2</th><td><input type=\"text\" size=\"10\" id=\"A2\" name=\"A2\" value=\"\" /></td>"));
    assertTrue(body.contains("id=\"C2\" name=\"C2\" value=\"\""));
    assertFalse(body.contains("id=\"D1\""));
    assertFalse(body.contains("id=\"A3\""));
  }

  @Test
  public void workAreaKeepsThePreviousGridsValues() throws Exception {
    Map<String, Object> attributes = grid("3", "3");
    attributes.put("previousRows", "2");
    attributes.put("previousColumns", "2");
    // Two rows of the previous 2x2 grid in the format SpreadsheetHandler reads; EMPTY marks a
    // blank cell.
    attributes.put("finalPropertyStr", "1::{10|say \"hi\"}!!2::{EMPTY|=SUM(A1:A2)}");
    String body = WebApp.forward(PAGE, attributes);
    assertTrue(body.contains("id=\"A1\" name=\"A1\" value=\"10\""));
    // The quotes are escaped for the value attribute.
    assertTrue(body.contains("id=\"B1\" name=\"B1\" value=\"say &quot;hi&quot;\""));
    assertTrue(body.contains("id=\"A2\" name=\"A2\" value=\"\""));
    assertTrue(body.contains("id=\"B2\" name=\"B2\" value=\"=SUM(A1:A2)\""));
    // C1 and A3 lie outside the previous 2x2 grid, so they start blank.
    assertTrue(body.contains("id=\"C1\" name=\"C1\" value=\"\""));
    assertTrue(body.contains("id=\"A3\" name=\"A3\" value=\"\""));
  }

  @Test
  public void workAreaNamesColumnsPastZWithTwoLetters() throws Exception {
    String body = WebApp.forward(PAGE, grid("1", "28"));
    // Zero-based column 26 becomes AA and 27 becomes AB: 27 % 26 = 1 gives B, and 27 / 26 = 1
    // gives the leading A.
    assertTrue(body.contains("<th>Z</th><th>AA</th><th>AB</th></tr>"));
    assertTrue(body.contains("id=\"AB1\" name=\"AB1\""));
    // One row of 28 columns gives 28 inputs; the count is the split pieces minus one.
    assertEquals(28, body.split("<input type=\"text\"").length - 1);
  }
}
