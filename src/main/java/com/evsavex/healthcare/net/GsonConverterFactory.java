/*
 * Plugs Gson into Retrofit so that request bodies and responses pass through the encoding
 * converters. Each body type gets a GsonRequestBodyConverter and each return type a
 * GsonResponseBodyConverter, both built from one shared Gson and that type's adapter. The
 * constructor is private, so instances come from the static factories.
 */
package com.evsavex.healthcare.net;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 数据转换工厂
 * <p>
 * 本文件也对数据进行加解密
 */
public class GsonConverterFactory extends Converter.Factory {
    private final Gson gson;

    /**
     * Create an instance using a {@link Gson} instance built by {@link GsonBuilder} for
     * conversion.
     */
    public static GsonConverterFactory createDefault() {
        // HTML escaping is disabled, so characters such as < > & = and ' stay literal in the JSON
        // instead of becoming unicode escapes.
        return create(new GsonBuilder().disableHtmlEscaping().create());
    }

    /**
     * Create an instance using {@code gson} for conversion.
     */
    public static GsonConverterFactory create(Gson gson) {
        if (gson == null) throw new NullPointerException("gson == null");
        return new GsonConverterFactory(gson);
    }

    private GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    //返回
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                  Retrofit retrofit) {
        // Returns a converter for every type and never null, so Retrofit will not consult
        // converter factories added after this one.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonResponseBodyConverter<>(gson, adapter);
    }

    //请求
    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                 Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }
}
