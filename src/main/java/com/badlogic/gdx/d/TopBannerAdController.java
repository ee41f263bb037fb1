package com.badlogic.gdx.d;

import android.app.Activity;
import android.widget.RelativeLayout;
import com.badlogic.gdx.b.c_2;
import com.badlogic.gdx.banner.VideoClosedListener;

/**
 * The second banner, at the top of the game view; setOffsetY(y) moves it down by y pixels.
 * Otherwise it is shown, hidden and kept as the bottom banner is.
 */
public class TopBannerAdController extends BannerAdController {
	public TopBannerAdController(Activity activity, RelativeLayout container, VideoClosedListener listener) {
		super(activity, container, RelativeLayout.ALIGN_PARENT_TOP, c_2.topBannerAdUnitId);
	}

	public void setOffsetY(float y) {
		// This moves only the drawn view, not its layout slot at the top; positive y goes down.
		view.setTranslationY(y);
	}
}
