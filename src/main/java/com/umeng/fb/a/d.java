/*
 * Resends stored feedback entries marked as failed, as a background thread. It scans every value
 * in the "feedback" preferences that contains "fail", parses it into b_2 objects and, for each
 * element whose g_2 is a$a.Fail, rewrites that element's stored state to Resending before
 * submitting an f task to a shared pool. One "postFeedbackFinished" broadcast follows when
 * anything was submitted; it is sent after submission, not after the tasks finish.
 */
package com.umeng.fb.a;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.umeng.common.util.g;
import com.umeng.fb.a$a;
import com.umeng.fb.a_2;
import com.umeng.fb.b$a;
import com.umeng.fb.b_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;

public class d extends Thread {
    private Context context;

    /**
     * Shared by every instance, so at most three resend tasks run at once across all threads of
     * this class.
     */
    private static ExecutorService executor = Executors.newFixedThreadPool(3);

    public d(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        List<b_2> conversations = new ArrayList<b_2>();

        SharedPreferences sp = this.context.getSharedPreferences("feedback",Context.MODE_PRIVATE);
        for (String key : sp.getAll().keySet()) {
            String jsonArrStr = sp.getString(key,null);
            // The substring test skips values with no "fail" text; values that fail to parse are
            // dropped silently.
            if(!g.d(jsonArrStr) && jsonArrStr.indexOf("fail") != -1) {
                try {
                    JSONArray ja = new JSONArray(jsonArrStr);
                    conversations.add(new b_2(ja));
                } catch (Exception e) {
                }
            }
        }

        boolean resended = false;
        for (b_2 conversation : conversations) {
            // Entries in the Normal or PureSending state are skipped.
            if(conversation.b_3 == b$a.Normal || conversation.b_3 == b$a.PureSending) {
                continue;
            }
            // i tracks the element's position so ja.put(i, ...) overwrites the matching index,
            // which requires conversation.f to keep the stored array's order.
            int i = -1;
            for (a_2 reply : (List<a_2>) conversation.f) {
                i++;
                if (reply.g_2 == a$a.Fail) {
                    String jsonArrStr = sp.getString(conversation.c,null);
                    try {
                        JSONArray ja = new JSONArray(jsonArrStr);
                        // The state is saved before the task is submitted, so a later scan does
                        // not resubmit the same element.
                        ja.put(i, reply.h_2.put("state", a$a.Resending));
                        sp.edit().putString(conversation.c, ja.toString()).commit();
                    } catch (JSONException e) {
                        // On a JSON error this element is neither saved nor submitted.
                        continue;
                    }
                    f t = new f(reply.h_2, this.context);
                    executor.submit(t);
                    resended = true;
                }
            }
        }

        if(resended) {
            Intent intent = new Intent().setAction("postFeedbackFinished");
            this.context.sendBroadcast(intent);
        }
    }
}
