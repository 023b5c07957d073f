/*
 * Counts and pages a module's rows since a given time, with every parameter passed as a string.
 */
package com.altaza.systemapp.ibll.business;

import java.util.List;

public interface ITlRptDataBLL {

	int queryRptDataTotalCount(String moduleId, String time);

	List<?> queryRptDataByNodeID(String moduleId, String time, String seqId, String maxNum);
}
