// Stand-in for Realm's RealmQuery: conditions joined by "and", "or" and groups, and a sort, run
// by the in-memory Realm stand-in over the objects it stores.
package io.realm;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Deque;
import java.util.List;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmModel> {
    private final Realm realm;
    private final Class<E> clazz;
    /** Open groups; each is a list of "or" terms, each term a list of conditions that must all hold. */
    private final Deque<List<List<Predicate<Object>>>> groups = new ArrayDeque<>();
    private Comparator<Object> order;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        groups.push(newGroup());
    }

    private static List<List<Predicate<Object>>> newGroup() {
        List<List<Predicate<Object>>> group = new ArrayList<>();
        group.add(new ArrayList<>());
        return group;
    }

    private static Predicate<Object> matches(List<List<Predicate<Object>>> group) {
        return object -> group.stream().anyMatch(term -> term.stream().allMatch(p -> p.test(object)));
    }

    private RealmQuery<E> add(Predicate<Object> condition) {
        List<List<Predicate<Object>>> group = groups.peek();
        group.get(group.size() - 1).add(condition);
        return this;
    }

    private RealmQuery<E> compare(String fieldName, Object value, Predicate<Integer> sign) {
        java.lang.reflect.Field field = Realm.field(clazz, fieldName);
        return add(object -> {
            Object stored = Realm.get(field, object);
            return stored != null && sign.test(compare(stored, value));
        });
    }

    @SuppressWarnings("unchecked")
    private static int compare(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return ((Comparable<Object>) a).compareTo(b);
    }

    public RealmQuery<E> equalTo(String fieldName, Object value) {
        java.lang.reflect.Field field = Realm.field(clazz, fieldName);
        return add(object -> Realm.sameValue(Realm.get(field, object), value));
    }

    public RealmQuery<E> isNull(String fieldName) {
        java.lang.reflect.Field field = Realm.field(clazz, fieldName);
        return add(object -> Realm.get(field, object) == null);
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        java.lang.reflect.Field field = Realm.field(clazz, fieldName);
        return add(object -> Realm.get(field, object) != null);
    }

    public RealmQuery<E> greaterThan(String fieldName, long value) {
        return compare(fieldName, value, c -> c > 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, long value) {
        return compare(fieldName, value, c -> c >= 0);
    }

    public RealmQuery<E> lessThan(String fieldName, long value) {
        return compare(fieldName, value, c -> c < 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, long value) {
        return compare(fieldName, value, c -> c <= 0);
    }

    public RealmQuery<E> beginGroup() {
        groups.push(newGroup());
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups.size() < 2) {
            throw new IllegalStateException("endGroup() without beginGroup()");
        }
        return add(matches(groups.pop()));
    }

    public RealmQuery<E> or() {
        groups.peek().add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        java.lang.reflect.Field field = Realm.field(clazz, fieldName);
        Comparator<Object> byField = Comparator.comparing(object -> Realm.get(field, object),
                Comparator.nullsFirst(RealmQuery::compare));
        Comparator<Object> next = sortOrder == Sort.DESCENDING ? byField.reversed() : byField;
        order = order == null ? next : order.thenComparing(next);
        return this;
    }

    /** The stored objects that match, in insertion order or sorted. */
    @SuppressWarnings("unchecked")
    List<E> run() {
        if (groups.size() != 1) {
            throw new IllegalStateException("beginGroup() without endGroup()");
        }
        realm.checkOpen();
        Predicate<Object> condition = matches(groups.peek());
        List<E> found = new ArrayList<>();
        for (RealmModel object : realm.table(clazz)) {
            if (condition.test(object)) {
                found.add((E) object);
            }
        }
        if (order != null) {
            found.sort(order);
        }
        return found;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, this);
    }

    public E findFirst() {
        List<E> found = run();
        return found.isEmpty() ? null : found.get(0);
    }

    public long count() {
        return run().size();
    }
}
