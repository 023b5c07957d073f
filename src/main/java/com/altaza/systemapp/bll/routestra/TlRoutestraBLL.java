/*
 * Returns the whole TL_ROUTESTRA table as XML, rows ordered by their first column.
 */
package com.altaza.systemapp.bll.routestra;

import com.altaza.common.base.BaseBLL;
import com.altaza.systemapp.ibll.routestra.ITlRoutestraBLL;

public class TlRoutestraBLL extends BaseBLL implements ITlRoutestraBLL {

	@Override
	public String getRoutestraXML() {
		return loadXml("TL_ROUTESTRA");
	}
}
