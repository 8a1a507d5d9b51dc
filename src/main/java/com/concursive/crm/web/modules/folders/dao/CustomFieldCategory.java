package com.concursive.crm.web.modules.folders.dao;

import java.util.ArrayList;

/**
 * A folder: its groups of fields, or one record of the folder with the values filled in.
 */
public class CustomFieldCategory extends ArrayList<CustomFieldGroup> {
}
