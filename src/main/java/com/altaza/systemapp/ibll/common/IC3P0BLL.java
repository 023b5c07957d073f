/*
 * Describes current connection pool usage as text; may throw SQLException.
 */
package com.altaza.systemapp.ibll.common;

import java.sql.SQLException;

public interface IC3P0BLL {

	String getC3P0Info() throws SQLException;
}
