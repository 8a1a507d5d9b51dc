package com.concursive.crm.web.modules.website.dao;

/**
 * A website icelet, which the campaign component details page only creates.
 */
public class Icelet {
}
