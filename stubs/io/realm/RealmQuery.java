// Stand-in for Realm's RealmQuery (io.realm), written for this project.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Equality conditions on fields of one model class, all of which must hold. */
public class RealmQuery<E extends RealmObject> {
    private final Class<E> clazz;
    private final List<Field> fields = new ArrayList<Field>();
    private final List<Object> values = new ArrayList<Object>();

    RealmQuery(Class<E> clazz) {
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return condition(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return condition(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return condition(fieldName, value);
    }

    private RealmQuery<E> condition(String fieldName, Object value) {
        Field field = Realm.fields(clazz).get(fieldName);
        if (field == null) throw new IllegalArgumentException("Invalid field name: '" + fieldName + "' in " + clazz.getSimpleName());
        fields.add(field);
        values.add(value);
        return this;
    }

    /** Live results: they re-run this query when the store has changed. */
    public RealmResults<E> findAll() {
        return new RealmResults<E>(this);
    }

    /** The first stored object that matches, or null. */
    public E findFirst() {
        List<E> found = evaluate();
        return found.isEmpty() ? null : found.get(0);
    }

    List<E> evaluate() {
        List<E> found = new ArrayList<E>();
        for (Object object : Realm.table(clazz).values()) {
            boolean match = true;
            for (int i = 0; i < fields.size() && match; i++) {
                Object value = Realm.get(fields.get(i), object);
                match = value == null ? values.get(i) == null : value.equals(values.get(i));
            }
            if (match) found.add(clazz.cast(object));
        }
        return found;
    }
}
