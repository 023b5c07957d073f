/*
 * Returns the whole TL_SPECIALMOBILE table as XML, one ROW per record, through loadXml.
 */
package com.altaza.systemapp.bll.business;

import com.altaza.common.base.BaseBLL;
import com.altaza.systemapp.ibll.business.ITlSpecialMobileBLL;

public class TlSpecialMobileBLL extends BaseBLL implements ITlSpecialMobileBLL {

	@Override
	public String loadSpecialMobileConfig() {
		return loadXml("TL_SPECIALMOBILE");
	}
}
