// Stand-in for the Realm database (io.realm), written for this project: an in-memory object store.
package io.realm;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One process-wide store: per model class, the stored ("managed") instances keyed by the value of
 * their @PrimaryKey field, in insertion order. Queries hand out the stored instances themselves,
 * so setters called on them change the store. Meant for use from the main thread.
 */
public class Realm {

    public interface Transaction {
        void execute(Realm realm);
    }

    private static final Gson GSON = new Gson();
    private static final Map<Class<?>, Map<String, Field>> FIELDS = new HashMap<Class<?>, Map<String, Field>>();
    private static Map<Class<?>, Map<Object, Object>> tables;
    /** Bumped whenever stored data may have changed; RealmResults re-run their query when it moves. */
    static long version;
    static boolean inTransaction;

    private Realm() {
    }

    /** Starts a fresh, empty store for this process. */
    public static synchronized void init(Context context) {
        if (context == null) throw new IllegalArgumentException("Non-null context required.");
        tables = new HashMap<Class<?>, Map<Object, Object>>();
        version++;
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        if (tables == null) throw new IllegalStateException("Call Realm.init(Context) before using Realm.");
        return new Realm();
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<E>(clazz);
    }

    /** Runs the transaction synchronously on this thread; changes are visible right away. */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) throw new IllegalArgumentException("Transaction should not be null");
        if (inTransaction) throw new IllegalStateException("The Realm is already in a write transaction.");
        inTransaction = true;
        try {
            transaction.execute(this);
        } finally {
            inTransaction = false;
            version++;
        }
    }

    /** Stores the object, or copies its fields onto the stored object with the same key; returns the stored one. */
    @SuppressWarnings("unchecked")
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        checkInTransaction();
        if (object == null) throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        Class<?> clazz = object.getClass();
        Map<Object, Object> table = table(clazz);
        Object key = get(primaryKey(clazz), object);
        Object stored = table.get(key);
        if (stored == null) {
            table.put(key, object);
            stored = object;
        } else if (stored != object) {
            for (Field f : fields(clazz).values()) set(f, stored, get(f, object));
        }
        version++;
        return (E) stored;
    }

    /**
     * For each object of the JSON array, finds the stored object with its primary key (or creates
     * one with the no-arg constructor) and sets only the fields present in the JSON object.
     */
    public <E extends RealmObject> void createOrUpdateAllFromJson(Class<E> clazz, String json) {
        checkInTransaction();
        Field key = primaryKey(clazz);
        Map<String, Field> fields = fields(clazz);
        Map<Object, Object> table = table(clazz);
        for (JsonElement element : JsonParser.parseString(json).getAsJsonArray()) {
            JsonObject object = element.getAsJsonObject();
            Object id = GSON.fromJson(object.get(key.getName()), key.getGenericType());
            if (id == null) throw new IllegalArgumentException("JSON object has no value for primary key '" + key.getName() + "'");
            Object target = table.get(id);
            if (target == null) {
                target = newInstance(clazz);
                table.put(id, target);
            }
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                Field f = fields.get(entry.getKey());
                if (f == null) continue;
                Object value = GSON.fromJson(entry.getValue(), f.getGenericType());
                if (value != null || !f.getType().isPrimitive()) set(f, target, value);
            }
        }
        version++;
    }

    private static void checkInTransaction() {
        if (!inTransaction) throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
    }

    static Map<Object, Object> table(Class<?> clazz) {
        if (tables == null) throw new IllegalStateException("Call Realm.init(Context) before using Realm.");
        Map<Object, Object> table = tables.get(clazz);
        if (table == null) {
            table = new LinkedHashMap<Object, Object>();
            tables.put(clazz, table);
        }
        return table;
    }

    /** Instance fields of a model class (and its model superclasses) by name. */
    static synchronized Map<String, Field> fields(Class<?> clazz) {
        Map<String, Field> fields = FIELDS.get(clazz);
        if (fields == null) {
            fields = new LinkedHashMap<String, Field>();
            for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic() || fields.containsKey(f.getName())) continue;
                    f.setAccessible(true);
                    fields.put(f.getName(), f);
                }
            }
            FIELDS.put(clazz, fields);
        }
        return fields;
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field f : fields(clazz).values()) {
            if (f.isAnnotationPresent(PrimaryKey.class)) return f;
        }
        throw new IllegalArgumentException(clazz.getSimpleName() + " has no @PrimaryKey field.");
    }

    private static Object newInstance(Class<?> clazz) {
        try {
            Constructor<?> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException(clazz.getName() + " needs a no-argument constructor", e);
        }
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
