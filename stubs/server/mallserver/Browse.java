/*
 * Shop server replacement: categories, product lists, search, flash sale, special areas, campaigns, recipes and notices.
 */
package mallserver;

final class Browse {

	private Browse() {
	}

	static void register(MallServer server) {
	}
}
