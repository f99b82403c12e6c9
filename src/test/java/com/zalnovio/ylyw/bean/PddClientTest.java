/*
 * Checks PddClient.getSign1 against a fixed 32-character uppercase hex string for one set of five
 * API parameters, so any change to how the pairs are ordered, joined or hashed makes the test
 * fail.
 */
package com.zalnovio.ylyw.bean;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class PddClientTest {

    @Test
    public void signIsUpperCaseMd5OfSecretSortedPairsAndSecret() {
        Map<String, String> params = new HashMap<>();
        params.put("version", "V1");
        params.put("type", "hkx.UserBalanceRecord.receiveBonus");
        params.put("token", "abc");
        params.put("timestamp", "1700000000");
        params.put("data_type", "JSON");
        assertEquals("7A2A18F2777DB4F7882CEC4CD002F35F", PddClient.getSign1(params));
    }
}
