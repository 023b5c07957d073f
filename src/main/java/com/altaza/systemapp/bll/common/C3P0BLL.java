/*
 * Reports the usage of an injected c3p0 pooled data source as one line of text.
 */
package com.altaza.systemapp.bll.common;

import java.sql.SQLException;

import com.altaza.systemapp.ibll.common.IC3P0BLL;
import com.mchange.v2.c3p0.PooledDataSource;

public class C3P0BLL implements IC3P0BLL {
	private PooledDataSource dataSource;

	public void setDataSource(PooledDataSource dataSource) {
		this.dataSource = dataSource;
	}

	@Override
	public String getC3P0Info() throws SQLException {
		// Counts are for the default user and are read at call time, e.g. "connections: 3, busy:
		// 1, idle: 2".
		return "connections: " + dataSource.getNumConnectionsDefaultUser() + ", busy: "
				+ dataSource.getNumBusyConnectionsDefaultUser() + ", idle: " + dataSource.getNumIdleConnectionsDefaultUser();
	}
}
