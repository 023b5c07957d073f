/*
 * Command that returns the connection pool information text from the C3P0BLL bean; the parameter
 * is ignored.
 */
package com.altaza.task.system.command;

import com.altaza.common.common.util.AppContextHelp;
import com.altaza.framework.base.ICommand;
import com.altaza.systemapp.ibll.common.IC3P0BLL;

public class GetC3P0Command implements ICommand<String> {

	@Override
	public String execute(String param) throws Exception {
		IC3P0BLL c3p0 = (IC3P0BLL) AppContextHelp.getBean("C3P0BLL");

		String content = c3p0.getC3P0Info();

		return content;
	}
}
