/*
 * Builds strings of random decimal digits.
 */
package com.altaza.common.common.util;

import java.util.concurrent.ThreadLocalRandom;

public class NumberFormatUtil {

	/** n位随机数字 */
	public static String getRandom(int n) {
		StringBuilder digits = new StringBuilder();
		// Leading zeros are kept, e.g. n=3 may give "042"; n ≤ 0 gives "".
		for (int i = 0; i < n; i++) {
			digits.append(ThreadLocalRandom.current().nextInt(10));
		}
		return digits.toString();
	}
}
