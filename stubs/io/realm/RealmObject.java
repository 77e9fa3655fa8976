// Stand-in for Realm's RealmObject (io.realm), written for this project.
package io.realm;

/** Base class of the stored model classes. */
public abstract class RealmObject {
}
