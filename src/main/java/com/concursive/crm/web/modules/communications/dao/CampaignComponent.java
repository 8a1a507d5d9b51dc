package com.concursive.crm.web.modules.communications.dao;

/**
 * A campaign component; its id stays -1 until the component is saved.
 */
public class CampaignComponent {

  /**
   * A new component reports -1 until setId is called.
   */
  private int id = -1;

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }
}
