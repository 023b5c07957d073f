/*
 * Base for data-access classes. It holds an injected JdbcTemplate and turns query rows into one
 * XML string. The setter must be called before loadXml is used.
 */
package com.altaza.common.base;

import java.util.List;
import java.util.Map;

import org.springframework.jdbc.core.JdbcTemplate;

public abstract class BaseBLL {
	protected JdbcTemplate jdbcTemplate;

	public void setJdbcTemplate(JdbcTemplate jdbcTemplate) {
		this.jdbcTemplate = jdbcTemplate;
	}

	/** 表的全部记录转成XML */
	protected String loadXml(String table) {
		// The table name is concatenated into the SQL, and rows come back ordered by the first
		// column.
		return toXml(table, jdbcTemplate.queryForList("select * from " + table + " order by 1"));
	}

	/** 每条记录一个ROW元素, 每列一个子元素 */
	protected static String toXml(String root, List<Map<String, Object>> rows) {
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<" + root + ">\n");
		for (Map<String, Object> row : rows) {
			xml.append("\t<ROW>");
			for (Map.Entry<String, Object> column : row.entrySet()) {
				// Names are upper-cased, and elements follow each row map's own entry order.
				String name = column.getKey().toUpperCase();
				// A null value becomes an empty element, e.g. <NUMGATEWAYID></NUMGATEWAYID>.
				String value = column.getValue() == null ? "" : column.getValue().toString();
				// & is replaced first so that the &lt; and &gt; just inserted are not escaped a
				// second time.
				xml.append('<').append(name).append('>')
						.append(value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"))
						.append("</").append(name).append('>');
			}
			xml.append("</ROW>\n");
		}
		return xml.append("</").append(root).append(">\n").toString();
	}
}
