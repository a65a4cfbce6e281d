/*
 * Holds the printable content of one document in three sections: a header of strings, a body of
 * two string matrices, and a footer of amounts, dates, codes, messages and a list of print items.
 * Callers reach these sections only through flat getters and setters on the outer object. Each
 * section object is created with defaults, so any accessor works before any setter is called.
 * Footer items are added one at a time through addTotales2 and are not ordered on insert. Callers
 * must call sortTotales2 before reading getTotales2 if print order matters.
 */
package cl.jalrato.reca.pkgclasear;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class GenerarArResult implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Read and written only through getTituloAr and setTituloAr. It starts as an empty string, so
	 * the getter returns "" rather than null until it is set.
	 */
	private String title = "";
	/**
	 * The three sections are created with the object so the flat accessors work without any
	 * setPage* call. Each setPage* call replaces a whole section at once.
	 */
	private PageHeader pageHeader = new PageHeader();
	private PageBody pageBody = new PageBody();
	private PageFooter pageFooter = new PageFooter();

	public String getTituloAr() {
		return title;
	}

	public void setTituloAr(String tituloAr) {
		this.title = tituloAr;
	}

	/**
	 * Every header accessor reads from the object given here. Passing null makes all of them throw
	 * NullPointerException.
	 */
	public void setPageHeader(PageHeader pageHeader) {
		this.pageHeader = pageHeader;
	}

	public void setPageBody(PageBody pageBody) {
		this.pageBody = pageBody;
	}

	public void setPageFooter(PageFooter pageFooter) {
		this.pageFooter = pageFooter;
	}

	/**
	 * An inner, non-static class, so each header keeps a reference to its enclosing result object.
	 * All header fields start as empty strings.
	 */
	class PageHeader implements Serializable {
		private String nombreApellidos = "";
		private String folio = "";
		private String direccion = "";
		private String comuna = "";
		private String rutRol = "";
		private String formulario = "";
		private String fechaVencimiento = "";

		/**
		 * Each cod* field is set on its own, beside its plain counterpart (codFolio with folio,
		 * and so on). Neither value is derived from the other.
		 */
		private String codFolio = "";
		private String codDireccion = "";
		private String codComuna = "";
		private String codRutRol = "";
		private String codFechaVencimiento = "";
	}

	/**
	 * Both matrices start null, so their getters return null until set. The arrays are stored and
	 * returned by reference, so later changes by the caller show through.
	 */
	class PageBody implements Serializable {
		private String[][] itemsCuerpo;
		private String[][] itemsTotales1;
	}

	/**
	 * Only reajuste, interesYmulta, interes and multa default to "0". The other strings start
	 * null, and totales2 starts as an empty list.
	 */
	class PageFooter implements Serializable {

		private String fechaValidez;
		private String fechaEmision;
		private String fechaLiquidacion;
		private String totalPlazo;
		private String reajuste = "0";
		private String interesYmulta = "0";
		private String interes = "0";
		private String multa = "0";
		private String totalPago;
		private String condonacion;
		private String codTotalPlazo;
		private String codReajuste;
		private String codInteresYmulta;
		private String codMulta;
		private String codInteres;
		private String codTotalPago;
		private String codCondonacion;
		private String moneda;
		private String codigoBarras;
		private String[] mensajes;

		/**
		 * A raw list that sortTotales2 expects to hold only ItemPrint objects. Any other element
		 * added through getTotales2().add makes the comparator throw ClassCastException.
		 */
		private ArrayList totales2 = new ArrayList();
	}
	
	public String getNombreApellidos() {
		return this.pageHeader.nombreApellidos;
	}
	
	public String getFolio() {
		return this.pageHeader.folio;
	}
	
	public String getDireccion() {
		return this.pageHeader.direccion;
	}
	
	public String getComuna() {
		return this.pageHeader.comuna;
	}
	
	public String getRutRol() {
		return this.pageHeader.rutRol;
	}
	
	public String getFormulario() {
		return this.pageHeader.formulario;
	}
	
	public String getFechaVencimiento() {
		return this.pageHeader.fechaVencimiento;
	}
	
	public String getCodFolio() {
		return this.pageHeader.codFolio;
	}
	
	public String getCodDireccion() {
		return this.pageHeader.codDireccion;
	}
	
	public String getCodComuna() {
		return this.pageHeader.codComuna;
	}
	
	public String getCodRutRol() {
		return this.pageHeader.codRutRol;
	}
	
	public String getCodFechaVencimiento() {
		return this.pageHeader.codFechaVencimiento;
	}
	
	public String[][] getItemsCuerpo() {
		return this.pageBody.itemsCuerpo;
	}
	
	public String[][] getItemsTotales1() {
		return this.pageBody.itemsTotales1;
	}
	
	public String getCodTotalPlazo() {
		return this.pageFooter.codTotalPlazo;
	}

	public String getCodReajuste() {
		return this.pageFooter.codReajuste;
	}

	public String getCodInteresYmulta() {
		return this.pageFooter.codInteresYmulta;
	}

	public String getCodInteres() {
		return this.pageFooter.codInteres;
	}
	
	public String getCodMulta() {
		return this.pageFooter.codMulta;
	}
	
	public String getCodTotalPago() {
		return this.pageFooter.codTotalPago;
	}
	
	public String getCodCondonacion() {
		return this.pageFooter.codCondonacion;
	}
	
	public String getMoneda() {
		return this.pageFooter.moneda;
	}
	
	public String getCodigoBarras() {
		return this.pageFooter.codigoBarras;
	}
	
	public String getFechaValidez() {
		return this.pageFooter.fechaValidez;
	}
	
	public String getFechaEmision() {
		return this.pageFooter.fechaEmision;
	}
	
	public String getFechaLiquidacion() {
		return this.pageFooter.fechaLiquidacion;
	}
	
	public String getTotalPlazo() {
		return this.pageFooter.totalPlazo;
	}

	public String getReajuste() {
		return this.pageFooter.reajuste;
	}

	/**
	 * Reads the same interesYmulta field that setInteresMulta writes, although the two method
	 * names differ.
	 */
	public String getIntYMulta() {
		return this.pageFooter.interesYmulta;
	}

	public String getInteres() {
		return this.pageFooter.interes;
	}
	public String getMulta() {
		return this.pageFooter.multa;
	}
	
	public String getCondonacion() {
		return this.pageFooter.condonacion;
	}
	
	public String getTotalPago() {
		return this.pageFooter.totalPago;
	}
	
	public String[] getMensajes() {
		return this.pageFooter.mensajes;
	}
	
	/**
	 * Returns the live list, not a copy. Adding, removing or reordering through it changes the
	 * footer itself.
	 */
	public ArrayList getTotales2() {
		return this.pageFooter.totales2;
	}
	
	public void setNombreApellidos(String nombre) {
		this.pageHeader.nombreApellidos = nombre;
	}
	
	public void setFolio(String folio) {
		this.pageHeader.folio = folio;
	}
	
	public void setDireccion(String direccion) {
		this.pageHeader.direccion = direccion;
	}
	
	public void setComuna(String comuna) {
		this.pageHeader.comuna = comuna;
	}
	
	public void setRutRol(String rutRol) {
		this.pageHeader.rutRol = rutRol;
	}
	
	public void setFechaVencimiento(String vencimiento) {
		this.pageHeader.fechaVencimiento = vencimiento;
	}
	
	public void setCodFolio(String codFolio) {
		this.pageHeader.codFolio = codFolio;
	}
	
	public void setCodDireccion(String codDireccion) {
		this.pageHeader.codDireccion = codDireccion;
	}
	
	public void setCodComuna(String codComuna) {
		this.pageHeader.codComuna = codComuna;
	}
	
	public void setCodRutRol(String codRutRol) {
		this.pageHeader.codRutRol = codRutRol;
	}
	
	public void setCodFechaVencimiento(String codFechaVencimiento) {
		this.pageHeader.codFechaVencimiento = codFechaVencimiento;
	}
	
	public void setFormulario(String formulario) {
		this.pageHeader.formulario = formulario;
	}
	
	public void setItemsCuerpo(String[][] itemsCuerpo) {
		this.pageBody.itemsCuerpo = itemsCuerpo;
	}
	
	public void setItemsTotales1(String[][] itemsTotales1) {
		this.pageBody.itemsTotales1 = itemsTotales1;
	}
	
	public void setCodTotalPlazo(String codTotalPlazo) {
		this.pageFooter.codTotalPlazo = codTotalPlazo;
	}

	public void setCodReajuste(String codReajuste) {
		this.pageFooter.codReajuste = codReajuste;
	}

	public void setCodInteresYmulta(String codInteresYmulta) {
		this.pageFooter.codInteresYmulta = codInteresYmulta;
	}

	public void setCodInteres(String codInteres) {
		this.pageFooter.codInteres = codInteres;
	}
	
	public void setCodMulta(String codMulta) {
		this.pageFooter.codMulta = codMulta;
	}
	
	public void setCodTotalPago(String codTotalPago) {
		this.pageFooter.codTotalPago = codTotalPago;
	}
	
	public void setCodCondonacion(String codCondonacion) {
		this.pageFooter.codCondonacion = codCondonacion;
	}
	
	public void setMoneda(String moneda) {
		this.pageFooter.moneda = moneda;
	}
	
	public void setCodigoBarras(String codigoBarras) {
		this.pageFooter.codigoBarras = codigoBarras;
	}
	
	public void setFechaValidez(String fechaValidez) {
		this.pageFooter.fechaValidez = fechaValidez;
	}
	
	public void setFechaEmision(String fechaEmision) {
		this.pageFooter.fechaEmision = fechaEmision;
	}
	
	public void setFechaLiquidacion(String fechaLiquidacion) {
		this.pageFooter.fechaLiquidacion = fechaLiquidacion;
	}
	
	public void setTotalPlazo(String totalPlazo) {
		this.pageFooter.totalPlazo = totalPlazo;
	}

	public void setReajuste(String reajuste) {
		this.pageFooter.reajuste = reajuste;
	}

	public void setInteresMulta(String interesYmulta) {
		this.pageFooter.interesYmulta = interesYmulta;
	}

	public void setInteres(String interes) {
		this.pageFooter.interes = interes;
	}

	public void setMulta(String multa) {
		this.pageFooter.multa = multa;
	}

	public void setCondonacion(String condonacion) {
		this.pageFooter.condonacion = condonacion;
	}
	
	public void setTotalPago(String totalPago) {
		this.pageFooter.totalPago = totalPago;
	}
	
	public void setMensajes(String[] mensajes) {
		this.pageFooter.mensajes = mensajes;
	}
	
	/**
	 * Builds a new ItemPrint by writing its private fields directly, which is allowed because it
	 * is nested in this class. The item is appended at the end with no duplicate check, so the
	 * same codigo added twice gives two entries.
	 */
	public void addTotales2(int codigo, String descripccion, String printType, int printOrder, String uso, 
			String valor) {

		ItemPrint itemPrint = new ItemPrint();

		itemPrint.codigo = codigo;
		itemPrint.descripcion = descripccion;
		itemPrint.printType = printType;
		itemPrint.printOrder = printOrder;
		itemPrint.uso = uso;
		itemPrint.valor = valor;

		this.pageFooter.totales2.add(itemPrint);
	}

	/**
	 * Appends the object exactly as given. A null entry makes sortTotales2 throw
	 * NullPointerException when the comparator calls its getters.
	 */
	public void addTotales2(ItemPrint itemPrint) {
		this.pageFooter.totales2.add(itemPrint);
	}
	
	/**
	 * Sorts in place, ascending by printOrder and then by codigo. For example, items (order 2,
	 * code 5), (1, 9) and (2, 3) end up as (1, 9), (2, 3), (2, 5).
	 */
	public void sortTotales2() {
		if (this.pageFooter.totales2 != null) {
			Collections.sort(this.pageFooter.totales2, new ItemPrintComparator());
		}
	}
	
	/**
	 * Static, so unlike the section classes it holds no reference to the outer result object. Its
	 * getter getDescripccion and setter setDescripcion read and write the same field.
	 */
	public static class ItemPrint implements Serializable {

		private int codigo;
		private String descripcion;
		private String printType;
		private int printOrder;
		private String uso;
		private String valor;

		public int getCodigo() {
			return codigo;
		}

		public String getDescripccion() {
			return descripcion;
		}

		public String getPrintType() {
			return printType;
		}

		public int getPrintOrder() {
			return printOrder;
		}

		public String getUso() {
			return uso;
		}

		public String getValor() {
			return valor;
		}

		public void setCodigo(int codigo) {
			this.codigo = codigo;
		}

		public void setDescripcion(String descripcion) {
			this.descripcion = descripcion;
		}

		public void setPrintType(String printType) {
			this.printType = printType;
		}

		public void setPrintOrder(int printOrder) {
			this.printOrder = printOrder;
		}

		public void setUso(String uso) {
			this.uso = uso;
		}

		public void setValor(String valor) {
			this.valor = valor;
		}

	}
	
	/**
	 * Works on raw Objects and casts both arguments to ItemPrint, so any other type throws
	 * ClassCastException.
	 */
	class ItemPrintComparator implements Comparator {

		@Override
		public int compare(Object o1, Object o2) {
			int beforePrintOrder, afterPrintOrder;

			ItemPrint i1 = (ItemPrint) o1;
			ItemPrint i2 = (ItemPrint) o2;

			beforePrintOrder = i1.getPrintOrder();
			afterPrintOrder = i2.getPrintOrder();

			// Returns 0 only when both printOrder and codigo match.
			if ((beforePrintOrder == afterPrintOrder) && i1.getCodigo() == i2.getCodigo()) {
				return 0;
			}

			// For an equal printOrder, the larger codigo goes after. For example, (2, 5) against
			// (2, 3) returns 1.
			if ((beforePrintOrder == afterPrintOrder) && i1.getCodigo() > i2.getCodigo()) {
				return 1;
			}

			if (beforePrintOrder > afterPrintOrder) {
				return 1;
			}
			// Reached when this item's printOrder is smaller, or when orders are equal and its
			// codigo is smaller. For example, (2, 3) against (2, 5) returns -1.
			return -1;
		}

	}

}
