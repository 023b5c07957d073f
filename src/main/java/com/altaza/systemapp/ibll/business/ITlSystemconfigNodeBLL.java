/*
 * Gives a node's configuration as XML, or the default when none exists.
 */
package com.altaza.systemapp.ibll.business;

public interface ITlSystemconfigNodeBLL {

	String getSystemConfigXmlStr(String nodeId, String defaultValue);
}
