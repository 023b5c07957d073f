/*
 * Writes every number in TL_BLACKLIST to blacklist.txt, one per line, sorted, under a configured
 * directory. init must run before main so that dataPath is set.
 */
package com.altaza.business.bll.task;

import java.io.File;
import java.nio.file.Files;

import com.altaza.business.ibll.task.IBlackListDataToKcBLL;
import com.altaza.common.base.BaseBLL;
import com.altaza.common.common.util.ConfigHelper;

public class BlackListDataToKcBLL extends BaseBLL implements IBlackListDataToKcBLL {
	private String dataPath;

	@Override
	public void init(String configId) {
		dataPath = ConfigHelper.getValueByArgs(configId, "blackList", "dataPath");
	}

	/** 黑名单号码每行一个写入 dataPath/param/blacklist.txt */
	@Override
	public void main(String param) throws Exception {
		File dir = new File(dataPath, param);
		dir.mkdirs();
		// Files.write uses UTF-8 here and overwrites any existing file.
		Files.write(new File(dir, "blacklist.txt").toPath(), jdbcTemplate.queryForList("select VC2MOBILE from TL_BLACKLIST order by 1", String.class));
	}
}
