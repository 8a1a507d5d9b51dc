/*
 * Renders a popup page that shows a folder's custom-field records as a lettered grid, provides a
 * formula work area, and can preview and send the result back to the window that opened it.
 * Request-scope attributes are read first, or replaced with empty defaults. The page then writes
 * inline JavaScript with those values escaped into it, a data table built by walking Category and
 * recordCategories, the work area drawn by the spreadsheet tag, and an optional preview table
 * split out of htmlContent. In the browser, apply() encodes the work-area cells and posts them to
 * RowColumns.do. process() copies finalPropertyStr and htmlContent into the opener's form,
 * rebuilds the opener's ConfigureTable and previewTable, and closes the popup. Each label helper
 * renders a pooled LabelHandler and returns true when the tag asks to skip the page, and
 * _jspService then returns at once.
 */
package org.apache.jsp.website;

import static com.concursive.commons.text.StringUtils.jsEscape;

import com.concursive.commons.text.StringUtils;
import com.concursive.crm.web.modules.folders.dao.CustomField;
import com.concursive.crm.web.modules.folders.dao.CustomFieldCategory;
import com.concursive.crm.web.modules.folders.dao.CustomFieldGroup;
import com.concursive.crm.web.modules.folders.dao.CustomFieldRecordList;
import com.concursive.crm.web.taglibs.LabelHandler;
import com.concursive.crm.web.taglibs.SpreadsheetHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import javax.el.ExpressionFactory;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.InstanceManagerFactory;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;
import org.apache.tomcat.InstanceManager;

