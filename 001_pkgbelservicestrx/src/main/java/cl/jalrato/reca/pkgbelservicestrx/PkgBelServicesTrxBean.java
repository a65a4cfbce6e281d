/*
 * Stateless EJB that serves two bank-side operations through stored-procedure callers, using the
 * jdbc/RecaDS pool that the container injects. pagoArBancos unpacks a PagoArBancosIn into
 * positional arguments and repacks three out values into a PagoArBancosResult. pagoArBancosVaxSaf
 * fetches transaction data and hands its row sets over in a ProcesaTrnSafResult.
 */
package cl.jalrato.reca.pkgbelservicestrx;

import cl.jalrato.reca.pkgbelservicestrx.messages.PagoArBancosIn;
import cl.jalrato.reca.pkgbelservicestrx.messages.PagoArBancosResult;
import cl.jalrato.reca.pkgcutservicestrxsaf.messages.ProcesaTrnSafResult;

import java.math.BigDecimal;
import java.sql.SQLException;

import javax.annotation.Resource;
import javax.ejb.EJBException;
import javax.ejb.Stateless;
import javax.sql.DataSource;
import javax.sql.RowSet;

@Stateless
public class PkgBelServicesTrxBean implements PkgBelServicesTrxBeanLocal, PkgBelServicesTrxBeanRemote {

    @Resource(mappedName = "jdbc/RecaDS")
    private DataSource dataSource;

    public PagoArBancosResult pagoArBancos(PagoArBancosIn req) {
        PagoArBancosBelResult pago;
        try {
            // The 21 request fields go in their PagoArBancosIn declaration order. The caller's
            // parameters are positional, so a reordering that still compiles, such as swapping two
            // BigDecimal fields, would swap their values.
            pago = PagoArBancosBelCaller.execute(dataSource, req.getCodOperador(), req.getFechaOrigen(),
                req.getIdTrxIra(), req.getIdTrxOpe(), req.getAbifIraId(), req.getSucId(), req.getTerminalId(),
                req.getCodAutOpe(), req.getCodAutIra(), req.getFechaPago(), req.getForzado(), req.getCid(),
                req.getCidDv(), req.getMonedaId(), req.getMontoPagado(), req.getTipoPago(), req.getOrigenTrx(),
                req.getIdTrxOriginal(), req.getFechaReversaIra(), req.getCanal(), req.getCodRechazo());
        } catch (SQLException e) {
            // EJBException is unchecked, so the container treats this as a system exception and
            // rolls back any container-managed transaction.
            throw new EJBException(e);
        }
        PagoArBancosResult result = new PagoArBancosResult();
        result.setCodigoResp(pago.getOutCodigoResp());
        result.setMsgResp(pago.getOutMsgResp());
        result.setIdTran(pago.getOutIdTran());
        return result;
    }

    public ProcesaTrnSafResult pagoArBancosVaxSaf(BigDecimal idTran) throws Exception {
        GetBelTranDataResult data;
        try {
            data = GetBelTranDataCaller.execute(dataSource, idTran);
        } catch (SQLException e) {
            // Unlike in pagoArBancos, a SQL failure here surfaces as a checked exception tagged
            // with the procedure name.
            throw new PkgBelServicesTrxException("GET_BEL_TRAN_DATA", e);
        }
        RowSet[] rowSets = new RowSet[data.getRowSetCount()];
        for (int i = 0; i < rowSets.length; i++) {
            rowSets[i] = data.getRowSet(i);
        }
        ProcesaTrnSafResult result = new ProcesaTrnSafResult();
        result.setRowSets(rowSets);
        return result;
    }
}
