/*
 * Gson target for the common reply envelope; callers read status, result_code and the typed data
 * list.
 */
package com.drasalin.surplus.bean;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 接口统一返回：{status, result_code, err_msg, data:[...]}
 */
public class RootBean<T> {

    private String status;
    private String result_code;
    private List<T> data;

    public static <T> RootBean<T> fromJson(String json, Class<T> clazz) {
        try {
            // getParameterized builds RootBean<clazz> at runtime, so Gson fills data with clazz
            // objects instead of maps; malformed JSON returns null, which callers must check
            // before use.
            return new Gson().fromJson(json, TypeToken.getParameterized(RootBean.class, clazz).getType());
        } catch (JsonParseException e) {
            return null;
        }
    }

    public String getStatus() {
        return status;
    }

    public String getResult_code() {
        return result_code;
    }

    public List<T> getData() {
        return data;
    }
}
