// Stand-in for the PickImage library's PickSetup (com.vansuita.pickimage), written for this project.
package com.vansuita.pickimage.bundle;

/** Options for PickImageDialog; the app uses the defaults only. */
public class PickSetup {
    public PickSetup() {
    }
}
