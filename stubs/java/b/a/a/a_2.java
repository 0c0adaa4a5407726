package b.a.a;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

/**
 * Stand-in for the pinyin library's reading table, which no registry serves under this obfuscated
 * name (the one utils/PinyinUtils calls): the readings come from the data file in the pinyin4j jar.
 */
public final class a_2 {
	/**
	 * Code point as uppercase hex, such as "4E2D", to its readings, such as "(zhong1,zhong4)", or
	 * "(none0)" when there is none.
	 */
	public final Properties a = new Properties();

	a_2() {
		try (InputStream in = a_2.class.getResourceAsStream("/pinyindb/unicode_to_hanyu_pinyin.txt")) {
			a.load(in);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
