/*
 * Supplies the TL_ROUTE table contents as one XML string.
 */
package com.altaza.systemapp.ibll.business;

public interface ITlRouteBLL {

	String loadMoRouteConfig();
}
