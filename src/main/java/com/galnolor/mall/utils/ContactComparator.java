/*
 * Orders IndexedItem objects by their value string: "@" comes first, "#" comes last, and
 * everything else is ordered by String.compareTo.
 */
package com.galnolor.mall.utils;

import com.galnolor.mall.model.IndexedItem;

import java.util.Comparator;

public final class ContactComparator implements Comparator {
	@Override
	public final int compare(final Object lhs, final Object rhs) {
		IndexedItem left = (IndexedItem) lhs;
		IndexedItem right = (IndexedItem) rhs;
		String leftString = left.value;
		String rightString = right.value;
		// @排在最前面
		if (leftString.equals(rightString)) {
			return 0;
		} else if (leftString.equals("@") || rightString.equals("#")) {
			return -1;
		} else if (leftString.equals("#") || rightString.equals("@")) {
			return 1;
		} else {
			return leftString.compareTo(rightString);
		}
	}
}
