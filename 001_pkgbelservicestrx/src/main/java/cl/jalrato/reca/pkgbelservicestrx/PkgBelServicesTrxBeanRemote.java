/*
 * Remote EJB business view declaring the same two operations as the local interface. Because they
 * are remote, the request and result types cross the call boundary by value.
 */
package cl.jalrato.reca.pkgbelservicestrx;

import cl.jalrato.reca.pkgbelservicestrx.messages.PagoArBancosIn;
import cl.jalrato.reca.pkgbelservicestrx.messages.PagoArBancosResult;
import cl.jalrato.reca.pkgcutservicestrxsaf.messages.ProcesaTrnSafResult;

import java.math.BigDecimal;

import javax.ejb.Remote;

@Remote
public interface PkgBelServicesTrxBeanRemote {

    public PagoArBancosResult pagoArBancos(PagoArBancosIn req);
    public ProcesaTrnSafResult pagoArBancosVaxSaf(BigDecimal idTran) throws Exception;
}
