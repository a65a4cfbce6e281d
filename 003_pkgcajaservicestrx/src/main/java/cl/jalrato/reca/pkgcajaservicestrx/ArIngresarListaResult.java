/*
 * Carries two array OUT values, bar codes as strings and folios as BigDecimal, plus the row sets.
 * Only code in this package can set the row sets, through setRowSets.
 */
package cl.jalrato.reca.pkgcajaservicestrx;

import java.math.BigDecimal;

import javax.sql.RowSet;

/**
 * Contiene el resultado del procedimiento almacenado RECA.PKG_CAJA_SERVICES_TRX.AR_INGRESAR_LISTA.
 * 
 */
public class ArIngresarListaResult extends ProcedureResult {

	private static final long serialVersionUID = 1L;
 
	/* OUT parameters */
	private String[] outCodigosBarra;
	/**
	 * The getters return the stored array reference itself, so any change a caller makes to an
	 * element also shows in this object.
	 */
	public String[] getOutCodigosBarra() {
		return this.outCodigosBarra;
	}
	public void setOutCodigosBarra(String[] outCodigosBarra) {
		this.outCodigosBarra = outCodigosBarra;
	}
	private BigDecimal[] outFoliosAr;
	public BigDecimal[] getOutFoliosAr() {
		return this.outFoliosAr;
	}
	public void setOutFoliosAr(BigDecimal[] outFoliosAr) {
		this.outFoliosAr = outFoliosAr;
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
	 * The index is checked against getRowSetCount, so with two sets index 2 or -1 throws
	 * ArrayIndexOutOfBoundsException carrying that index.
	 */
	public RowSet getRowSet(int index) {
		if (index >= 0 && index < getRowSetCount()) {
			return this.rowSets[index];
		} else {
			throw new ArrayIndexOutOfBoundsException(index);
		}
	}
 
}