public final class spreadsheet_005ffields_jsp extends HttpJspBase
    implements JspSourceDependent {

  /**
   * One factory shared by every instance; it hands out and releases the PageContext for each
   * request and gives _jspInit the application's expression factory.
   */
  private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

  private static Map<String,Long> _jspx_dependants;

  /**
   * Both tag pools are created in _jspInit and released in _jspDestroy. Each handler taken with
   * get() is given back with reuse() on every exit path of the code that borrowed it.
   */
  private TagHandlerPool _jspx_tagPool_dhv_label;
  private TagHandlerPool _jspx_tagPool_dhv_spreadsheet;
  private ExpressionFactory _el_expressionfactory;
  private InstanceManager _jsp_instancemanager;

  public Map<String,Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Must run before any request is served, because _jspService and the label helpers take handlers
   * from these pools without checking for null.
   */
  public void _jspInit() {
    _jspx_tagPool_dhv_label = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_dhv_spreadsheet = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
    _jsp_instancemanager = InstanceManagerFactory.getInstanceManager(getServletConfig());
  }

  /**
   * Releases the handlers held by both pools when the servlet is taken out of service.
   */
  public void _jspDestroy() {
    _jspx_tagPool_dhv_label.release();
    _jspx_tagPool_dhv_spreadsheet.release();
  }

  /**
   * Emits the whole page in one pass. Every write goes to the buffered JspWriter, so the catch
   * block can still discard partial output if a later step throws.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

    PageContext pageContext = null;
    JspWriter out = null;
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;


    try {
      response.setContentType("text/html;charset=UTF-8");
      // Requests a session, an 8192-character buffer and autoflush. That buffer is the one cleared
      // in the catch block when rendering fails part way through.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      pageContext.getServletContext();
      pageContext.getServletConfig();
      pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\n\n\n\n\n\n\n\n\n\n\n");

    // Each attribute read follows the same pattern: if the request has no value, an empty default
    // is created and stored back in request scope. rows and cols still have to hold integer text,
    // because Integer.parseInt further down throws on an empty string, and the exception then goes
    // to the page error handling.
    String rows = (String) pageContext.getAttribute("rows", PageContext.REQUEST_SCOPE);
    if (rows == null) {
  rows = new String();
      pageContext.setAttribute("rows", rows, PageContext.REQUEST_SCOPE);
    }


      out.write('\n');

   String recordRange = (String) pageContext.getAttribute("recordRange", PageContext.REQUEST_SCOPE);
    if (recordRange == null) {
  recordRange = new String();
      pageContext.setAttribute("recordRange", recordRange, PageContext.REQUEST_SCOPE);
    }


      out.write('\n');

    String cols = (String) pageContext.getAttribute("cols", PageContext.REQUEST_SCOPE);
    if (cols == null) {
  cols = new String();
      pageContext.setAttribute("cols", cols, PageContext.REQUEST_SCOPE);
    }


      out.write('\n');

    String previousRows = (String) pageContext.getAttribute("previousRows", PageContext.REQUEST_SCOPE);
    if (previousRows == null) {
  previousRows = new String();
      pageContext.setAttribute("previousRows", previousRows, PageContext.REQUEST_SCOPE);
    }


      out.write('\n');

   String previousColumns = (String) pageContext.getAttribute("previousColumns", PageContext.REQUEST_SCOPE);
    if (previousColumns == null) {
  previousColumns = new String();
      pageContext.setAttribute("previousColumns", previousColumns, PageContext.REQUEST_SCOPE);
    }


      out.write('\n');

   String folderId = (String) pageContext.getAttribute("folderId", PageContext.REQUEST_SCOPE);
    if (folderId == null) {
  folderId = new String();
      pageContext.setAttribute("folderId", folderId, PageContext.REQUEST_SCOPE);
    }


      out.write('\n');

   String htmlContent = (String) pageContext.getAttribute("htmlContent", PageContext.REQUEST_SCOPE);
    if (htmlContent == null) {
  htmlContent = new String();
      pageContext.setAttribute("htmlContent", htmlContent, PageContext.REQUEST_SCOPE);
    }


      out.write('\n');

   String finalPropertyStr = (String) pageContext.getAttribute("finalPropertyStr", PageContext.REQUEST_SCOPE);
    if (finalPropertyStr == null) {
  finalPropertyStr = new String();
      pageContext.setAttribute("finalPropertyStr", finalPropertyStr, PageContext.REQUEST_SCOPE);
    }


      out.write('\n');

     // With the empty default, Category has no groups, so the page shows the "no folder selected"
     // message in place of the data table.
     CustomFieldCategory Category = (CustomFieldCategory) pageContext.getAttribute("Category", PageContext.REQUEST_SCOPE);
    if (Category == null) {
  Category = new CustomFieldCategory();
      pageContext.setAttribute("Category", Category, PageContext.REQUEST_SCOPE);
    }


      out.write('\n');

     CustomFieldRecordList records = (CustomFieldRecordList) pageContext.getAttribute("records", PageContext.REQUEST_SCOPE);
    if (records == null) {
  records = new CustomFieldRecordList();
      pageContext.setAttribute("records", records, PageContext.REQUEST_SCOPE);
    }


      out.write('\n');

    // Raw list whose elements are cast to CustomFieldCategory below. Each element becomes one
    // record row in the data table.
    ArrayList recordCategories = (ArrayList) pageContext.getAttribute("recordCategories", PageContext.REQUEST_SCOPE);
    if (recordCategories == null) {
  recordCategories = new ArrayList();
      pageContext.setAttribute("recordCategories", recordCategories, PageContext.REQUEST_SCOPE);
    }


      out.write('\n');

   String configurePropertyName = (String) pageContext.getAttribute("configurePropertyName", PageContext.REQUEST_SCOPE);
    if (configurePropertyName == null) {
  configurePropertyName = new String();
      pageContext.setAttribute("configurePropertyName", configurePropertyName, PageContext.REQUEST_SCOPE);
    }


      out.write('\n');

   String previewPropertyName = (String) pageContext.getAttribute("previewPropertyName", PageContext.REQUEST_SCOPE);
    if (previewPropertyName == null) {
  previewPropertyName = new String();
      pageContext.setAttribute("previewPropertyName", previewPropertyName, PageContext.REQUEST_SCOPE);
    }


      out.write('\n');

   String precision = (String) pageContext.getAttribute("precision", PageContext.REQUEST_SCOPE);
    if (precision == null) {
  precision = new String();
      pageContext.setAttribute("precision", precision, PageContext.REQUEST_SCOPE);
    }


      // cellNames gives the column letters used to build cell ids, and specialChars lists the
      // characters that apply() rejects in formula cells. loadRowsCols() runs on body load and
      // copies the current rows and cols into the opener's prevRows and prevCols fields.
      out.write("\n\n\n<script language=\"JavaScript\" type=\"text/javascript\">\n  var cellNames = new Array(\"A\", \"B\", \"C\", \"D\", \"E\", \"F\", \"G\", \"H\", \"I\", \"J\", \"K\", \"L\", \"M\", \"N\", \"O\", \"P\", \"Q\", \"R\", \"S\", \"T\", \"U\", \"V\", \"W\", \"X\", \"Y\", \"Z\");\n  var specialChars = new Array(\"<\", \".\", \">\", \"?\", \";\", \"'\", \"\\\"\", \"[\", \"{\", \"]\", \"}\", \"|\", \"&\", \"%\", \"$\", \"#\", \"@\", \"!\", \"`\", \"~\");\n\n</script>\n<script language=\"JavaScript\" type=\"text/javascript\">\nfunction loadRowsCols() {\n  window.opener.document.forms[0].prevRows.value = '");
      out.print(jsEscape(rows));
      out.write("';\n  window.opener.document.forms[0].prevCols.value = '");
      out.print(jsEscape(cols));
      // apply() visits every work-area cell row by row. m indexes the last letter and q the first
      // letter of the cell id, with q = -1 meaning a one-letter id. When m reaches 26 and there
      // are more than 26 columns, m resets and q advances. For example, with cols = 30, column
      // index 26 looks up "AA1" and index 27 looks up "AB1".
      out.write("';\n}\nfunction apply() {\n  var cellValue = \"\";\n  var queryString = \"\";\n  var subString = \"\";\n  var finalString = \"\";\n  var elem;\n  var colsCount = \"");
      out.print(jsEscape(cols));
      out.write("\";\n  var m = 0;\n  var q = -1;\n  var charsCellNames = \"\";\n\n  for (var row = 0; row <");
      // The bound is printed as a quoted string, and JavaScript converts it to a number in the <
      // comparison, so "3" behaves like 3.
      out.print("\"" + jsEscape(rows) + "\"");
      // Each row is encoded as "n::{v1|v2|...}" and rows are joined by "!!". Empty cells become
      // the word EMPTY. Example: a 2x2 grid holding 5, blank, 7, 8 gives "1::{5|EMPTY}!!2::{7|8}"
      // once the trailing "|" and "!!" are trimmed.
      out.write("; row++)\n  {\n    m = 0;\n    q = -1;\n    rowString = (parseInt(row) + 1) + \"");
      out.print("::");
      out.write("\" + \"{\";\n    var formulaName = \"\";\n    for (var col = 0; col <");
      out.print("\"" + jsEscape(cols) + "\"");
      // Only a cell that starts with "=" and is longer than one character is checked for special
      // characters. On the first match, that cell's name is recorded and both loops end, so each
      // cell is listed at most once. formulaName is the text between "=" and the first "(".
      out.write("; col++) {\n      if (cellNames.length == m && colsCount > cellNames.length) {\n        m = 0;\n        q = parseInt(q) + 1;\n      }\n      if (q == \"-1\") {\n        elem = document.getElementById(cellNames[m] + (parseInt(row) + 1));\n      } else {\n        elem = document.getElementById(cellNames[q] + cellNames[m] + (parseInt(row) + 1));\n      }\n      m = parseInt(m) + 1;\n      cellValue = elem.value;\n      if (cellValue == \"\") {\n        subString = subString + \"EMPTY\";\n      } else {\n        // Storing cellnames in the variable if cell contains special chars.\n        if (cellValue.length > 1 && cellValue.substring(0, 1) == \"=\") {\n          for (var sChar = 0; sChar < specialChars.length; sChar++) {\n            for (l = 0; l < cellValue.length; l++) {\n              if (cellValue.charAt(l) == specialChars[sChar]) {\n                charsCellNames = charsCellNames + elem.name + \", \";\n                sChar = specialChars.length;\n                break;\n              }\n            }\n          }\n        }\n        formulaName = cellValue.substring(1, cellValue.indexOf(\"(\"));\n");
      // Replaces AVG, in any letter case, with AVERAGE in the stored formula text. The alert below
      // lists the offending cells and stops before anything is submitted.
      out.write("        if (formulaName.toUpperCase() == 'AVG')\n          cellValue = cellValue.replace(formulaName, \"AVERAGE\");\n      }\n      subString = subString + cellValue + \"");
      out.print("|");
      out.write("\";\n    }\n    subString = subString.substring(0, subString.length - 1);\n    finalString = finalString + rowString + subString + \"}\" + \"");
      out.print("!!");
      // The encoded grid goes in the hidden finalString field, and the dimensions, folder, record
      // range, target property names and precision go in the query string. The form is then
      // posted, and this page is reloaded with the server's results.
      out.write("\"\n    subString = \"\";\n  }\n\n  // Fires an alert and returns if work area formula cells contains any special chars.\n  if (charsCellNames != \"\") {\n    charsCellNames = charsCellNames.substring(0, charsCellNames.length - 2);\n    alert(\"Cells  \" + charsCellNames + \" contains special characters. Please remove them and try again.\");\n    return;\n  }\n\n  finalString = finalString.substring(0, finalString.length - 2);\n  var configurePropertyName = \"");
      out.print(jsEscape(configurePropertyName));
      out.write("\";\n  var previewPropertyName = \"");
      out.print(jsEscape(previewPropertyName));
      out.write("\";\n  window.document.applyForm.finalString.value = finalString;\n  window.document.applyForm.action = 'RowColumns.do?command=SpreadSheetFieldsLists&rows='+");
      out.print("\"" + jsEscape(rows) + "\"");
      out.write("+\n  '&cols='+");
      out.print("\"" + jsEscape(cols) + "\"");
      out.write("+\n  '&folderId='+");
      out.print("\"" + jsEscape(folderId) + "\"");
      out.write("+\n  '&recordRange='+");
      out.print("\"" + jsEscape(recordRange) + "\"");
      out.write("+\n  '&configurePropertyName=' + configurePropertyName + '&previewPropertyName=' + previewPropertyName + '&precision='+");
      out.print("\"" + jsEscape(precision) + "\"");
      // process() writes the configure and preview strings into the opener's form fields named by
      // configurePropertyName and previewPropertyName. It then redraws both opener tables and
      // closes the popup, so it is only useful after apply() has produced results.
      out.write("+'';\n  window.document.applyForm.submit();\n}\n\nfunction process() {\n  var configureContent = \"");
      out.print(jsEscape(finalPropertyStr));
      out.write("\";\n  var previewContent = \"");
      out.print(jsEscape(htmlContent));
      out.write("\";\n  window.opener.document.forms[0][\"");
      out.print(jsEscape(configurePropertyName));
      out.write("\"].value = configureContent;\n  window.opener.document.forms[0][\"");
      out.print(jsEscape(previewPropertyName));
      // The parsing body is emitted only when finalPropertyStr is non-empty and not the text
      // "null". Otherwise formulatableGen() only looks up the table and leaves it unchanged.
      out.write("\"].value = previewContent;\n  formulatableGen();\n  previewGen();\n  window.close();\n}\n\nfunction formulatableGen() {\n  var tableID = window.opener.document.getElementById('ConfigureTable');\n");
 if ((finalPropertyStr != null) && !finalPropertyStr.equals("")  &&
        !(finalPropertyStr.equals("null"))) {
      out.write("\n  var propertyStr = \"");
      out.print(jsEscape(finalPropertyStr));
      // The string is split on "::", then each piece on "|", and braces are stripped. For
      // "1::{5|EMPTY}!!2::{7|8}", commaStr becomes "1|5|EMPTY|7|8|". The part of "EMPTY}!!2" after
      // "}" is dropped, so only the first row number survives, as entry 0.
      out.write("\";\n  var commaStr = \"\";\n  var splitArray = propertyStr.split(\"");
      out.print("::");
      out.write("\");\n  for (var k = 0; k < splitArray.length; k++) {\n    tokenStr = splitArray[k];\n    var token = tokenStr.split(\"");
      out.print("|");
      out.write("\")\n    for (var l = 0; l < token.length; l++) {\n      value = token[l];\n      if (value.indexOf(\"}\") != -1 && value.indexOf(\"{\") != -1) {\n        commaStr = commaStr + value.substring(1, value.indexOf(\"}\")) + \"");
      out.print("|");
      out.write("\";\n      } else if (value.indexOf(\"{\") != -1) {\n        commaStr = commaStr + value.substring(value.indexOf(\"{\") + 1, value.length) + \"");
      out.print("|");
      out.write("\";\n      } else if (value.indexOf(\"}\") != -1) {\n        commaStr = commaStr + value.substring(0, value.indexOf(\"}\")) + \"");
      out.print("|");
      out.write("\";\n      } else {\n        commaStr = commaStr + value + \"");
      out.print("|");
      // The old rows are deleted before new ones are inserted. Because count is incremented before
      // it is read, splits[0], which is the leading row number, is skipped. In the example, cells
      // read splits[1] to splits[4], giving 5, EMPTY, 7 and 8. EMPTY is shown as a blank, and
      // numeric text is right-aligned.
      out.write("\";\n      }\n    }\n  }\n  while (tableID.rows.length > 0) {\n    tableID.deleteRow(0);\n  }\n\n  var splits = commaStr.split(\"");
      out.print("|");
      out.write("\");\n  var count = 0;\n  for (var row = 0; row <");
      out.print("\"" + jsEscape(rows) + "\"");
      out.write("; row++) {\n    tableRow = tableID.insertRow(row);\n  {\n    for (var col = 0; col <");
      out.print("\"" + jsEscape(cols) + "\"");
      out.write("; col++) {\n      count++;\n      cell = tableRow.insertCell(col);\n      if (isNaN(splits[count])) {\n        cell.setAttribute('align', 'left');\n      } else {\n        cell.setAttribute('align', 'right');\n      }\n      if (splits[count] == \"EMPTY\")\n        cell.innerHTML = \"&nbsp;\";\n      else\n        cell.innerHTML = splits[count];\n    }\n  }\n  }\n");
}
      // previewGen() splits htmlContent on the literal token "0xfff", one entry per cell in
      // row-major order. The existing preview rows are cleared only when finalPropertyStr is
      // non-empty.
      out.write("\n}\n\nfunction previewGen() {\n  var previewContent = \"");
      out.print(jsEscape(htmlContent));
      out.write("\";\n  var tableId = window.opener.document.getElementById('previewTable');\n");
 if ((finalPropertyStr != null) && !finalPropertyStr.equals("")  &&
        !(finalPropertyStr.equals("null"))) {
      out.write("\n  while (tableId.rows.length > 0) {\n    tableId.deleteRow(0);\n  }\n");
}
      out.write("\n  var splits = previewContent.split(\"0xfff\");\n  var count = 0;\n  for (var row = 0; row <");
      out.print("\"" + jsEscape(rows) + "\"");
      out.write("; row++) {\n    tableRow = tableId.insertRow(row);\n  {\n    for (var col = 0; col <");
      out.print("\"" + jsEscape(cols) + "\"");
      // A numeric cell whose fractional part is exactly "0" is shown without it, and any other
      // decimal is cut to two places. For example, "7.0" becomes "7", "12.5" stays "12.5" and
      // "3.14159" becomes "3.14".
      out.write("; col++) {\n      cell = tableRow.insertCell(col);\n      if (splits[count] == \"EMPTY\") {\n        cell.innerHTML = \"&nbsp;\";\n      } else {\n        if (isNaN(splits[count])) {\n          cell.innerHTML = splits[count];\n        } else\n        {\n          cell.setAttribute('align', 'right');\n          if (splits[count].substring(splits[count].indexOf(\".\") + 1) == \"0\") {\n            cell.innerHTML = splits[count].substring(0, splits[count].indexOf(\".\"))\n          } else {\n            cell.innerHTML = splits[count].substring(0, parseInt(splits[count].indexOf(\".\")) + 3);\n          }\n        }\n      }\n      count++;\n    }\n  }\n  }\n}\n</script>\n\n<body onLoad=\"javascript:loadRowsCols();\">\n\n<table>\n\t<tr>\n\t\t<td><strong>Selected Folder Data</strong></td>\n\t</tr>\n\t<tr>\n\t\t<td>&nbsp;</td>\n\t</tr>\n</table>\n\n<table class=\"details\" border=\"0\" cellpadding=\"4\" cellspacing=\"0\"\n\twidth=\"100%\">\n\t");
 // cellsize counts the fields across every group of Category. It sets how many lettered header
 // columns are drawn and the colspan of the no-records message.
 int totalRecordCount = 0;
  int rNo = 0;
  Iterator s = Category.iterator();
  Iterator s1 = recordCategories.iterator();
  char[] chars0 = { 'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z'};
  
  int cellsize = 0;
  while (s.hasNext()) {

    Iterator u = ((CustomFieldGroup)s.next()).iterator();
    while (u.hasNext()) {
      cellsize++;
      u.next();
    }
  }    // Start Display 

 // The data table is drawn only when Category has at least one group; otherwise a single "no
 // folder selected" row is written.
 if (Category.iterator().hasNext()) { 
      out.write("\n\n\t<tr>\n\t\t<th width=\"2%\"></th>\n\t\t");
 // Uses the same lettering scheme as apply(): tempChop is -1 for one-letter headers and then
 // indexes the first letter. With cellsize = 28, columns 0 to 25 are A to Z, column 26 is AA and
 // column 27 is AB.
 int tempChop = -1;
      int numOfChars = 0;
      for (int av = 0; av < cellsize; av++) {
        if ((chars0.length == numOfChars) && (cellsize > chars0.length)) {
          numOfChars = 0;
          tempChop++;
        }
        
        if (tempChop == -1) {
      
      out.write("\n\t\t<th width=\"20%\">");
      out.print(chars0[numOfChars]);
      out.write("</th>\n\t\t");
 } else { 
      out.write("\n\t\t<th width=\"20%\">");
      out.print(chars0[tempChop]);
      out.print(chars0[numOfChars]);
      out.write("</th>\n\t\t");
 }  
      
         numOfChars = numOfChars + 1;
      }

      // rNo numbers the rows shown in the first column. The row of field names is row 1, and each
      // record row takes the next number.
      out.write("\n\t</tr>\n\n\t<tr>\n\t\t<th width=\"2%\">");
      rNo = rNo + 1;       out.print(rNo);
      out.write("</th>\n\t\t");

        // Writes the field names as the second row, taking groups and fields in the same order
        // used to count cellsize.
        Iterator i = Category.iterator();
        while (i.hasNext()) {

          Iterator s11 = ((CustomFieldGroup)i.next()).iterator();
          while (s11.hasNext()) {

            CustomField field = (CustomField) s11.next();
            
      out.write("\n\t\t<td nowrap><strong>");
      out.print(field.getName());
      out.write("</strong></td>\n\t\t");

          }
        }
      
      out.write("\n\t</tr>\n\t");

        // p1 counts the fields written in the current record row, so the row-number cell appears
        // only before that row's first field. It is reset after each record.
        int p1 = 0;
        while (s1.hasNext()) {
          totalRecordCount = totalRecordCount + 1;
      
      out.write("\n\t<tr class=\"containerBody\">\n\t\t");
 Iterator s2 = ((CustomFieldCategory)s1.next()).iterator();
          while (s2.hasNext()) {

            Iterator u1 = ((CustomFieldGroup)s2.next()).iterator();
            while (u1.hasNext()) {

              CustomField field = (CustomField) u1.next();
              
              if (p1 == 0) {
          
      out.write("\n\t\t<th>");
      rNo = rNo + 1;       out.print(rNo);
      out.write("</th>\n\t\t");

			}
				// Fields whose type string is Number, Decimal Number, Percent or Currency are
				// right-aligned. Every other type gets a plain cell.
				if (field.getTypeString().equals("Number") ||
				field.getTypeString().equals("Decimal Number") || 
				field.getTypeString().equals("Percent") ||  
				field.getTypeString().equals("Currency") ) {
	    
      out.write("\n\t\t<td align=\"right\">");
      out.print(field.getValueHtml());
      out.write("</td>\n\t\t");
 } else { 
      out.write("\n\t\t<td>");
      out.print(field.getValueHtml());
      out.write("</td>\n\t\t");
 }
      out.write('\n');
      out.write('	');
      out.write('	');

                p1 = p1 + 1;
           
            }
          }
      
      out.write("\n\t</tr>\n\t");

          p1 = 0;
        }
        // If recordCategories held nothing, one message row spans cellsize + 1 columns, which
        // covers the numbering column plus one column per field.
        if (totalRecordCount == 0) {
      
      out.write("\n\t<tr>\n\t\t<td align=\"middle\" wrap colspan=\"");
      out.print(cellsize + 1);
      out.write("\">");
// A true result means the label tag returned SKIP_PAGE, so nothing more of the page is written.
if (writeNoRecordsLabel(pageContext)) {
      return; }
      out.write("</td>\n\t</tr>\n\t");
 }
        } else {
	     		
      out.write("\n\t<tr>\n\t\t<td align=\"middle\">");
if (writeNoDataSelectedLabel(pageContext)) {
      return; }
      out.write("\n\t\t</td>\n\t</tr>\n\t");

	}
      
      out.write("\n</table>\n<br>\n\n<table>\n\t<tr>\n\t\t<td><strong>Work Area / Formula</strong></td>\n\t</tr>\n\t<tr>\n\t\t<td nowrap>");
if (writeWorkAreaNoteLabel(pageContext)) {
      return; }
      out.write("\n\t\t</td>\n\t</tr>\n\t<tr>\n\t\t<td>&nbsp;</td>\n\t</tr>\n</table>\n\n<table class=\"details\" border=\"0\" cellpadding=\"4\" cellspacing=\"0\"\n\twidth=\"100%\">\n\t");
  // The grid's previous size is used only when both previousRows and previousColumns parse to
  // positive integers. Otherwise the current rows and cols stand in. Non-numeric text in any of
  // these throws NumberFormatException.
  int rows2 = 0;
  int cols2 = 0;
  if (previousRows != null && !"".equals(previousRows) && Integer.parseInt(previousRows) > 0 && previousColumns != null && !"".equals(previousColumns) && Integer.parseInt(previousColumns) > 0) {
	rows2 = Integer.parseInt(previousRows);
	cols2 = Integer.parseInt(previousColumns);
  } else {
	rows2 = Integer.parseInt(rows);
	cols2 = Integer.parseInt(cols);
  }
      out.write("\n\t<tr>\n\t\t");
    //  dhv:spreadsheet
    SpreadsheetHandler _jspx_th_dhv_spreadsheet_0 = (SpreadsheetHandler) _jspx_tagPool_dhv_spreadsheet.get(SpreadsheetHandler.class);
    _jspx_th_dhv_spreadsheet_0.setPageContext(_jspx_page_context);
    _jspx_th_dhv_spreadsheet_0.setParent(null);
    _jspx_th_dhv_spreadsheet_0.setRows(Integer.parseInt(rows));
    _jspx_th_dhv_spreadsheet_0.setCols(Integer.parseInt(cols));
    _jspx_th_dhv_spreadsheet_0.setPrevRows(rows2);
    _jspx_th_dhv_spreadsheet_0.setPrevCols(cols2);
    _jspx_th_dhv_spreadsheet_0.setConfigString(finalPropertyStr);
    int _jspx_eval_dhv_spreadsheet_0 = _jspx_th_dhv_spreadsheet_0.doStartTag();
    if (_jspx_eval_dhv_spreadsheet_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      do {
        out.write("\n\t\t");
        int evalDoAfterBody = _jspx_th_dhv_spreadsheet_0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    // If the tag ends with SKIP_PAGE, the handler goes back to the pool before the early return,
    // so it is not lost from the pool.
    if (_jspx_th_dhv_spreadsheet_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_dhv_spreadsheet.reuse(_jspx_th_dhv_spreadsheet_0);
      return;
    }
    _jspx_tagPool_dhv_spreadsheet.reuse(_jspx_th_dhv_spreadsheet_0);
      out.write("\n\t</tr>\n\n\t<tr>\n\t\t<td>\n\t\t<form action=\"\" name=\"applyForm\" method=\"POST\"><input\n\t\t\ttype=\"hidden\" name=\"finalString\" value=\"\" /> <input type=\"button\"\n\t\t\tname=\"Apply\" value=\"");
if (writeApplyLabel(pageContext)) {
      return; }
      out.write("\"\n\t\t\tonclick=\"javascript:apply();\"></form>\n\t\t</td>\n\t</tr>\n</table>\n\n");
 // The preview table and the Done button appear only when htmlContent is non-empty and is not the
 // text "null".
 if ((htmlContent != null) && !htmlContent.equals("")  && !htmlContent.equals("null") ) {
					
      out.write("\n<br>\n<table border=\"0\" cellpadding=\"0\" cellspacing=\"0\">\n\t<tr>\n\t\t<td><strong>Preview</strong></td>\n\t</tr>\n</table>\n<br>\n\n<table class=\"details\" border=\"0\" cellpadding=\"4\" cellspacing=\"0\"\n\twidth=\"100%\">\n\t<tr>\n\t\t");
 int k = 0;
	   String cellValue = null; 
	   // The cells are stored in row-major order using the previous column count, so index k = row
	   // * cols2 + col. Example: with cols2 = 3 and cols = 4, row 1 col 0 reads cell[3]. Column 3
	   // is past cols2, so it is blank, and any index past the array end is blank too.
	   String cell [] = htmlContent.split("0xfff");
	   for (int rowCountLoop = 0; rowCountLoop < Integer.parseInt(rows); rowCountLoop++) {
		
      out.write("\n\t\n\t<tr>\n\t\t");
 for (int colCountLoop = 0; colCountLoop < Integer.parseInt(cols); colCountLoop++) {
			
		   if (cols2 != 0 && rows2 != 0) {
			   if ((Integer.parseInt(cols) == cols2) || (Integer.parseInt(cols) > cols2) || (Integer.parseInt(cols) < cols2)) {
				   k = rowCountLoop * cols2 + colCountLoop;
				   if (colCountLoop < cols2 && rowCountLoop < rows2 && k < cell.length) {
					   cellValue = cell[k];
					   if ("EMPTY".equals(cellValue) || "".equals(cellValue))
						   cellValue = "&nbsp;";
				   } else {
					    cellValue = "&nbsp;";
				   }
			   }
		   } else {
			   cellValue = cell[k];
			   if ("EMPTY".equals(cellValue) || "".equals(cellValue))
				   cellValue = "&nbsp;";
		   }

		   // Numeric cell text is right-aligned. The width uses integer division, so 3 columns
		   // give 33% each.
		   if (StringUtils.isNumber(cellValue)) {
	
      out.write("\n\t\t<td align='right' width=\"");
      out.print(100/Integer.parseInt(cols));
      out.write("%\">");
      out.print(cellValue);
      out.write("</td>\n\t\t");
 } else { 
      out.write("\n\t\t<td width='");
      out.print(100/Integer.parseInt(cols));
      out.write("%'>");
      out.print(cellValue);
      out.write("</td>\n\t\t");
 }
		k = k + 1 ;
	 } 
      out.write("\n\t</tr>\n\t");
 }
      out.write("\n</table>\n<br>\n<input type=\"button\" name=\"done\"\n\tvalue=\"");
if (writeDoneLabel(pageContext)) {
      return; }
      out.write("\"\n\tonClick=javascript:process();>\n");
 } 
      out.write("\n\n</body>\n");
    } catch (Throwable t) {
      // SkipPageException is allowed to end the page quietly. Any other error clears the buffered
      // output if possible and goes to the page's error handling, or is wrapped in a
      // ServletException when no context exists.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          try { out.clearBuffer(); } catch (IOException e) {}
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every exit, including the early returns after SKIP_PAGE, so the PageContext is
      // always released.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Renders the "folder.noRecords" label, writing its default text each time the tag asks for its
   * body again. Returns true only when doEndTag reports SKIP_PAGE, and the handler is returned to
   * the pool on both paths.
   */
  private boolean writeNoRecordsLabel(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  dhv:label
    LabelHandler _jspx_th_dhv_label_0 = (LabelHandler) _jspx_tagPool_dhv_label.get(LabelHandler.class);
    _jspx_th_dhv_label_0.setPageContext(_jspx_page_context);
    _jspx_th_dhv_label_0.setParent(null);
    _jspx_th_dhv_label_0.setName("folder.noRecords");
    int _jspx_eval_dhv_label_0 = _jspx_th_dhv_label_0.doStartTag();
    if (_jspx_eval_dhv_label_0 != javax.servlet.jsp.tagext.BodyTag.SKIP_BODY) {
      do {
        out.write("No records in this folder.");
        int evalDoAfterBody = _jspx_th_dhv_label_0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_dhv_label_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_dhv_label.reuse(_jspx_th_dhv_label_0);
      return true;
    }
    _jspx_tagPool_dhv_label.reuse(_jspx_th_dhv_label_0);
    return false;
  }

  /**
   * Works like writeNoRecordsLabel but renders "folder.noDataSelected", used when Category has no
   * groups.
   */
  private boolean writeNoDataSelectedLabel(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  dhv:label
    LabelHandler _jspx_th_dhv_label_1 = (LabelHandler) _jspx_tagPool_dhv_label.get(LabelHandler.class);
    _jspx_th_dhv_label_1.setPageContext(_jspx_page_context);
    _jspx_th_dhv_label_1.setParent(null);
    _jspx_th_dhv_label_1.setName("folder.noDataSelected");
    int _jspx_eval_dhv_label_1 = _jspx_th_dhv_label_1.doStartTag();
    if (_jspx_eval_dhv_label_1 != javax.servlet.jsp.tagext.BodyTag.SKIP_BODY) {
      do {
        out.write("No folder selected.");
        int evalDoAfterBody = _jspx_th_dhv_label_1.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_dhv_label_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_dhv_label.reuse(_jspx_th_dhv_label_1);
      return true;
    }
    _jspx_tagPool_dhv_label.reuse(_jspx_th_dhv_label_1);
    return false;
  }

  /**
   * Renders "workArea.note", whose default text warns about the characters that apply() rejects in
   * formulas. Returns true on SKIP_PAGE.
   */
  private boolean writeWorkAreaNoteLabel(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  dhv:label
    LabelHandler _jspx_th_dhv_label_2 = (LabelHandler) _jspx_tagPool_dhv_label.get(LabelHandler.class);
    _jspx_th_dhv_label_2.setPageContext(_jspx_page_context);
    _jspx_th_dhv_label_2.setParent(null);
    _jspx_th_dhv_label_2.setName("workArea.note");
    int _jspx_eval_dhv_label_2 = _jspx_th_dhv_label_2.doStartTag();
    if (_jspx_eval_dhv_label_2 != javax.servlet.jsp.tagext.BodyTag.SKIP_BODY) {
      do {
        out.write("Note: Following special characters <.>?;'\"[{]}&%$#@!`~ are not supported and\n        should not contain more than 30 parameters in the work area formula.");
        int evalDoAfterBody = _jspx_th_dhv_label_2.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_dhv_label_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_dhv_label.reuse(_jspx_th_dhv_label_2);
      return true;
    }
    _jspx_tagPool_dhv_label.reuse(_jspx_th_dhv_label_2);
    return false;
  }

  /**
   * Renders "button.apply" as the value of the Apply button, whose click runs apply(). Returns
   * true on SKIP_PAGE.
   */
  private boolean writeApplyLabel(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  dhv:label
    LabelHandler _jspx_th_dhv_label_3 = (LabelHandler) _jspx_tagPool_dhv_label.get(LabelHandler.class);
    _jspx_th_dhv_label_3.setPageContext(_jspx_page_context);
    _jspx_th_dhv_label_3.setParent(null);
    _jspx_th_dhv_label_3.setName("button.apply");
    int _jspx_eval_dhv_label_3 = _jspx_th_dhv_label_3.doStartTag();
    if (_jspx_eval_dhv_label_3 != javax.servlet.jsp.tagext.BodyTag.SKIP_BODY) {
      do {
        out.write("Apply");
        int evalDoAfterBody = _jspx_th_dhv_label_3.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_dhv_label_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_dhv_label.reuse(_jspx_th_dhv_label_3);
      return true;
    }
    _jspx_tagPool_dhv_label.reuse(_jspx_th_dhv_label_3);
    return false;
  }

  /**
   * Renders "button.done" as the value of the Done button shown under the preview, whose click
   * runs process(). Returns true on SKIP_PAGE.
   */
  private boolean writeDoneLabel(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  dhv:label
    LabelHandler _jspx_th_dhv_label_4 = (LabelHandler) _jspx_tagPool_dhv_label.get(LabelHandler.class);
    _jspx_th_dhv_label_4.setPageContext(_jspx_page_context);
    _jspx_th_dhv_label_4.setParent(null);
    _jspx_th_dhv_label_4.setName("button.done");
    int _jspx_eval_dhv_label_4 = _jspx_th_dhv_label_4.doStartTag();
    if (_jspx_eval_dhv_label_4 != javax.servlet.jsp.tagext.BodyTag.SKIP_BODY) {
      do {
        out.write("Done");
        int evalDoAfterBody = _jspx_th_dhv_label_4.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_dhv_label_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_dhv_label.reuse(_jspx_th_dhv_label_4);
      return true;
    }
    _jspx_tagPool_dhv_label.reuse(_jspx_th_dhv_label_4);
    return false;
  }
}
