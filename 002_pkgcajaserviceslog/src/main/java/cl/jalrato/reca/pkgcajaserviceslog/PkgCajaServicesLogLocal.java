/*
 * Local EJB interface with one method that takes ten arguments and returns a
 * GrabaLogTransaccionResult holding a numeric result code.
 */
package cl.jalrato.reca.pkgcajaserviceslog;

import java.math.BigDecimal;

import javax.ejb.Local;

@Local
public interface PkgCajaServicesLogLocal {
    /**
     * Numeric arguments are BigDecimal and text ones String; callers must catch or pass on the
     * checked PkgCajaServicesLogException.
     */
    GrabaLogTransaccionResult grabaLogTransaccion(String pRutusuario, BigDecimal pCodserv,
                                                  BigDecimal pIdentificador,
                                                  String pDescripcioncontribuyente, String pHost,
                                                  String pSessionid, BigDecimal pMontopagado,
                                                  String pAmbito, BigDecimal pFoliopreautorizacion,
                                                  String pTelefono) throws PkgCajaServicesLogException;
}
