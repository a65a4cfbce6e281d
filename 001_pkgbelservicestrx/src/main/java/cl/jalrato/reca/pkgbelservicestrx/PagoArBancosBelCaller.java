/*
 * Runs PKG_BEL_SERVICES_TRX.PAGO_AR_BANCOS_BEL, passing 21 inputs and reading back three OUT
 * values (a numeric code, a message string and a numeric id) plus any result sets into a
 * PagoArBancosBelResult. The DataSource overload opens a connection, forwards every argument
 * unchanged to the Connection overload and closes the connection in finally. The Connection
 * overload binds the parameters by position, executes and drains all results before reading the
 * OUTs, and then closes its statement.
 */
package cl.jalrato.reca.pkgbelservicestrx;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Date;

import javax.sql.DataSource;
import javax.sql.RowSet;

public class PagoArBancosBelCaller extends ProcedureCaller {
    
       /**
        * Many parameters share the types BigDecimal, String or Date, so swapping two arguments of
        * the same type still compiles but binds them to the wrong procedure positions.
        */
       public static PagoArBancosBelResult execute(DataSource dataSource,
                                                  BigDecimal inCodOperador,
                                                  Date inFechaOrigen,
                                                  BigDecimal inIdTrxIra,
                                                  BigDecimal inIdTrxOpe,
                                                  BigDecimal inAbifIraId,
                                                  String inSucId,
                                                  String inTerminalId,
                                                  String inCodAutOpe,
                                                  String inCodAutIra,
                                                  Date inFechaPago,  
                                                  BigDecimal inForzado,
                                                  BigDecimal inCid,
                                                  String inCidDv,
                                                  String inMonedaId,
                                                  BigDecimal inMontoPagado,  
                                                  BigDecimal inTipoPago,
                                                  BigDecimal inOrigenTrx,
                                                  BigDecimal inIdTrxOriginal,
                                                  Date inFechaReversaIra,
                                                  BigDecimal inCanal,    
                                                  BigDecimal inCodRechazo
                                                  )   
        throws SQLException {  
        Connection conn = dataSource.getConnection();  
        try {  
            // The argument order here must match the Connection overload's signature exactly,
            // because positions alone decide which value lands where.
            return execute(conn, inCodOperador, inFechaOrigen, inIdTrxIra, 
                inIdTrxOpe, inAbifIraId, inSucId, inTerminalId, inCodAutOpe, 
                inCodAutIra, inFechaPago, inForzado, inCid, inCidDv, inMonedaId, 
                inMontoPagado, inTipoPago, inOrigenTrx, inIdTrxOriginal, 
                inFechaReversaIra, inCanal,  inCodRechazo);
        } finally {  
            conn.close();  
        }  
    }   
    
    public static PagoArBancosBelResult execute(Connection conn,
                                          BigDecimal inCodOperador,
                                          Date inFechaOrigen,
                                          BigDecimal inIdTrxIra,
                                          BigDecimal inIdTrxOpe,
                                          BigDecimal inAbifIraId,
                                          String inSucId,
                                          String inTerminalId,
                                          String inCodAutOpe,
                                          String inCodAutIra,
                                          Date inFechaPago,  
                                          BigDecimal inForzado,
                                          BigDecimal inCid,
                                          String inCidDv,
                                          String inMonedaId,
                                          BigDecimal inMontoPagado,  
                                          BigDecimal inTipoPago,
                                          BigDecimal inOrigenTrx,
                                          BigDecimal inIdTrxOriginal,
                                          Date inFechaReversaIra,
                                          BigDecimal inCanal,    
                                          BigDecimal inCodRechazo)  
        throws SQLException {  
        PagoArBancosBelResult result = new PagoArBancosBelResult();  
        ArrayList resultSets = new ArrayList();  
        // There are 24 placeholders in total, split as 9, 10 and 5 across the string pieces.
        // Positions 1 to 3 are OUT values and positions 4 to 24 are the 21 inputs in signature
        // order.
        CallableStatement call = conn.prepareCall("{call PKG_BEL_SERVICES_TRX.PAGO_AR_BANCOS_BEL(?,?,?,?,?,?,?,?,?," +
                                                  "?,?,?,?,?,?,?,?,?,?," +
                                                  "?,?,?,?,?)}");  
        try {  
            // Position 1 is a NUMERIC, position 2 a VARCHAR and position 3 a NUMERIC. Their types
            // here must match the getBigDecimal, getString and getBigDecimal reads after execute.
            call.registerOutParameter(1,Types.NUMERIC);  
            call.registerOutParameter(2,Types.VARCHAR);
            call.registerOutParameter(3,Types.NUMERIC);
            call.setBigDecimal(4,inCodOperador);  
            // Each java.util.Date input goes through the inherited toTimestamp before binding. The
            // same conversion is applied at positions 13 and 22.
            call.setTimestamp(5,toTimestamp(inFechaOrigen));
            call.setBigDecimal(6,inIdTrxIra);                                             
            call.setBigDecimal(7,inIdTrxOpe);
            call.setBigDecimal(8,inAbifIraId);
            call.setString(9,inSucId);
            call.setString(10,inTerminalId);
            call.setString(11,inCodAutOpe);
            call.setString(12,inCodAutIra);
            call.setTimestamp(13,toTimestamp(inFechaPago));
            call.setBigDecimal(14,inForzado);
            call.setBigDecimal(15,inCid);
            call.setString(16,inCidDv);
            call.setString(17,inMonedaId);
            call.setBigDecimal(18,inMontoPagado);
            call.setBigDecimal(19,inTipoPago);
            call.setBigDecimal(20,inOrigenTrx);
            call.setBigDecimal(21,inIdTrxOriginal);
            call.setTimestamp(22,toTimestamp(inFechaReversaIra));
            call.setBigDecimal(23,inCanal);
            call.setBigDecimal(24,inCodRechazo);

            // Every result set is copied through toRowSet. The loop ends only when no result set
            // is current and getUpdateCount has returned -1.
            boolean hasMoreResult = call.execute();
            int updateCount = 0;
            while(hasMoreResult || updateCount != -1) {
                if(!hasMoreResult) {
                    updateCount = call.getUpdateCount();
                } else {
                    resultSets.add(toRowSet(call.getResultSet()));
                }
                hasMoreResult = call.getMoreResults();
            }

            // The OUT values are read only after the result loop, once all results have been
            // consumed.
            result.setOutCodigoResp(call.getBigDecimal(1));  
            result.setOutMsgResp(call.getString(2));
            result.setOutIdTran(call.getBigDecimal(3));
        } finally {  
            call.close();  
        }   
        // With no result sets, setRowSets is never called, so the result reports zero row sets.
        if (resultSets.size() > 0) {  
            RowSet[] rowSets = new RowSet[resultSets.size()];  
            result.setRowSets((RowSet[]) resultSets.toArray(rowSets));  
        }    
        return result;
    }
}
