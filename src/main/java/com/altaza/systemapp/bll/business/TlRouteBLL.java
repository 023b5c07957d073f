/*
 * Returns the whole TL_ROUTE table as XML through the shared loadXml.
 */
package com.altaza.systemapp.bll.business;

import com.altaza.common.base.BaseBLL;
import com.altaza.systemapp.ibll.business.ITlRouteBLL;

public class TlRouteBLL extends BaseBLL implements ITlRouteBLL {

	@Override
	public String loadMoRouteConfig() {
		return loadXml("TL_ROUTE");
	}
}
