/*
 * Supplies the TL_CLIENT table contents as one XML string.
 */
package com.altaza.systemapp.ibll.client;

public interface ITlClientBLL {

	String loadClientConfig();
}
