/*
 * Holds the row sets of one ProcedureResult. Only code in this package can fill them, through
 * setRowSets, and callers read them with getRowSetCount and getRowSet.
 */
package cl.jalrato.reca.pkgcajaservicestrx;

import javax.sql.RowSet;

/**
 * Contiene el resultado del procedimiento almacenado RECA.PKG_CAJA_SERVICES_TRX.AR_CONSULTAR.
 * 
 */
public class ArConsultarResult extends ProcedureResult {

	private static final long serialVersionUID = 1L;
	
	/* RowSets */
	private RowSet[] rowSets;
	void setRowSets(RowSet[] rowSets) {
		this.rowSets = rowSets;
	}
	/**
	 * A null array counts as zero sets, so getRowSet then throws for every index, including 0.
	 */
	public int getRowSetCount() {
		return (this.rowSets != null ? this.rowSets.length : 0);
	}
	public RowSet getRowSet(int index) {
		if (index >= 0 && index < getRowSetCount()) {
			return this.rowSets[index];
		} else {
			throw new ArrayIndexOutOfBoundsException(index);
		}
	}
 
}
