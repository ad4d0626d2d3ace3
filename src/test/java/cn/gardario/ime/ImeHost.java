package cn.gardario.ime;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Binder;
import android.os.IBinder;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.gardario.ime.service.ImeBackgroundService;
import cn.gardario.ime.view.KeyboardKey;
import cn.gardario.ime.view.MyKeyboardView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowViewRootImpl;
import org.robolectric.shadow.api.Shadow;

/**
 * Plays the host's part only: an activity with one editor, the input method service created and
 * started on that editor the way the system does it with its own window, and finger taps on it.
 */
public class ImeHost {

    public final Activity activity;
    public final EditText editor;
    public final YZSIME ime;
    private boolean attached;

    public ImeHost(int inputType) {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout screen = new LinearLayout(activity);
        screen.setOrientation(LinearLayout.VERTICAL);
        editor = new EditText(activity);
        editor.setInputType(inputType);
        screen.addView(editor);
        activity.setContentView(screen);
        editor.requestFocus();
        // The system binds the input method's background service: hand its real binder over.
        Intent bind = new Intent(activity.getApplication(), ImeBackgroundService.class);
        // The input method binds its background service, so the real binder from a created service
        // is returned for that intent.
        Shadows.shadowOf(activity.getApplication()).setComponentNameAndServiceForBindServiceForIntent(bind,
                bind.getComponent(), Robolectric.buildService(ImeBackgroundService.class).create().get().onBind(bind));
        // HostedIme, so a requestHideSelf really hides the window.
        ime = Robolectric.buildService(HostedIme.class).create().get();
        startInput();
    }

