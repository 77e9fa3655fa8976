// Stand-in for Realm's RealmObjectProxy (io.realm), written for this project.
package io.realm.internal;

/** Implemented only by generated proxies in the real library; nothing implements it here. */
public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
