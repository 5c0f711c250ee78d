/*
 * Handles replies in the reverse order of requests. The raw body text goes through
 * Utils.decodeString, then the adapter for the declared type parses it; both forms are logged.
 */
package com.evsavex.healthcare.net;

import com.evsavex.healthcare.utils.MyLogger;
import com.evsavex.healthcare.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Converter;

/**
 * 响应数据转换
 * 主要是将加密串解密后再转成bean
 */
public class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // string() reads the whole body into memory and closes it, so it can be called only once.
        String str = value.string();
        MyLogger.getLogger("NetResponse").d("解密前==>"+str);
        str = Utils.decodeString(str);
        MyLogger.getLogger("NetResponse").d("解密后==>"+str);
        return adapter.fromJson(str);
    }
}
