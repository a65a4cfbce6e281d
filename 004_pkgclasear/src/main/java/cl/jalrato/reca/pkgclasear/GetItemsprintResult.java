/*
 * A serializable holder of only the row sets from a procedure call. It uses the same null-as-empty
 * count and index-checked access as GetItemdefResult.
 */
package cl.jalrato.reca.pkgclasear;

import java.io.Serializable;

import javax.sql.RowSet;

public class GetItemsprintResult implements Serializable {

	private static final long serialVersionUID = 1L;

	
	private RowSet[] rowSets;
	
	void setRowSets(RowSet[] rowSets) {
		this.rowSets = rowSets;
	}

	public int getRowSetCount() {
		return rowSets != null ? rowSets.length : 0;
	}

	public RowSet getRowSet(int index) {
		if (index >= 0 && index < getRowSetCount()) {
			return rowSets[index];
		} else {
			throw new ArrayIndexOutOfBoundsException(index);
		}
	}
}
