/*
 * Serializable reply of pagoArBancos, holding the code, message and transaction id copied from the
 * procedure's out values. Each field stays null until the bean sets it.
 */
package cl.jalrato.reca.pkgbelservicestrx.messages;

import java.io.Serializable;
import java.math.BigDecimal;

public class PagoArBancosResult implements Serializable {
    private static final long serialVersionUID = 1L;
    private BigDecimal codigoResp;
    private String msgResp;
    private BigDecimal idTran;

    public BigDecimal getCodigoResp() {
        return codigoResp;
    }

    public void setCodigoResp(BigDecimal value) {
        codigoResp = value;
    }

    public String getMsgResp() {
        return msgResp;
    }

    public void setMsgResp(String value) {
        msgResp = value;
    }

    public BigDecimal getIdTran() {
        return idTran;
    }

    public void setIdTran(BigDecimal value) {
        idTran = value;
    }
}
