/*
 * Formats a date with a given pattern, using a new SimpleDateFormat on each call.
 */
package com.altaza.common.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormat {

	public static String dateFormat(Date date, String pattern) {
		return new SimpleDateFormat(pattern).format(date);
	}
}
