package com.zaldanor.android.ui.base;

import android.content.res.Resources;
import com.zaldanor.android.core.app.AppContext;
import java.util.Locale;

/**
 * The locale the app's texts are shown in.
 */
public class LocaleManager {

    private static final LocaleManager INSTANCE = new LocaleManager();

    public static LocaleManager getInstance() {
        return INSTANCE;
    }

    public static Locale getLocale(Resources resources) {
        return resources.getConfiguration().getLocales().get(0);
    }

    public Locale getCurrentLocale() {
        return getLocale(AppContext.peekContext().getResources());
    }

    public String getLanguage() {
        return getCurrentLocale().getLanguage();
    }

    public String getCountry() {
        return getCurrentLocale().getCountry();
    }
}
