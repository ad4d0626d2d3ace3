package cn.gardario.ime;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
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
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * Plays the host's part only: an activity with one editor, the input method service created and
 * started on that editor the way the system does it, its views shown under the editor, and
 * finger taps on them.
 */
public class ImeHost {

    public final Activity activity;
    public final EditText editor;
    public final YZSIME ime;
    private final LinearLayout screen;
    private boolean attached;

    public ImeHost(int inputType) {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        screen = new LinearLayout(activity);
        screen.setOrientation(LinearLayout.VERTICAL);
        editor = new EditText(activity);
        editor.setInputType(inputType);
        screen.addView(editor);
        activity.setContentView(screen);
        editor.requestFocus();
        // The system binds the input method's background service: hand its real binder over.
        Intent bind = new Intent(activity.getApplication(), ImeBackgroundService.class);
        Shadows.shadowOf(activity.getApplication()).setComponentNameAndServiceForBindServiceForIntent(bind,
                bind.getComponent(), Robolectric.buildService(ImeBackgroundService.class).create().get().onBind(bind));
        ime = Robolectric.buildService(YZSIME.class).create().get();
        startInput();
    }

    /** The system starts (or restarts) input on the focused editor and shows the input method. */
    public void startInput() {
        EditorInfo info = new EditorInfo();
        InputConnection ic = editor.onCreateInputConnection(info);
        InputMethod im = (InputMethod) ime.onCreateInputMethodInterface();
        if (!attached) {
            // The window manager hands the input method window its token.
            try {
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
        idle();
    }

    public static void idle() {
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
        String[] alias = {"SPACE", "#32", "DEL", "#-5", "ENTER", "#-11002", "SHIFT", "#-1"};
        for (int i = 0; i < alias.length; i += 2) {
            if (name.equals(alias[i])) {
                name = alias[i + 1];
            }
        }
        for (Object o : keyboard().getKeyboard().getKeys()) {
            KeyboardKey k = (KeyboardKey) o;
            boolean byCode = name.startsWith("#") && name.length() > 1 && k.keyCodes.length > 0
                    && String.valueOf(k.keyCodes[0]).equals(name.substring(1));
            if (byCode || (k.popupLabel != null && name.equals(k.popupLabel.toString()))) {
                tap(keyboard(), k.keyX + k.width / 2, k.keyY + k.height / 2);
                return;
            }
        }
        throw new IllegalArgumentException("no key " + name);
    }

    /** A finger tap at (x, y) of the view, delivered through the input view as the window does. */
    public void tap(View v, float x, float y) {
        int[] at = new int[2];
        int[] root = new int[2];
        v.getLocationInWindow(at);
        ime.getInputView().getLocationInWindow(root);
        float rx = x + at[0] - root[0];
        float ry = y + at[1] - root[1];
        long t = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, t, rx, ry);
        touch(MotionEvent.ACTION_UP, t + 50, rx, ry);
        idle();
    }

    public void touch(int action, long downTime, float x, float y) {
        MotionEvent e = MotionEvent.obtain(downTime, downTime, action, x, y, 0);
        ime.getInputView().dispatchTouchEvent(e);
        e.recycle();
    }

    public String text() {
        return editor.getText().toString();
    }

    public List<String> candidates() {
        List<String> out = new ArrayList<String>();
        for (Object o : ImeController.getInstance().getCandidates()) {
            out.add(String.valueOf(o));
        }
        return out;
    }

    /** Writes the input method's window as a PNG. */
    public void png(String path) throws Exception {
        View root = ime.getWindow().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
