package com.concursive.crm.web.modules.folders.dao;

import java.util.ArrayList;

/**
 * The fields of one group in a folder.
 */
public class CustomFieldGroup extends ArrayList<CustomField> {
}
