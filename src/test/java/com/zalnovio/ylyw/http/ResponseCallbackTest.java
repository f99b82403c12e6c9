/*
 * Feeds raw bodies to ResponseCallback's three-argument onSuccess and checks what reaches the
 * anonymous subclass. Its two overrides do nothing but record the parsed Response or the Throwable
 * in the fields below.
 */
package com.zalnovio.ylyw.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import cz.msebera.android.httpclient.Header;

import com.google.gson.reflect.TypeToken;
import com.zalnovio.ylyw.bean.BannerBean;
import com.zalnovio.ylyw.bean.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResponseCallbackTest {
    private Response<BannerBean> parsed;
    private Throwable failure;
    private final ResponseCallback<BannerBean> callback = new ResponseCallback<BannerBean>(
            new TypeToken<Response<BannerBean>>() {
            }) {
        @Override
        public void onSuccess(int statusCode, Response<BannerBean> response) {
            parsed = response;
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String body, Throwable throwable) {
            failure = throwable;
        }
    };

    @Test
    public void jsonValuesReadAsStrings() {
        // Every data value here is an array, a number or an object rather than a string, yet each
        // must come back as its JSON text. The msg value is an empty array and must come back as
        // an empty string.
        callback.onSuccess(200, new Header[0], "{\"code\":0,\"msg\":[],\"data\":{\"title\":[1,\"a\"],\"href\":12.5,\"img\":{\"w\":2}}}");
        assertTrue(parsed.isSuccess());
        assertEquals("", parsed.getMsg());
        assertEquals("[1,\"a\"]", parsed.getData().getTitle());
        assertEquals("12.5", parsed.getData().getHref());
        assertEquals("{\"w\":2}", parsed.getData().getImg());
    }

    @Test
    public void aBodyThatDoesNotParseGoesToTheFailureMethod() {
        callback.onSuccess(200, new Header[0], "<html>502</html>");
        assertNotNull(failure);
        // JUnit makes a new instance for each test, so parsed starts null and must stay null when
        // the body is not JSON.
        assertEquals(null, parsed);
    }
}
