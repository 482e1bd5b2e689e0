package com.zaldanor.android.adapterhelper.entity;

/**
 * An item of a BaseMultiItemQuickAdapter; its type picks the layout registered with addItemType.
 * Java, so that Kotlin reads it both as getItemType() and as itemType.
 */
public interface MultiItemEntity {
    int getItemType();
}
