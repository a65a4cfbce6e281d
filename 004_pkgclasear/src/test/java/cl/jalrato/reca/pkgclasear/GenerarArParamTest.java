/*
 * Round-trip tests of GenerarArParam. An instance is filled, packed with packParams, URL-decoded
 * as UTF-8, and unpacked with splitParams into a fresh instance. The fresh instance is then
 * compared field by field with the original. The second test covers empty item values, an empty
 * message, and a list emptied by clearItems. The first test also checks that the servlet URL
 * carries the packed parameters.
 */
package cl.jalrato.reca.pkgclasear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.net.URLDecoder;
import java.util.GregorianCalendar;

import org.junit.Test;

public class GenerarArParamTest {

	@Test
	public void empaquetaYDesempaquetaParametros() throws Exception {
		GenerarArParam param = new GenerarArParam();
		param.setFormCodigo(10);
		param.setFormVersion("A");
		// GregorianCalendar months start at zero, so 0 is January, 10 is November and 11 is
		// December.
		param.setFormVigencia(new GregorianCalendar(2026, 0, 1).getTime());
		param.setMoneda(1);
		param.setFechaEmisionAr(new GregorianCalendar(2026, 10, 2).getTime());
		param.setFechaValidezAr(new GregorianCalendar(2026, 11, 31).getTime());
		param.setFechaLiquidacionAr(new GregorianCalendar(2026, 11, 10).getTime());
		param.setCodBarraAr("0010001000010000154500");
		param.setNombreApellidos("JUAN PEREZ SOTO");
		param.setFolio("100001");
		param.setDireccion("AV. LIBERTADOR B. OHIGGINS 1449");
		param.setComuna("SANTIAGO");
		param.setRutRol("12345678-5");
		param.setFechaVencimiento(new GregorianCalendar(2026, 10, 30).getTime());
		// The flag set here is read back through esCobranza below.
		param.setCompensada(true);
		param.setDobleCopia(false);
		param.setFolioAr(new BigDecimal(100001));
		// Items keep the order they were added in, which is why index 1 after unpacking is
		// expected to be "93".
		param.addItem("91", "150000");
		param.addItem("93", "154500");
		GenerarArParam.MensajeExterno mensaje = new GenerarArParam.MensajeExterno();
		mensaje.setPriority(2);
		mensaje.setMessage("PAGO EN LINEA DISPONIBLE");
		param.setMensajesExternos(new GenerarArParam.MensajeExterno[] {mensaje});

		GenerarArParam copia = new GenerarArParam();
		// packParams returns URL-encoded text, so it is decoded before splitParams reads it.
		copia.splitParams(URLDecoder.decode(param.packParams(), "UTF-8"));
		// TipoTransaccion and TituloAR are never set, so these checks show that their default
		// values survive the round trip.
		assertEquals(param.getTipoTransaccion(), copia.getTipoTransaccion());
		assertEquals(param.getTituloAR(), copia.getTituloAR());
		assertEquals(10, copia.getFormCodigo());
		assertEquals("A", copia.getFormVersion());
		assertEquals(param.getFormVigencia(), copia.getFormVigencia());
		assertEquals(1, copia.getMoneda());
		assertEquals(param.getFechaEmisionAr(), copia.getFechaEmisionAr());
		assertEquals(param.getFechaValidezAr(), copia.getFechaValidezAr());
		assertEquals(param.getFechaLiquidacionAr(), copia.getFechaLiquidacionAr());
		assertEquals(param.getCodBarraAr(), copia.getCodBarraAr());
		assertEquals(param.getNombreApellidos(), copia.getNombreApellidos());
		assertEquals(param.getFolio(), copia.getFolio());
		assertEquals(param.getDireccion(), copia.getDireccion());
		assertEquals(param.getComuna(), copia.getComuna());
		assertEquals(param.getRutRol(), copia.getRutRol());
		assertEquals(param.getFechaVencimiento(), copia.getFechaVencimiento());
		assertTrue(copia.esCobranza());
		assertFalse(copia.getDobleCopia());
		assertEquals(param.getFolioAr(), copia.getFolioAr());
		assertEquals(2, copia.getItemsCodValor().size());
		assertEquals("93", ((String[]) copia.getItemsCodValor().get(1))[0]);
		assertEquals("154500", ((String[]) copia.getItemsCodValor().get(1))[1]);
		assertEquals(2, copia.getMensajesExternos()[0].getPriority());
		assertEquals("PAGO EN LINEA DISPONIBLE", copia.getMensajesExternos()[0].getMessage());

		// The packed parameters go into the URL as the value of the parametros query parameter.
		assertTrue(param.getservletHttp().startsWith("http://localhost:8080/reca/AvisoRecibo?parametros="));
	}

	@Test
	public void desempaquetaValoresVaciosYSinItems() throws Exception {
		GenerarArParam param = new GenerarArParam();
		param.setFormCodigo(10);
		// The empty value for "91" must survive as "" without dropping the entry or shifting "93"
		// into its place.
		param.addItem("91", "");
		param.addItem("93", "154500");
		GenerarArParam.MensajeExterno mensaje = new GenerarArParam.MensajeExterno();
		mensaje.setPriority(1);
		mensaje.setMessage("");
		param.setMensajesExternos(new GenerarArParam.MensajeExterno[] {mensaje});
		GenerarArParam copia = new GenerarArParam();
		copia.splitParams(URLDecoder.decode(param.packParams(), "UTF-8"));
		assertEquals(2, copia.getItemsCodValor().size());
		assertEquals("", ((String[]) copia.getItemsCodValor().get(0))[1]);
		assertEquals("154500", ((String[]) copia.getItemsCodValor().get(1))[1]);
		assertEquals("", copia.getMensajesExternos()[0].getMessage());

		// The message object already handed to setMensajesExternos is changed here. The later
		// assertion expects the new text, so packing reads the message as it is at pack time.
		param.clearItems();
		mensaje.setMessage("PAGO EN LINEA DISPONIBLE");
		copia = new GenerarArParam();
		copia.splitParams(URLDecoder.decode(param.packParams(), "UTF-8"));
		// With no items, packing and unpacking give an empty list, not a failure.
		assertEquals(0, copia.getItemsCodValor().size());
		assertEquals("PAGO EN LINEA DISPONIBLE", copia.getMensajesExternos()[0].getMessage());
	}
}
