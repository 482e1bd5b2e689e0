package com.zaldanor.android.cms.base;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of the CMS list: its type (the fragments look rows up by it), the title the toolbar shows
 * while the row is on top, and the card (a {@link BaseItem}) or other data of the row.
 */
public class CmsMultiEntity implements MultiItemEntity {

    private final int type;
    private String title;
    private final Object item;

    public CmsMultiEntity(int type, String title, Object item) {
        this.type = type;
        this.title = title;
        this.item = item;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Object getItem() {
        return item;
    }
}
