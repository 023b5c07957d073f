/*
 * Command that returns the gateway configuration text from the TlGateWayBLL bean's
 * loadGateWayConfig; the parameter is not used.
 */
package com.altaza.task.system.command;

import com.altaza.common.common.util.AppContextHelp;
import com.altaza.framework.base.ICommand;
import com.altaza.systemapp.ibll.business.ITlGatewayBLL;

public class GetGateWayCommand implements ICommand<String> {

	@Override
	public String execute(String param) throws Exception {
		ITlGatewayBLL GatewayBll = (ITlGatewayBLL) AppContextHelp.getBean("TlGateWayBLL");

		String content = GatewayBll.loadGateWayConfig();

		return content;
	}
}
