/*
 * Supplies the TL_SPECIALMOBILE table contents as one XML string.
 */
package com.altaza.systemapp.ibll.business;

public interface ITlSpecialMobileBLL {

	String loadSpecialMobileConfig();
}
