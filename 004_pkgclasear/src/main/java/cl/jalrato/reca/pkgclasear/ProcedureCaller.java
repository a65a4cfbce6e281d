/*
 * A base class for procedure callers. Its toRowSet copies an open ResultSet into a cached row set,
 * so the rows stay readable after the statement and connection close.
 */
package cl.jalrato.reca.pkgclasear;

import java.sql.ResultSet;
import java.sql.SQLException;

import javax.sql.RowSet;

import weblogic.jdbc.rowset.RowSetFactory;
import weblogic.jdbc.rowset.WLCachedRowSet;

public abstract class ProcedureCaller {

	protected static final int ORACLE_CURSOR = -10;

    protected static RowSet toRowSet(ResultSet resultSet) throws SQLException {
        RowSetFactory factory = RowSetFactory.newInstance();
        WLCachedRowSet rowSet = factory.newCachedRowSet();
        // Reads every row into memory, so large results use heap in proportion to their size.
        rowSet.populate(resultSet);
        return rowSet;
    }
}
