package com.zaldanor.base.utils.data;

/**
 * Receives the outcome of one server call from {@link ResponseUtil#handleResult}.
 */
public abstract class ResponseHandler<T> {

    public abstract void success(T data);

    public abstract void error(Throwable e);
}
