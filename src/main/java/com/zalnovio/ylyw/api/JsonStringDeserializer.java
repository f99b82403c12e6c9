/*
 * Gson calls deserialize, which hands off to toStringValue, so a String field accepts any JSON
 * value: arrays and objects come back as their JSON text, and primitives as their string value.
 */
package com.zalnovio.ylyw.api;

import android.text.TextUtils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

// Reads any JSON value as a string; an empty array becomes ""
public class JsonStringDeserializer implements JsonDeserializer {

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return toStringValue(json, typeOfT, context);
    }

    public String toStringValue(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        if (json.isJsonArray()) {
            String string = json.getAsJsonArray().toString();
            if (TextUtils.isEmpty(string)) {
                return "";
            } else if (string.substring(0,1).equals("[") && string.substring(1,2).equals("]")){
                // Matches "[]" by its first two characters, e.g. [] gives "" while [1,2] comes
                // back as "[1,2]".
                return "";
            }
            return string;
        }
        // Objects keep their JSON text, e.g. {"a":1}; a primitive goes through getAsString, so the
        // number 5 becomes "5".
        String string = json.isJsonObject() ? json.toString() : json.getAsString();
        if (TextUtils.isEmpty(string)) {
            return "";
        }
        return string;
    }
}
