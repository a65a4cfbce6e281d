/*
 * Calls the procedure PKG_CLASE_AR.GET_ITEMSPRINT for a form id and a context and returns only the
 * result sets it produces. Unlike the function callers, it binds no out parameter.
 */
package cl.jalrato.reca.pkgclasear;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.sql.DataSource;
import javax.sql.RowSet;

public class GetItemsprintCaller extends ProcedureCaller {

	public static GetItemsprintResult execute(DataSource dataSource, 
			BigDecimal inFrmId, 
			String inContext) throws SQLException {
		
		Connection conn = dataSource.getConnection();
		
		try {
			return execute(conn, inFrmId, inContext);
		}
		finally {
			conn.close();
		}
	}
	
	public static GetItemsprintResult execute(Connection conn, 
			BigDecimal inFrmId, 
			String inContext) throws SQLException {
		
		GetItemsprintResult result = new GetItemsprintResult();
        ArrayList resultSets = new ArrayList();
		
		CallableStatement call = conn.prepareCall(
				"{call PKG_CLASE_AR.GET_ITEMSPRINT(?,?)}");
		
		try {
			call.setBigDecimal(1, inFrmId);
			call.setString(2, inContext);
	      int updateCount = 0;
	      boolean haveRset = call.execute();
	      while ((haveRset) || (updateCount != -1)) {
	        // no result set: read the update count, -1 means no more results
	        if (!haveRset) {
	          updateCount = call.getUpdateCount();
	        } else {
	        	// Each ResultSet is converted before getMoreResults is called, because that call
	        	// closes the current one; converting afterwards would read a closed cursor.
	        	resultSets.add(toRowSet(call.getResultSet()));
	        }
	        haveRset = call.getMoreResults();
	      }
			
		}
		finally {
			call.close();
		}
		
		// When there are no result sets, setRowSets is skipped and the result keeps its initial
		// row-set state rather than receiving an empty array.
		if (resultSets.size() > 0) {
	        RowSet[] rowSets = new RowSet[resultSets.size()];
	        result.setRowSets((RowSet[])resultSets.toArray(rowSets));
	     }

		return result;
	}
}
