/*
 * Returns the whole TL_GATEWAY table as XML through the shared loadXml.
 */
package com.altaza.systemapp.bll.business;

import com.altaza.common.base.BaseBLL;
import com.altaza.systemapp.ibll.business.ITlGatewayBLL;

public class TlGatewayBLL extends BaseBLL implements ITlGatewayBLL {

	@Override
	public String loadGateWayConfig() {
		return loadXml("TL_GATEWAY");
	}
}
