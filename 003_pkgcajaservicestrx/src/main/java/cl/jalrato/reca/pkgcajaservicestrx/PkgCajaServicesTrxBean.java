/*
 * Stateless session bean that serves cashier operations over one injected DataSource: debt and
 * receipt queries, payment and reversal, reading item values from a stored receipt, and fetching
 * SAF records. Each public method calls a caller class, passing it the DataSource, and copies the
 * outputs into message objects. The two debt queries share consultaDeuda and toAvisos. Payment and
 * reversal share pagar and differ only in the payment-method fields and the "N" or "S" reversal
 * flag. On the debt and payment paths a SQLException becomes an EJBException; on the item and SAF
 * paths it becomes a PkgCajaServicesTrxException that names the procedure.
 */
package cl.jalrato.reca.pkgcajaservicestrx;

import cl.jalrato.reca.pkgcajaservicestrx.classes.Messages.ConsultarDeudaResult;
import cl.jalrato.reca.pkgcajaservicestrx.classes.Messages.MedioPago;
import cl.jalrato.reca.pkgcajaservicestrx.classes.Messages.PagoResult;
import cl.jalrato.reca.pkgcutservicestrx.classes.Messages.ConsultarAvisoReciboResult;
import cl.jalrato.reca.pkgcutservicestrx.classes.Messages.RecaClave;
import cl.jalrato.reca.pkgcutservicestrx.classes.Messages.RecaItemsVax;
import cl.jalrato.reca.pkgcutservicestrxsaf.messages.ProcesaTrnSafResult;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;
import javax.ejb.EJBException;
import javax.ejb.Stateless;
import javax.sql.DataSource;
import javax.sql.RowSet;

@Stateless
public class PkgCajaServicesTrxBean implements PkgCajaServicesTrxLocal {

	/* Separadores de GenerarArParam en la columna ITEMS: código, CS, valor, LS */
	private static final String CS = String.valueOf((char) 0x01);
	/**
	 * Both separators are control characters with no regex meaning, so String.split in
	 * formateaRecaItemsVax splits on them literally.
	 */
	private static final String LS = String.valueOf((char) 0x06);

	/**
	 * The DataSource is the bean's only field, and every database call receives it.
	 */
	@Resource(mappedName = "jdbc/RecaDS")
	private DataSource dataSource;

	/**
	 * All eight fields of the RecaClave form the query key. folio is not sent to the database; it
	 * is only copied into the result, while errlvl and the receipts come from the procedure.
	 */
	public ConsultarDeudaResult consultaDeudaCaja(BigDecimal folio, RecaClave clave) {
		ConsultaDeudaCajaRsResult consulta = consultaDeuda(clave.getClienteTipo(), clave.getRutRol(),
				clave.getRutRolDv(), clave.getFormCod(), clave.getFormVer(), clave.getFormFolio(),
				clave.getFechaVcto(), clave.getPeriodo());
		ConsultarDeudaResult result = new ConsultarDeudaResult();
		result.setFolio(folio);
		result.setErrlvl(consulta.getOutErrlvl());
		result.setDeudas(toAvisos(consulta));
		return result;
	}

	/**
	 * Only client type, rut and form code reach the query; the other key fields are null.
	 * formulario is parsed with new BigDecimal, so "10" becomes 10, and a non-numeric string
	 * throws NumberFormatException before any database call.
	 */
	public ConsultarAvisoReciboResult consultaARCaja(BigDecimal tipoCliente, String formulario, BigDecimal rut) {
		ConsultaDeudaCajaRsResult consulta = consultaDeuda(tipoCliente, rut, null, new BigDecimal(formulario),
				null, null, null, null);
		ConsultarAvisoReciboResult result = new ConsultarAvisoReciboResult();
		result.setErrlvl(consulta.getOutErrlvl());
		result.setAvisos(toAvisos(consulta));
		return result;
	}

	/**
	 * medioPago must not be null, because its code and instrument sequence are read here; the
	 * reversal flag passed is "N".
	 */
	public PagoResult pagoARCaja(BigDecimal folioTransaccion, String ip, Calendar fechaTransaccion,
			Calendar fechaInicioActual, BigDecimal totalTransaccion, BigDecimal totalPagar, String tipoCliente,
			String numeroDocumento, BigDecimal rut, BigDecimal codigoBancoSucursal, MedioPago medioPago,
			Boolean completar, RecaClave recaClave) {
		return pagar(folioTransaccion, ip, fechaTransaccion, fechaInicioActual, totalPagar, tipoCliente,
				numeroDocumento, rut, codigoBancoSucursal, medioPago.getCodigo(), medioPago.getSecInstrum(),
				completar, recaClave, "N");
	}

