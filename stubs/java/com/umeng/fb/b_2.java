package com.umeng.fb;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Stand-in for the Umeng feedback SDK's conversation (the SDK is not available; named as
 * com.umeng.fb.a.d uses it): the replies stored under the key "feedback_id" of the first
 * one in the "feedback" preferences.
 */
public class b_2 {
    public b$a b_3;
    public String c;
    public List f = new ArrayList();

    public b_2(JSONArray ja) throws JSONException {
        c = ja.getJSONObject(0).optString("feedback_id");
        int sending = 0;
        int failed = 0;
        for (int i = 0; i < ja.length(); i++) {
            a_2 reply = new a_2(ja.getJSONObject(i));
            f.add(reply);
            if (reply.g_2 == a$a.Sending) {
                sending++;
            } else if (reply.g_2 == a$a.Fail) {
                failed++;
            }
        }
        b_3 = failed == 0 ? (sending == ja.length() ? b$a.PureSending : b$a.Normal) : b$a.HasFail;
    }
}
