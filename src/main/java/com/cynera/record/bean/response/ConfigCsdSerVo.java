/*
 * Read-only response data holding a single qq string.
 */
package com.cynera.record.bean.response;

public class ConfigCsdSerVo {
    private String qq;

    public String getQq() {
        return qq;
    }
}
