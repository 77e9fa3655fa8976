// Stand-in for UniversalFontComponents' FontMap (com.raizlabs.universalfontcomponents), written for this project.
package com.raizlabs.universalfontcomponents.utils;

import android.content.Context;

/** Keeps the application context; the app names no custom fonts, so there is nothing to map. */
public class FontMap {
    private static Context context;

    public static void init(Context context) {
        Context application = context.getApplicationContext();
        FontMap.context = application != null ? application : context;
    }
}
