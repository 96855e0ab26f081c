package com.xp.xyz.database;

import java.util.List;

import org.litepal.LitePal;
import org.litepal.crud.LitePalSupport;

/**
 * LitePal-stored key/value row. save() keeps a single row per keyStr.
 */
public class CacheParamsBean extends LitePalSupport {
  private String keyStr;
  private String valueObj;

  /**
   * Deletes every stored row whose keyStr equals key. Does nothing when none match.
   */
  public static void deleteByKey(String key) {
    List<CacheParamsBean> data = LitePal.where("keyStr = ?", key).find(CacheParamsBean.class);
    if (data == null || data.size() <= 0) {
      return;
    }
    for (int i = 0; i < data.size(); i++) {
      data.get(i).delete();
    }
  }

  public String getKeyStr() {
    return keyStr;
  }

  public String getValueObj() {
    return valueObj;
  }

  @Override
  public synchronized boolean save() {
    // Deleting old rows before inserting makes save replace the entry for the key. A loaded entry's
    // own row goes too, so it is saved as a new row rather than as an update of the deleted one.
    deleteByKey(keyStr);
    clearSavedState();
    return super.save();
  }

  public void setKeyStr(String keyStr) {
    this.keyStr = keyStr;
  }

  public void setValueObj(String valueObj) {
    this.valueObj = valueObj;
  }
}
