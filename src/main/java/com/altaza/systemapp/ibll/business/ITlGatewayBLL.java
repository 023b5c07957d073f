/*
 * Supplies the TL_GATEWAY table contents as one XML string.
 */
package com.altaza.systemapp.ibll.business;

public interface ITlGatewayBLL {

	String loadGateWayConfig();
}
