/*
 * Shop server replacement: the member's orders, their actions and logistics, evaluations and after-sale applications.
 */
package mallserver;

final class Orders {

	private Orders() {
	}

	static void register(MallServer server) {
	}
}
