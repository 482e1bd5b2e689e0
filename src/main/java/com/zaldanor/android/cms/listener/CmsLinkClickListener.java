package com.zaldanor.android.cms.listener;

/**
 * A tap on a link in the markdown text of a CMS page: an http url, a "#section" anchor or a
 * "UID:" species link.
 */
public abstract class CmsLinkClickListener {

    public abstract void click(String link);
}
