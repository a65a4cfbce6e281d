/*
 * Runs PkgCajaServicesTrxBean in an embedded container on the RecaDS DataSource and exercises each
 * public method through the local view. The paga and reversa helpers fix most arguments, leaving
 * only the barcode, ticket and amount to vary. The tests cover debt lookup by key, receipt lookup
 * by rut and form, and a payment and its reversal checked through FECHA_CAJA. They also cover an
 * unmatched barcode, reading item values from ITEMS, and finding a fresh payment among the SAF
 * records.
 */
package cl.jalrato.reca.pkgcajaservicestrx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cl.jalrato.reca.pkgcajaservicestrx.classes.Messages.ConsultarDeudaResult;
import cl.jalrato.reca.pkgcajaservicestrx.classes.Messages.MedioPago;
import cl.jalrato.reca.pkgcajaservicestrx.classes.Messages.PagoResult;
import cl.jalrato.reca.pkgcutservicestrx.classes.Messages.ConsultarAvisoReciboResult;
import cl.jalrato.reca.pkgcutservicestrx.classes.Messages.RecaClave;
import cl.jalrato.reca.pkgcutservicestrx.classes.Messages.RecaItemsVax;
import cl.jalrato.reca.pkgcutservicestrxsaf.messages.ProcesaTrnSafResult;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Properties;

