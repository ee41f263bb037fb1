/* Stand-in for the app's call-guard instrumentation (support.runtime.state.StateCheck): plain static methods with the signatures the game calls; they record nothing the game depends on. */
package support.runtime.state;

public final class StateCheck {
	private StateCheck() {
	}

	public static boolean isSet() {
		return false;
	}

	public static void record(int value) {
	}
}
