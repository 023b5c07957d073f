/*
 * Command that fetches the TlRoutestraBLL bean from the application context on each call and
 * returns its routestra XML unchanged.
 */
package com.altaza.task.system.command;

import com.altaza.common.common.util.AppContextHelp;
import com.altaza.framework.base.ICommand;
import com.altaza.systemapp.ibll.routestra.ITlRoutestraBLL;

public class GetRoutestraCommand implements ICommand<String> {

	@Override
	public String execute(String param) throws Exception {
		ITlRoutestraBLL RoutestraBll = (ITlRoutestraBLL) AppContextHelp.getBean("TlRoutestraBLL");

		String content = RoutestraBll.getRoutestraXML();

		return content;
	}
}
