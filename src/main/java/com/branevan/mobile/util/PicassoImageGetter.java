/*
 * Supplies images when HTML is turned into styled text. Each image source gets an empty
 * placeholder drawable at once, while a background task fetches the bitmap through Picasso. When
 * the fetch ends, the result is handled on the main thread. The bitmap is wrapped, sized to its
 * own dimensions and stored in the placeholder, and then the TextView's text is set again.
 */
package com.branevan.mobile.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.Html;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

public class PicassoImageGetter implements Html.ImageGetter {

    private final Resources resources;
    private final Picasso picasso;
    private final TextView textView;

    public PicassoImageGetter(TextView textView, Resources resources,
                              Picasso picasso) {
        this.textView = textView;
        this.resources = resources;
        this.picasso = picasso;
    }

    @Override
    public Drawable getDrawable(final String source) {
        // The placeholder is returned before loading finishes. It keeps its default empty bounds
        // and draws nothing until onPostExecute fills it.
        final BitmapDrawablePlaceHolder result = new BitmapDrawablePlaceHolder();
        new AsyncTask<Void, Void, Bitmap>() {

            @Override
            protected Bitmap doInBackground(Void... params) {
                Bitmap bitmap = null;
                try {
                    // Picasso's get() loads synchronously, which is why it runs in doInBackground.
                    // Any exception leaves bitmap null.
                    bitmap = picasso.load(source)
                            .get();
                } catch (Exception e) {
                }
                return bitmap;
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                try {
                    BitmapDrawable drawable = new BitmapDrawable(resources,
                            bitmap);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    result.setDrawable(drawable);
                    // The placeholder gets the same bounds because the text layout sizes the image
                    // from the returned drawable's bounds.
                    result.setBounds(0, 0, drawable.getIntrinsicWidth(),
                            drawable.getIntrinsicHeight());
                    // re-set the text so the TextView redraws with the loaded image
                    textView.setText(textView.getText());
                } catch (Exception e) {
                }
            }
        }.execute((Void) null);
        return result;
    }

    private static class BitmapDrawablePlaceHolder extends BitmapDrawable {

        protected Drawable drawable;

        @Override
        public void draw(final Canvas canvas) {
            // Until setDrawable has been called, draw paints nothing.
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }

        public void setDrawable(Drawable drawable) {
            this.drawable = drawable;
        }
    }

}