	/**
	 * A reversal goes through the same pagar path, with no payment method and the flag "S".
	 */
	public PagoResult reversaPagoARCaja(BigDecimal folioTransaccion, String ip, Calendar fechaTransaccion,
			Calendar fechaInicioActual, BigDecimal totalTransaccion, BigDecimal totalPagar, String tipoCliente,
			String numeroDocumento, BigDecimal rut, BigDecimal codigoBancoSucursal, Boolean completar,
			RecaClave recaClave) {
		return pagar(folioTransaccion, ip, fechaTransaccion, fechaInicioActual, totalPagar, tipoCliente,
				numeroDocumento, rut, codigoBancoSucursal, null, null, completar, recaClave, "S");
	}

	/**
	 * Fills the valor of each requested item from the ITEMS column of the receipt for
	 * folioTransaccion, changing the items in place and returning the same array. ITEMS holds
	 * code, CS, value entries joined by LS. For example, "91"+CS+"150000"+LS+"92"+CS+"4500" gives
	 * 91→"150000" and 92→"4500". A requested code that is absent gets null.
	 */
	public RecaItemsVax[] formateaRecaItemsVax(BigDecimal folioTransaccion, RecaItemsVax[] recaItemVaxArray)
			throws Exception {
		ArConsultarResult consulta;
		try {
			consulta = ArConsultarCaller.execute(dataSource, null, folioTransaccion);
		} catch (SQLException e) {
			throw new PkgCajaServicesTrxException("AR_CONSULTAR", e);
		}
		Map valores = new HashMap();
		// Only the first row of the first row set is read. If there is no row, the map stays empty
		// and every valor is set to null.
		if (consulta.getRowSetCount() > 0 && consulta.getRowSet(0).next()) {
			String[] items = consulta.getRowSet(0).getString("ITEMS").split(LS);
			for (int i = 0; i < items.length; i++) {
				// A limit of -1 keeps a trailing empty value, so "92"+CS splits to ["92", ""] and
				// the item gets "". An entry with no CS gives a one-element array, and codValor[1]
				// then throws ArrayIndexOutOfBoundsException.
				String[] codValor = items[i].split(CS, -1);
				// If a code appears twice, the later value replaces the earlier one.
				valores.put(codValor[0], codValor[1]);
			}
		}
		for (int i = 0; i < recaItemVaxArray.length; i++) {
			recaItemVaxArray[i].setValor((String) valores.get(recaItemVaxArray[i].getCodigo()));
		}
		return recaItemVaxArray;
	}

	/**
	 * p_estado is passed to the procedure unchanged, and every returned row set is copied in order
	 * into the result without being read.
	 */
	public ProcesaTrnSafResult pagoArCajaVaxSaf(BigDecimal p_estado) throws Exception {
		GetRegistrosTrnSafResult registros;
		try {
			registros = GetRegistrosTrnSafCaller.execute(dataSource, p_estado);
		} catch (SQLException e) {
			throw new PkgCajaServicesTrxException("GET_REGISTROS_TRN_SAF", e);
		}
		RowSet[] rowSets = new RowSet[registros.getRowSetCount()];
		for (int i = 0; i < rowSets.length; i++) {
			rowSets[i] = registros.getRowSet(i);
		}
		ProcesaTrnSafResult result = new ProcesaTrnSafResult();
		result.setRowSets(rowSets);
		return result;
	}

	/**
	 * Both debt queries go through here. Wrapping the error in the unchecked EJBException means
	 * their public methods declare no checked exception.
	 */
	private ConsultaDeudaCajaRsResult consultaDeuda(BigDecimal clienteTipo, BigDecimal rutRol, String rutRolDv,
			BigDecimal formCod, String formVer, BigDecimal formFolio, Date fechaVcto, Date periodo) {
		try {
			return ConsultaDeudaCajaRsCaller.execute(dataSource, clienteTipo, rutRol, rutRolDv, formCod, formVer,
					formFolio, fechaVcto, periodo);
		} catch (SQLException e) {
			throw new EJBException(e);
		}
	}

