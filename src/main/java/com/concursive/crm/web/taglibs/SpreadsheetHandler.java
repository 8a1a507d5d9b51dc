package com.concursive.crm.web.taglibs;

import com.concursive.commons.text.StringUtils;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * Writes the work area: a grid of rows x cols text inputs named by cell (A1, B1 ... AA1), under
 * the column names and beside the row numbers. The configString holds the values of the previous
 * grid, prevRows x prevCols, as "1::{v1|v2|...}!!2::{...}" with "EMPTY" for an empty cell.
 */
public class SpreadsheetHandler extends TagSupport {

  private int rows = 0;
  private int cols = 0;
  private int prevRows = 0;
  private int prevCols = 0;
  private String configString = null;

  public void setRows(int rows) {
    this.rows = rows;
  }

  public void setCols(int cols) {
    this.cols = cols;
  }

  public void setPrevRows(int prevRows) {
    this.prevRows = prevRows;
  }

  public void setPrevCols(int prevCols) {
    this.prevCols = prevCols;
  }

  public void setConfigString(String configString) {
    this.configString = configString;
  }

  public int doStartTag() throws JspException {
    // A null configString gives one empty row, which has no braces and so no values.
    String[] configRows = (configString == null ? "" : configString).split("!!");
    StringBuilder sb = new StringBuilder("<td><table class=\"details\" border=\"0\" cellpadding=\"4\" cellspacing=\"0\">\n<tr><th></th>");
    for (int col = 0; col < cols; col++) {
      sb.append("<th>").append(columnName(col)).append("</th>");
    }
    sb.append("</tr>\n");
    for (int row = 0; row < rows; row++) {
      String[] values = new String[0];
      // Config rows beyond prevRows are ignored even when present; rows past the config start
      // blank.
      if (row < prevRows && row < configRows.length) {
        String configRow = configRows[row];
        int start = configRow.indexOf('{');
        int end = configRow.lastIndexOf('}');
        // Only the text between the first { and the last } counts, so the row number before :: is
        // never read. A row without braces stays blank.
        if (start > -1 && end > start) {
          // The pipe is a regex operator, so it is escaped. Limit -1 keeps trailing empty cells:
          // {a||} gives three values.
          values = configRow.substring(start + 1, end).split("\\|", -1);
        }
      }
      sb.append("<tr><th>").append(row + 1).append("</th>");
      for (int col = 0; col < cols; col++) {
        String value = "";
        // EMPTY marks a blank cell; columns past prevCols or past the row's values also stay
        // blank.
        if (col < prevCols && col < values.length && !"EMPTY".equals(values[col])) {
          value = values[col];
        }
        String cellName = columnName(col) + (row + 1);
        // Only the value needs escaping, because cell names are letters and digits.
        sb.append("<td><input type=\"text\" size=\"10\" id=\"").append(cellName).append("\" name=\"").append(cellName)
            .append("\" value=\"").append(StringUtils.toHtmlValue(value)).append("\" /></td>");
      }
      sb.append("</tr>\n");
    }
    sb.append("</table></td>");
    try {
      pageContext.getOut().write(sb.toString());
    } catch (IOException e) {
      throw new JspException(e);
    }
    // The tag's body is never written.
    return SKIP_BODY;
  }

  /**
   * A to Z, then AA, AB ... as the folder data table and the page's script name the columns.
   */
  private static String columnName(int col) {
    // Example: col 27 gives B with the prefix A, so AB; col 25 gives Z.
    String name = String.valueOf((char) ('A' + col % 26));
    return col < 26 ? name : (char) ('A' + col / 26 - 1) + name;
  }
}
