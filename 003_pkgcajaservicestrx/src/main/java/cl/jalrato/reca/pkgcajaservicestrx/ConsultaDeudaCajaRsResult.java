/*
 * Holds the result of one procedure call: a numeric outErrlvl value plus an array of row sets,
 * which callers read by position with range checks.
 */
package cl.jalrato.reca.pkgcajaservicestrx;

import java.math.BigDecimal;

import javax.sql.RowSet;

public class ConsultaDeudaCajaRsResult extends ProcedureResult {
	
	private static final long serialVersionUID = 1L;

	private BigDecimal outErrlvl;
	
	private RowSet rowSets[];
	
	public BigDecimal getOutErrlvl() {
		return outErrlvl;
	}

	public void setOutErrlvl(BigDecimal outErrlvl) {
		this.outErrlvl = outErrlvl;
	}

	void setRowSets(RowSet rowSets[]) {
		this.rowSets = rowSets;
	}

	public int getRowSetCount() {
		return rowSets != null ? rowSets.length : 0;
	}

	/**
	 * With no row sets stored, the count is 0, so every index, including 0, throws.
	 */
	public RowSet getRowSet(int index) {
		if (index < 0 || index >= getRowSetCount())
			throw new ArrayIndexOutOfBoundsException(index);
		else
			return rowSets[index];
	}

}
