// Stand-in for UniversalFontComponents' UniversalFontEditText (com.raizlabs.universalfontcomponents), written for this project.
package com.raizlabs.universalfontcomponents.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/** A plain EditText; no custom font is applied. */
public class UniversalFontEditText extends EditText {
    public UniversalFontEditText(Context context) {
        super(context);
    }

    public UniversalFontEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UniversalFontEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
