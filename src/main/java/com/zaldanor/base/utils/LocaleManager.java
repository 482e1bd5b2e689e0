package com.zaldanor.base.utils;

import android.content.res.Resources;
import java.util.Locale;

/**
 * The locale the app's texts are shown in (see {@link com.zaldanor.android.ui.base.LocaleManager}).
 */
public class LocaleManager extends com.zaldanor.android.ui.base.LocaleManager {

    private static final LocaleManager INSTANCE = new LocaleManager();

    public static LocaleManager getInstance() {
        return INSTANCE;
    }

    public static Locale getLocale(Resources resources) {
        return com.zaldanor.android.ui.base.LocaleManager.getLocale(resources);
    }
}
