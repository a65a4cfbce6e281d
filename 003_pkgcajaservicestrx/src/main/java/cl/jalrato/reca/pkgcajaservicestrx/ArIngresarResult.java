/*
 * Single-value form of a result: one bar code string and one BigDecimal folio, plus row sets. Only
 * code in this package can set the row sets, through setRowSets.
 */
package cl.jalrato.reca.pkgcajaservicestrx;

import java.math.BigDecimal;

import javax.sql.RowSet;

/**
 * Contiene el resultado del procedimiento almacenado RECA.PKG_CAJA_SERVICES_TRX.AR_INGRESAR.
 * 
 */
public class ArIngresarResult extends ProcedureResult {

	private static final long serialVersionUID = 1L;
 
	/* OUT parameters */
	private String outCodigoBarra;
	public String getOutCodigoBarra() {
		return this.outCodigoBarra;
	}
	public void setOutCodigoBarra(String outCodigoBarra) {
		this.outCodigoBarra = outCodigoBarra;
	}
	private BigDecimal outFolioAr;
	public BigDecimal getOutFolioAr() {
		return this.outFolioAr;
	}
	public void setOutFolioAr(BigDecimal outFolioAr) {
		this.outFolioAr = outFolioAr;
	}
	
	/* RowSets */
	private RowSet[] rowSets;
	void setRowSets(RowSet[] rowSets) {
		this.rowSets = rowSets;
	}
	/**
	 * Returns 0 while no array has been set or when setRowSets received null.
	 */
	public int getRowSetCount() {
		return (this.rowSets != null ? this.rowSets.length : 0);
	}
	/**
	 * With three sets, indexes 0 to 2 return a row set and index 3 throws
	 * ArrayIndexOutOfBoundsException(3).
	 */
	public RowSet getRowSet(int index) {
		if (index >= 0 && index < getRowSetCount()) {
			return this.rowSets[index];
		} else {
			throw new ArrayIndexOutOfBoundsException(index);
		}
	}
 
}
