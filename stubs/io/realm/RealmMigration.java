// Stand-in for Realm's RealmMigration: what the Realm stand-in runs over the stored objects when a
// configuration's schema version is newer than the stored one.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
