/*
 * Runs each configuration command through SystemTaskMain.run against the test database. Each table
 * command must return XML containing a row freshly inserted with key 9001. GetSystemConfig must
 * return a node's file verbatim, fall back to database rows, and give an empty string when neither
 * applies or no parameter is given.
 */
package com.altaza.task.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class ConfigCommandTest extends CommandTestBase {

	@Test
	public void getClientReturnsRows() throws Exception {
		// The password value checks escaping: a&<b> must appear as a&amp;&lt;b&gt;.
		assertXmlHolds("GetClient", "TL_CLIENT", "NUMCLIENTID", "'test-client', 'a&<b>'",
				"<VC2CLIENTNAME>test-client</VC2CLIENTNAME><VC2PASSWORD>a&amp;&lt;b&gt;</VC2PASSWORD>");
	}

	@Test
	public void getGateWayReturnsRows() throws Exception {
		assertXmlHolds("GetGateWay", "TL_GATEWAY", "NUMGATEWAYID", "'test-gw', '127.0.0.1', 7890",
				"<VC2GATEWAYNAME>test-gw</VC2GATEWAYNAME><VC2IP>127.0.0.1</VC2IP><NUMPORT>7890</NUMPORT>");
	}

	@Test
	public void getMORouteReturnsRows() throws Exception {
		assertXmlHolds("GetMORoute", "TL_ROUTE", "NUMROUTEID", "'106900', 1", "<VC2SPNUMBER>106900</VC2SPNUMBER><NUMCLIENTID>1</NUMCLIENTID>");
	}

	@Test
	public void getSpeMobileReturnsRows() throws Exception {
		// The key column here is VC2MOBILE, so 9001 goes in as the mobile number and 2 as NUMTYPE.
		assertXmlHolds("GetSpeMobile", "TL_SPECIALMOBILE", "VC2MOBILE", "2", "<NUMTYPE>2</NUMTYPE>");
	}

	@Test
	public void getRoutestraReturnsRows() throws Exception {
		// A null column must come out as an empty element.
		assertXmlHolds("GetRoutestra", "TL_ROUTESTRA", "NUMROUTESTRAID", "'test-stra', null",
				"<VC2ROUTESTRANAME>test-stra</VC2ROUTESTRANAME><NUMGATEWAYID></NUMGATEWAYID>");
	}

	/** 以9001为键插入一行, 命令的XML须含该行 */
	private static void assertXmlHolds(String command, String table, String key, String values, String columns) throws Exception {
		// Deleting first lets reruns succeed. The key column must be the table's first column, and
		// columns must list every other column in table order, because the whole ROW element is
		// matched exactly.
		jdbcTemplate.execute("delete from " + table + " where " + key + " = '9001'; insert into " + table + " values (9001, " + values + ")");
		String xml = (String) SystemTaskMain.run(command);
		// Passing xml as the message shows the actual output when the check fails.
		assertTrue(xml, xml.startsWith("<?xml") && xml.contains("<" + table + ">")
				&& xml.contains("<ROW><" + key + ">9001</" + key + ">" + columns + "</ROW>"));
	}

	@Test
	public void getSystemConfigReadsNodeFile() throws Exception {
		write("target/test-data/dynamics/node-file/systemconfig.xml", "<config>\n\t<speed>5</speed>\n</config>\n");
		// The file's content must come back unchanged, with no XML wrapping added.
		assertEquals("<config>\n\t<speed>5</speed>\n</config>\n", SystemTaskMain.run("GetSystemConfig", "-p", "node-file"));
	}

	@Test
	public void getSystemConfigFallsBackToDatabase() throws Exception {
		jdbcTemplate.execute("delete from TL_SYSTEMCONFIG_NODE where VC2NODEID = 'node-db';"
				+ " insert into TL_SYSTEMCONFIG_NODE values ('node-db', 'speed', '100'), ('node-db', 'retry', '3')");
		// Rows are sorted by VC2NAME, so retry comes before speed even though it was inserted
		// second.
		assertEquals("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<TL_SYSTEMCONFIG_NODE>\n"
				+ "\t<ROW><VC2NODEID>node-db</VC2NODEID><VC2NAME>retry</VC2NAME><VC2VALUE>3</VC2VALUE></ROW>\n"
				+ "\t<ROW><VC2NODEID>node-db</VC2NODEID><VC2NAME>speed</VC2NAME><VC2VALUE>100</VC2VALUE></ROW>\n"
				+ "</TL_SYSTEMCONFIG_NODE>\n", SystemTaskMain.run("GetSystemConfig", "-p", "node-db"));
	}

	@Test
	public void getSystemConfigGivesEmptyForNoRowsOutsidePathOrNoParam() throws Exception {
		// A file exists at x, yet a parameter of ../x must still yield an empty string rather than
		// <outside/>.
		write("target/test-data/x/systemconfig.xml", "<outside/>");
		// node-none has neither a file nor any rows.
		assertEquals("", SystemTaskMain.run("GetSystemConfig", "-p", "node-none"));
		assertEquals("", SystemTaskMain.run("GetSystemConfig", "-p", "../x"));
		// Without -p the parameter is null, which must also give an empty string.
		assertEquals("", SystemTaskMain.run("GetSystemConfig"));
	}

	private static void write(String path, String content) throws Exception {
		// Missing parent directories are created, and an existing file is overwritten.
		new File(path).getParentFile().mkdirs();
		Files.write(new File(path).toPath(), content.getBytes("UTF-8"));
	}
}
