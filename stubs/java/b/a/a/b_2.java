package b.a.a;

/**
 * Stand-in for the pinyin library's table holder, under the obfuscated name utils/PinyinUtils
 * calls: the one reading table, loaded on first use.
 */
public final class b_2 {
	public static final a_2 a = new a_2();

	private b_2() {
	}
}
