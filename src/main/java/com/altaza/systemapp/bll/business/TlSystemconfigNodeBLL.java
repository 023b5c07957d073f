/*
 * Renders one node's TL_SYSTEMCONFIG_NODE rows as XML sorted by VC2NAME, or gives a
 * caller-supplied default.
 */
package com.altaza.systemapp.bll.business;

import java.util.List;
import java.util.Map;

import com.altaza.common.base.BaseBLL;
import com.altaza.systemapp.ibll.business.ITlSystemconfigNodeBLL;

public class TlSystemconfigNodeBLL extends BaseBLL implements ITlSystemconfigNodeBLL {

	@Override
	public String getSystemConfigXmlStr(String nodeId, String defaultValue) {
		List<Map<String, Object>> rows = jdbcTemplate.queryForList("select * from TL_SYSTEMCONFIG_NODE where VC2NODEID = ? order by VC2NAME", nodeId);
		// When there are no rows, defaultValue is returned as is, not an empty XML document.
		return rows.isEmpty() ? defaultValue : toXml("TL_SYSTEMCONFIG_NODE", rows);
	}
}
