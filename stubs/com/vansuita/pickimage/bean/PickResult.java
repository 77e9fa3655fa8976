// Stand-in for the PickImage library's PickResult (com.vansuita.pickimage), written for this project.
package com.vansuita.pickimage.bean;

import android.net.Uri;

/** The outcome of a pick: the image's Uri and file path, or the error that stopped it. */
public class PickResult {
    private final Uri uri;
    private final String path;
    private final Exception error;

    public PickResult(Uri uri, String path, Exception error) {
        this.uri = uri;
        this.path = path;
        this.error = error;
    }

    public Uri getUri() {
        return uri;
    }

    public String getPath() {
        return path;
    }

    /** Null when the pick succeeded. */
    public Exception getError() {
        return error;
    }
}
