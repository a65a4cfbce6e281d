/*
 * Runs PKG_BEL_SERVICES_TRX.GET_IRA_RUT with one BigDecimal input and returns its NUMERIC OUT
 * value, plus any result sets, in a GetIraRutResult. The DataSource overload opens a connection,
 * delegates and closes it in finally. The Connection overload leaves the connection to its caller
 * and closes only the statement it prepared.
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

public class GetIraRutCaller extends ProcedureCaller {
    
    public static GetIraRutResult execute(DataSource dataSource,  
                                                  BigDecimal inCodAbif)  
        throws SQLException {  
        Connection conn = dataSource.getConnection();  
        try {  
            return execute(conn, inCodAbif);
        } finally {  
            conn.close();  
        }  
    }   
    
    public static GetIraRutResult execute(Connection conn,  
                                                  BigDecimal inCodAbif )  
        throws SQLException {  
        GetIraRutResult result = new GetIraRutResult();  
        ArrayList resultSets = new ArrayList();  
        // Here the input is parameter 1 and the OUT value is parameter 2, the reverse of the order
        // GetCodigoBarraCidCaller uses.
        CallableStatement call = conn.prepareCall("{call PKG_BEL_SERVICES_TRX.GET_IRA_RUT(?,?)}");  
        try {  
            call.setBigDecimal(1,inCodAbif);  
            call.registerOutParameter(2,Types.NUMERIC);  
            
            boolean hasMoreResult = call.execute();
            int updateCount = 0;
            // The loop exits only when no result set is current and getUpdateCount has returned
            // -1.
            while(hasMoreResult || updateCount != -1) {
                if(!hasMoreResult) {
                    updateCount = call.getUpdateCount();
                } else {
                    resultSets.add(toRowSet(call.getResultSet()));
                }
                hasMoreResult = call.getMoreResults();
            }

            // This is read after the results are drained, and a SQL NULL comes back as a null
            // BigDecimal.
            result.setOutRutIra(call.getBigDecimal(2));  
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
