package cn.gardario.ime.util;

/**
 * Counts taps that each follow the previous one within 250 ms. It reports rapid tapping once more
 * than 10 such taps come in a row, then starts counting from zero again.
 */
public final class RapidTapDetector {

    private final int MAX_TAPS = 10;
    private final int INTERVAL_MS = 250;
    private int tapCount = 0;
    private long lastTapTime;
    
    public RapidTapDetector() {
        lastTapTime = System.currentTimeMillis();
    }

    public final boolean isRapidTapping() {
        boolean isRapidTapping = false;
        
        long current = System.currentTimeMillis();
        // Any gap of 250 ms or more resets the count. The first call measures against the
        // construction time.
        if (current - lastTapTime < INTERVAL_MS) {
            ++ tapCount;
        } else {
            tapCount = 0;
        }
        
        lastTapTime = current;

        // The count must reach 11. After a first tap that resets to 0, that takes 11 more quick
        // taps, so the 12th tap returns true.
        if (tapCount > MAX_TAPS) {
            isRapidTapping = true;
            tapCount = 0;
        }
        
        return isRapidTapping;
    }
}
