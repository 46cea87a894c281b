// Stand-in for LitePal's FluentQuery: a query with bound conditions and an order, run on the model's table.
package org.litepal;

import java.util.List;

public class FluentQuery {

    String[] mConditions;
    String mOrderBy;

    public FluentQuery order(String column) {
        mOrderBy = column;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return LitePal.query(modelClass, mConditions, mOrderBy, null);
    }

    public <T> T findFirst(Class<T> modelClass) {
        List<T> list = LitePal.query(modelClass, mConditions, mOrderBy, "1");
        return list.isEmpty() ? null : list.get(0);
    }
}
