/*
 * Local EJB business view with two operations: pagoArBancos takes a PagoArBancosIn and returns a
 * PagoArBancosResult, and pagoArBancosVaxSaf takes a BigDecimal id and declares throws Exception.
 */
package cl.jalrato.reca.pkgbelservicestrx;

import cl.jalrato.reca.pkgbelservicestrx.messages.PagoArBancosIn;
import cl.jalrato.reca.pkgbelservicestrx.messages.PagoArBancosResult;
import cl.jalrato.reca.pkgcutservicestrxsaf.messages.ProcesaTrnSafResult;

import java.math.BigDecimal;

import javax.ejb.Local;

@Local
public interface PkgBelServicesTrxBeanLocal {

    public PagoArBancosResult pagoArBancos(PagoArBancosIn req);

    public ProcesaTrnSafResult pagoArBancosVaxSaf(BigDecimal idTran) throws Exception;
}
