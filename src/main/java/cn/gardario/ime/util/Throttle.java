/*
 * Rate limiter that returns true at most once per interval, with the first interval counted from
 * construction.
 */
package cn.gardario.ime.util;

/**
 * 限流
 */
public final class Throttle {

    private long lastTime = 0;
    public int intervalMs = 2000;

    /**
     * 距上次记录的时间超过间隔时返回 true, 并记录当前时间
     */
    public final boolean isIntervalElapsed() {
        boolean isIntervalElapsed = false;
        long now = System.currentTimeMillis();
        // The comparison is strictly greater, so with a 2000 ms interval a call exactly 2000 ms
        // after the last recorded time still returns false.
        if (now > lastTime + intervalMs) {
            lastTime = now;
            isIntervalElapsed = true;
        }
        return isIntervalElapsed;
    }

    public Throttle() {
        super();
        // Starting from the current time means calls in the first interval return false.
        lastTime = System.currentTimeMillis();
    }

    /**
     * Sets a 1000 ms interval instead of the 2000 ms default.
     */
    public Throttle(byte interval) {
        super();
        intervalMs = 1000;
        lastTime = System.currentTimeMillis();
    }
}
