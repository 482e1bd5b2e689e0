package com.zaldanor.android.cms.base;

import android.content.Context;
import android.os.Bundle;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldanor.android.core.route.analysis.LogEventRequest;

/**
 * One card of a CMS page: the layout it is shown in, and how it fills that layout. Java on purpose:
 * cards override the layout as getLayoutId(), and callers may read it as layoutId.
 */
public abstract class BaseItem {

    private final String source;

    /**
     * @param source the page the card is shown on, as logged with its events; may be null
     */
    public BaseItem(String source) {
        this.source = source;
    }

    public String getSource() {
        return source;
    }

    public abstract int getLayoutId();

    public abstract void render(Context context, BaseViewHolder helper, ExtraData data);

    public void logEvent(String name) {
        logEvent(name, null);
    }

    public void logEvent(String name, Bundle params) {
        new LogEventRequest(name, params).post();
    }
}
