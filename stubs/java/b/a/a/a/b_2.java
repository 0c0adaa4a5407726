package b.a.a.a;

/**
 * Stand-in for the pinyin library's output format, under the obfuscated name utils/PinyinUtils
 * calls. By default "ü" stays "u:", letters are lowercase and the tone is a trailing digit.
 */
public final class b_2 {
	/** How "ü" is written. */
	public d a = d.a;
	/** Letter case. */
	public a_2 b_3 = a_2.b;
	/** How the tone is written. */
	public c c_3 = c.a;
}
