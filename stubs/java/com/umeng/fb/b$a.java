package com.umeng.fb;

/**
 * Stand-in for the Umeng feedback SDK's conversation state (the SDK is not available; named as
 * com.umeng.fb.a.d imports it): Normal when no reply failed, PureSending when every
 * reply is still being sent, HasFail otherwise.
 */
public enum b$a {
    Normal, PureSending, HasFail
}
