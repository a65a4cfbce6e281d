/*
 * Runs PKG_BEL_SERVICES_TRX.GET_MONTOS_PAGO for one BigDecimal input and gathers six NUMERIC OUT
 * values and any result sets into a GetMontosPagoResult. The DataSource overload opens a
 * connection, delegates to the Connection overload and closes the connection in finally. The
 * Connection overload registers the parameters, drains the results, reads the OUTs and then closes
 * its statement.
 */
package cl.jalrato.reca.pkgbelservicestrx;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import javax.sql.DataSource;
import javax.sql.RowSet;

public class GetMontosPagoCaller  extends ProcedureCaller{
    
        public static GetMontosPagoResult execute(DataSource dataSource,
                                                  BigDecimal inBelTranId)  
        throws SQLException {  
        Connection conn = dataSource.getConnection();  
        try {  
            return execute(conn, inBelTranId);
        } finally {  
            conn.close();  
        }  
    }   
    
    public static GetMontosPagoResult execute(Connection conn,
                                                  BigDecimal inBelTranId )  
        throws SQLException {  
        GetMontosPagoResult result = new GetMontosPagoResult();  
        ArrayList resultSets = new ArrayList();  
        // There are seven placeholders: position 1 is the input and positions 2 to 7 are OUT
        // values.
        CallableStatement call = conn.prepareCall("{call PKG_BEL_SERVICES_TRX.GET_MONTOS_PAGO(?,?,?,?,?,?,?)}");  
        try {  
            call.setBigDecimal(1, inBelTranId);  
            // Each OUT position must be registered before execute, or its getBigDecimal read below
            // fails.
            call.registerOutParameter(2,Types.NUMERIC);  
            call.registerOutParameter(3,Types.NUMERIC);
            call.registerOutParameter(4,Types.NUMERIC);
            call.registerOutParameter(5,Types.NUMERIC);
            call.registerOutParameter(6,Types.NUMERIC);
            call.registerOutParameter(7,Types.NUMERIC);
            
            boolean hasMoreResult = call.execute();
            int updateCount = 0;
            // The loop stops only when no result set is current and the update count is -1. Each
            // result set met on the way is copied into the list.
            while(hasMoreResult || updateCount != -1) {
                if(!hasMoreResult) {
                    updateCount = call.getUpdateCount();
                } else {
                    resultSets.add(toRowSet(call.getResultSet()));
                }
                hasMoreResult = call.getMoreResults();
            }

            // Positions 2 through 7 map in order to plazo, reajustes, intereses, multas,
            // condonaciones and total. Moving a registration means moving the matching read here
            // as well.
            result.setOutMontoPlazo(call.getBigDecimal(2));  
            result.setOutReajustes(call.getBigDecimal(3));
            result.setOutIntereses(call.getBigDecimal(4));
            result.setOutMultas(call.getBigDecimal(5));
            result.setOutCondonaciones(call.getBigDecimal(6));
            result.setOutMontoTotal(call.getBigDecimal(7));
        } finally {  
            call.close();  
        }   
        if (resultSets.size() > 0) {  
            RowSet[] rowSets = new RowSet[resultSets.size()];  
            result.setRowSets((RowSet[]) resultSets.toArray(rowSets));  
        }    
        return result;
    }
}
