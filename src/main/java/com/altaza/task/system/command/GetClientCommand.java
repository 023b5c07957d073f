/*
 * Command that returns the client configuration text loaded by the TlClientBLL bean, ignoring its
 * parameter.
 */
package com.altaza.task.system.command;

import com.altaza.common.common.util.AppContextHelp;
import com.altaza.framework.base.ICommand;
import com.altaza.systemapp.ibll.client.ITlClientBLL;

public class GetClientCommand implements ICommand<String> {

	@Override
	public String execute(String param) throws Exception {
		ITlClientBLL ClientBLL = (ITlClientBLL) AppContextHelp.getBean("TlClientBLL");

		String content = ClientBLL.loadClientConfig();

		return content;
	}
}
