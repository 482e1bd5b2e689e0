package com.zaldanor.android.cms.base;

/**
 * What the CMS list passes to a card besides its row; the list has nothing more to tell yet.
 */
public class ExtraData {
}
