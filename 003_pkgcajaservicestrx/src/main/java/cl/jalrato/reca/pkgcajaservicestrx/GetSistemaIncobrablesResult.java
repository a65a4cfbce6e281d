/*
 * Pairs a string returnValue with the row sets of one procedure call, which callers read by
 * position.
 */
package cl.jalrato.reca.pkgcajaservicestrx;

import javax.sql.RowSet;

public class GetSistemaIncobrablesResult extends ProcedureResult {

	private static final long serialVersionUID = 1L;

	private String returnValue;

	private RowSet rowSets[];

	public String getReturnValue() {
		return returnValue;
	}

	public void setReturnValue(String returnValue) {
		this.returnValue = returnValue;
	}

	void setRowSets(RowSet rowSets[]) {
		this.rowSets = rowSets;
	}

	public int getRowSetCount() {
		return rowSets != null ? rowSets.length : 0;
	}

	/**
	 * Valid indexes run from 0 to getRowSetCount() minus 1; with 2 row sets, for example, index 2
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public RowSet getRowSet(int index) {
		if (index < 0 || index >= getRowSetCount())
			throw new ArrayIndexOutOfBoundsException(index);
		else
			return rowSets[index];
	}

}
