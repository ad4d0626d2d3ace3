package com.umeng.fb;

import org.json.JSONObject;

/**
 * Stand-in for the Umeng feedback SDK's reply (the SDK is not available; named as
 * com.umeng.fb.a.d uses it): the stored JSON object and its "state".
 */
public class a_2 {
    public a$a g_2;
    public JSONObject h_2;

    public a_2(JSONObject json) {
        h_2 = json;
        g_2 = a$a.OK;
        for (a$a state : a$a.values()) {
            if (state.toString().equals(json.optString("state"))) {
                g_2 = state;
            }
        }
    }
}
