package b.a.a.a;

/**
 * Stand-in for the pinyin library's "ü" option, under the obfuscated name utils/PinyinUtils calls:
 * a writes "u:", b "v", c "ü".
 */
public final class d {
	public static final d a = new d();
	public static final d b = new d();
	public static final d c = new d();

	private d() {
	}
}
