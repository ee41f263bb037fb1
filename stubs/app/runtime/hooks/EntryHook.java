/* Stand-in for the app's call-guard instrumentation (app.runtime.hooks.EntryHook): plain static methods with the signatures the game calls; they record nothing the game depends on. */
package app.runtime.hooks;

public final class EntryHook {
	private EntryHook() {
	}

	public static boolean isActive() {
		return false;
	}

	public static void enter(int value) {
	}
}
