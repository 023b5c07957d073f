/*
 * Runs the export commands end to end. GetRptData takes a node name followed by module ids. It
 * must write each new TL_RPTDATA row once into files under the node directory, and store each
 * module's last sequence id in seqid.txt. It must report false without storing progress when the
 * node is rejected or a write fails. GetBlackListToData must write every blacklist number to a
 * file.
 */
package com.altaza.task.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.springframework.util.FileSystemUtils;

public class ExportCommandTest extends CommandTestBase {
	private static final File NODE_DIR = new File("target/test-data/rptdata/node-rpt");
	private static final File SEQ_FILE = new File("target/test-data/rptdata/seqid.txt");

	/** fileMaxLength=2, queryMaxNum=3: 模块9101的4行分两次查询写入3个文件, 模块9102的1行写入1个文件 */
	@Test
	public void getRptDataWritesNewRowsOnce() throws Exception {
		clearRptData("9101, 9102");
		insertRptData(9101, "2026-02-01", "a1", "a2", "a3", "a4");
		// This row must be left out; the expected message ids contain only a1 to a4 and b1.
		insertRptData(9102, "2025-12-31", "old");
		insertRptData(9102, "2026-02-01", "b1");

		assertEquals("true", SystemTaskMain.run("GetRptData", "-p", "node-rpt,9101,9102"));
		List<String> files = new ArrayList<String>(Arrays.asList(NODE_DIR.list()));
		// Counts 1,1,1,2 come from 9101's pages of 3 (split 2+1) and 1, plus 1 file for 9102. They
		// are followed by the five sorted ids.
		assertEquals(Arrays.asList("1", "1", "1", "2", "a1", "a2", "a3", "a4", "b1"), exported(files));
		List<String> seqIds = Files.readAllLines(SEQ_FILE.toPath());
		Collections.sort(seqIds);
		// Each line is module,lastSeqId, and sorting makes the check independent of write order.
		assertEquals(Arrays.asList("9101," + lastSeqId(9101), "9102," + lastSeqId(9102)), seqIds);

		insertRptData(9101, "2026-03-01", "a5");
		// The second run must export only a5, because the stored sequence ids skip rows already
		// written.
		assertEquals("true", SystemTaskMain.run("GetRptData", "-p", "node-rpt,9101,9102"));
		List<String> newFiles = new ArrayList<String>(Arrays.asList(NODE_DIR.list()));
		// Only the files created by the second run remain for checking.
		newFiles.removeAll(files);
		assertEquals(Arrays.asList("1", "a5"), exported(newFiles));

		// A node parameter of ../x must make the command report false.
		assertEquals("false", SystemTaskMain.run("GetRptData", "-p", "../x,9101"));
	}

	/** 文件大小上限2KB的进程里, 第一个文件写到c2时失败: 报告false且不记序号, 下次运行四行全部导出 */
	@Test
	public void getRptDataReportsFailedWrite() throws Exception {
		clearRptData("9103");
		insertRptData(9103, "2026-02-01", "c1", "c2", "c3", "c4");
		// 3000 characters push c2's line past the child process's 2KB file size limit.
		jdbcTemplate.execute("update TL_RPTDATA set VC2MESSAGECONTENT = repeat('x', 3000) where VC2MSGID = 'c2'");

		// The child JVM runs under ulimit -f 2, with $0 and $1 bound to the java binary and the
		// classpath. -XX:-UsePerfData stops the JVM from creating its perf data file, and stderr
		// is discarded.
		Process process = new ProcessBuilder("bash", "-c", "ulimit -f 2; exec \"$0\" -XX:-UsePerfData -cp \"$1\" "
				+ SystemTaskMain.class.getName() + " GetRptData -p node-rpt,9103",
				System.getProperty("java.home") + "/bin/java", System.getProperty("java.class.path"))
				.redirectError(ProcessBuilder.Redirect.DISCARD).start();
		List<String> out = new BufferedReader(new InputStreamReader(process.getInputStream(), "UTF-8")).lines().collect(Collectors.toList());
		// The printed command result is the final line of stdout.
		assertEquals("false", out.get(out.size() - 1));
		// A missing seqid.txt shows that the failed run stored no progress.
		assertFalse(SEQ_FILE.exists());

		// The in-process rerun has no size limit and must export all four rows, c2 included, as
		// 2+1 then 1.
		assertEquals("true", SystemTaskMain.run("GetRptData", "-p", "node-rpt,9103"));
		assertEquals(Arrays.asList("1", "1", "2", "c1", "c2", "c3", "c4"), exported(Arrays.asList(NODE_DIR.list())));
	}

