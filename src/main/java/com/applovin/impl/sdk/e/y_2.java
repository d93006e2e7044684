package com.applovin.impl.sdk.e;

import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.StringUtils;

import org.json.JSONObject;

/**
 * Base for tasks that POST a JSON body. Subclasses name the endpoint once through a(), which feeds
 * both URLs, and add their own fields through a(JSONObject).
 */
public abstract class y_2 extends a_2 {

    public y_2(String name, com.applovin.impl.sdk.n_2 sdk) {
        super(name, sdk);
    }

    public abstract void a(JSONObject body);

    public abstract String a();

    public abstract int h();

    public void a(int responseCode) {
        com.applovin.impl.sdk.utils.i_2.a(responseCode, f);
    }

    /**
     * Success and error results go to the callback unchanged.
     */
    public void a(JSONObject body, com.applovin.impl.sdk.network.b_2.c_2<JSONObject> callback) {

        final com.applovin.impl.sdk.network.c_2.a_2 builder =
                (com.applovin.impl.sdk.network.c_2.a_2) com.applovin.impl.sdk.network.c_2.a(f)
                        .a(com.applovin.impl.sdk.utils.i_2.a(a(), f))
                        .c(com.applovin.impl.sdk.utils.i_2.b(a(), f))
                        .a(com.applovin.impl.sdk.utils.i_2.e(f))
                        .b("POST")
                        .a(body)
                        .d(f
                                .a(com.applovin.impl.sdk.c.b_2.eU)
                                .booleanValue()
                        );

        final com.applovin.impl.sdk.network.c_2 request = builder.a((Object) new JSONObject()).a(h()).a();

        u_2<JSONObject> responseHandler = new u_2<JSONObject>(request, f) {
            @Override
            public void a(int responseCode, String errorMessage, JSONObject errorResponse) {
                callback.a(responseCode, errorMessage, errorResponse);
            }

            @Override
            public void a(JSONObject response, int statusCode) {
                callback.a(response, statusCode);
            }
        };
        responseHandler.a(com.applovin.impl.sdk.c.b_2.bh);
        responseHandler.b(com.applovin.impl.sdk.c.b_2.bi);

        // Nothing is sent until the handler is handed to this queue.
        f.K().a(responseHandler);

    }

    /**
     * cuid is added only when its setting is on and the id is a valid string. Each random token
     * needs only its own setting.
     */
    public JSONObject i() {

        JSONObject object = new JSONObject();

        String uniqueId = f.n();
        if (f.a(com.applovin.impl.sdk.c.b_2.dI).booleanValue() && StringUtils.isValidString(uniqueId)) {
            JsonUtils.putString(object, "cuid", uniqueId);
        }

        if (f.a(com.applovin.impl.sdk.c.b_2.dK).booleanValue()) {
            JsonUtils.putString(object, "compass_random_token", f.o());
        }

        if (f.a(com.applovin.impl.sdk.c.b_2.dM).booleanValue()) {
            JsonUtils.putString(object, "applovin_random_token", f.p());
        }

        // Runs last, so subclass fields can overwrite any key set above.
        a(object);

        return object;
    }
}
