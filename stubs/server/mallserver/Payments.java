/*
 * Shop server replacement: order confirmation, delivery and logistics fees, pay password, order payment, recharge, coupons and the balance.
 */
package mallserver;

final class Payments {

	private Payments() {
	}

	static void register(MallServer server) {
	}
}
