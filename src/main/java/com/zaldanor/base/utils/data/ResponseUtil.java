package com.zaldanor.base.utils.data;

import com.zaldanor.network.model.Resource;
import com.zaldanor.network.model.Status;

public final class ResponseUtil {

    private ResponseUtil() {
    }

    /**
     * Hands a finished result to the handler: SUCCESS to success(data), ERROR to error(exception).
     * A null or LOADING resource is ignored.
     */
    public static <T> void handleResult(Resource<? extends T> resource, ResponseHandler<? super T> handler) {
        if (resource == null || handler == null) {
            return;
        }
        if (resource.getStatus() == Status.SUCCESS) {
            handler.success(resource.getData());
        } else if (resource.getStatus() == Status.ERROR) {
            Throwable e = resource.getException();
            handler.error(e != null ? e : new Exception(resource.getMessage()));
        }
    }
}
