package com.umeng.fb;

/**
 * Stand-in for the Umeng feedback SDK's reply state (the SDK is not available; named as
 * com.umeng.fb.a.d imports it). Stored in lower case: d looks for "fail" in the stored
 * replies.
 */
public enum a$a {
    Sending, Fail, OK, Resending;

    @Override
    public String toString() {
        return name().toLowerCase();
    }
}
