/*
 * Calls the stored function PKG_CLASE_AR.GET_ITM_CODE_USAGE for an item code and a context,
 * returning its NUMERIC value and any result sets.
 */
package cl.jalrato.reca.pkgclasear;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.sql.DataSource;
import javax.sql.RowSet;

public class GetItmCodeUsageCaller extends ProcedureCaller {

	public static GetItmCodeUsageResult execute(DataSource dataSource, 
			BigDecimal inItmCode, 
			String inContext) throws SQLException {
		
		// The DataSource overload owns its connection and closes it even when execute throws.
		// Callers that need one connection across several calls pass a Connection instead.
		Connection conn = dataSource.getConnection();
		
		try {
			return execute(conn, inItmCode, inContext);
		}
		finally {
			conn.close();
		}
	}
	
	public static GetItmCodeUsageResult execute(Connection conn, 
			BigDecimal inItmCode, 
			String inContext) throws SQLException {
		
		GetItmCodeUsageResult result = new GetItmCodeUsageResult();
        ArrayList resultSets = new ArrayList();
		
		CallableStatement call = conn.prepareCall(
				"{? = call PKG_CLASE_AR.GET_ITM_CODE_USAGE(?,?)}");
		
		try {
			call.registerOutParameter(1, java.sql.Types.NUMERIC);
			call.setBigDecimal(2, inItmCode);
			call.setString(3, inContext);
	      int updateCount = 0;
	      boolean haveRset = call.execute();
	      // Example with a function that yields one result set: execute returns true and a row set
	      // is added, then getMoreResults returns false. Because updateCount is still 0, the loop
	      // runs again, getUpdateCount gives -1, and the loop ends with one row set.
	      while ((haveRset) || (updateCount != -1)) {
	        // no result set: read the update count, -1 means no more results
	        if (!haveRset) {
	          updateCount = call.getUpdateCount();
	        } else {
	        	resultSets.add(toRowSet(call.getResultSet()));
	        }
	        haveRset = call.getMoreResults();
	      }
			
			// getBigDecimal returns null when the function's value is SQL NULL.
			result.setReturnValue(call.getBigDecimal(1));
			
		}
		finally {
			call.close();
		}
		
		if (resultSets.size() > 0) {
	        RowSet[] rowSets = new RowSet[resultSets.size()];
	        result.setRowSets((RowSet[])resultSets.toArray(rowSets));
	     }

		return result;
	}
}