	/** 各文件的行数, 再加上所有行的VC2MSGID, 各自排序 */
	private static List<String> exported(List<String> files) throws Exception {
		List<String> counts = new ArrayList<String>(), msgIds = new ArrayList<String>();
		for (String name : files) {
			// Any file whose name breaks this pattern fails the test.
			assertTrue(name, name.matches("repush_report_\\d{10}_000\\d_\\d{4}\\.txt"));
			List<String> lines = Files.readAllLines(new File(NODE_DIR, name).toPath());
			counts.add(String.valueOf(lines.size()));
			for (String line : lines) {
				// split drops trailing empty strings, so a line whose last field is empty would
				// count fewer than 18 fields.
				String[] fields = line.split("\t");
				assertEquals(18, fields.length);
				msgIds.add(fields[10]);
			}
		}
		Collections.sort(counts);
		Collections.sort(msgIds);
		// Counts come first, then ids, so a single assertEquals covers both.
		counts.addAll(msgIds);
		return counts;
	}

	/** 清空导出目录、序号文件和这些模块的行 */
	private static void clearRptData(String moduleIds) {
		// Removing the files and seqid.txt as well as the rows stops earlier runs from affecting
		// counts or stored ids.
		FileSystemUtils.deleteRecursively(NODE_DIR);
		SEQ_FILE.delete();
		jdbcTemplate.execute("delete from TL_RPTDATA where NUMMODULEID in (" + moduleIds + ")");
	}

	private static void insertRptData(int moduleId, String day, String... msgIds) {
		for (String msgId : msgIds) {
			// NUMSEQID is not supplied here; lastSeqId reads back the values the table assigned.
			jdbcTemplate.update("insert into TL_RPTDATA (NUMSRCSEQID, DATRECVTIME, VC2DESTMOBILE, VC2MSGID, NUMMODULEID)"
					+ " values (1, ?::timestamp, '13800000000', ?, ?)", day, msgId, moduleId);
		}
	}

	private static long lastSeqId(int moduleId) {
		return jdbcTemplate.queryForObject("select max(NUMSEQID) from TL_RPTDATA where NUMMODULEID = ?", Long.class, moduleId);
	}

	@Test
	public void getBlackListToDataWritesEveryNumber() throws Exception {
		// on conflict do nothing lets reruns insert numbers that already exist.
		jdbcTemplate.execute("insert into TL_BLACKLIST values ('13900009001'), ('13900009002') on conflict do nothing");
		assertEquals("开始执行", SystemTaskMain.run("GetBlackListToData", "-p", "node-black"));
		List<String> lines = Files.readAllLines(new File("target/test-data/blacklist/node-black/blacklist.txt").toPath());
		assertTrue(lines.containsAll(Arrays.asList("13900009001", "13900009002")));
		// A line count equal to the table's row count means the file holds every number and
		// nothing more.
		assertEquals(jdbcTemplate.queryForObject("select count(*) from TL_BLACKLIST", Integer.class).intValue(), lines.size());
		// Without -p the command returns a prompt string instead of exporting.
		assertEquals("请写入-p命令", SystemTaskMain.run("GetBlackListToData"));
	}
}
