/* Stand-in for the app's call-guard instrumentation (app.runtime.guard.RuntimeFlag): plain static methods with the signatures the game calls; they record nothing the game depends on. */
package app.runtime.guard;

public final class RuntimeFlag {
	private RuntimeFlag() {
	}

	public static boolean isSet() {
		return false;
	}

	public static void set(int value) {
	}
}
