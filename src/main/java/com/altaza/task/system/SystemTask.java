/*
 * Task whose start runs BaseInitSevlet.systemTaskInit; init does nothing.
 */
package com.altaza.task.system;

import com.altaza.common.base.BaseInitSevlet;
import com.altaza.framework.base.BaseTask;

public class SystemTask extends BaseTask {

	@Override
	public void init() throws Exception {
		
	}

	@Override
	public void start() throws Exception {
		
		// Any exception is printed and swallowed rather than propagated out of start.
		try {
			BaseInitSevlet.systemTaskInit();
		} catch (Exception e) { 
			e.printStackTrace();
		}
	}
	
}
