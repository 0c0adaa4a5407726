package b.a.a.a.a;

/**
 * Stand-in for the pinyin library's exception for a format that can't be written (a tone mark on
 * "u:" or "v"), under the obfuscated name utils/PinyinUtils calls.
 */
public final class a_2 extends Exception {
	public a_2(String message) {
		super(message);
	}
}
