/* Stand-in for the app's call-guard instrumentation (runtime.guard.calls.CallGuard): plain static methods with the signatures the game calls; they record nothing the game depends on. */
package runtime.guard.calls;

public final class CallGuard {
	private CallGuard() {
	}

	public static boolean check() {
		return false;
	}

	public static boolean isEnabled() {
		return false;
	}

	public static void record(int value) {
	}
}
