/*
 * A Realm migration callback that applies no changes for any old or new schema version.
 */
package com.branevan.mobile.util;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;

class Migration implements RealmMigration {

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {

    }
}
