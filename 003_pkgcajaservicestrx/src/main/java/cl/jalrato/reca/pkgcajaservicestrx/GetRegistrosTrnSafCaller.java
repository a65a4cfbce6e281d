/*
 * Calls RECA.PKG_CAJA_SERVICES_TRX.GET_REGISTROS_TRN_SAF with a single folio argument and returns
 * only the row sets it produces, with no numeric out value. The DataSource overload manages the
 * connection's lifetime, and the Connection overload uses a cursor out parameter on Oracle URLs or
 * a result-set loop on other drivers.
 */
package cl.jalrato.reca.pkgcajaservicestrx;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.sql.DataSource;
import javax.sql.RowSet;

public class GetRegistrosTrnSafCaller extends ProcedureCaller {
	
	public static GetRegistrosTrnSafResult execute(DataSource dataSource, BigDecimal inFolioEnvio) throws SQLException {
		Connection conn = dataSource.getConnection();
		try {
			return execute(conn, inFolioEnvio);
		} finally {
			conn.close();
		}
	}
	
	public static GetRegistrosTrnSafResult execute(Connection conn, BigDecimal inFolioEnvio) throws SQLException {
		CallableStatement call;
		GetRegistrosTrnSafResult result = new GetRegistrosTrnSafResult();
		ArrayList resultSets = new ArrayList();
		if (conn.getMetaData().getURL().startsWith("jdbc:oracle:")) {
			call = conn.prepareCall(
				"{call RECA.PKG_CAJA_SERVICES_TRX.GET_REGISTROS_TRN_SAF(?,?)}");
			try {
				call.setBigDecimal(1, inFolioEnvio);
				call.registerOutParameter(2, oracle.jdbc.OracleTypes.CURSOR);
				call.execute();
				resultSets.add(toRowSet((ResultSet) call.getObject(2)));
			} finally {
				call.close();
			}
		} else {
			call = conn.prepareCall(
				"{call RECA.PKG_CAJA_SERVICES_TRX.GET_REGISTROS_TRN_SAF(?)}");
			try {
				call.setBigDecimal(1, inFolioEnvio);
				boolean haveRset;
				int updateCount = 0;
				// Every result set is converted in order, and update counts are skipped until
				// getUpdateCount returns -1 with no result set pending.
				for (haveRset = call.execute(); haveRset || updateCount != -1; haveRset = call.getMoreResults()) {
					if (!haveRset)
						updateCount = call.getUpdateCount();
					else
						resultSets.add(toRowSet(call.getResultSet()));
				}
			} finally {
				call.close();
			}
		}
		// An empty list leaves the result's row sets unset.
		if (resultSets.size() > 0) {
			RowSet rowSets[] = new RowSet[resultSets.size()];
			result.setRowSets((RowSet[]) resultSets.toArray(rowSets));
		}
		return result;
	}

}
