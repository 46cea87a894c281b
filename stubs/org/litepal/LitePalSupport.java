// Stand-in for LitePal's LitePalSupport: a model saved as one row of a table named after its class.
package org.litepal;

import android.content.ContentValues;

import java.util.ArrayList;
import java.util.List;

public class LitePalSupport {

    long baseObjId;

    public long getBaseObjId() {
        return baseObjId;
    }

    public boolean isSaved() {
        return baseObjId > 0;
    }

    public boolean save() {
        try {
            ContentValues values = LitePal.toValues(this);
            String table = LitePal.table(getClass());
            if (isSaved() && LitePal.db().update(table, values, "id = ?", new String[]{"" + baseObjId}) > 0)
                return true;
            baseObjId = LitePal.db().insertOrThrow(table, null, values);
            LitePal.setIdField(this);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Updates the rows the conditions match with this model's values (null fields are left as they are), or saves a new row when none match. */
    public boolean saveOrUpdate(String... conditions) {
        List<? extends LitePalSupport> rows = LitePal.where(conditions).find(getClass());
        if (rows.isEmpty())
            return save();
        try {
            ContentValues values = LitePal.toValues(this);
            for (String key : new ArrayList<>(values.keySet()))
                if (values.get(key) == null) values.remove(key);
            for (LitePalSupport row : rows) {
                baseObjId = row.baseObjId;
                LitePal.db().update(LitePal.table(getClass()), values, "id = ?", new String[]{"" + baseObjId});
            }
            LitePal.setIdField(this);
            return true;
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public int update(long id) {
        try {
            // Every mapped field is written here, including zeros, false and nulls, unlike
            // LitePal, which skips fields left at their default value unless setToDefault names
            // them.
            return LitePal.db().update(LitePal.table(getClass()), LitePal.toValues(this), "id = ?", new String[]{"" + id});
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public int delete() {
        if (!isSaved())
            return 0;
        int rows = LitePal.db().delete(LitePal.table(getClass()), "id = ?", new String[]{"" + baseObjId});
        baseObjId = 0;
        return rows;
    }
}
