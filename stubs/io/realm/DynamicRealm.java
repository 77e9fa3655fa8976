// Stand-in for Realm's DynamicRealm (io.realm), written for this project.
package io.realm;

/** Handed to RealmMigration; the in-memory store never has an older schema to migrate. */
public class DynamicRealm {
}
