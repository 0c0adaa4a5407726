/*
 * Shop server replacement: help and feedback, the app's version and its download.
 */
package mallserver;

final class Misc {

	private Misc() {
	}

	static void register(MallServer server) {
	}
}
