package b.a.a.a;

/**
 * Stand-in for the pinyin library's letter-case option, under the obfuscated name
 * utils/PinyinUtils calls: a is uppercase, b lowercase.
 */
public final class a_2 {
	public static final a_2 a = new a_2();
	public static final a_2 b = new a_2();

	private a_2() {
	}
}
