package b.a.a.a;

/**
 * Stand-in for the pinyin library's tone option, under the obfuscated name utils/PinyinUtils
 * calls: a is a trailing tone digit, b no tone, c a tone mark on the vowel.
 */
public final class c {
	public static final c a = new c();
	public static final c b = new c();
	public static final c c = new c();

	private c() {
	}
}
