// Stand-in for Realm's RealmResults (io.realm), written for this project.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Live, read-only query results: the query runs again on access once the store has changed
 * (on every access while a transaction is open). iterator() walks a snapshot, so loops may
 * change the fields the query tests.
 */
public class RealmResults<E extends RealmObject> extends AbstractList<E> {
    private final RealmQuery<E> query;
    private List<E> rows;
    private long seenVersion;

    RealmResults(RealmQuery<E> query) {
        this.query = query;
    }

    private List<E> rows() {
        if (rows == null || seenVersion != Realm.version || Realm.inTransaction) {
            rows = query.evaluate();
            seenVersion = Realm.version;
        }
        return rows;
    }

    @Override
    public E get(int location) {
        return rows().get(location);
    }

    @Override
    public int size() {
        return rows().size();
    }

    @Override
    public Iterator<E> iterator() {
        return Collections.unmodifiableList(new ArrayList<E>(rows())).iterator();
    }
}
