package com.zaldanor.android.core.definition;

import java.util.Date;

/**
 * Base of every message: holds the time its response was read.
 */
public abstract class APIBase {

    /** Set by updateWithJson once a response has been read in full; null before. */
    protected Date _response_at;
}