import javax.ejb.embeddable.EJBContainer;
import javax.sql.RowSet;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class PkgCajaServicesTrxBeanTest {

	/**
	 * These barcodes are sent as the document number when paying. AR1 is also the barcode the debt
	 * query returns for rut 12345678, folio 5001.
	 */
	private static final String AR1 = "0010001000010000154500";
	private static final String AR3 = "0010001000030001200000";
	/**
	 * A fixed date lets the accounting date and FECHA_CAJA be compared exactly. Calendar.DECEMBER
	 * is used because GregorianCalendar months start at zero, and the same value is passed as both
	 * transaction date and start date.
	 */
	private static final Calendar HOY = new GregorianCalendar(2026, Calendar.DECEMBER, 10);

	private static EJBContainer container;
	private static PkgCajaServicesTrxLocal bean;

	@BeforeClass
	public static void start() throws Exception {
		Properties props = new Properties();
		props.put("RecaDS", "new://Resource?type=DataSource");
		props.put("RecaDS.JdbcDriver", "recadb.RecaDbDriver");
		props.put("RecaDS.JdbcUrl", "jdbc:recadb:reca");
		container = EJBContainer.createEJBContainer(props);
		bean = (PkgCajaServicesTrxLocal) container.getContext().lookup(
				"java:global/pkgcajaservicestrx/PkgCajaServicesTrxBean!" + PkgCajaServicesTrxLocal.class.getName());
	}

	@AfterClass
	public static void stop() {
		container.close();
	}

	/**
	 * Only rut and form folio are set; the other key fields stay null and reach the procedure as
	 * null.
	 */
	private static RecaClave clave(long rut, long formFolio) {
		RecaClave clave = new RecaClave();
		clave.setRutRol(new BigDecimal(rut));
		clave.setFormFolio(new BigDecimal(formFolio));
		return clave;
	}

	/**
	 * The payment uses method "EF", instrument sequence 1, client type "1" and equal total and
	 * amount. completar is FALSE, so the bean sends "N".
	 */
	private static PagoResult paga(String codigoBarra, long ticket, String monto) {
		MedioPago medio = new MedioPago();
		medio.setCodigo("EF");
		medio.setSecInstrum(BigDecimal.ONE);
		return bean.pagoARCaja(new BigDecimal(ticket), "127.0.0.1", HOY, HOY, new BigDecimal(monto),
				new BigDecimal(monto), "1", codigoBarra, new BigDecimal(12345678), new BigDecimal(37), medio,
				Boolean.FALSE, clave(12345678, 5001));
	}

	/**
	 * The reversal uses ticket 9, client type "2", rut 76543210 and folio 7001. It carries no
	 * payment method, matching reversaPagoARCaja.
	 */
	private static PagoResult reversa(String codigoBarra) {
		return bean.reversaPagoARCaja(new BigDecimal(9), "127.0.0.1", HOY, HOY, new BigDecimal(1200000),
				new BigDecimal(1200000), "2", codigoBarra, new BigDecimal(76543210), new BigDecimal(37),
				Boolean.FALSE, clave(76543210, 7001));
	}

	@Test
	public void consultaDeudaPorClave() {
		ConsultarDeudaResult deuda = bean.consultaDeudaCaja(new BigDecimal(77), clave(12345678, 5001));
		assertEquals(77, deuda.getFolio().intValue());
		assertEquals(0, deuda.getErrlvl().intValue());
		assertEquals(1, deuda.getDeudas().length);
		assertEquals(0, new BigDecimal(154500).compareTo(deuda.getDeudas()[0].getMontoTotal()));
		assertEquals(0, new BigDecimal(3000).compareTo(deuda.getDeudas()[0].getReajustes()));
		assertEquals(AR1, deuda.getDeudas()[0].getCodigoBarra());

		// An unknown form folio gives errlvl 1 and an empty array; toAvisos never returns null.
		deuda = bean.consultaDeudaCaja(new BigDecimal(78), clave(12345678, 9999));
		assertEquals(1, deuda.getErrlvl().intValue());
		assertEquals(0, deuda.getDeudas().length);
	}

	@Test
	public void avisosDeRutYFormulario() {
		// The form code travels as the string "10", and the bean parses it to a number.
		ConsultarAvisoReciboResult avisos = bean.consultaARCaja(BigDecimal.ONE, "10", new BigDecimal(12345678));
		assertEquals(0, avisos.getErrlvl().intValue());
		assertEquals(2, avisos.getAvisos().length);
		assertEquals(100001, avisos.getAvisos()[0].getFolio().intValue());
		assertEquals(100002, avisos.getAvisos()[1].getFolio().intValue());
		assertEquals("A", avisos.getAvisos()[1].getFormVer());
	}

	@Test
	public void pagoYReversa() {
		// paga sends rut 12345678, but the receipt checked belongs to rut 76543210. Only the
		// barcode AR3 links the payment to that receipt's FECHA_CAJA.
		PagoResult pago = paga(AR3, 8, "1200000");
		assertEquals(0, pago.getErrlvl().intValue());
		assertNotNull(pago.getContestId());
		assertEquals(HOY.getTime(), pago.getFechaContable());
		ConsultarAvisoReciboResult ar = bean.consultaARCaja(new BigDecimal(2), "21", new BigDecimal(76543210));
		assertEquals(HOY.getTime(), ar.getAvisos()[0].getFechaCaja());

		// A reversal clears FECHA_CAJA, and reversing the same barcode a second time returns
		// errlvl 2.
		assertEquals(0, reversa(AR3).getErrlvl().intValue());
		ar = bean.consultaARCaja(new BigDecimal(2), "21", new BigDecimal(76543210));
		assertNull(ar.getAvisos()[0].getFechaCaja());
		assertEquals(2, reversa(AR3).getErrlvl().intValue());
	}

	@Test
	public void pagoDeCodigoDesconocido() {
		// An unmatched barcode gives errlvl 1 and no contest id.
		PagoResult pago = paga("0000000000000000000000", 11, "1000");
		assertEquals(1, pago.getErrlvl().intValue());
		assertNull(pago.getContestId());
	}

	@Test
	public void valoresDeItemsVax() throws Exception {
		RecaItemsVax plazo = new RecaItemsVax();
		plazo.setCodigo("91");
		RecaItemsVax recargo = new RecaItemsVax();
		recargo.setCodigo("92");
		// For folio 100001, code 91 maps to "150000" and code 92 to "4500".
		RecaItemsVax[] items = bean.formateaRecaItemsVax(new BigDecimal(100001), new RecaItemsVax[] {plazo, recargo});
		assertEquals("150000", items[0].getValor());
		assertEquals("4500", items[1].getValor());

		RecaItemsVax total = new RecaItemsVax();
		total.setCodigo("93");
		items = bean.formateaRecaItemsVax(new BigDecimal(100002), new RecaItemsVax[] {recargo, total});
		// For folio 100002, code 92 has an empty value and comes back as "" rather than null,
		// because the bean splits with a limit of -1.
		assertEquals("", items[0].getValor());
		assertEquals("80000", items[1].getValor());
	}

	@Test
	public void registrosSafPendientes() throws Exception {
		assertEquals(0, paga(AR1, 4242, "154500").getErrlvl().intValue());
		// State 0 is passed. Because the row set can hold other records, the loop looks for ticket
		// 4242 and checks the "N" reversal flag that pagoARCaja sends.
		ProcesaTrnSafResult saf = bean.pagoArCajaVaxSaf(BigDecimal.ZERO);
		assertEquals(1, saf.getRowSetCount());
		RowSet rs = saf.getRowSet(0);
		boolean encontrado = false;
		while (rs.next()) {
			if (rs.getInt("TICKET") == 4242) {
				encontrado = true;
				assertEquals(AR1, rs.getString("CODIGO_BARRA"));
				assertEquals("N", rs.getString("ES_REVERSA"));
				assertEquals(0, new BigDecimal(154500).compareTo(rs.getBigDecimal("MONTO_PAGO")));
				assertEquals(0, rs.getInt("FOLIO_ENVIO"));
			}
		}
		assertTrue(encontrado);
	}

}
