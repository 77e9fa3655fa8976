// Stand-in for UniversalFontComponents' UniversalFontTextView (com.raizlabs.universalfontcomponents), written for this project.
package com.raizlabs.universalfontcomponents.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** A plain TextView; no custom font is applied. */
public class UniversalFontTextView extends TextView {
    public UniversalFontTextView(Context context) {
        super(context);
    }

    public UniversalFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UniversalFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
