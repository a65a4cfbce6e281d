/*
 * Groups three serializable data holders as static nested classes, so each can be created without
 * a Messages instance and passed across remote calls.
 */
package cl.jalrato.reca.pkgcajaservicestrx.classes;

import cl.jalrato.reca.pkgcajaservicestrx.TrnAvisoReciboRowtype;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class Messages {

	/**
	 * Holds folio, errlvl and an array of TrnAvisoReciboRowtype rows. The array is stored and
	 * returned as the same reference, so the setter's caller and every reader share it.
	 */
	public static class ConsultarDeudaResult implements Serializable {

		/**
		 * Each nested class has its own serialVersionUID of 1, which is checked separately when
		 * that class is deserialised.
		 */
		private static final long serialVersionUID = 1L;

		private BigDecimal folio;
		private BigDecimal errlvl;
		private TrnAvisoReciboRowtype[] deudas;

		public BigDecimal getFolio() {
			return folio;
		}

		public void setFolio(BigDecimal folio) {
			this.folio = folio;
		}

		public BigDecimal getErrlvl() {
			return errlvl;
		}

		public void setErrlvl(BigDecimal errlvl) {
			this.errlvl = errlvl;
		}

		public TrnAvisoReciboRowtype[] getDeudas() {
			return deudas;
		}

		public void setDeudas(TrnAvisoReciboRowtype[] deudas) {
			this.deudas = deudas;
		}

	}

	/**
	 * Pairs a String codigo with a BigDecimal secInstrum. Both start null, and the setters accept
	 * any value, null included.
	 */
	public static class MedioPago implements Serializable {

		private static final long serialVersionUID = 1L;

		private String codigo;
		private BigDecimal secInstrum;

		public String getCodigo() {
			return codigo;
		}

		public void setCodigo(String codigo) {
			this.codigo = codigo;
		}

		public BigDecimal getSecInstrum() {
			return secInstrum;
		}

		public void setSecInstrum(BigDecimal secInstrum) {
			this.secInstrum = secInstrum;
		}

	}

	public static class PagoResult implements Serializable {

		private static final long serialVersionUID = 1L;

		private BigDecimal errlvl;
		private String mensajes;
		private String contestId;
		/**
		 * java.util.Date is mutable and is kept by reference, so a caller that changes the object
		 * after setFechaContable also changes this result.
		 */
		private Date fechaContable;

		public BigDecimal getErrlvl() {
			return errlvl;
		}

		public void setErrlvl(BigDecimal errlvl) {
			this.errlvl = errlvl;
		}

		public String getMensajes() {
			return mensajes;
		}

		public void setMensajes(String mensajes) {
			this.mensajes = mensajes;
		}

		public String getContestId() {
			return contestId;
		}

		public void setContestId(String contestId) {
			this.contestId = contestId;
		}

		public Date getFechaContable() {
			return fechaContable;
		}

		public void setFechaContable(Date fechaContable) {
			this.fechaContable = fechaContable;
		}

	}

}
