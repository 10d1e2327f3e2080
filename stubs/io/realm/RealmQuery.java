// Stand-in for Realm's RealmQuery: conditions joined by "and", "or" and groups, and a sort, run
// by the in-memory Realm stand-in over the objects it stores.
package io.realm;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Deque;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

public class RealmQuery<E> {
    private final Realm realm;
    private final Supplier<List<? extends RealmModel>> source;
    /** Open groups; each is a list of "or" terms, each term a list of conditions that must all hold. */
    private final Deque<List<List<Predicate<Object>>>> groups = new ArrayDeque<>();
    private Comparator<Object> order;

    RealmQuery(Realm realm, Class<E> clazz) {
        this(realm, () -> realm.table(clazz));
    }

    /** A query over the objects a supplier gives, such as the items of a list. */
    RealmQuery(Realm realm, Supplier<List<? extends RealmModel>> source) {
        this.realm = realm;
        this.source = source;
        groups.push(newGroup());
    }

    private static Object value(Object object, String fieldName) {
        if (object instanceof DynamicRealmObject) {
            return ((DynamicRealmObject) object).get(fieldName);
        }
        return Realm.get(Realm.field(object.getClass(), fieldName), object);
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
        return add(object -> {
            Object stored = value(object, fieldName);
            // The field's type is checked only when the query runs, so a long against a String
            // field throws ClassCastException then, whereas Realm rejects the call itself with
            // IllegalArgumentException.
            return stored != null && sign.test(compare(stored, value));
        });
    }

    @SuppressWarnings("unchecked")
    private static int compare(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            // Numbers are compared as doubles, so longs past 2^53 that differ by one, such as
            // 9007199254740993 and 9007199254740992, compare equal, whereas Realm compares integer
            // columns exactly.
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return ((Comparable<Object>) a).compareTo(b);
    }

    public RealmQuery<E> equalTo(String fieldName, Object value) {
        return add(object -> Realm.sameValue(value(object, fieldName), value));
    }

    public RealmQuery<E> isNull(String fieldName) {
        return add(object -> value(object, fieldName) == null);
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        return add(object -> value(object, fieldName) != null);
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
        // An or() with no condition on one side leaves an empty term, and an empty term matches
        // every object because allMatch over no conditions is true; Realm rejects such a query
        // instead.
        groups.peek().add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        Comparator<Object> byField = Comparator.comparing(object -> value(object, fieldName),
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
        for (RealmModel object : source.get()) {
            if (condition.test(object)) {
                realm.manage(object);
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
