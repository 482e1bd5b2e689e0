/*
 * Data-binding variable ids for this module; _all, id 0, means every property.
 */
package com.zaldanor.android.picturexx.settings;

public class BR {
  public static final int _all = 0;
}