    /** The system starts (or restarts) input on the focused editor and shows the input method. */
    public void startInput() {
        EditorInfo info = new EditorInfo();
        InputConnection ic = editor.onCreateInputConnection(info);
        InputMethod im = (InputMethod) ime.onCreateInputMethodInterface();
        // The window token is set only once. A later startInput reuses the same window.
        if (!attached) {
            // The window manager hands the input method window its token.
            try {
                // setToken is reached by reflection. If it is absent, IllegalStateException ends
                // the test.
                Method setToken = ime.getWindow().getClass().getDeclaredMethod("setToken", IBinder.class);
                setToken.setAccessible(true);
                setToken.invoke(ime.getWindow(), new Binder());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            attached = true;
        }
        im.startInput(ic, info);
        im.showSoftInput(InputMethod.SHOW_EXPLICIT, null);
        // Runs the work posted by startInput and show before focus is given.
        idle();
        // The input method's window never takes the focus: the editor's window keeps it.
        ((ShadowViewRootImpl) Shadow.extract(editor.getViewRootImpl())).callWindowFocusChanged(true);
    }

    /** The input method as the system runs it: asked to hide itself, the system hides it. */
    public static class HostedIme extends YZSIME {
        @Override
        public void requestHideSelf(int flags) {
            super.requestHideSelf(flags);
            ((InputMethod) onCreateInputMethodInterface()).hideSoftInput(0, null);
        }
    }

    public static void idle() {
        // Runs only tasks already due. The clock does not advance.
        ShadowLooper.idleMainLooper();
    }

    public MyKeyboardView keyboard() {
        return ime.getInputView().getKeyboardAndTopBar().getKeyboardContainer().getKeyboardView();
    }

    /**
     * Taps the key whose label is the name, or, for "#code", whose first code is that code;
     * SPACE, DEL, ENTER and SHIFT name those keys.
     */
    public void key(String name) {
        if (name.startsWith("@")) {
            tapNamed(name);
            return;
        }
        // Pairs of name and code. Each name maps to "#" plus the first code of that key.
        String[] alias = {"SPACE", "#32", "DEL", "#-5", "ENTER", "#-11002", "SHIFT", "#-1"};
        for (int i = 0; i < alias.length; i += 2) {
            if (name.equals(alias[i])) {
                name = alias[i + 1];
            }
        }
        for (Object o : keyboard().getKeyboard().getKeys()) {
            KeyboardKey k = (KeyboardKey) o;
            // Compared as strings, so "#32" matches code 32. A bare "#" never matches by code.
            boolean byCode = name.startsWith("#") && name.length() > 1 && k.keyCodes.length > 0
                    && String.valueOf(k.keyCodes[0]).equals(name.substring(1));
            // The first matching key in list order is tapped.
            if (byCode || (k.label != null && name.equals(k.label.toString()))) {
                tap(keyboard(), k.keyX + k.width / 2, k.keyY + k.height / 2);
                return;
            }
        }
        throw new IllegalArgumentException("no key " + name);
    }

    /**
     * "@name" taps the middle of the shown view of id R.id.name (the input method's window first,
     * then its popups), "@name:f" at the fraction f of its width; "@=text" the shown text view with
     * that text (a pinyin choice); "@cand:N" candidate N of the top bar, or of the grid while open;
     * "@start" starts input on the editor again, as when it is focused anew.
     */
    private void tapNamed(String name) {
        if (name.equals("@start")) {
            startInput();
            return;
        }
        if (name.startsWith("@cand:")) {
            // Text after "@cand:". A non-number throws NumberFormatException.
            int n = Integer.parseInt(name.substring(6));
            View grid = ime.getInputView().getSymbolView().getAssociateText();
            if (grid.isShown()) {
                for (Object row : (List) field(grid, "rows")) {
                    for (Object e : (List) row) {
                        // Entries with an empty word are skipped and not counted. n counts down to
                        // the chosen one.
                        if (!"".equals(field(e, "word")) && n-- == 0) {
                            float w = (Float) field(grid, "columnWidth"), h = (Float) field(grid, "rowHeight");
                            // x is the middle of the column span, for columns 2 and 4 with width
                            // 30: 90. y is the row centre less the scroll, for row 1 with height
                            // 40 and no scroll: 60.
                            tap(grid, ((Integer) field(e, "startColumn") + (Integer) field(e, "endColumn")) * w / 2,
                                    ((Integer) field(e, "row") + 0.5f) * h - grid.getScrollY());
                            return;
                        }
                    }
                }
            } else {
                View strip = ime.getInputView().getKeyboardAndTopBar().getAssociateText();
                // An n past the strip's items throws from List.get.
                android.graphics.RectF b = (android.graphics.RectF) field(((List) field(strip, "items")).get(n), "bounds");
                tap(strip, b.centerX(), b.centerY());
                return;
            }
            throw new IllegalArgumentException("no candidate " + name);
        }
        // part[1], if present, is the fraction of the width.
        String[] part = name.substring(1).split(":");
        List<View> roots = new ArrayList<View>();
        roots.add(ime.getInputView());
        roots.addAll(android.view.WindowManagerGlobal.getInstance().getWindowViews());
        // The activity's own window is left out, so only the input method's views and its popups
        // are searched.
        roots.remove(activity.getWindow().getDecorView());
        for (View root : roots) {
            View v = find(root, part[0]);
            if (v != null) {
                float x = v.getWidth() * (part.length > 1 ? Float.parseFloat(part[1]) : 0.5f);
                // Views in the input method's window go through tap. Popups get raw events at
                // window coordinates on their own root.
                if (v.getRootView() == ime.getInputView().getRootView()) {
                    tap(v, x, v.getHeight() / 2f);
                } else {
                    int[] at = new int[2];
                    v.getLocationInWindow(at);
                    long t = SystemClock.uptimeMillis();
                    for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                        // Down and up carry the same time, with no meta state.
                        MotionEvent e = MotionEvent.obtain(t, t, action, at[0] + x, at[1] + v.getHeight() / 2f, 0);
                        v.getRootView().dispatchTouchEvent(e);
                        e.recycle();
                    }
                    idle();
                }
                return;
            }
        }
        throw new IllegalArgumentException("no view " + name);
    }

