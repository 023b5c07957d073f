/*
 * Two-step contract: init with a config id, then main with a parameter.
 */
package com.altaza.business.ibll.task;

public interface IBlackListDataToKcBLL {

	void init(String configId);

	void main(String param) throws Exception;
}
