/*
 * Counts or pages the TL_RPTDATA rows of one module received at or after a given time.
 */
package com.altaza.systemapp.bll.business;

import java.util.List;

import com.altaza.common.base.BaseBLL;
import com.altaza.systemapp.ibll.business.ITlRptDataBLL;

/** 参数以字符串传入, 由连接的stringtype=unspecified交给数据库转换类型 */
public class TlRptDataBLL extends BaseBLL implements ITlRptDataBLL {
	/**
	 * A shared tail keeps the count query and the page query on the same rows.
	 */
	private static final String WHERE = " from TL_RPTDATA where NUMMODULEID = ? and DATRECVTIME >= ?";

	@Override
	public int queryRptDataTotalCount(String moduleId, String time) {
		return jdbcTemplate.queryForObject("select count(*)" + WHERE, Integer.class, moduleId, time);
	}

	@Override
	public List<?> queryRptDataByNodeID(String moduleId, String time, String seqId, String maxNum) {
		// Pass the last NUMSEQID seen as seqId to get the next maxNum rows.
		return jdbcTemplate.queryForList("select *" + WHERE + " and NUMSEQID > ? order by NUMSEQID limit ?", moduleId, time, seqId, maxNum);
	}
}
