package cl.jalrato.reca.pkgcajaservicestrx;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;

import javax.sql.DataSource;
import javax.sql.RowSet;

/**
 * Clase plugin para llamar al procedimiento almacenado RECA.PKG_CAJA_SERVICES_TRX.AR_PAGAR_CAJA devolviendo cualquier cantidad de resultsets.
 * 
 */
public class ArPagarCajaCaller extends ProcedureCaller {
	
	/**
	 * Ejecuta el procedimiento almacenado usando una conexión obtenida desde <i>dataSource</i>.
	 * 
	 * @param dataSource origen del <tt>javax.sql.DataSource</tt> desde el cual obtener la conexión.
	 * @return un <tt>ArPagarCajaResult</tt>
	 * @throws SQLException
	 */
	public static ArPagarCajaResult execute(DataSource dataSource, String inUser, BigDecimal inRutIra, String inRutIraDv, String inCodigoBarra, String inIdOrigen, String inPaquete, String inRuta, BigDecimal inFolioF01, Date inFechaOrigen, BigDecimal inLoteCanal, BigDecimal inLoteTipo, BigDecimal inCutMovEstado, String inEsReversa, String inFrmOpcion, String inFmtDataErr, String inOperacionFecha, String inTurno, String inTerminal, BigDecimal inTicket, BigDecimal inSecInstrum, String inMedioPago, BigDecimal inMontoPago, BigDecimal inComuna, String inIngresoForzado, BigDecimal inTesoreriaAbif, String inEnviaTrnSaf) throws SQLException {
		Connection conn = dataSource.getConnection();
		try {
			return execute(conn, inUser, inRutIra, inRutIraDv, inCodigoBarra, inIdOrigen, inPaquete, inRuta, inFolioF01, inFechaOrigen, inLoteCanal, inLoteTipo, inCutMovEstado, inEsReversa, inFrmOpcion, inFmtDataErr, inOperacionFecha, inTurno, inTerminal, inTicket, inSecInstrum, inMedioPago, inMontoPago, inComuna, inIngresoForzado, inTesoreriaAbif, inEnviaTrnSaf);
		} finally {
			conn.close();
		}
	}
	
