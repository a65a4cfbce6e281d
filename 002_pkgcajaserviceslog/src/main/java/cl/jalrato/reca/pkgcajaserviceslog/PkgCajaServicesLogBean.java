/*
 * Stateless EJB that exposes the transaction-log procedure through local and remote views, with
 * the jdbc/RecaDS pool injected by the container.
 */
package cl.jalrato.reca.pkgcajaserviceslog;

import java.math.BigDecimal;
import java.sql.SQLException;

import javax.annotation.Resource;
import javax.ejb.Stateless;
import javax.sql.DataSource;

@Stateless
public class PkgCajaServicesLogBean implements PkgCajaServicesLogLocal, PkgCajaServicesLogRemote {
    
    @Resource(mappedName = "jdbc/RecaDS")
    private DataSource dataSource;
    
    public GrabaLogTransaccionResult grabaLogTransaccion(String pRutusuario, BigDecimal pCodserv,
                                                         BigDecimal pIdentificador,
                                                         String pDescripcioncontribuyente, String pHost,
                                                         String pSessionid, BigDecimal pMontopagado,
                                                         String pAmbito, BigDecimal pFoliopreautorizacion,
                                                         String pTelefono) throws PkgCajaServicesLogException {
        try {
            // Each call borrows and returns its own connection through the DataSource overload, so
            // the bean holds no connection between calls.
            return GrabaLogTransaccionCaller.execute(dataSource, pRutusuario, pCodserv, pIdentificador,
                                                     pDescripcioncontribuyente, pHost, pSessionid, pMontopagado,
                                                     pAmbito, pFoliopreautorizacion, pTelefono);
        } catch (SQLException e) {
            // A SQL failure becomes a checked PkgCajaServicesLogException naming the procedure, so
            // callers can tell which routine failed while the cause stays attached.
            throw new PkgCajaServicesLogException("GRABA_LOG_TRANSACCION", e);
        }
    }
}
