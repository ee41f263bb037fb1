package com.badlogic.gdx.d;

import android.app.Activity;
import android.widget.RelativeLayout;
import com.badlogic.gdx.b.c_2;
import com.badlogic.gdx.banner.a_2;

/**
 * The second banner, at the top of the game view; a(y) moves it down by y pixels. Otherwise it
 * is shown, hidden and kept as the bottom banner is.
 */
public class b_2 extends g {
	public b_2(Activity activity, RelativeLayout container, a_2 listener) {
		super(activity, container, RelativeLayout.ALIGN_PARENT_TOP, c_2.e_3);
	}

	public void a(float y) {
		view.setTranslationY(y);
	}
}
