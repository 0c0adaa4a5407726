/*
 * Builds an uppercase pinyin key for an IndexedItem's name, or "#" when the name starts with a
 * bracket or a Latin letter, or when the result does not start with A-Z. Characters from U+4E00 to
 * U+9FA5 are looked up one at a time and replaced by their first reading. Other characters are
 * copied as they are, and digits are stripped at the end.
 */
package com.galnolor.mall.utils;

import com.galnolor.mall.model.IndexedItem;

import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public final class PinyinUtils {

	/**
	 * 获取名称的大写拼音，不以字母开头时返回#
	 * 
	 * @return 大写拼音或#
	 */
	public static String getInitial(final IndexedItem contact) {
		String pinyinName = "";
		HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
		format.setCaseType(HanyuPinyinCaseType.UPPERCASE);

		// An empty name throws here, because substring(0, 1) needs at least one character.
		String name = contact.name.substring(0, 1).toString();
		if (name.equals("[") || name.equals("【")) {
			pinyinName = "#";
			return pinyinName;
		}
		if (name.matches("[A-Z]")) {
			pinyinName = "#";
			return pinyinName;
		}
		if (name.matches("[a-z]")) {
			pinyinName = "#";
			return pinyinName;
		}
		char[] charArray = contact.name.toCharArray();
		int charLength = charArray.length;

		try {
			for (int i = 0; i < charLength; i++) {

				if (Character.toString(charArray[i]).matches("[\\u4E00-\\u9FA5]+")) {

					b.a.a.a_2 mCueDict = b.a.a.b_2.a;
					// The lookup key is the character's code in uppercase hex. A usable result is
					// wrapped in parentheses with the readings separated by commas, and "(none0)"
					// is treated as having no reading.
					String strChar = mCueDict.a.getProperty(Integer.toHexString(charArray[i]).toUpperCase());
					String[] s = null;

					// 是否有该字的读音
					boolean hasRead = false;

					if (strChar != null && !strChar.equals("(none0)") && strChar.startsWith("(") && strChar.endsWith(")")) {
						hasRead = true;
					}

					if (hasRead) {
						// Example: "(zhong1,zhong4)" splits into zhong1 and zhong4, and only the
						// first of these is appended to the name below.
						s = strChar.substring(strChar.indexOf("(") + 1, strChar.lastIndexOf(")")).split(",");
					}
					for (int j = 0; s != null && j < s.length; j++) {
						String myString = s[j];

						// With pinyin4j's default format (tone numbers and u:), this check and the
						// tone-mark branch never fire, so only the uppercase step below changes
						// each reading.
						if (HanyuPinyinToneType.WITH_TONE_MARK == format.getToneType() && (HanyuPinyinVCharType.WITH_V == format.getVCharType() || HanyuPinyinVCharType.WITH_U_AND_COLON == format.getVCharType())) {
							throw new BadHanyuPinyinOutputFormatCombination("tone marks cannot be added to v or u:");
						}
						if (HanyuPinyinToneType.WITHOUT_TONE == format.getToneType()) {
							myString = myString.replaceAll("[1-5]", "");
						} else if (HanyuPinyinToneType.WITH_TONE_MARK == format.getToneType()) {
							myString = myString.replaceAll("u:", "v").toLowerCase();

							if (myString.matches("[a-z]*[1-5]?")) {
								if (myString.matches("[a-z]*[1-5]")) {
									char tone = myString.charAt(myString.length() - 1);
									int toneNum = Character.getNumericValue(tone);
									int idx = -1;
									String zm = "aeiouv";
									char c = '$';
									// Picks the vowel that takes the tone mark: a, else e, else
									// the o of "ou", else the last vowel. Example: hao3 gives a at
									// index 1 with tone 3, so zmYin is read at 0 * 5 + 2.
									if (-1 != (idx = myString.indexOf('a'))) {
										c = 'a';
									} else if (-1 != (idx = myString.indexOf('e'))) {
										c = 'e';
									} else if (-1 != (idx = myString.indexOf("ou"))) {
										c = 'o';
									} else {
										for (int k = myString.length() - 1; k >= 0; k--) {
											char ic = myString.charAt(k);
											if (String.valueOf(ic).matches("[aeiouv]")) {
												c = ic;
												idx = k;
												break;
											}
										}
									}
									if ('$' != c && -1 != idx) {

										// 带音调字符串
										String zmYin = "āáăàaēéĕèeīíĭìiōóŏòoūúŭùuǖǘǚǜü";
										// 找出对应元音
										char targetChar = zmYin.charAt(zm.indexOf(c) * 5 + (toneNum - 1));
										// 整理带音调字符串
										myString = new StringBuffer().append(myString.substring(0, idx).replaceAll("v", "ü"))
												.append(targetChar).append(myString.substring(idx + 1, myString.length() - 1).replaceAll("v", "ü"))
												.toString();
									}
								} else {
									myString = myString.replaceAll("v", "ü");
								}
							}
						}

						if (HanyuPinyinVCharType.WITH_V == format.getVCharType()) {
							myString = myString.replaceAll("u:", "v");
						} else if (HanyuPinyinVCharType.WITH_U_UNICODE == format.getVCharType()) {
							myString = myString.replaceAll("u:", "ü");
						}

						if (HanyuPinyinCaseType.UPPERCASE == format.getCaseType()) {
							myString = myString.toUpperCase();
						}
						s[j] = myString;
					}
					// Example continued: ZHONG1 is appended, and the strip after the loop removes
					// the digit, leaving ZHONG.
					pinyinName += s[0];
				} else {
					pinyinName += Character.toString(charArray[i]);
				}
			}
			if (!"".equals(pinyinName)) {
				pinyinName = pinyinName.replaceAll("[0-9]", "");				
			}
		} catch (BadHanyuPinyinOutputFormatCombination e) {
			e.printStackTrace();
		}
		// Digits were stripped first, so a name that starts with a digit is keyed by what follows
		// the digit. A leading symbol or space gives "#".
		if (!pinyinName.substring(0, 1).matches("[A-Z]")) {
			pinyinName = "#";
			return pinyinName;
		}
		return pinyinName;
	}
}
