/*
 * Tests PkgClaseArBean in an embedded container on the RecaDS DataSource. The remote view covers
 * the database lookups: personal data, form id, item definitions, printable items, item code
 * usage, messages and procesar. The local view generates the receipt PDF, which is read back with
 * the com.lowagie PDF reader and text extractor to check its pages, text and item order. The last
 * test only checks that a GenerarArResult can be written with Java serialization.
 */
package cl.jalrato.reca.pkgclasear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.math.BigDecimal;
import java.util.Properties;

import javax.ejb.embeddable.EJBContainer;
import javax.sql.RowSet;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

public class PkgClaseArBeanTest {
	/**
	 * The same bean is reached through both views, and the interface class name after "!" chooses
	 * which one.
	 */
	private static final String NOMBRE = "java:global/pkgclasear/PkgClaseArBean!";
	private static EJBContainer container;
	private static PkgClaseArRemote remote;
	private static PkgClaseArLocal local;

	@BeforeClass
	public static void start() throws Exception {
		Properties props = new Properties();
		props.put("RecaDS", "new://Resource?type=DataSource");
		props.put("RecaDS.JdbcDriver", "recadb.RecaDbDriver");
		props.put("RecaDS.JdbcUrl", "jdbc:recadb:reca");
		container = EJBContainer.createEJBContainer(props);
		remote = (PkgClaseArRemote) container.getContext().lookup(NOMBRE + PkgClaseArRemote.class.getName());
		local = (PkgClaseArLocal) container.getContext().lookup(NOMBRE + PkgClaseArLocal.class.getName());
	}

	@AfterClass
	public static void stop() {
		container.close();
	}

	@Test
	public void datosPersonales() throws Exception {
		// The DV takes part in the match: the same rut with DV 4 gives rescode 1 and a message
		// that names the rut.
		BuscaDatosPersonalesResult datos = remote.buscaDatosPersonales(new BigDecimal(12345678), new BigDecimal(5), null, null);
		assertEquals(0, datos.getOutRescode().intValue());
		assertEquals("JUAN PEREZ SOTO", datos.getOutNombre());
		assertEquals("AV. LIBERTADOR B. OHIGGINS 1449", datos.getOutDireccion());
		assertEquals("SANTIAGO", datos.getOutComuna());

		datos = remote.buscaDatosPersonales(new BigDecimal(12345678), new BigDecimal(4), null, null);
		assertEquals(1, datos.getOutRescode().intValue());
		assertTrue(datos.getOutResmsg().contains("12345678"));
	}

	@Test
	public void idDeFormulario() throws Exception {
		// Form 21, version "B", in context "AR" is expected to have id 2.
		assertEquals(2, remote.getFrmId(new BigDecimal(21), "B", "AR").getReturnValue().intValue());
	}

	@Test
	public void definicionDeItem() throws Exception {
		GetItemdefResult item = remote.getItemdef(BigDecimal.ONE, new BigDecimal(92));
		assertEquals(0, item.getOutResultado().intValue());
		assertEquals("REAJUSTES, INTERESES Y MULTAS", item.getOutItemdescripcion());
		assertEquals("S", item.getOutItemprint());
		assertEquals(2, item.getOutItemprintOrder().intValue());

		// An item code with no definition gives resultado 1 instead of an exception.
		assertEquals(1, remote.getItemdef(BigDecimal.ONE, new BigDecimal(99)).getOutResultado().intValue());
	}

	@Test
	public void itemsImprimibles() throws Exception {
		// The printable items for form 1 must come back as exactly codes 91, 92 and 93, in that
		// order.
		GetItemsprintResult items = remote.getItemsprint(BigDecimal.ONE, "AR");
		RowSet rs = items.getRowSet(0);
		int[] esperados = {91, 92, 93};
		for (int i = 0; i < esperados.length; i++) {
			assertTrue(rs.next());
			assertEquals(esperados[i], rs.getBigDecimal("ITM_CODE").intValue());
		}
		assertFalse(rs.next());
	}

