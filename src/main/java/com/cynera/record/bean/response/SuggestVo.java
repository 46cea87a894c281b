/*
 * Holds one long id that code can read but never set, since no setter or constructor assigns it.
 */
package com.cynera.record.bean.response;

public class SuggestVo {
    private long id;

    public long getId() {
        return id;
    }
}
