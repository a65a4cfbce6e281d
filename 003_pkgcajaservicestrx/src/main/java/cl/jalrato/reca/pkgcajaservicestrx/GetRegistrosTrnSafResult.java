/*
 * Carries only the row sets of one procedure call; setRowSets is package-private, so code in this
 * package fills it and callers read the sets by index.
 */
package cl.jalrato.reca.pkgcajaservicestrx;

import javax.sql.RowSet;

public class GetRegistrosTrnSafResult extends ProcedureResult {
	
	private static final long serialVersionUID = 1L;

	private RowSet rowSets[];
	
	void setRowSets(RowSet rowSets[]) {
		this.rowSets = rowSets;
	}

	public int getRowSetCount() {
		return rowSets != null ? rowSets.length : 0;
	}

	public RowSet getRowSet(int index) {
		if (index < 0 || index >= getRowSetCount())
			throw new ArrayIndexOutOfBoundsException(index);
		else
			return rowSets[index];
	}

}
