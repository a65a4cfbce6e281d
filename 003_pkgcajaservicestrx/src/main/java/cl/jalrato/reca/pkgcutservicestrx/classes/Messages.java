/*
 * Declares serializable data holders as static nested classes, reusing the TrnAvisoReciboRowtype
 * row type from the pkgcajaservicestrx package. They carry values only; none checks its input, so
 * every field may be null.
 */
package cl.jalrato.reca.pkgcutservicestrx.classes;

import cl.jalrato.reca.pkgcajaservicestrx.TrnAvisoReciboRowtype;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class Messages {

	/**
	 * Holds eight key fields. The two Date fields are mutable and stored by reference, so later
	 * changes to the passed objects show up here too.
	 */
	public static class RecaClave implements Serializable {

		private static final long serialVersionUID = 1L;

		private BigDecimal clienteTipo;
		private BigDecimal rutRol;
		private String rutRolDv;
		private BigDecimal formCod;
		/**
		 * formVer is a String while formCod and formFolio are BigDecimal, so version values keep
		 * any leading zeros or letters.
		 */
		private String formVer;
		private BigDecimal formFolio;
		private Date fechaVcto;
		private Date periodo;

		public BigDecimal getClienteTipo() {
			return clienteTipo;
		}

		public void setClienteTipo(BigDecimal clienteTipo) {
			this.clienteTipo = clienteTipo;
		}

		public BigDecimal getRutRol() {
			return rutRol;
		}

		public void setRutRol(BigDecimal rutRol) {
			this.rutRol = rutRol;
		}

		public String getRutRolDv() {
			return rutRolDv;
		}

		public void setRutRolDv(String rutRolDv) {
			this.rutRolDv = rutRolDv;
		}

		public BigDecimal getFormCod() {
			return formCod;
		}

		public void setFormCod(BigDecimal formCod) {
			this.formCod = formCod;
		}

		public String getFormVer() {
			return formVer;
		}

		public void setFormVer(String formVer) {
			this.formVer = formVer;
		}

		public BigDecimal getFormFolio() {
			return formFolio;
		}

		public void setFormFolio(BigDecimal formFolio) {
			this.formFolio = formFolio;
		}

		public Date getFechaVcto() {
			return fechaVcto;
		}

		public void setFechaVcto(Date fechaVcto) {
			this.fechaVcto = fechaVcto;
		}

		public Date getPeriodo() {
			return periodo;
		}

		public void setPeriodo(Date periodo) {
			this.periodo = periodo;
		}

	}

	/**
	 * Follows the same array-sharing rule as the other result types: setAvisos keeps the caller's
	 * array, and getAvisos hands it out without copying.
	 */
	public static class ConsultarAvisoReciboResult implements Serializable {

		private static final long serialVersionUID = 1L;

		private BigDecimal errlvl;
		private TrnAvisoReciboRowtype[] avisos;

		public BigDecimal getErrlvl() {
			return errlvl;
		}

		public void setErrlvl(BigDecimal errlvl) {
			this.errlvl = errlvl;
		}

		public TrnAvisoReciboRowtype[] getAvisos() {
			return avisos;
		}

		public void setAvisos(TrnAvisoReciboRowtype[] avisos) {
			this.avisos = avisos;
		}

	}

	/**
	 * A code and value pair held entirely as Strings, so any numeric meaning has to be parsed by
	 * whoever reads it.
	 */
	public static class RecaItemsVax implements Serializable {

		private static final long serialVersionUID = 1L;

		private String codigo;
		private String valor;

		public String getCodigo() {
			return codigo;
		}

		public void setCodigo(String codigo) {
			this.codigo = codigo;
		}

		public String getValor() {
			return valor;
		}

		public void setValor(String valor) {
			this.valor = valor;
		}

	}

}