	/**
	 * Ejecuta el procedimiento almacenado usando la conexión indicada.
	 * <p>NOTA: Cuando se usa este método, la conexión proporcionada no se cierra (se mantiene abierta).</p>
	 * 
	 * @param conn la <tt>java.sql.Connection</tt> a usar.
	 * @return un <tt>ArPagarCajaResult</tt>
	 * @throws SQLException
	 */
	public static ArPagarCajaResult execute(Connection conn, String inUser, BigDecimal inRutIra, String inRutIraDv, String inCodigoBarra, String inIdOrigen, String inPaquete, String inRuta, BigDecimal inFolioF01, Date inFechaOrigen, BigDecimal inLoteCanal, BigDecimal inLoteTipo, BigDecimal inCutMovEstado, String inEsReversa, String inFrmOpcion, String inFmtDataErr, String inOperacionFecha, String inTurno, String inTerminal, BigDecimal inTicket, BigDecimal inSecInstrum, String inMedioPago, BigDecimal inMontoPago, BigDecimal inComuna, String inIngresoForzado, BigDecimal inTesoreriaAbif, String inEnviaTrnSaf) throws SQLException {
 
		ArPagarCajaResult result = new ArPagarCajaResult();
		ArrayList resultSets = new ArrayList();
 
		if (conn.getMetaData().getURL().startsWith("jdbc:oracle:")) {    // Oracle

			CallableStatement call = conn.prepareCall("{call RECA.PKG_CAJA_SERVICES_TRX.AR_PAGAR_CAJA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}");
			try {
				call.setString(1, inUser);
				call.setBigDecimal(2, inRutIra);
				call.setString(3, inRutIraDv);
				call.setString(4, inCodigoBarra);
				call.setString(5, inIdOrigen);
				call.setString(6, inPaquete);
				call.setString(7, inRuta);
				call.setBigDecimal(8, inFolioF01);
				call.setTimestamp(9, toTimestamp(inFechaOrigen));
				call.setBigDecimal(10, inLoteCanal);
				call.setBigDecimal(11, inLoteTipo);
				call.setBigDecimal(12, inCutMovEstado);
				call.setString(13, inEsReversa);
				call.setString(14, inFrmOpcion);
				call.setString(15, inFmtDataErr);
				call.setString(16, inOperacionFecha);
				call.setString(17, inTurno);
				call.setString(18, inTerminal);
				call.setBigDecimal(19, inTicket);
				call.setBigDecimal(20, inSecInstrum);
				call.setString(21, inMedioPago);
				call.setBigDecimal(22, inMontoPago);
				call.setBigDecimal(23, inComuna);
				call.setString(24, inIngresoForzado);
				call.setBigDecimal(25, inTesoreriaAbif);
				call.setString(26, inEnviaTrnSaf);
				call.registerOutParameter(27, java.sql.Types.NUMERIC);
				call.registerOutParameter(28, java.sql.Types.VARCHAR);
				call.registerOutParameter(29, java.sql.Types.VARCHAR);
				call.registerOutParameter(30, oracle.jdbc.OracleTypes.CURSOR);
				call.registerOutParameter(31, java.sql.Types.TIMESTAMP);

				call.execute();

				result.setOutErrlvl(call.getBigDecimal(27));
				result.setOutMensajes(call.getString(28));
				result.setOutContestId(call.getString(29));
				resultSets.add(toRowSet((ResultSet) call.getObject(30)));
				result.setOutFechaContable(call.getTimestamp(31));

			} finally {
				call.close();
			}

		} else {    // non-Oracle

			CallableStatement call = conn.prepareCall("{call RECA.PKG_CAJA_SERVICES_TRX.AR_PAGAR_CAJA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}");
			try {
				call.setString(1, inUser);
				call.setBigDecimal(2, inRutIra);
				call.setString(3, inRutIraDv);
				call.setString(4, inCodigoBarra);
				call.setString(5, inIdOrigen);
				call.setString(6, inPaquete);
				call.setString(7, inRuta);
				call.setBigDecimal(8, inFolioF01);
				call.setTimestamp(9, toTimestamp(inFechaOrigen));
				call.setBigDecimal(10, inLoteCanal);
				call.setBigDecimal(11, inLoteTipo);
				call.setBigDecimal(12, inCutMovEstado);
				call.setString(13, inEsReversa);
				call.setString(14, inFrmOpcion);
				call.setString(15, inFmtDataErr);
				call.setString(16, inOperacionFecha);
				call.setString(17, inTurno);
				call.setString(18, inTerminal);
				call.setBigDecimal(19, inTicket);
				call.setBigDecimal(20, inSecInstrum);
				call.setString(21, inMedioPago);
				call.setBigDecimal(22, inMontoPago);
				call.setBigDecimal(23, inComuna);
				call.setString(24, inIngresoForzado);
				call.setBigDecimal(25, inTesoreriaAbif);
				call.setString(26, inEnviaTrnSaf);
				call.registerOutParameter(27, java.sql.Types.NUMERIC);
				call.registerOutParameter(28, java.sql.Types.VARCHAR);
				call.registerOutParameter(29, java.sql.Types.VARCHAR);
				call.registerOutParameter(30, java.sql.Types.TIMESTAMP);

				// boolean que indica si el resultado actual es un ResultSet
				// o un número de actualizaciones.
				boolean haveRset = false;

				// execute retorna true si el primer resultado es un ResultSet,
				// o false si es un número de actualizaciones.
				haveRset = call.execute();

				// -1 en updateCount indica que no hay más resultados.
				int updateCount = 0;

				// Según la implementación de JDBC las sentencias que retornan sólo
				// un número de actualizaciones pueden indicar esto como haveRset==false
				// con updateCount>=0, o como haveRset==false con updateCount==-1.
				// Por esa razón no podemos usar updateCount para detectar
				// la condición de último resultado.
				while ( haveRset || updateCount != -1 ) {

					if ( ! haveRset ) {

						// No hay ResultSet, por lo que en realidad 
						// tenemos un número de actualizaciones.
						updateCount = call.getUpdateCount();

					} else {

						// Los resultados actuales son un ResultSet. 
						resultSets.add(toRowSet(call.getResultSet()));

					}

					// Nos preparamos para la siguiente iteración.

					// Avanzamos al siguiente resultado.  getMoreResults
					// retorna true si es un ResultSet.
					haveRset = call.getMoreResults();

				}

				result.setOutErrlvl(call.getBigDecimal(27));
				result.setOutMensajes(call.getString(28));
				result.setOutContestId(call.getString(29));
				result.setOutFechaContable(call.getTimestamp(30));

			} finally {
				call.close();
			}

		}

		if (resultSets.size() > 0) {
			RowSet[] rowSets = new RowSet[resultSets.size()];
			result.setRowSets((RowSet[]) resultSets.toArray(rowSets));
		}

		return result;
	}

}
