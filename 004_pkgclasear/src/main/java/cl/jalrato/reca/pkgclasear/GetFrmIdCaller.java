/*
 * Calls the stored function PKG_CLASE_AR.GET_FRM_ID with a form type, a marks string and a
 * context, returning its NUMERIC value plus any result sets it produced.
 * PkgClaseArBean.generaArPdf uses the returned value as the form id for its item lookups.
 */
package cl.jalrato.reca.pkgclasear;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.sql.DataSource;
import javax.sql.RowSet;

public class GetFrmIdCaller extends ProcedureCaller {

	public static GetFrmIdResult execute(DataSource dataSource, 
			BigDecimal inFormTipo, 
			String inMarcasstr, 
			String inContext) throws SQLException {
		
		Connection conn = dataSource.getConnection();
		
		try {
			return execute(conn, inFormTipo, inMarcasstr, inContext);
		}
		finally {
			conn.close();
		}
	}
	
	public static GetFrmIdResult execute(Connection conn, 
			BigDecimal inFormTipo, 
			String inMarcasstr, 
			String inContext) throws SQLException {
		
		GetFrmIdResult result = new GetFrmIdResult();
        ArrayList resultSets = new ArrayList();
		
		// The leading ? is the function's return value, so parameter 1 is the out slot and the
		// three inputs shift to positions 2 to 4.
		CallableStatement call = conn.prepareCall(
				"{? = call PKG_CLASE_AR.GET_FRM_ID(?,?,?)}");
		
		try {
			call.registerOutParameter(1, java.sql.Types.NUMERIC);
			call.setBigDecimal(2, inFormTipo);
			call.setString(3, inMarcasstr);
			call.setString(4, inContext);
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
			
			// The return value is read only after every result is consumed, which is the order
			// JDBC needs for output values to work across drivers.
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
