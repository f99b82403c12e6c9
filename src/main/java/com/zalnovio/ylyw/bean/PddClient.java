/*
 * Builds the request sign from a parameter map and SECRET.
 */
package com.zalnovio.ylyw.bean;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * Signs the red-packet request: MD5, in upper-case hex, of the secret, the key/value pairs sorted by
 * key, and the secret again.
 */
public class PddClient {
    public static final String SECRET = "YOUR_SECRET";
    public static final String data_type = "JSON";
    public static final String version = "V1";

    public static String getSign1(Map<String, String> params) {
        StringBuilder plain = new StringBuilder(SECRET);
        // The TreeMap copy sorts by key: {b=2, a=1} gives SECRET + "a1b2" + SECRET. A null key
        // makes the copy throw, and a null value is appended as the text "null".
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            plain.append(entry.getKey()).append(entry.getValue());
        }
        plain.append(SECRET);
        try {
            StringBuilder sign = new StringBuilder();
            // The bytes hashed are the UTF-8 encoding of the joined text.
            for (byte b : MessageDigest.getInstance("MD5").digest(plain.toString().getBytes(StandardCharsets.UTF_8))) {
                // Two upper-case hex digits per byte, so the 16-byte digest becomes 32 characters.
                sign.append(String.format("%02X", b));
            }
            return sign.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }
}
