package com.qualatec.shoppingguide.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.qualatec.shoppingguide.StandIn;
import com.qualatec.shoppingguide.page.index.category.bean.ResponseCategoryPro;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

/** The encoding and the sign that ApiParams gives a request, as the server checks them. */
@RunWith(RobolectricTestRunner.class)
public class ApiParamsTest {

    @Rule
    public final StandIn server = new StandIn();
    private ResponseCategoryPro reply;
    private Throwable error;

    private Map<String, String> signedCategoryRequest() {
        Map<String, Object> map = new HashMap<>();
        map.put("", ApiParams.encrypt("home/agg-class"));
        map.put("type", ApiParams.encrypt("3"));
        return ApiParams.signParams(map, RuntimeEnvironment.getApplication());
    }

    private void send(Map<String, String> params) {
        ApiClient.create("http://mapi.dataoke.com/").getCategoryPro(params)
                .a(r -> reply = r, t -> error = t);
    }

    @Test
    public void encodesEachValueReversibly() {
        assertEquals("home/agg-class",
                new String(Base64.getDecoder().decode(ApiParams.encrypt("home/agg-class")), StandardCharsets.UTF_8));
        assertEquals("美妆", new String(Base64.getDecoder().decode(ApiParams.encrypt("美妆")), StandardCharsets.UTF_8));
    }

    @Test
    public void signedRequestIsAnswered() {
        send(signedCategoryRequest());
        assertNull(error);
        assertEquals(0, reply.getStatus());
        assertEquals("美妆", reply.getData().get(0).getName());
    }

    @Test
    public void requestChangedAfterSigningIsRefused() {
        Map<String, String> params = signedCategoryRequest();
        params.put("type", ApiParams.encrypt("4"));
        send(params);
        assertNull(reply);
        assertNotNull(error);
        assertEquals("HTTP 403", error.getMessage());
    }
}
