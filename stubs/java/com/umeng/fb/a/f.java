package com.umeng.fb.a;

import android.content.Context;
import android.content.SharedPreferences;

import com.umeng.fb.a$a;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the Umeng feedback SDK's reply sender (the SDK and its server are not available):
 * there is no server, so the reply counts as sent and its state in the "feedback" preferences
 * becomes "ok".
 */
public class f implements Runnable {
    private JSONObject reply;
    private Context context;

    public f(JSONObject reply, Context context) {
        this.reply = reply;
        this.context = context;
    }

    @Override
    public void run() {
        SharedPreferences sp = context.getSharedPreferences("feedback", Context.MODE_PRIVATE);
        String key = reply.optString("feedback_id");
        try {
            JSONArray ja = new JSONArray(sp.getString(key, "[]"));
            for (int i = 0; i < ja.length(); i++) {
                if (ja.getJSONObject(i).optString("reply_id").equals(reply.optString("reply_id"))) {
                    ja.put(i, reply.put("state", a$a.OK));
                }
            }
            sp.edit().putString(key, ja.toString()).commit();
        } catch (Exception e) {
        }
    }
}
