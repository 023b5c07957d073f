/*
 * Starts the blacklist job: fetches the blackListDataToKcBLL bean, initialises it with "995", then
 * passes the parameter to main and returns a status text.
 */
package com.altaza.task.system.command;

import com.altaza.business.ibll.task.IBlackListDataToKcBLL;
import com.altaza.common.common.util.AppContextHelp;
import com.altaza.framework.base.ICommand;

public class GetBlackListToDataCommand implements ICommand<String> { 
	
	@Override
	public String execute(String param) throws Exception {
		IBlackListDataToKcBLL iBlackListDataToKcBLL = (IBlackListDataToKcBLL) AppContextHelp.getBean("blackListDataToKcBLL");
		iBlackListDataToKcBLL.init("995");
		String result = "";
		
		// A null parameter still runs init but skips main, returning a prompt for -p.
		if (param !=null ){
			iBlackListDataToKcBLL.main(param);
			result =  "开始执行";
		}else{
			result = "请写入-p命令" ;
		}
		return result;
	}
	  
}
