/* Stand-in for the app's call-guard instrumentation (guard.runtime.core.CallGuard): plain static methods with the signatures the game calls; they record nothing the game depends on. */
package guard.runtime.core;

public final class CallGuard {
	private CallGuard() {
	}

	public static boolean check() {
		return false;
	}

	public static void record(int value) {
	}
}
