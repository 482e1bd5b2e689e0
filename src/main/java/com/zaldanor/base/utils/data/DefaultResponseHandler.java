package com.zaldanor.base.utils.data;

import android.util.Log;

/**
 * A ResponseHandler whose methods may be overridden one at a time. Java on purpose: subclasses
 * override error as error(Throwable) or error(Throwable?), success with T or T?.
 */
public class DefaultResponseHandler<T> extends ResponseHandler<T> {

    private static final String TAG = "ResponseHandler";

    @Override
    public void success(T data) {
    }

    @Override
    public void error(Throwable e) {
        Log.w(TAG, "request failed: " + (e == null ? null : e.getMessage()));
    }
}
