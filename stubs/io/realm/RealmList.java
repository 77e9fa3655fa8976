// Stand-in for Realm's RealmList (io.realm), written for this project.
package io.realm;

import java.util.ArrayList;

/** A plain list of model objects held by a stored object; Gson can build it (no-arg constructor). */
public class RealmList<E> extends ArrayList<E> {
    public RealmList() {
    }

    /** An unmanaged list holding these objects. */
    @SafeVarargs
    public RealmList(E... objects) {
        super(java.util.Arrays.asList(objects));
    }
}
