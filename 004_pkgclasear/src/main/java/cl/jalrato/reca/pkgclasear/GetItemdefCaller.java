/*
 * Runs the stored procedure PKG_CLASE_AR.GET_ITEMDEF for a form id and item code, and returns a
 * GetItemdefResult. That result holds seven OUT values plus any result sets, copied into
 * disconnected row sets. The DataSource overload borrows a connection, delegates to the Connection
 * overload, and closes the connection afterwards even on failure. The Connection overload leaves
 * the connection open, so the caller owns it.
 */
package cl.jalrato.reca.pkgclasear;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.sql.DataSource;
import javax.sql.RowSet;

public class GetItemdefCaller extends ProcedureCaller  {

	public static GetItemdefResult execute(DataSource dataSource, 
			BigDecimal inFrmId, 
			BigDecimal inItmCode) throws SQLException {
	
		Connection conn = dataSource.getConnection();
		
		try {
			return execute(conn, inFrmId, inItmCode);
		}
		finally {
			conn.close();
		}
	}
	
	/**
	 * Binds the two inputs at positions 1 and 2 and registers positions 3 to 9 as outputs. It then
	 * drains every result before reading those outputs.
	 */
	public static GetItemdefResult execute(Connection conn, 
			BigDecimal inFrmId, 
			BigDecimal inItmCode) throws SQLException {
		
		GetItemdefResult result = new GetItemdefResult();
        ArrayList resultSets = new ArrayList();
		
		// The nine placeholders and their positions must stay in step with the set, register and
		// get calls below.
		CallableStatement call = conn.prepareCall(
				"{call PKG_CLASE_AR.GET_ITEMDEF(?,?,?,?,?,?,?,?,?)}");
		
		try {
			call.setBigDecimal(1, inFrmId);
			call.setBigDecimal(2, inItmCode);
			call.registerOutParameter(3, java.sql.Types.VARCHAR);
			call.registerOutParameter(4, java.sql.Types.VARCHAR);
			call.registerOutParameter(5, java.sql.Types.VARCHAR);
			call.registerOutParameter(6, java.sql.Types.VARCHAR);
			call.registerOutParameter(7, java.sql.Types.NUMERIC);
			call.registerOutParameter(8, java.sql.Types.VARCHAR);
			call.registerOutParameter(9, java.sql.Types.NUMERIC);
	      int updateCount = 0;
	      boolean haveRset = call.execute();
	      // Stops only once a step yields no result set and an update count of -1. The initial 0
	      // lets a false execute still reach getUpdateCount.
	      while ((haveRset) || (updateCount != -1)) {
	        // no result set: read the update count, -1 means no more results
	        if (!haveRset) {
	          updateCount = call.getUpdateCount();
	        } else {
	        	// Rows are copied now because getMoreResults closes the current result set.
	        	resultSets.add(toRowSet(call.getResultSet()));
	        }
	        haveRset = call.getMoreResults();
	      }
			
			// OUT parameters are read only after all results are consumed, as JDBC advises for
			// callable statements.
			result.setOutItemdescripcion(call.getString(3));
			result.setOutItemtype(call.getString(4));
			result.setOutItemusage(call.getString(5));
			result.setOutItemprint(call.getString(6));
			result.setOutItemprintOrder(call.getBigDecimal(7));
			result.setOutItemrep(call.getString(8));
			result.setOutResultado(call.getBigDecimal(9));
			
		}
		finally {
			call.close();
		}
		
		// When no result set was returned, rowSets stays null and the result reports a count of 0.
		if (resultSets.size() > 0) {
	        RowSet[] rowSets = new RowSet[resultSets.size()];
	        result.setRowSets((RowSet[])resultSets.toArray(rowSets));
	     }

		return result;
	}
}
