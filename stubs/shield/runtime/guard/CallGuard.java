/* Stand-in for the app's call-guard instrumentation (shield.runtime.guard.CallGuard): plain static methods with the signatures the game calls; they record nothing the game depends on. */
package shield.runtime.guard;

public final class CallGuard {
	private CallGuard() {
	}

	public static boolean isEnabled() {
		return false;
	}

	public static void record(int value) {
	}
}
