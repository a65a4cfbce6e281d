package cl.jalrato.reca.pkgcajaservicestrx;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.sql.DataSource;
import javax.sql.RowSet;

/**
 * Clase plugin para llamar al procedimiento almacenado RECA.PKG_CAJA_SERVICES_TRX.AR_CONSULTAR devolviendo cualquier cantidad de resultsets.
 * 
 */
public class ArConsultarCaller extends ProcedureCaller {
	
	/**
	 * Ejecuta el procedimiento almacenado usando una conexión obtenida desde <i>dataSource</i>.
	 * 
	 * @param dataSource origen del <tt>javax.sql.DataSource</tt> desde el cual obtener la conexión.
	 * @return un <tt>ArConsultarResult</tt>
	 * @throws SQLException
	 */
	public static ArConsultarResult execute(DataSource dataSource, String inCodigoBarra, BigDecimal inFolioAr) throws SQLException {
		Connection conn = dataSource.getConnection();
		try {
			return execute(conn, inCodigoBarra, inFolioAr);
		} finally {
			conn.close();
		}
	}
	
	/**
	 * Ejecuta el procedimiento almacenado usando la conexión indicada.
	 * <p>NOTA: Cuando se usa este método, la conexión proporcionada no se cierra (se mantiene abierta).</p>
	 * 
	 * @param conn la <tt>java.sql.Connection</tt> a usar.
	 * @return un <tt>ArConsultarResult</tt>
	 * @throws SQLException
	 */
	public static ArConsultarResult execute(Connection conn, String inCodigoBarra, BigDecimal inFolioAr) throws SQLException {
 
		ArConsultarResult result = new ArConsultarResult();
		ArrayList resultSets = new ArrayList();
 
		if (conn.getMetaData().getURL().startsWith("jdbc:oracle:")) {    // Oracle

			CallableStatement call = conn.prepareCall("{call RECA.PKG_CAJA_SERVICES_TRX.AR_CONSULTAR(?,?,?)}");
			try {
				call.setString(1, inCodigoBarra);
				call.setBigDecimal(2, inFolioAr);
				call.registerOutParameter(3, oracle.jdbc.OracleTypes.CURSOR);

				call.execute();

				resultSets.add(toRowSet((ResultSet) call.getObject(3)));

			} finally {
				call.close();
			}

		} else {    // non-Oracle

			CallableStatement call = conn.prepareCall("{call RECA.PKG_CAJA_SERVICES_TRX.AR_CONSULTAR(?,?)}");
			try {
				call.setString(1, inCodigoBarra);
				call.setBigDecimal(2, inFolioAr);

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
