/*
 * Renames a file by swapping one ending of its path for another.
 */
package com.altaza.common.common.util;

import java.io.File;

public class FileOperate {

	/** 把文件名的后缀oldSuffix换成newSuffix */
	public boolean FileRename(String path, String oldSuffix, String newSuffix) {
		// Returns false without touching the file on a mismatch; otherwise it returns the result
		// of renameTo.
		if (!path.endsWith(oldSuffix)) {
			return false;
		}
		return new File(path).renameTo(new File(path.substring(0, path.length() - oldSuffix.length()) + newSuffix));
	}
}
