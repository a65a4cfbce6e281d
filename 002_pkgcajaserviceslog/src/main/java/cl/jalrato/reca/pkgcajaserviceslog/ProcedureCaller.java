/*
 * Static helpers run a CallableStatement, copy each returned result set into a disconnected
 * CachedRowSet, and turn the collected list into a RowSet array for subclasses.
 */
package cl.jalrato.reca.pkgcajaserviceslog;

import com.sun.rowset.CachedRowSetImpl;

import java.sql.CallableStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.sql.RowSet;
import javax.sql.rowset.CachedRowSet;

public abstract class ProcedureCaller {
    
    protected static final int ORACLE_CURSOR = -10;
    
    /**
     * Executes the call and collects every returned result set until no
     * result sets or update counts remain.
     */
    protected static void executeCall(CallableStatement call, ArrayList resultSets) throws SQLException {
        boolean haveRset = call.execute();
        int rowsAffected = 0;
        // Per JDBC, results end only when getMoreResults is false and getUpdateCount is -1;
        // rowsAffected starts at 0 so the loop runs even when execute returns false.
        while (haveRset || rowsAffected != -1) {
            if (haveRset) {
                addResultSet(call.getResultSet(), resultSets);
            } else {
                rowsAffected = call.getUpdateCount();
            }
            haveRset = call.getMoreResults();
        }
    }
    
    protected static void addResultSet(ResultSet resultSet, ArrayList resultSets) throws SQLException {
        // Copying the rows lets them be read after the statement closes.
        CachedRowSet rowSet = new CachedRowSetImpl();
        rowSet.populate(resultSet);
        resultSets.add(rowSet);
    }
    
    protected static RowSet[] toRowSets(ArrayList resultSets) {
        // A typed array makes toArray return RowSet[], so the cast holds; an empty list gives
        // length zero.
        RowSet[] array = new RowSet[resultSets.size()];
        return (RowSet[]) resultSets.toArray(array);
    }
    
}
