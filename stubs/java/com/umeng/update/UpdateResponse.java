package com.umeng.update;

/**
 * Stand-in for the Umeng update SDK's UpdateResponse (the SDK and its servers are not available):
 * the app only passes it on.
 */
public class UpdateResponse {
}
