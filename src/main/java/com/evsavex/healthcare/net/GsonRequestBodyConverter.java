/*
 * Turns a request object into the HTTP body: Gson serializes it to JSON, Utils.encodeString
 * transforms the text, and the result is sent under a JSON content type with UTF-8. Both the plain
 * and the transformed text go to the NetRequest logger.
 */
package com.evsavex.healthcare.net;

import com.evsavex.healthcare.utils.MyLogger;
import com.evsavex.healthcare.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Converter;

/**
 * 请求数据转换
 * 主要是将bean转成json串并加密
 */
public class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
    private static final MediaType JSON
            = MediaType.parse("application/json; charset=UTF-8");
    static final Charset UTF8 = Charset.forName("UTF-8");

    final Gson gson;
    final TypeAdapter<T> adapter;

    GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        // gson.toJson(Object) serializes using the value's runtime class, not the stored adapter.
        String str = gson.toJson(value);
        MyLogger.getLogger("NetRequest").d("加密前==>" + str);
        str = Utils.encodeString(str);
        MyLogger.getLogger("NetRequest").d("加密后==>" + str);
        return RequestBody.create(JSON, str);
    }
}
