/*
 * Calls PKG_CAJA_SERVICES_LOG.GRABA_LOG_TRANSACCION with ten inputs and returns its numeric result
 * code. The DataSource overload borrows a pooled connection and closes it in finally, even when
 * the call fails. The Connection overload leaves the connection open for its caller, which may run
 * several calls in one transaction.
 */
package cl.jalrato.reca.pkgcajaserviceslog;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import javax.sql.DataSource;

public class GrabaLogTransaccionCaller extends ProcedureCaller {
    
    public static GrabaLogTransaccionResult execute(DataSource dataSource, String inRutusuario,
                                                    BigDecimal inCodserv, BigDecimal inIdentificador,
                                                    String inDescripcioncontribuyente, String inHost,
                                                    String inSessionid, BigDecimal inMontopagado,
                                                    String inAmbito, BigDecimal inFoliopreautorizacion,
                                                    String inTelefono) throws SQLException {
        Connection conn = dataSource.getConnection();
        try {
            return execute(conn, inRutusuario, inCodserv, inIdentificador, inDescripcioncontribuyente, inHost,
                           inSessionid, inMontopagado, inAmbito, inFoliopreautorizacion, inTelefono);
        } finally {
            conn.close();
        }
    }
    
    public static GrabaLogTransaccionResult execute(Connection conn, String inRutusuario,
                                                    BigDecimal inCodserv, BigDecimal inIdentificador,
                                                    String inDescripcioncontribuyente, String inHost,
                                                    String inSessionid, BigDecimal inMontopagado,
                                                    String inAmbito, BigDecimal inFoliopreautorizacion,
                                                    String inTelefono) throws SQLException {
        GrabaLogTransaccionResult result = new GrabaLogTransaccionResult();
        ArrayList resultSets = new ArrayList();
        // There are eleven placeholders: positions 1 to 10 are inputs bound in the order of the
        // method parameters, and position 11 is the only out parameter.
        CallableStatement call = conn.prepareCall("{call PKG_CAJA_SERVICES_LOG.GRABA_LOG_TRANSACCION(?,?,?,?,?,?,?,?,?,?,?)}");
        try {
            call.setString(1, inRutusuario);
            call.setBigDecimal(2, inCodserv);
            call.setBigDecimal(3, inIdentificador);
            call.setString(4, inDescripcioncontribuyente);
            call.setString(5, inHost);
            call.setString(6, inSessionid);
            call.setBigDecimal(7, inMontopagado);
            call.setString(8, inAmbito);
            call.setBigDecimal(9, inFoliopreautorizacion);
            call.setString(10, inTelefono);
            // The out parameter must be registered before execution, or the driver has no value to
            // return at position 11.
            call.registerOutParameter(11, Types.NUMERIC);
            executeCall(call, resultSets);
            // The out parameter is read only after executeCall returns. Reading it as NUMERIC
            // through getBigDecimal keeps full precision, and a SQL NULL comes back as null.
            result.setOutResultCode(call.getBigDecimal(11));
        } finally {
            // Closing the statement in finally releases it whether or not reading the out value
            // throws.
            call.close();
        }
        return result;
    }
    
}
