/*
 * Shop server replacement: daily sign-in, points history and mall, member grade, shake lottery and invitations.
 */
package mallserver;

final class Points {

	private Points() {
	}

	static void register(MallServer server) {
	}
}
