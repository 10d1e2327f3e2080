// Stand-in for Realm's RealmMigration. The in-memory store starts empty in every process, so no
// stored schema is ever older than the configuration and the stand-in never calls it.
package io.realm;

public interface RealmMigration {
}
