package com.badlogic.gdx;

import android.app.AlertDialog;
import android.content.Context;

/**
 * A small modal message ("Processing...", "loading...") shown while the store or an ad works:
 * a() shows it, b() takes it away.
 */
public class BusyDialog {
	private final AlertDialog dialog;

	public BusyDialog(Context context, String message) {
		// Not cancelable, so back presses and outside taps leave it up until b() runs.
		dialog = new AlertDialog.Builder(context).setMessage(message).setCancelable(false).create();
	}

	public void a() {
		if (!dialog.isShowing()) {
			dialog.show();
		}
	}

	public void b() {
		if (dialog.isShowing()) {
			dialog.dismiss();
		}
	}
}
