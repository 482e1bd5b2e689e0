package com.zaldanor.android.core.definition;

/**
 * A required field is missing or null, or a value is not one the API allows.
 */
public class ParameterCheckFailException extends Exception {

    public ParameterCheckFailException(String message) {
        super(message);
    }
}
