/*
 * Command that looks up the TlSpecialMobileBLL bean on each call and returns the special mobile
 * configuration text it loads; the parameter is ignored.
 */
package com.altaza.task.system.command;

import com.altaza.common.common.util.AppContextHelp;
import com.altaza.framework.base.ICommand;
import com.altaza.systemapp.ibll.business.ITlSpecialMobileBLL;

public class GetSpeMobileCommand implements ICommand<String> {

	@Override
	public String execute(String param) throws Exception {
		ITlSpecialMobileBLL SpecialMobileBll = (ITlSpecialMobileBLL) AppContextHelp.getBean("TlSpecialMobileBLL");

		String content = SpecialMobileBll.loadSpecialMobileConfig();

		return content;
	}
}
