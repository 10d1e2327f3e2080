// Stand-in for Realm's RealmFieldType: the kinds of column the generated proxies declare.
package io.realm;

public enum RealmFieldType {
    INTEGER, BOOLEAN, STRING, FLOAT, DOUBLE, OBJECT, LIST
}
