/* Stand-in for the app's call-guard instrumentation (app.guard.runtime.CallGuard): plain static methods with the signatures the game calls; they record nothing the game depends on. */
package app.guard.runtime;

public final class CallGuard {
	private CallGuard() {
	}

	public static boolean flag() {
		return false;
	}

	public static void check(int value) {
	}
}
