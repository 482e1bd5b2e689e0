package com.zaldanor.android.feedback;

import android.os.Bundle;
import android.text.TextUtils;

import com.zaldanor.android.core.route.analysis.LogEventRequest;

/**
 * The parameters logged with the events of one feedback pop-up. Java on purpose: the setters chain,
 * and the content is also set as a property.
 */
public class LogEventData {

    private String id = "";
    private String code = "";
    private String name = "";
    private String type = "";
    private String from = "";
    private String group = "";
    private String string1 = "";
    private String content = "";

    public LogEventData setId(String id) {
        this.id = id;
        return this;
    }

    public LogEventData setCode(String code) {
        this.code = code;
        return this;
    }

    public LogEventData setName(String name) {
        this.name = name;
        return this;
    }

    public LogEventData setType(String type) {
        this.type = type;
        return this;
    }

    public LogEventData setFrom(String from) {
        this.from = from;
        return this;
    }

    public LogEventData setGroup(String group) {
        this.group = group;
        return this;
    }

    /**
     * The event name of the option the user chose.
     */
    public String getString1() {
        return string1;
    }

    public LogEventData setString1(String string1) {
        this.string1 = string1;
        return this;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Whether there is feedback to report: an option was chosen.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(string1);
    }

    public void logEvent(String eventName) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("code", code);
        bundle.putString("name", name);
        bundle.putString("type", type);
        bundle.putString("from", from);
        bundle.putString("group", group);
        bundle.putString("string1", string1);
        bundle.putString("content", content);
        new LogEventRequest(eventName, bundle).post();
    }
}
