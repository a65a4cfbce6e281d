/*
 * A serializable holder for the outputs of GET_ITEMDEF. The caller sets seven OUT values through
 * public setters and attaches row sets through a package-private setter. Readers reach row sets
 * only through a count and an index-checked getter, so a missing array behaves as empty.
 */
package cl.jalrato.reca.pkgclasear;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.sql.RowSet;

public class GetItemdefResult implements Serializable {

	private static final long serialVersionUID = 1L;

	private String outItemdescripcion;
	private String outItemtype;
	private String outItemusage;
	private String outItemprint;
	private BigDecimal outItemprintOrder;
	private String outItemrep;
	private BigDecimal outResultado;

	/**
	 * Null when the procedure returned no result sets. The setter stores the array as given.
	 */
	private RowSet[] rowSets;

	public String getOutItemdescripcion() {
		return outItemdescripcion;
	}

	public void setOutItemdescripcion(String outItemdescripcion) {
		this.outItemdescripcion = outItemdescripcion;
	}

	public String getOutItemtype() {
		return outItemtype;
	}

	public void setOutItemtype(String outItemtype) {
		this.outItemtype = outItemtype;
	}

	public String getOutItemusage() {
		return outItemusage;
	}

	public void setOutItemusage(String outItemusage) {
		this.outItemusage = outItemusage;
	}

	public String getOutItemprint() {
		return outItemprint;
	}

	public void setOutItemprint(String outItemprint) {
		this.outItemprint = outItemprint;
	}

	public BigDecimal getOutItemprintOrder() {
		return outItemprintOrder;
	}

	public void setOutItemprintOrder(BigDecimal outItemprintOrder) {
		this.outItemprintOrder = outItemprintOrder;
	}

	public String getOutItemrep() {
		return outItemrep;
	}

	public void setOutItemrep(String outItemrep) {
		this.outItemrep = outItemrep;
	}

	public BigDecimal getOutResultado() {
		return outResultado;
	}

	public void setOutResultado(BigDecimal outResultado) {
		this.outResultado = outResultado;
	}

	/**
	 * Package-private, so only code in this package, such as the caller, attaches row sets.
	 */
	void setRowSets(RowSet[] rowSets) {
		this.rowSets = rowSets;
	}

	public int getRowSetCount() {
		return rowSets != null ? rowSets.length : 0;
	}

	public RowSet getRowSet(int index) {
		// For example, with two row sets, index 2 or -1 throws ArrayIndexOutOfBoundsException
		// carrying that index. With none, every index throws.
		if (index >= 0 && index < getRowSetCount()) {
			return rowSets[index];
		} else {
			throw new ArrayIndexOutOfBoundsException(index);
		}
	}

}
