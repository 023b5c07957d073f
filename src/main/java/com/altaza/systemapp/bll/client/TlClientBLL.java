/*
 * Returns the whole TL_CLIENT table as XML through the shared loadXml.
 */
package com.altaza.systemapp.bll.client;

import com.altaza.common.base.BaseBLL;
import com.altaza.systemapp.ibll.client.ITlClientBLL;

public class TlClientBLL extends BaseBLL implements ITlClientBLL {

	@Override
	public String loadClientConfig() {
		return loadXml("TL_CLIENT");
	}
}
