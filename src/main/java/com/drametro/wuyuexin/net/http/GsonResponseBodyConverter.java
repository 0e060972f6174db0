/*
 * Checks the server envelope before it decodes the body into the declared type. The body is read
 * once into a string and parsed as a raw HttpResult to test code. Only for code "1" is that string
 * decoded again with the type adapter. Any other code ends the call with DefaultErrorException,
 * which ApiSubscriber turns into its message.
 */
package com.drametro.wuyuexin.net.http;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;

import retrofit2.Converter;

final class GsonResponseBodyConverter<T> implements Converter {
  private final Gson gson;
  private final TypeAdapter<T> adapter;

  GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }

  public T fromResponseBody(ResponseBody responseBody) throws IOException {
    // string() consumes the body, so the string is kept and reused for both parses.
    String resultStr = responseBody.string();
    HttpResult httpResult = gson.fromJson(resultStr, HttpResult.class);
    Log.e("TAGS", "网络请求数据————————》》》》》" + resultStr);
    if (!httpResult.code.equals("1")) {
      responseBody.close();
      // Code "-1" gets a fixed generic message instead of the server's message. Any other failing
      // code, for example "0", passes the server's message through.
      if (httpResult.code.equals("-1")) {
        throw new DefaultErrorException("好像出了点问题，请稍后再试");
      } else {
        throw new DefaultErrorException(httpResult.message);
      }
    } else {
      MediaType contentType = responseBody.contentType();
      // With no content type, UTF-8 is used. Encoding and decoding with the same charset gives
      // back the original string.
      Charset charset = contentType != null ? contentType.charset(Util.UTF_8) : Util.UTF_8;
      InputStream inputStream = new ByteArrayInputStream(resultStr.getBytes(charset));
      Reader reader = new InputStreamReader(inputStream, charset);
      JsonReader jsonReader = gson.newJsonReader(reader);
      try {
        return adapter.read(jsonReader);
      } finally {
        responseBody.close();
      }
    }
  }

  @Override
  public Object convert(Object value) throws IOException {
    return fromResponseBody((ResponseBody) value);
  }
}
