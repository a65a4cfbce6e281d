/*
 * Runs PKG_BEL_SERVICES_TRX.GET_BEL_TRAN_DATA for one transaction id and gathers every result set
 * it produces into a GetBelTranDataResult. The DataSource overload borrows a connection and closes
 * it in finally, even when the call fails. The Connection overload leaves the connection open for
 * its caller, so it can share an existing transaction.
 */
package cl.jalrato.reca.pkgbelservicestrx;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.sql.DataSource;
import javax.sql.RowSet;

public class GetBelTranDataCaller extends ProcedureCaller {
    
    public static GetBelTranDataResult execute(DataSource dataSource,
                                                  BigDecimal inIdTran)  
        throws SQLException {  
        Connection conn = dataSource.getConnection();  
        try {  
            return execute(conn, inIdTran);
        } finally {  
            conn.close();  
        }  
    }   
    
    public static GetBelTranDataResult execute(Connection conn,
                                                  BigDecimal inIdTran )  
        throws SQLException {  
        GetBelTranDataResult result = new GetBelTranDataResult();  
        ArrayList resultSets = new ArrayList();  
        CallableStatement call = conn.prepareCall("{call PKG_BEL_SERVICES_TRX.GET_BEL_TRAN_DATA(?)}");  
        try {  
            call.setBigDecimal(1, inIdTran);  
            
            boolean hasMoreResult = call.execute();
            int updateCount = 0;
            // Because updateCount starts at 0, the loop runs even when the first result is not a
            // result set. It ends only when getMoreResults is false and getUpdateCount is -1. For
            // example, with two result sets and nothing after them, the loop adds one, adds the
            // next, reads -1 and stops.
            while(hasMoreResult || updateCount != -1) {
                if(!hasMoreResult) {
                    updateCount = call.getUpdateCount();
                } else {
                    // The ResultSet is converted before getMoreResults is called, because
                    // getMoreResults closes the current ResultSet.
                    resultSets.add(toRowSet(call.getResultSet()));
                }
                hasMoreResult = call.getMoreResults();
            }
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
