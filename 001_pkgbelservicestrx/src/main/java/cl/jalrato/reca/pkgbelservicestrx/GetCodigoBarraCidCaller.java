/*
 * Runs PKG_BEL_SERVICES_TRX.GET_CODIGO_BARRA_CID with a BigDecimal and a String input and returns
 * its VARCHAR OUT value, plus any result sets, in a GetCodigoBarraCidResult. The DataSource
 * overload borrows a connection, delegates to the Connection overload and closes the connection in
 * finally. The Connection overload leaves the connection open for its caller and closes only its
 * own statement.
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

public class GetCodigoBarraCidCaller extends ProcedureCaller {
    
    public static GetCodigoBarraCidResult execute(DataSource dataSource,  
                                                  BigDecimal inCodigoMantisa, 
                                                  String inCodigoDv)  
        throws SQLException {  
        Connection conn = dataSource.getConnection();  
        try {  
            return execute(conn, inCodigoMantisa, inCodigoDv);
        } finally {  
            conn.close();  
        }  
    }   
    
    public static GetCodigoBarraCidResult execute(Connection conn,  
                                                  BigDecimal inCodigoMantisa, 
                                                  String inCodigoDv )  
        throws SQLException {  
        GetCodigoBarraCidResult result = new GetCodigoBarraCidResult();  
        ArrayList resultSets = new ArrayList();  
        // Parameter 1 is the OUT value and parameters 2 and 3 are the inputs, so every index below
        // must match this placeholder order.
        CallableStatement call = conn.prepareCall("{call PKG_BEL_SERVICES_TRX.GET_CODIGO_BARRA_CID(?,?,?)}");  
        try {  
            call.registerOutParameter(1,Types.VARCHAR);  
            call.setBigDecimal(2,inCodigoMantisa);  
            call.setString(3,inCodigoDv);  
            
            boolean hasMoreResult = call.execute();
            int updateCount = 0;
            // A true flag means a result set is current, and it is copied through the inherited
            // toRowSet. Otherwise the update count is read, and -1 there means no results remain,
            // so the loop ends once getMoreResults also returns false.
            while(hasMoreResult || updateCount != -1) {
                if(!hasMoreResult) {
                    updateCount = call.getUpdateCount();
                } else {
                    resultSets.add(toRowSet(call.getResultSet()));
                }
                hasMoreResult = call.getMoreResults();
            }

            // The OUT value is read only after all results are drained, because some drivers do
            // not expose OUT parameters before that.
            result.setOutCodigoBarra(call.getString(1));  
        } finally {  
            call.close();  
        }   
        // With no result sets the array is never set and stays null, so getRowSetCount reports 0.
        if (resultSets.size() > 0) {  
            RowSet[] rowSets = new RowSet[resultSets.size()];  
            result.setRowSets((RowSet[]) resultSets.toArray(rowSets));  
        }    
        return result;
    }
}
