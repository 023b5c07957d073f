/*
 * Replaces numbered placeholders in turn; null arguments become "null".
 */
package com.altaza.common.common.util;

public class StringFormat {

	/** 用第i个参数替换{i} */
	public static String format(String pattern, Object[] args) {
		for (int i = 0; i < args.length; i++) {
			pattern = pattern.replace("{" + i + "}", String.valueOf(args[i]));
		}
		return pattern;
	}
}
