/*
 * Calls the stored procedure RECA.PKG_CAJA_SERVICES_TRX.CONSULTA_DEUDA_CAJA_RS and packs its
 * numeric out value and any row sets into a ConsultaDeudaCajaRsResult. The DataSource overload
 * opens a connection, hands it to the Connection overload and closes it afterwards, even when the
 * call throws. The Connection overload picks the call shape from the JDBC URL: on Oracle the rows
 * come back through an extra cursor out parameter, and on other drivers they are read as result
 * sets produced by execution.
 */
package cl.jalrato.reca.pkgcajaservicestrx;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Date;

import javax.sql.DataSource;
import javax.sql.RowSet;

public class ConsultaDeudaCajaRsCaller extends ProcedureCaller {
	
	public static ConsultaDeudaCajaRsResult execute(
		DataSource dataSource, 
		BigDecimal inClienteTipo, 
		BigDecimal inRutRol, 
		String inRutRolDv, 
		BigDecimal inFormCod, 
		String inFormVer, 
		BigDecimal inFormFolio, 
		Date inFechaVcto, 
		Date inPeriodo) throws SQLException {
		Connection conn = dataSource.getConnection();
		try {
			return execute(
				conn, 
				inClienteTipo, 
				inRutRol, 
				inRutRolDv, 
				inFormCod, 
				inFormVer, 
				inFormFolio, 
				inFechaVcto, 
				inPeriodo);
		} finally {
			conn.close();
		}
	}
	
	public static ConsultaDeudaCajaRsResult execute(
		Connection conn, 
		BigDecimal inClienteTipo, 
		BigDecimal inRutRol, 
		String inRutRolDv, 
		BigDecimal inFormCod, 
		String inFormVer, 
		BigDecimal inFormFolio, 
		Date inFechaVcto, 
		Date inPeriodo) throws SQLException {
		CallableStatement call;
		ConsultaDeudaCajaRsResult result = new ConsultaDeudaCajaRsResult();
		ArrayList resultSets = new ArrayList();
		// Only URLs starting with "jdbc:oracle:" take the ten-placeholder form; any other driver
		// gets nine placeholders and no cursor parameter, so parameter 9 is the out value in both
		// forms.
		if (conn.getMetaData().getURL().startsWith("jdbc:oracle:")) {
			call = conn.prepareCall(
				"{call RECA.PKG_CAJA_SERVICES_TRX.CONSULTA_DEUDA_CAJA_RS(?,?,?,?,?,?,?,?,?,?)}");
			try {
				call.setBigDecimal(1, inClienteTipo);
				call.setBigDecimal(2, inRutRol);
				call.setString(3, inRutRolDv);
				call.setBigDecimal(4, inFormCod);
				call.setString(5, inFormVer);
				call.setBigDecimal(6, inFormFolio);
				call.setTimestamp(7, toTimestamp(inFechaVcto));
				call.setTimestamp(8, toTimestamp(inPeriodo));
				call.registerOutParameter(9, Types.NUMERIC);
				call.registerOutParameter(10, oracle.jdbc.OracleTypes.CURSOR);
				call.execute();
				result.setOutErrlvl(call.getBigDecimal(9));
				// The cursor arrives as a ResultSet from getObject and is converted before the
				// finally block closes the statement.
				resultSets.add(toRowSet((ResultSet) call.getObject(10)));
			} finally {
				call.close();
			}
		} else {
			call = conn.prepareCall(
				"{call RECA.PKG_CAJA_SERVICES_TRX.CONSULTA_DEUDA_CAJA_RS(?,?,?,?,?,?,?,?,?)}");
			try {
				call.setBigDecimal(1, inClienteTipo);
				call.setBigDecimal(2, inRutRol);
				call.setString(3, inRutRolDv);
				call.setBigDecimal(4, inFormCod);
				call.setString(5, inFormVer);
				call.setBigDecimal(6, inFormFolio);
				call.setTimestamp(7, toTimestamp(inFechaVcto));
				call.setTimestamp(8, toTimestamp(inPeriodo));
				call.registerOutParameter(9, Types.NUMERIC);
				boolean haveRset;
				int updateCount = 0;
				// The loop runs while the current result is a result set or the last update count
				// is not -1, which JDBC uses to mean no results remain; for example, results of
				// rows, then an update count of 0, then the end yield one row set.
				for (haveRset = call.execute(); haveRset || updateCount != -1; haveRset = call.getMoreResults()) {
					if (!haveRset)
						updateCount = call.getUpdateCount();
					else
						resultSets.add(toRowSet(call.getResultSet()));
				}

				// The out value is read only after the loop has consumed every result.
				result.setOutErrlvl(call.getBigDecimal(9));
			} finally {
				call.close();
			}
		}
		// When no row sets were collected, setRowSets is never called and the result keeps its
		// default.
		if (resultSets.size() > 0) {
			RowSet rowSets[] = new RowSet[resultSets.size()];
			result.setRowSets((RowSet[]) resultSets.toArray(rowSets));
		}
		return result;
	}

}
