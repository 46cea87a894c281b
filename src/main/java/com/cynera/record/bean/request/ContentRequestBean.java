/*
 * A request wrapper holding any content object, two integer switches and a package name, which
 * toString renders as JSON text.
 */
package com.cynera.record.bean.request;

import com.alibaba.fastjson.JSONObject;
import com.cynera.record.utils.MyUtils;

public class ContentRequestBean {
    private Object content;
    /**
     * Field initializers run on each construction, so MyUtils.isMyDebug() is read per instance.
     * True gives cipher 200 and noAes 1, and false gives 0 for both, until a setter overrides
     * them.
     */
    private int cipher = MyUtils.isMyDebug() ? 200 : 0;//加密开关
    private int noAes = MyUtils.isMyDebug() ? 1 : 0;//AES加密的开关
    private String packageName; //包名

    public Object getContent() {
        return content;
    }

    public void setContent(Object content) {
        this.content = content;
    }

    public int getCipher() {
        return cipher;
    }

    public void setCipher(int cipher) {
        this.cipher = cipher;
    }

    public int getNoAes() {
        return noAes;
    }

    public void setNoAes(int noAes) {
        this.noAes = noAes;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public String toString() {
        return JSONObject.toJSON(this).toString();
    }
}
