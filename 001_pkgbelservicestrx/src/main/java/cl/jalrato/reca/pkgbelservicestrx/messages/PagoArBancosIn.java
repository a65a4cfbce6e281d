/*
 * Serializable request carrying the 21 inputs of pagoArBancos, which PkgBelServicesTrxBean reads
 * getter by getter and passes on to PagoArBancosBelCaller. It is a plain mutable bean: every field
 * starts null, and no setter checks or copies its argument. Whatever the client sets, including
 * null, is therefore what the bean forwards.
 */
package cl.jalrato.reca.pkgbelservicestrx.messages;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class PagoArBancosIn implements Serializable {
    /**
     * Fixed at 1, so both ends accept each other's instances while the UID matches. If the field
     * list changes but the UID does not, Java serialization leaves missing fields at their
     * defaults instead of failing.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Fields are declared in the same order in which the bean passes them to
     * PagoArBancosBelCaller, which keeps the positional mapping easy to check.
     */
    private BigDecimal codOperador;
    /**
     * java.util.Date is mutable, and setFechaOrigen keeps the caller's instance, so later changes
     * to that object also change this request. The same holds for fechaPago and fechaReversaIra.
     */
    private Date fechaOrigen;
    private BigDecimal idTrxIra;
    private BigDecimal idTrxOpe;
    private BigDecimal abifIraId;
    /**
     * sucId and terminalId are Strings, so leading zeros and non-digit characters are kept as
     * given.
     */
    private String sucId;
    private String terminalId;
    private String codAutOpe;
    private String codAutIra;
    private Date fechaPago;
    private BigDecimal forzado;
    private BigDecimal cid;
    private String cidDv;
    private String monedaId;
    /**
     * BigDecimal holds this and the other numeric fields exactly, without the binary rounding that
     * double would introduce.
     */
    private BigDecimal montoPagado;
    private BigDecimal tipoPago;
    private BigDecimal origenTrx;
    private BigDecimal idTrxOriginal;
    private Date fechaReversaIra;
    private BigDecimal canal;
    private BigDecimal codRechazo;

    public BigDecimal getCodOperador() {
        return codOperador;
    }

    public void setCodOperador(BigDecimal value) {
        codOperador = value;
    }

    public Date getFechaOrigen() {
        return fechaOrigen;
    }

    public void setFechaOrigen(Date value) {
        fechaOrigen = value;
    }

    public BigDecimal getIdTrxIra() {
        return idTrxIra;
    }

    public void setIdTrxIra(BigDecimal value) {
        idTrxIra = value;
    }

    public BigDecimal getIdTrxOpe() {
        return idTrxOpe;
    }

    public void setIdTrxOpe(BigDecimal value) {
        idTrxOpe = value;
    }

    public BigDecimal getAbifIraId() {
        return abifIraId;
    }

    public void setAbifIraId(BigDecimal value) {
        abifIraId = value;
    }

    public String getSucId() {
        return sucId;
    }

    public void setSucId(String value) {
        sucId = value;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public void setTerminalId(String value) {
        terminalId = value;
    }

    public String getCodAutOpe() {
        return codAutOpe;
    }

    public void setCodAutOpe(String value) {
        codAutOpe = value;
    }

    public String getCodAutIra() {
        return codAutIra;
    }

    public void setCodAutIra(String value) {
        codAutIra = value;
    }

    public Date getFechaPago() {
        return fechaPago;
    }

    public void setFechaPago(Date value) {
        fechaPago = value;
    }

    public BigDecimal getForzado() {
        return forzado;
    }

    public void setForzado(BigDecimal value) {
        forzado = value;
    }

    public BigDecimal getCid() {
        return cid;
    }

    public void setCid(BigDecimal value) {
        cid = value;
    }

    public String getCidDv() {
        return cidDv;
    }

    public void setCidDv(String value) {
        cidDv = value;
    }

    public String getMonedaId() {
        return monedaId;
    }

    public void setMonedaId(String value) {
        monedaId = value;
    }

    public BigDecimal getMontoPagado() {
        return montoPagado;
    }

    public void setMontoPagado(BigDecimal value) {
        montoPagado = value;
    }

    public BigDecimal getTipoPago() {
        return tipoPago;
    }

    public void setTipoPago(BigDecimal value) {
        tipoPago = value;
    }

    public BigDecimal getOrigenTrx() {
        return origenTrx;
    }

    public void setOrigenTrx(BigDecimal value) {
        origenTrx = value;
    }

    public BigDecimal getIdTrxOriginal() {
        return idTrxOriginal;
    }

    public void setIdTrxOriginal(BigDecimal value) {
        idTrxOriginal = value;
    }

    public Date getFechaReversaIra() {
        return fechaReversaIra;
    }

    public void setFechaReversaIra(Date value) {
        fechaReversaIra = value;
    }

    public BigDecimal getCanal() {
        return canal;
    }

    public void setCanal(BigDecimal value) {
        canal = value;
    }

    public BigDecimal getCodRechazo() {
        return codRechazo;
    }

    public void setCodRechazo(BigDecimal value) {
        codRechazo = value;
    }
}
