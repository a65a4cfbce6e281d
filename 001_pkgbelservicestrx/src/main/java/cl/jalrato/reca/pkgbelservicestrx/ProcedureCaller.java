/*
 * Shared helpers for procedure callers: copy a JDBC result set into an in-memory WebLogic cached
 * row set, and turn plain dates into timestamps.
 */
package cl.jalrato.reca.pkgbelservicestrx;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;

import javax.sql.RowSet;

import weblogic.jdbc.rowset.RowSetFactory;
import weblogic.jdbc.rowset.WLCachedRowSet;

public abstract class ProcedureCaller {
    protected static final int ORACLE_CURSOR = -10;
    protected static RowSet toRowSet(ResultSet resultSet) throws SQLException {
        RowSetFactory factory = RowSetFactory.newInstance();
        WLCachedRowSet rowSet = factory.newCachedRowSet();
        // Reads the result set's rows into memory, so the row set stays usable after the source
        // closes.
        rowSet.populate(resultSet);
        return rowSet;
    }

    /**
     * Convert a Date --which may not be a Timestamp instance-- into a Timestamp.
     */
    protected static Timestamp toTimestamp(Date date) {
        // Null and existing Timestamps pass through unchanged.
        return date == null || date instanceof Timestamp ? (Timestamp)date : new Timestamp(date.getTime());
    }
}