	@Test
	public void usoDeCodigoDeItem() throws Exception {
		assertEquals(2, remote.getItmCodeUsage(new BigDecimal(91), "AR").getReturnValue().intValue());
	}

	@Test
	public void mensajes() throws Exception {
		String mensajes = remote.getMensajes(new BigDecimal(10), "A", "AR").getOutMensajes();
		assertTrue(mensajes.contains("PAGUE EN CUALQUIER BANCO"));
		assertTrue(mensajes.contains("DESPUES DEL VENCIMIENTO"));
	}

	@Test
	public void procesar() throws Exception {
		// Two calls with different input must return different values. A context too long for its
		// column must raise PkgClaseArException whose message is only the procedure name.
		String primero = remote.procesar("folio=1", "AR").getReturnValue();
		String segundo = remote.procesar("folio=2", "AR").getReturnValue();
		assertNotEquals(primero, segundo);
		try {
			remote.procesar("folio=3", "UN CONTEXTO DEMASIADO LARGO");
			fail("el contexto no cabe en su columna");
		} catch (PkgClaseArException e) {
			assertEquals("PROCESAR", e.getMessage());
		}
	}

	@Test
	public void avisoReciboEnPdf() throws Exception {
		GenerarArParam param = new GenerarArParam();
		param.setFormCodigo(10);
		param.setFormVersion("A");
		param.setNombreApellidos("JUAN PEREZ SOTO");
		param.setFolio("100001");
		param.setCodBarraAr("0010001000010000154500");
		// Items are added out of order and with dot thousands separators. The order checks below
		// therefore require the bean to sort them as plazo, recargos and total, not in insertion
		// order.
		param.addItem("93", "154.500");
		param.addItem("91", "150.000");
		param.addItem("92", "4.500");
		GenerarArParam.MensajeExterno mensaje = new GenerarArParam.MensajeExterno();
		mensaje.setPriority(1);
		mensaje.setMessage("PAGO EN LINEA DISPONIBLE");
		param.setMensajesExternos(new GenerarArParam.MensajeExterno[] {mensaje});
		param.setDobleCopia(false);

		byte[] pdf = local.generaArPdf(param).toByteArray();
		// ISO-8859-1 maps each byte to one character, so the first four bytes can be compared with
		// the "%PDF" header.
		assertEquals("%PDF", new String(pdf, 0, 4, "ISO-8859-1"));
		PdfReader reader = new PdfReader(pdf);
		assertEquals(1, reader.getNumberOfPages());
		String texto = new PdfTextExtractor(reader).getTextFromPage(1);
		assertTrue(texto.contains("JUAN PEREZ SOTO"));
		assertTrue(texto.contains("PAGO EN LINEA DISPONIBLE"));
		int plazo = texto.indexOf("MONTO A PLAZO");
		int recargos = texto.indexOf("REAJUSTES, INTERESES Y MULTAS");
		int total = texto.indexOf("TOTAL A PAGAR");
		assertTrue(plazo >= 0 && plazo < recargos && recargos < total);
		// "4.500" also occurs inside "154.500", two characters in. This check passes only if a
		// separate "4.500" appears before the total.
		assertTrue(texto.indexOf("150.000") < texto.indexOf("4.500"));
		assertTrue(texto.indexOf("4.500") < texto.indexOf("154.500"));

		// The same parameters with doble copia set must produce two pages instead of one.
		param.setDobleCopia(true);
		assertEquals(2, new PdfReader(local.generaArPdf(param).toByteArray()).getNumberOfPages());
	}

	@Test
	public void avisoReciboSerializable() throws Exception {
		GenerarArResult ar = new GenerarArResult();
		ar.setNombreApellidos("JUAN PEREZ SOTO");
		ar.addTotales2(93, "TOTAL A PAGAR", "S", 3, "T", "154.500");
		ObjectOutputStream salida = new ObjectOutputStream(new ByteArrayOutputStream());
		salida.writeObject(ar);
		salida.close();
	}
}
