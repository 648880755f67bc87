/*
 * Holds a response body that Gson fills from its code, data and info keys, with data typed by E;
 * only code 0 counts as success.
 */
package com.sw.catchfr.entity;

import com.google.gson.annotations.SerializedName;

public class BaseEntity<E> {

    @SerializedName("code")
    private int code;
    @SerializedName("data")
    private E data;
    @SerializedName("info")
    private String info;

    public int getCode() {
        return code;
    }


    public E getData() {
        return data;
    }

    public String getInfo() {
        return info;
    }

    /**
     * 判断是否返回成功code = 0
     */
    public boolean isSuccess() {
        // A body without a code key leaves the int at its default 0, so it also counts as success.
        if (code == 0) {
            return true;
        } else {
            return false;
        }
    }

}
