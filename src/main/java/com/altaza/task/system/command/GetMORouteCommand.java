/*
 * Command that returns the MO route configuration from TlRouteBLL.loadMoRouteConfig, ignoring the
 * parameter.
 */
package com.altaza.task.system.command;

import com.altaza.common.common.util.AppContextHelp;
import com.altaza.framework.base.ICommand;
import com.altaza.systemapp.ibll.business.ITlRouteBLL;

public class GetMORouteCommand implements ICommand<String> {

	@Override
	public String execute(String param) throws Exception {
		ITlRouteBLL RouteBll = (ITlRouteBLL) AppContextHelp.getBean("TlRouteBLL");

		String content = RouteBll.loadMoRouteConfig();

		return content;
	}
}
