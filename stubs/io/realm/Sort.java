// Stand-in for Realm's Sort: the order of a sorted query in the in-memory Realm stand-in.
package io.realm;

public enum Sort {
    ASCENDING, DESCENDING
}
