/*
 * Checks that GetC3P0 reports a pool with at least one connection.
 */
package com.altaza.task.system;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SystemTaskMainTest extends CommandTestBase {

	@Test
	public void getC3P0ReportsLivePool() throws Exception {
		// Running a query first makes the pool open a connection before the count is read.
		jdbcTemplate.queryForObject("select 1", Integer.class);
		String info = (String) SystemTaskMain.run("GetC3P0");
		assertTrue(info, info.matches("connections: [1-9]\\d*, busy: \\d+, idle: \\d+"));
	}
}
