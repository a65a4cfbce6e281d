/*
 * Calls the stored function PKG_CLASE_AR.PROCESAR with a data string and a context, returning its
 * VARCHAR value as a String along with any result sets.
 */
package cl.jalrato.reca.pkgclasear;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.sql.DataSource;
import javax.sql.RowSet;

public class ProcesarCaller extends ProcedureCaller {

	public static ProcesarResult execute(DataSource dataSource, 
			String inData, 
			String inContext) throws SQLException {
		
		Connection conn = dataSource.getConnection();
		
		try {
			return execute(conn, inData, inContext);
		}
		finally {
			conn.close();
		}
	}
	
	public static ProcesarResult execute(Connection conn, 
			String inData, 
			String inContext) throws SQLException {
		
		ProcesarResult result = new ProcesarResult();
        ArrayList resultSets = new ArrayList();
		
		CallableStatement call = conn.prepareCall(
				"{? = call PKG_CLASE_AR.PROCESAR(?,?)}");
		
		try {
			// Because the out slot is registered as VARCHAR, the value is read with getString at
			// index 1 once the results have been drained.
			call.registerOutParameter(1, java.sql.Types.VARCHAR);
			call.setString(2, inData);
			call.setString(3, inContext);
	      // updateCount starts at 0, not -1, so the loop is entered even when the first result is
	      // an update count rather than a result set.
	      int updateCount = 0;
	      boolean haveRset = call.execute();
	      while ((haveRset) || (updateCount != -1)) {
	        // no result set: read the update count, -1 means no more results
	        if (!haveRset) {
	          updateCount = call.getUpdateCount();
	        } else {
	        	resultSets.add(toRowSet(call.getResultSet()));
	        }
	        haveRset = call.getMoreResults();
	      }
			
			result.setReturnValue(call.getString(1));
			
		}
		finally {
			call.close();
		}
		
		if (resultSets.size() > 0) {
	        RowSet[] rowSets = new RowSet[resultSets.size()];
	        // toArray fills the exactly sized array in place, and the cast then returns it as
	        // RowSet[].
	        result.setRowSets((RowSet[])resultSets.toArray(rowSets));
	     }

		return result;
	}
}