    /** The shown view of that id name, or ("=text") the shown text view with that text; topmost first. */
    private View find(View v, String key) {
        // Hidden subtrees are never searched.
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            // Children are tried last to first, because a later child is drawn on top, and
            // descendants before their parent.
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View found = find(g.getChildAt(i), key);
                if (found != null) {
                    return found;
                }
            }
        }
        boolean byText = key.startsWith("=") && v instanceof android.widget.TextView
                && key.substring(1).equals(((android.widget.TextView) v).getText().toString());
        boolean byId = v.getId() != View.NO_ID && v.getId() == v.getResources().getIdentifier(key, "id", v.getContext().getPackageName());
        return byText || byId ? v : null;
    }

    private static Object field(Object o, String name) {
        // Walks up the superclasses, because the field may be private to a parent class.
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("no field " + name);
    }

    /** A finger tap at (x, y) of the view, delivered through the input view as the window does. */
    public void tap(View v, float x, float y) {
        int[] at = new int[2];
        int[] root = new int[2];
        v.getLocationInWindow(at);
        ime.getInputView().getLocationInWindow(root);
        // Turned into input view coordinates, where the events are dispatched. A view at window y
        // 300 under an input view at y 200, tapped at y 10, gets y 110.
        float rx = x + at[0] - root[0];
        float ry = y + at[1] - root[1];
        long t = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, t, rx, ry);
        // The up is stamped 50 ms after the down.
        touch(MotionEvent.ACTION_UP, t + 50, rx, ry);
        // Messages posted by the down and the up, such as the preview, run here.
        idle();
    }

    public void touch(int action, long downTime, float x, float y) {
        touch(action, downTime, downTime, x, y);
    }

    /** One finger event at eventTime of the gesture that went down at downTime. */
    public void touch(int action, long downTime, long eventTime, float x, float y) {
        // One pointer, no meta state.
        MotionEvent e = MotionEvent.obtain(downTime, eventTime, action, x, y, 0);
        ime.getInputView().dispatchTouchEvent(e);
        e.recycle();
    }

    /** The microphone hears this 16 kHz mono 16-bit PCM, then silence. */
    public static void microphone(final byte[] pcm) {
        final int[] at = {0};
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] b, int off, int size, boolean blocking) {
                // The recording thread reads under this lock while the position advances.
                synchronized (at) {
                    // Clamped to the bytes left. With 1000 bytes, at 800 and size 320, n is 200
                    // and the last 120 bytes are zero.
                    int n = Math.max(0, Math.min(size, pcm.length - at[0]));
                    System.arraycopy(pcm, at[0], b, off, n);
                    Arrays.fill(b, off + n, off + size, (byte) 0);
                    at[0] += n;
                }
                // Always the full size, so the recorder never sees the end of the stream, only
                // silence.
                return size;
            }
        });
    }

    /** The active network: ConnectivityManager.TYPE_WIFI, TYPE_MOBILE, or -1 for none. */
    public static void network(int type) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means no connection at all.
        Shadows.shadowOf(cm).setActiveNetworkInfo(type < 0 ? null : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** Taps the button of the tip popup shown last. */
    public static void tapTip(int id) {
        // Only the popup window shown last is searched for the id.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id).performClick();
        idle();
    }

    /** Taps the input view's view of that id at its centre. */
    public void tap(int id) {
        View v = ime.getInputView().findViewById(id);
        tap(v, v.getWidth() / 2f, v.getHeight() / 2f);
    }

    /** Lets the main looper run (time stands still) until the recogniser's session has ended. */
    public static void awaitVoice() throws InterruptedException {
        // Gives up after 800 rounds of 25 ms, about 20 s of wall time, and reports the state
        // reached.
        for (int i = 0; i < 800; i++) {
            idle();
            AsrState s = SpeechRecognizer.getInstance().state;
            // An error also ends the wait.
            if (s == AsrState.ASR_END || s == AsrState.ASR_ERR) {
                return;
            }
            Thread.sleep(25);
        }
        throw new IllegalStateException("voice session still " + SpeechRecognizer.getInstance().state);
    }

    public String text() {
        return editor.getText().toString();
    }

    public List<String> candidates() {
        List<String> out = new ArrayList<String>();
        for (Object o : ImeController.getInstance().getCandidates()) {
            // String.valueOf turns a null candidate into "null".
            out.add(String.valueOf(o));
        }
        return out;
    }

    /** Writes the input method's window as a PNG. */
    public void png(String path) throws IOException {
        png(ime.getWindow().getWindow().getDecorView(), path);
    }

    /** Draws a laid-out window's root view into a PNG file. */
    public static void png(View root, String path) throws IOException {
        // The root must be laid out. A zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
