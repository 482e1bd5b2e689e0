package com.zaldanor.android.core.definition;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of the generated models. Java on purpose: the Kotlin models override cloneTo with both
 * Any and Any? and read getJsonMap() as the property jsonMap.
 */
public abstract class APIModelBase<T> implements Serializable, Cloneable {

    /** The model as JSON-ready values under its snake_case keys. */
    public abstract Map<String, Object> getJsonMap();

    @Override
    public abstract Object clone();

    /** Copies the base state into o; subclasses copy their own fields after calling this. */
    public void cloneTo(Object o) {
    }

    /**
     * A deep copy of one field value: models are cloned, dates, lists and maps copied, and
     * immutable values (strings, numbers, booleans, enums) returned as they are.
     */
    @SuppressWarnings("unchecked")
    protected <V> V cloneField(V field) {
        if (field instanceof APIModelBase) {
            return (V) ((APIModelBase<?>) field).clone();
        }
        if (field instanceof Date) {
            return (V) new Date(((Date) field).getTime());
        }
        if (field instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object item : (List<?>) field) {
                list.add(cloneField(item));
            }
            return (V) list;
        }
        if (field instanceof Map) {
            Map<Object, Object> map = new HashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) field).entrySet()) {
                map.put(entry.getKey(), cloneField(entry.getValue()));
            }
            return (V) map;
        }
        return field;
    }

    /** Reads a boolean written as true/false or as 1/0 (getJsonMap writes 1/0). */
    protected boolean parseBoolean(JSONObject obj, String key) throws JSONException, ParameterCheckFailException {
        Object value = obj.get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number && ((Number) value).doubleValue() == 1) {
            return true;
        }
        if (value instanceof Number && ((Number) value).doubleValue() == 0) {
            return false;
        }
        String text = value.toString();
        if ("1".equals(text) || "true".equalsIgnoreCase(text)) {
            return true;
        }
        if ("0".equals(text) || "false".equalsIgnoreCase(text)) {
            return false;
        }
        throw new ParameterCheckFailException("incorrect boolean " + text + " for " + key);
    }
}
