/*
 * Shared test setup: SystemTask is started once per JVM and schema.sql is run. Subclasses get the
 * Spring JdbcTemplate.
 */
package com.altaza.task.system;

import org.junit.BeforeClass;
import org.springframework.core.io.ClassPathResource;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.init.ResourceDatabasePopulator;

import com.altaza.common.common.util.AppContextHelp;

/** 启动一次SystemTask并建表, 命令经SystemTaskMain.run执行 */
public abstract class CommandTestBase {
	protected static JdbcTemplate jdbcTemplate;

	@BeforeClass
	public static void startSystemTask() throws Exception {
		// The non-null static field marks setup as done, so later test classes in the same JVM
		// skip it.
		if (jdbcTemplate == null) {
			SystemTask task = new SystemTask();
			task.init();
			task.start();
			jdbcTemplate = (JdbcTemplate) AppContextHelp.getBean("jdbcTemplate");
			new ResourceDatabasePopulator(new ClassPathResource("schema.sql")).execute(jdbcTemplate.getDataSource());
		}
	}
}
