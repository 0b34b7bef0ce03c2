// Stand-in storage behind LitePal (not served here): one SQLite database "litepal.db", a table per model class (lower-case simple
// name) with an id column plus a column per non-static String/number/boolean field; where-clause values are bound as parameters.
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class Store {
    private static Context context;
    private static SQLiteDatabase database;
    private static final Set<Class<?>> ready = new HashSet<>();

    private Store() {
    }

    public static void init(Context c) {
        context = c.getApplicationContext();
    }

    /** Rows of type matching conditions (clause first, then its "?" values), in the given order, at most limit rows (null: all). */
    public static <T> List<T> find(Class<T> type, String[] conditions, String order, String limit) {
        List<T> list = new ArrayList<>();
        Cursor c = db(type).query(table(type), null, clause(conditions), args(conditions), null, null, order, limit);
        try {
            while (c.moveToNext()) list.add(read(c, type));
        } finally {
            c.close();
        }
        return list;
    }

    /**
     * Runs at once on the caller's thread, as saveOrUpdate does, while LitePal's Async calls do
     * their work on a background thread.
     */
    public static int delete(Class<?> type, String[] conditions) {
        return db(type).delete(table(type), clause(conditions), args(conditions));
    }

    /** Updates the rows matching conditions with model's values, or inserts model when none match. */
    static boolean saveOrUpdate(LitePalSupport model, String[] conditions) {
        Class<?> type = model.getClass();
        SQLiteDatabase db = db(type);
        String clause = clause(conditions);
        String[] args = args(conditions);
        if (clause != null) {
            Cursor c = db.query(table(type), new String[]{"id"}, clause, args, null, null, "id", "1");
            long id = -1;
            try {
                if (c.moveToFirst()) id = c.getLong(0);
            } finally {
                c.close();
            }
            if (id > 0) {
                db.update(table(type), values(model), clause, args);
                setId(model, id);
                return true;
            }
        }
        if (model.baseObjId > 0 && db.update(table(type), values(model), "id = ?", new String[]{String.valueOf(model.baseObjId)}) > 0) {
            return true;
        }
        long id = db.insert(table(type), null, values(model));
        if (id < 0) return false;
        setId(model, id);
        return true;
    }

    private static synchronized SQLiteDatabase db(Class<?> type) {
        if (database == null) {
            if (context == null) throw new IllegalStateException("LitePal.initialize(Context) was not called");
            database = new SQLiteOpenHelper(context, "litepal.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            }.getWritableDatabase();
        }
        // Tables are created on a class's first use and only ever gain columns, whereas LitePal
        // builds the tables mapped in litepal.xml and drops the columns of removed fields on a
        // version upgrade.
        if (ready.add(type)) {
            String table = table(type);
            database.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT)");
            Set<String> have = new HashSet<>();
            Cursor c = database.rawQuery("PRAGMA table_info(" + table + ")", null);
            try {
                while (c.moveToNext()) have.add(c.getString(1).toLowerCase(Locale.ROOT));
            } finally {
                c.close();
            }
            for (Field f : fields(type)) {
                if (!have.contains(f.getName().toLowerCase(Locale.ROOT))) {
                    database.execSQL("ALTER TABLE " + table + " ADD COLUMN " + f.getName() + " " + sqlType(f.getType()));
                }
            }
        }
        return database;
    }

    private static String table(Class<?> type) {
        return type.getSimpleName().toLowerCase(Locale.ROOT);
    }

    private static String clause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    private static String[] args(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class) return "TEXT";
        if (t == double.class || t == Double.class || t == float.class || t == Float.class) return "REAL";
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class
                || t == Short.class || t == boolean.class || t == Boolean.class) return "INTEGER";
        // Other field types that LitePal stores, such as Date or char, get no column here, so they
        // are neither saved nor read.
        return null;
    }

    private static boolean isId(Field f) {
        return f.getName().equalsIgnoreCase("id");
    }

    /** Stored fields of the model class and its superclasses below LitePalSupport (an "id" field mirrors the id column). */
    private static List<Field> fields(Class<?> type) {
        List<Field> list = new ArrayList<>();
        for (Class<?> c = type; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || isId(f) || sqlType(f.getType()) == null) continue;
                f.setAccessible(true);
                list.add(f);
            }
        }
        return list;
    }

    private static ContentValues values(Object model) {
        ContentValues v = new ContentValues();
        try {
            for (Field f : fields(model.getClass())) {
                Object o = f.get(model);
                if (o == null) v.putNull(f.getName());
                else if (o instanceof Boolean) v.put(f.getName(), (Boolean) o ? 1 : 0);
                else if (o instanceof Double || o instanceof Float) v.put(f.getName(), ((Number) o).doubleValue());
                else if (o instanceof Number) v.put(f.getName(), ((Number) o).longValue());
                else v.put(f.getName(), o.toString());
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return v;
    }

    private static <T> T read(Cursor c, Class<T> type) {
        try {
            // A model without a no-argument constructor makes this throw, whereas LitePal can also
            // build models through their other constructors, passing default arguments.
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            T model = constructor.newInstance();
            for (Field f : fields(type)) {
                int i = c.getColumnIndex(f.getName());
                if (i < 0 || c.isNull(i)) continue;
                Class<?> t = f.getType();
                if (t == String.class) f.set(model, c.getString(i));
                else if (t == int.class || t == Integer.class) f.set(model, c.getInt(i));
                else if (t == long.class || t == Long.class) f.set(model, c.getLong(i));
                else if (t == short.class || t == Short.class) f.set(model, c.getShort(i));
                else if (t == double.class || t == Double.class) f.set(model, c.getDouble(i));
                else if (t == float.class || t == Float.class) f.set(model, c.getFloat(i));
                else if (t == boolean.class || t == Boolean.class) f.set(model, c.getInt(i) != 0);
            }
            if (model instanceof LitePalSupport) setId((LitePalSupport) model, c.getLong(c.getColumnIndex("id")));
            return model;
        } catch (Exception e) {
            throw new IllegalStateException("cannot read " + type, e);
        }
    }

    private static void setId(LitePalSupport model, long id) {
        model.baseObjId = id;
        for (Class<?> c = model.getClass(); c != null && c != LitePalSupport.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (!isId(f) || Modifier.isStatic(f.getModifiers())) continue;
                try {
                    f.setAccessible(true);
                    if (f.getType() == long.class || f.getType() == Long.class) f.set(model, id);
                    else if (f.getType() == int.class || f.getType() == Integer.class) f.set(model, (int) id);
                } catch (IllegalAccessException ignored) {
                }
            }
        }
    }
}
