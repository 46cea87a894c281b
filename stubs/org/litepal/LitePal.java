// Stand-in for LitePal (org.litepal): a small ORM over Android's SQLite. Each model class gets a table
// named after it, with one column per field (created, and widened by new fields, on first use).
package org.litepal;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LitePal {

    private static SQLiteDatabase sDb;
    private static Application sApp;
    private static final Set<Class<?>> sTables = new HashSet<>();

    public static FluentQuery where(String... conditions) {
        FluentQuery query = new FluentQuery();
        query.mConditions = conditions;
        return query;
    }

    public static FluentQuery order(String column) {
        return new FluentQuery().order(column);
    }

    public static <T> List<T> findAll(Class<T> modelClass, long... ids) {
        if (ids.length == 0)
            return query(modelClass, null, null, null);
        List<T> list = new ArrayList<>();
        for (long id : ids)
            list.addAll(query(modelClass, new String[]{"id = ?", "" + id}, null, null));
        return list;
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        table(modelClass);
        String where = conditions.length > 0 ? conditions[0] : null;
        String[] args = conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
        return db().delete(table(modelClass), where, args);
    }

    public static <T extends LitePalSupport> void saveAll(Collection<T> models) {
        if (models == null)
            return;
        db().beginTransaction();
        try {
            for (T model : models)
                model.save();
            db().setTransactionSuccessful();
        } finally {
            db().endTransaction();
        }
    }

    static synchronized SQLiteDatabase db() {
        Application app = currentApplication();
        if (sDb == null || !sDb.isOpen() || app != sApp) {
            sApp = app;
            sTables.clear();
            // The database is always litepal.db of the current Application, reached through
            // ActivityThread, whereas LitePal takes the database name from litepal.xml and its
            // context from LitePal.initialize.
            sDb = app.openOrCreateDatabase("litepal.db", 0, null);
        }
        return sDb;
    }

    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static List<Field> fields(Class<?> modelClass) {
        List<Field> list = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.getName().equalsIgnoreCase("id")
                        || sqlType(f.getType()) == null)
                    continue;
                f.setAccessible(true);
                list.add(f);
            }
        }
        return list;
    }

    /**
     * Only strings, whole numbers, booleans and floating-point numbers get a column here, so
     * fields of any other type, such as java.util.Date or char, are left out of the table, unlike
     * LitePal, which stores them.
     */
    private static String sqlType(Class<?> t) {
        if (t == String.class) return "TEXT";
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class
                || t == Short.class || t == boolean.class || t == Boolean.class) return "INTEGER";
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) return "REAL";
        return null;
    }

    /** The table of a model class, created (or given its new columns) the first time it is used. */
    static synchronized String table(Class<?> modelClass) {
        String name = modelClass.getSimpleName().toLowerCase();
        SQLiteDatabase db = db();
        // Missing columns are added the first time a class is used with each opened database,
        // whereas LitePal changes its tables only when the version in litepal.xml is raised.
        if (sTables.add(modelClass)) {
            db.execSQL("CREATE TABLE IF NOT EXISTS " + name + " (id INTEGER PRIMARY KEY AUTOINCREMENT)");
            Set<String> existing = new HashSet<>();
            try (Cursor c = db.rawQuery("PRAGMA table_info(" + name + ")", null)) {
                while (c.moveToNext())
                    existing.add(c.getString(1).toLowerCase());
            }
            for (Field f : fields(modelClass))
                if (!existing.contains(f.getName().toLowerCase()))
                    db.execSQL("ALTER TABLE " + name + " ADD COLUMN " + f.getName() + " " + sqlType(f.getType()));
        }
        return name;
    }

    static ContentValues toValues(Object model) throws IllegalAccessException {
        ContentValues values = new ContentValues();
        for (Field f : fields(model.getClass())) {
            Object v = f.get(model);
            if (v == null) values.putNull(f.getName());
            else if (v instanceof Boolean) values.put(f.getName(), (Boolean) v ? 1 : 0);
            else if (v instanceof Number && sqlType(f.getType()).equals("REAL")) values.put(f.getName(), ((Number) v).doubleValue());
            else if (v instanceof Number) values.put(f.getName(), ((Number) v).longValue());
            else values.put(f.getName(), v.toString());
        }
        return values;
    }

    static void setIdField(LitePalSupport model) {
        for (Class<?> c = model.getClass(); c != LitePalSupport.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (!f.getName().equalsIgnoreCase("id") || Modifier.isStatic(f.getModifiers()))
                    continue;
                try {
                    f.setAccessible(true);
                    if (f.getType() == long.class || f.getType() == Long.class) f.set(model, model.baseObjId);
                    else if (f.getType() == int.class || f.getType() == Integer.class) f.set(model, (int) model.baseObjId);
                } catch (IllegalAccessException ignored) {
                }
            }
        }
    }

    static <T> List<T> query(Class<T> modelClass, String[] conditions, String orderBy, String limit) {
        String table = table(modelClass);
        String where = conditions != null && conditions.length > 0 ? conditions[0] : null;
        String[] args = conditions != null && conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
        List<T> list = new ArrayList<>();
        try (Cursor c = db().query(table, null, where, args, null, null, orderBy, limit)) {
            List<Field> fields = fields(modelClass);
            while (c.moveToNext()) {
                T model = modelClass.getDeclaredConstructor().newInstance();
                for (Field f : fields) {
                    int i = c.getColumnIndex(f.getName());
                    if (i < 0 || c.isNull(i))
                        continue;
                    Class<?> t = f.getType();
                    if (t == String.class) f.set(model, c.getString(i));
                    else if (t == int.class || t == Integer.class) f.set(model, c.getInt(i));
                    else if (t == long.class || t == Long.class) f.set(model, c.getLong(i));
                    else if (t == short.class || t == Short.class) f.set(model, c.getShort(i));
                    else if (t == boolean.class || t == Boolean.class) f.set(model, c.getInt(i) != 0);
                    else if (t == float.class || t == Float.class) f.set(model, c.getFloat(i));
                    else f.set(model, c.getDouble(i));
                }
                if (model instanceof LitePalSupport) {
                    ((LitePalSupport) model).baseObjId = c.getLong(c.getColumnIndexOrThrow("id"));
                    setIdField((LitePalSupport) model);
                }
                list.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return list;
    }
}
