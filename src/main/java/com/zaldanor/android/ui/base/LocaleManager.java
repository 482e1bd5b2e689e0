package com.zaldanor.android.ui.base;

import android.content.res.Resources;
import com.zaldanor.android.core.app.AppContext;
import com.zaldanor.android.core.utils.data.PersistData;
import java.util.Locale;

/**
 * The locale the app's texts are shown in.
 */
public class LocaleManager {

    private static final LocaleManager INSTANCE = new LocaleManager();
    private static final String KEY_LANGUAGE = "key_app_language";

    public static LocaleManager getInstance() {
        return INSTANCE;
    }

    public static Locale getLocale(Resources resources) {
        return resources.getConfiguration().getLocales().get(0);
    }

    /**
     * The language picked in the settings, else the device's.
     */
    public Locale getCurrentLocale() {
        String tag = PersistData.get(KEY_LANGUAGE, "");
        return tag.isEmpty() ? getLocale(AppContext.peekContext().getResources()) : Locale.forLanguageTag(tag);
    }

    /**
     * Makes {@code locale} the app's language from now on, in place of the device's.
     */
    public void setCurrentLocale(Locale locale) {
        PersistData.set(KEY_LANGUAGE, locale.toLanguageTag());
    }

    public String getLanguage() {
        return getCurrentLocale().getLanguage();
    }

    /**
     * The device's country; picking a language does not change it.
     */
    public String getCountry() {
        return getLocale(AppContext.peekContext().getResources()).getCountry();
    }
}
