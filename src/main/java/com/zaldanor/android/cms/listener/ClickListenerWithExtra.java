package com.zaldanor.android.cms.listener;

import android.view.View;

/**
 * A click that carries a value and an extra, such as the list of pictures and the tapped index.
 */
public interface ClickListenerWithExtra<T> {

    void onClick(View view, T t, Object extra);
}
