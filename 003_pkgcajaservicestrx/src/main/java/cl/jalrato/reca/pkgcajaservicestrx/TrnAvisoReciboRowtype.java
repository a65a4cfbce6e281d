/*
 * Holds one row's worth of values as a mutable JavaBean: a public no-argument constructor plus a
 * getter and setter pair for each private field, with no validation, defaults or derived values.
 * Every field type used (BigDecimal, Date, String) is serializable, so a whole instance can be
 * passed through Java serialization. Setters store the given reference as is, and getters hand
 * that same reference back.
 */
package cl.jalrato.reca.pkgcajaservicestrx;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class TrnAvisoReciboRowtype implements Serializable {
    /**
     * Fixed stream version for Java serialization; if it stays 1L while fields are added or
     * removed, older serialized instances still load, and fields absent from the stream stay null.
     */
    private static final long serialVersionUID = 1L;

    /**
     * All fields use wrapper or reference types, so every one starts as null and stays null until
     * its setter runs, unlike primitives, which would default to zero.
     */
    private BigDecimal id;
    private BigDecimal folio;
    private Date fechaCaja;
    private Date fechaEmision;
    private Date fechaValidez;
    private BigDecimal sistema;
    private String usuario;
    private BigDecimal clienteTipo;
    private BigDecimal rutRol;
    private String rutRolDv;
    private BigDecimal formCod;
    private String formVer;
    private BigDecimal formFolio;
    private String formFolioDv;
    private Date periodo;
    private Date fechaVcto;
    /**
     * items and itemsCut are independent strings; nothing here keeps one derived from or shorter
     * than the other.
     */
    private String items;
    private String itemsCut;
    private BigDecimal moneda;
    /**
     * The amount fields are stored separately, and no code checks that montoTotal matches
     * montoPlazo, reajustes, intereses, multas or condonaciones, so any consistency between them
     * must come from whoever fills the object.
     */
    private BigDecimal montoPlazo;
    private BigDecimal montoTotal;
    private BigDecimal reajustes;
    private BigDecimal intereses;
    private BigDecimal multas;
    private BigDecimal condonaciones;
    private String codigoBarra;

    /**
     * Leaves every field null; callers fill the object through the setters in any order.
     */
    public TrnAvisoReciboRowtype() {
    }
    public BigDecimal getId() {
        return id;
    }

    public void setId(BigDecimal id) {
        this.id = id;
    }

    public BigDecimal getFolio() {
        return folio;
    }

    public void setFolio(BigDecimal folio) {
        this.folio = folio;
    }

    public Date getFechaCaja() {
        return fechaCaja;
    }

    /**
     * The Date is kept by reference, so changing that Date object after this call also changes the
     * value this object returns.
     */
    public void setFechaCaja(Date fechaCaja) {
        this.fechaCaja = fechaCaja;
    }

    public Date getFechaEmision() {
        return fechaEmision;
    }

    public void setFechaEmision(Date fechaEmision) {
        this.fechaEmision = fechaEmision;
    }

    public Date getFechaValidez() {
        return fechaValidez;
    }

    public void setFechaValidez(Date fechaValidez) {
        this.fechaValidez = fechaValidez;
    }

    public BigDecimal getSistema() {
        return sistema;
    }

    public void setSistema(BigDecimal sistema) {
        this.sistema = sistema;
    }

    public String getUsuario() {
        return usuario;
    }

    public void setUsuario(String usuario) {
        this.usuario = usuario;
    }

    public BigDecimal getClienteTipo() {
        return clienteTipo;
    }

    public void setClienteTipo(BigDecimal clienteTipo) {
        this.clienteTipo = clienteTipo;
    }

    public BigDecimal getRutRol() {
        return rutRol;
    }

    public void setRutRol(BigDecimal rutRol) {
        this.rutRol = rutRol;
    }

    public String getRutRolDv() {
        return rutRolDv;
    }

    public void setRutRolDv(String rutRolDv) {
        this.rutRolDv = rutRolDv;
    }

    public BigDecimal getFormCod() {
        return formCod;
    }

    public void setFormCod(BigDecimal formCod) {
        this.formCod = formCod;
    }

    public String getFormVer() {
        return formVer;
    }

    public void setFormVer(String formVer) {
        this.formVer = formVer;
    }

    public BigDecimal getFormFolio() {
        return formFolio;
    }

    public void setFormFolio(BigDecimal formFolio) {
        this.formFolio = formFolio;
    }

    public String getFormFolioDv() {
        return formFolioDv;
    }

    public void setFormFolioDv(String formFolioDv) {
        this.formFolioDv = formFolioDv;
    }

    public Date getPeriodo() {
        return periodo;
    }

    /**
     * Stored as a full Date like the other date fields; nothing here trims it to a month or any
     * other unit.
     */
    public void setPeriodo(Date periodo) {
        this.periodo = periodo;
    }

    public Date getFechaVcto() {
        return fechaVcto;
    }

    /**
     * No ordering is enforced among the date fields, so this value may fall before fechaEmision or
     * after fechaValidez without error.
     */
    public void setFechaVcto(Date fechaVcto) {
        this.fechaVcto = fechaVcto;
    }

    public String getItems() {
        return items;
    }

    public void setItems(String items) {
        this.items = items;
    }

    public String getItemsCut() {
        return itemsCut;
    }

    public void setItemsCut(String itemsCut) {
        this.itemsCut = itemsCut;
    }

    public BigDecimal getMoneda() {
        return moneda;
    }

    public void setMoneda(BigDecimal moneda) {
        this.moneda = moneda;
    }

    public BigDecimal getMontoPlazo() {
        return montoPlazo;
    }

    public void setMontoPlazo(BigDecimal montoPlazo) {
        this.montoPlazo = montoPlazo;
    }

    public BigDecimal getMontoTotal() {
        return montoTotal;
    }

    public void setMontoTotal(BigDecimal montoTotal) {
        this.montoTotal = montoTotal;
    }

    public BigDecimal getReajustes() {
        return reajustes;
    }

    public void setReajustes(BigDecimal reajustes) {
        this.reajustes = reajustes;
    }

    public BigDecimal getIntereses() {
        return intereses;
    }

    public void setIntereses(BigDecimal intereses) {
        this.intereses = intereses;
    }

    public BigDecimal getMultas() {
        return multas;
    }

    public void setMultas(BigDecimal multas) {
        this.multas = multas;
    }

    public BigDecimal getCondonaciones() {
        return condonaciones;
    }

    public void setCondonaciones(BigDecimal condonaciones) {
        this.condonaciones = condonaciones;
    }

    public String getCodigoBarra() {
        return codigoBarra;
    }

    /**
     * Accepts null or any string; nothing checks its length or format.
     */
    public void setCodigoBarra(String codigoBarra) {
        this.codigoBarra = codigoBarra;
    }
 
}
