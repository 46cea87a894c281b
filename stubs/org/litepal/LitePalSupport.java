// Stand-in for LitePal's LitePalSupport: a model saved as one row of a table named after its class.
package org.litepal;

import android.content.ContentValues;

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

    public int update(long id) {
        try {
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
