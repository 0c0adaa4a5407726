/*
 * Shop server replacement: product detail, evaluations, favourites, the cart and its gifts.
 */
package mallserver;

final class Carts {

	private Carts() {
	}

	static void register(MallServer server) {
	}
}
