/*
 * Builds the Spring context from applicationContext.xml; nothing keeps the returned object.
 */
package com.altaza.common.base;

import org.springframework.context.support.ClassPathXmlApplicationContext;

public class BaseInitSevlet {

	/** 建立Spring上下文, 由AppContextHelp提供其中的bean */
	public static void systemTaskInit() {
		new ClassPathXmlApplicationContext("applicationContext.xml");
	}
}
