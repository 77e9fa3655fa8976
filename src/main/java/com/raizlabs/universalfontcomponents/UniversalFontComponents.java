/*
 * Exposes one static entry point that passes a Context to FontMap so its font mapping gets
 * initialized.
 */
package com.raizlabs.universalfontcomponents;

import android.content.Context;

import com.raizlabs.universalfontcomponents.utils.FontMap;

public class UniversalFontComponents {

    public static void init(Context context) {
        FontMap.init(context);
    }

}
