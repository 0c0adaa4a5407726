/*
 * Shop server replacement: the forum's posts and replies, its HTML pages and its mini-game.
 */
package mallserver;

final class Forum {

	private Forum() {
	}

	static void register(MallServer server) {
	}
}
