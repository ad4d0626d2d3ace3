/*
 * Lazily created singleton that stores touch coordinates in one flat list, x then y for each
 * point. The list is shared by all callers until clear is called.
 */
package cn.gardario.ime.util;

import java.util.ArrayList;

public final class TouchPointRecorder {

    private static TouchPointRecorder instance = null;
    private ArrayList points;

    private TouchPointRecorder() { points = new ArrayList(); }

    public static TouchPointRecorder getInstance() {
        return instance = instance == null ? new TouchPointRecorder() : instance;
    }

    public final void addPoint(float x, float y) {
        // The floats are boxed to Float. Point i sits at indexes 2i and 2i+1.
        points.add(x);
        points.add(y);
    }

    public final void clear() { points.clear(); }

    /**
     * Returns the live list rather than a copy, so changes made by the caller affect the recorder.
     */
    public final ArrayList getPoints() {
        return points;
    }
}