	/**
	 * Arguments map by position onto the payment procedure, and ip fills two of its slots.
	 * fechaInicioActual is formatted as yyyyMMdd, so 10 December 2026 becomes "20261210".
	 * completar sends "S" only when it is Boolean.TRUE; both null and FALSE send "N". recaClave
	 * and both Calendars must be non-null.
	 */
	private PagoResult pagar(BigDecimal folioTransaccion, String ip, Calendar fechaTransaccion,
			Calendar fechaInicioActual, BigDecimal totalPagar, String tipoCliente, String numeroDocumento,
			BigDecimal rut, BigDecimal codigoBancoSucursal, String medioPago, BigDecimal secInstrum,
			Boolean completar, RecaClave recaClave, String esReversa) {
		ArPagarCajaResult pago;
		try {
			pago = ArPagarCajaCaller.execute(dataSource, ip, rut, null, numeroDocumento, tipoCliente, null, null,
					recaClave.getFormFolio(), fechaTransaccion.getTime(), null, null, null, esReversa, null, null,
					new SimpleDateFormat("yyyyMMdd").format(fechaInicioActual.getTime()), null, ip,
					folioTransaccion, secInstrum, medioPago, totalPagar, null,
					Boolean.TRUE.equals(completar) ? "S" : "N", codigoBancoSucursal, "S");
		} catch (SQLException e) {
			throw new EJBException(e);
		}
		// Only four outputs are copied: error level, messages, contest id and accounting date.
		PagoResult result = new PagoResult();
		result.setErrlvl(pago.getOutErrlvl());
		result.setMensajes(pago.getOutMensajes());
		result.setContestId(pago.getOutContestId());
		result.setFechaContable(pago.getOutFechaContable());
		return result;
	}

	/**
	 * Flattens every row of every row set into one array, in row-set order and then row order.
	 * When there are no rows the result is a zero-length array, not null. Reading advances each
	 * RowSet's cursor to its end.
	 */
	private static TrnAvisoReciboRowtype[] toAvisos(ConsultaDeudaCajaRsResult consulta) {
		ArrayList avisos = new ArrayList();
		try {
			for (int i = 0; i < consulta.getRowSetCount(); i++) {
				RowSet rs = consulta.getRowSet(i);
				while (rs.next()) {
					TrnAvisoReciboRowtype aviso = new TrnAvisoReciboRowtype();
					aviso.setId(rs.getBigDecimal("ID"));
					aviso.setFolio(rs.getBigDecimal("FOLIO"));
					aviso.setFechaCaja(rs.getTimestamp("FECHA_CAJA"));
					aviso.setFechaEmision(rs.getTimestamp("FECHA_EMISION"));
					aviso.setFechaValidez(rs.getTimestamp("FECHA_VALIDEZ"));
					aviso.setSistema(rs.getBigDecimal("SISTEMA"));
					aviso.setUsuario(rs.getString("USUARIO"));
					aviso.setClienteTipo(rs.getBigDecimal("CLIENTE_TIPO"));
					aviso.setRutRol(rs.getBigDecimal("RUT_ROL"));
					aviso.setRutRolDv(rs.getString("RUT_ROL_DV"));
					aviso.setFormCod(rs.getBigDecimal("FORM_COD"));
					aviso.setFormVer(rs.getString("FORM_VER"));
					aviso.setFormFolio(rs.getBigDecimal("FORM_FOLIO"));
					aviso.setFormFolioDv(rs.getString("FORM_FOLIO_DV"));
					aviso.setPeriodo(rs.getTimestamp("PERIODO"));
					aviso.setFechaVcto(rs.getTimestamp("FECHA_VCTO"));
					aviso.setItems(rs.getString("ITEMS"));
					aviso.setItemsCut(rs.getString("ITEMS_CUT"));
					aviso.setMoneda(rs.getBigDecimal("MONEDA"));
					aviso.setMontoPlazo(rs.getBigDecimal("MONTO_PLAZO"));
					aviso.setMontoTotal(rs.getBigDecimal("MONTO_TOTAL"));
					aviso.setReajustes(rs.getBigDecimal("REAJUSTES"));
					aviso.setIntereses(rs.getBigDecimal("INTERESES"));
					aviso.setMultas(rs.getBigDecimal("MULTAS"));
					aviso.setCondonaciones(rs.getBigDecimal("CONDONACIONES"));
					aviso.setCodigoBarra(rs.getString("CODIGO_BARRA"));
					avisos.add(aviso);
				}
			}
		} catch (SQLException e) {
			throw new EJBException(e);
		}
		// The typed target array lets the raw ArrayList's contents be cast to
		// TrnAvisoReciboRowtype[].
		return (TrnAvisoReciboRowtype[]) avisos.toArray(new TrnAvisoReciboRowtype[avisos.size()]);
	}

}
