/*
 * Runs the stored procedure PKG_CLASE_AR.BUSCA_DATOS_PERSONALES with four inputs and copies its
 * seven output parameters, plus any result sets it returns, into a BuscaDatosPersonalesResult. The
 * DataSource overload borrows a connection, delegates to the Connection overload and then closes
 * it. The Connection overload leaves closing the connection to its caller.
 */
package cl.jalrato.reca.pkgclasear;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import javax.sql.DataSource;
import javax.sql.RowSet;

public class BuscaDatosPersonalesCaller
extends ProcedureCaller
{
	public static BuscaDatosPersonalesResult execute(DataSource dataSrc, BigDecimal inClienteTipo, BigDecimal inRutRol, String inRutDv, String inRolCod0)
	throws SQLException
	{
		Connection conn = dataSrc.getConnection();
		try
		{
			return execute(conn, inClienteTipo, inRutRol, inRutDv, inRolCod0);
		}
		finally
		{
			// Runs in finally, so the connection is closed even when the call throws.
			conn.close();
		}
	}
	public static BuscaDatosPersonalesResult execute(Connection conn, BigDecimal inClienteTipo, BigDecimal inRutRol, String inRutDv, String inRolCod0)
	throws SQLException
	{
		BuscaDatosPersonalesResult result = new BuscaDatosPersonalesResult();
		ArrayList				rowSets;
		int						updateCount;
		
		rowSets = new ArrayList();
	
		CallableStatement call = 
			conn.prepareCall("{call PKG_CLASE_AR.BUSCA_DATOS_PERSONALES(?,?,?,?,?,?,?,?,?,?,?)}");
		try
		{
			call.setBigDecimal(1, inClienteTipo);
			call.setBigDecimal(2, inRutRol);
			call.setString(3, inRutDv);
			call.setString(4, inRolCod0);
			call.registerOutParameter(5, Types.VARCHAR);
			call.registerOutParameter(6, Types.VARCHAR);
			call.registerOutParameter(7, Types.VARCHAR);
			call.registerOutParameter(8, Types.NUMERIC);
			call.registerOutParameter(9, Types.CHAR);
			call.registerOutParameter(10, Types.NUMERIC);
			call.registerOutParameter(11, Types.VARCHAR);
			
			boolean haveRset = call.execute();
			updateCount = 0;
			// Drains every result the call produces: the loop goes on while the current result is
			// a result set or the last update count was not -1. Because updateCount starts at 0, a
			// call whose first result is not a result set still enters once. If getUpdateCount
			// then returns -1, the loop stops with no row sets.
			for(;haveRset || (updateCount != -1);haveRset=call.getMoreResults())
			{
				/*
                This is now an update-count
				*/
				if(!haveRset)
				{
					updateCount = call.getUpdateCount();
				}
				/*
                This is a result set
				*/
				else
				{
					// Each result set is converted with the inherited toRowSet before
					// getMoreResults moves on.
					rowSets.add(toRowSet(call.getResultSet()));
				}
			}
			// Assign out parameters to result
			result.setOutNombre(call.getString(5));
			result.setOutDireccion(call.getString(6));
			result.setOutComuna(call.getString(7));
			result.setOutRutBrz(call.getBigDecimal(8));
			result.setOutRutDvBrz(call.getString(9));
			result.setOutRescode(call.getBigDecimal(10));
			result.setOutResmsg(call.getString(11));
		}
		finally
		{
			call.close();
		}
		
		// When no result sets came back, rowSets stays unset, so the result reports a count of 0.
		if(rowSets.size() > 0)
		{
			RowSet[] arrRowSets = new RowSet[rowSets.size()];
			result.setRowSets((RowSet[])rowSets.toArray(arrRowSets));
		}

		 return result;
	}
}
