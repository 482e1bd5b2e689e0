package com.zaldanor.android.core.definition;

import org.json.JSONObject;

import java.io.File;
import java.util.Map;

/**
 * One server call: where it goes (api, methods), what it sends (getParams, getFiles) and how the
 * answer is read back into the same object (updateWithJson or updateWithBinary).
 */
public interface APIDefinition {

    String api();

    /** The HTTP method is the first entry, "get" or "post". */
    String[] methods();

    /** Values are scalars, enum values, nested maps or lists; null optionals are left out. */
    Map<String, Object> getParams();

    Map<String, File> getFiles();

    void updateWithJson(JSONObject obj) throws Exception;

    void updateWithBinary(byte[] response) throws Exception;

    /** True when the other message asks for the same thing (request fields only). */
    boolean requestEquals(Object other);

    boolean binaryResponse();

    boolean forceHttps();

    /** The call is refused by the server without a user token. */
    boolean mustAuth();

    /** The user token is sent when there is one. */
    boolean needAuth();
}
