package com.zaldanor.android.cmsui;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A page of a multi-type CMS adapter: its type and the data it shows.
 */
public class BaseMultiEntity implements MultiItemEntity {

    private final int type;
    private final Object data;

    public BaseMultiEntity(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public Object getData() {
        return data;
    }
}
