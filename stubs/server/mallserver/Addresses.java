/*
 * Shop server replacement: delivery addresses and basket booking.
 */
package mallserver;

final class Addresses {

	private Addresses() {
	}

	static void register(MallServer server) {
	}
}
