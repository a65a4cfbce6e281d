/*
 * Holds the OUT values of a payment result: an error level, a message text, a contest id and an
 * accounting date, plus row sets. Only code in this package can set the row sets, through
 * setRowSets.
 */
package cl.jalrato.reca.pkgcajaservicestrx;

import java.math.BigDecimal;
import java.util.Date;

import javax.sql.RowSet;

/**
 * Contiene el resultado del procedimiento almacenado RECA.PKG_CAJA_SERVICES_TRX.AR_PAGAR_CAJA.
 * 
 */
public class ArPagarCajaResult extends ProcedureResult {

	private static final long serialVersionUID = 1L;
 
	/* OUT parameters */
	private BigDecimal outErrlvl;
	/**
	 * The error level is stored and returned as given, and nothing here checks or interprets it.
	 */
	public BigDecimal getOutErrlvl() {
		return this.outErrlvl;
	}
	public void setOutErrlvl(BigDecimal outErrlvl) {
		this.outErrlvl = outErrlvl;
	}
	private String outMensajes;
	public String getOutMensajes() {
		return this.outMensajes;
	}
	public void setOutMensajes(String outMensajes) {
		this.outMensajes = outMensajes;
	}
	private String outContestId;
	public String getOutContestId() {
		return this.outContestId;
	}
	public void setOutContestId(String outContestId) {
		this.outContestId = outContestId;
	}
	private Date outFechaContable;
	/**
	 * Returns the same mutable Date object that was set, so changing it alters this result.
	 */
	public Date getOutFechaContable() {
		return this.outFechaContable;
	}
	public void setOutFechaContable(Date outFechaContable) {
		this.outFechaContable = outFechaContable;
	}
	
	/* RowSets */
	private RowSet[] rowSets;
	void setRowSets(RowSet[] rowSets) {
		this.rowSets = rowSets;
	}
	public int getRowSetCount() {
		return (this.rowSets != null ? this.rowSets.length : 0);
	}
	/**
	 * A negative index or one at or past getRowSetCount throws ArrayIndexOutOfBoundsException
	 * carrying that index.
	 */
	public RowSet getRowSet(int index) {
		if (index >= 0 && index < getRowSetCount()) {
			return this.rowSets[index];
		} else {
			throw new ArrayIndexOutOfBoundsException(index);
		}
	}
 
}
