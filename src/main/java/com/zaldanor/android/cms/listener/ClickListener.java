package com.zaldanor.android.cms.listener;

import android.view.View;

/**
 * A click on a CMS card or web item, with the value it carries. Java on purpose: listeners take
 * the value as T or as T?.
 */
public abstract class ClickListener<T> {

    public abstract void onClick(View view, T t);
}
