/*
 * Turns a successful HTTP text answer into a typed Response and hands it to the subclass's
 * two-argument onSuccess. A body that fails to parse, or parses to null, is sent to onFailure with
 * a JsonParseException instead. Each subclass supplies a TypeToken so Gson keeps the generic data
 * type, and every callback shares one Gson instance.
 */
package com.zalnovio.ylyw.http;

import cz.msebera.android.httpclient.Header;

import com.loopj.android.http.TextHttpResponseHandler;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.zalnovio.ylyw.api.JsonStringDeserializer;
import com.zalnovio.ylyw.bean.Response;

/**
 * Parses a {"code","msg","data"} body into a Response, reading every string field through
 * JsonStringDeserializer; a body that doesn't parse goes to the failure method.
 */
public abstract class ResponseCallback<T> extends TextHttpResponseHandler {
    private static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(String.class, new JsonStringDeserializer()).create();
    private final TypeToken<Response<T>> typeToken;

    public ResponseCallback(TypeToken<Response<T>> typeToken) {
        this.typeToken = typeToken;
    }

    public abstract void onSuccess(int statusCode, Response<T> response);

    @Override
    public void onSuccess(int statusCode, Header[] headers, String body) {
        Response<T> response;
        try {
            response = GSON.fromJson(body, typeToken.getType());
        } catch (JsonParseException e) {
            onFailure(statusCode, headers, body, e);
            return;
        }
        // Gson returns null rather than throwing for an empty body, so without this check the
        // subclass would get a null Response.
        if (response == null) {
            onFailure(statusCode, headers, body, new JsonParseException("empty body"));
            return;
        }
        onSuccess(statusCode, response);
    }
}
