/*
 * Holds a string return value and an optional array of row sets. The row-set setter is
 * package-private, and reads go through a count that treats a null array as empty and a
 * bounds-checked getter.
 */
package cl.jalrato.reca.pkgclasear;

import java.io.Serializable;

import javax.sql.RowSet;

public class ProcesarResult implements Serializable {

	private static final long serialVersionUID = 1L;

	private String returnValue;

	private RowSet[] rowSets;

	public String getReturnValue() {
		return returnValue;
	}

	public void setReturnValue(String returnValue) {
		this.returnValue = returnValue;
	}

	void setRowSets(RowSet[] rowSets) {
		this.rowSets = rowSets;
	}

	public int getRowSetCount() {
		return rowSets != null ? rowSets.length : 0;
	}

	public RowSet getRowSet(int index) {
		// With no row sets set, the count is 0, so every index throws.
		if (index >= 0 && index < getRowSetCount()) {
			return rowSets[index];
		} else {
			throw new ArrayIndexOutOfBoundsException(index);
		}
	}
}
