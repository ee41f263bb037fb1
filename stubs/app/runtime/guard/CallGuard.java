/* Stand-in for the app's call-guard instrumentation (app.runtime.guard.CallGuard): plain static methods with the signatures the game calls; they record nothing the game depends on. */
package app.runtime.guard;

public final class CallGuard {
	private CallGuard() {
	}

	public static boolean isEnabled() {
		return false;
	}

	public static boolean enabled() {
		return false;
	}

	public static boolean isActive() {
		return false;
	}

	public static boolean check() {
		return false;
	}

	public static void check(int value) {
	}

	public static void guard(int value) {
	}

	public static void mark(int value) {
	}

	public static void record(int value) {
	}
}
