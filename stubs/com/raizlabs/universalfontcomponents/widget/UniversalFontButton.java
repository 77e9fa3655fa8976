// Stand-in for UniversalFontComponents' UniversalFontButton (com.raizlabs.universalfontcomponents), written for this project.
package com.raizlabs.universalfontcomponents.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/** A plain Button; no custom font is applied. */
public class UniversalFontButton extends Button {
    public UniversalFontButton(Context context) {
        super(context);
    }

    public UniversalFontButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UniversalFontButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
