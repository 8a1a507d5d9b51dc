package com.concursive.crm.web.modules.folders.dao;

import java.util.ArrayList;

/**
 * The records of a folder.
 */
public class CustomFieldRecordList extends ArrayList<Object> {
}
