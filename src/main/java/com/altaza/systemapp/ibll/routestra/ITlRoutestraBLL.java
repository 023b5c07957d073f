/*
 * Supplies the TL_ROUTESTRA table contents as one XML string.
 */
package com.altaza.systemapp.ibll.routestra;

public interface ITlRoutestraBLL {

	String getRoutestraXML();
}
