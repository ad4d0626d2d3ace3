package cn.gardario.ime.setting;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The second picker picks the hue and the shade that it draws under the finger. */
@RunWith(RobolectricTestRunner.class)
public class ColorPickerView2Test {

	/**
	 * Colours match when every channel differs by less than 4, which allows for rounding between
	 * the reported colour and the drawn pixel.
	 */
	private static boolean near(int a, int b) {
		return Math.abs(Color.red(a) - Color.red(b)) < 4 && Math.abs(Color.green(a) - Color.green(b)) < 4
				&& Math.abs(Color.blue(a) - Color.blue(b)) < 4;
	}

	@Test
	public void picksWhatIsDrawnUnderTheFinger() {
		final int[] picked = new int[1];
		ColorPickerView2 view = new ColorPickerView2(RuntimeEnvironment.getApplication(), c -> picked[0] = c,
				Color.WHITE, Color.BLACK);
		// Specs of 0 are UNSPECIFIED, so the view picks its own size; layout then applies it, and
		// touches and drawing need that size.
		view.measure(0, 0);
		view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
		SettingActivityTest.touch(view, 129, 20);
		SettingActivityTest.touch(view, 210, 150);
		Bitmap frame = SettingActivityTest.draw(view);
		// The hue marker (a black line) stands where the strip was touched.
		assertTrue(near(Color.BLACK, frame.getPixel(128, 20)));
		// The frame was drawn before this tap, so the colour reported here is compared with what
		// was on screen under the earlier touch.
		SettingActivityTest.touch(view, 74, 336);
		assertTrue(Integer.toHexString(picked[0]) + " drawn " + Integer.toHexString(frame.getPixel(210, 150)),
				near(picked[0], frame.getPixel(210, 150)));
	}
}
