/*
 * Stateless EJB that exposes calls into the PKG_CLASE_AR database package and renders PDF
 * documents. Each query method hands the injected jdbc/RecaDS pool to a caller class and turns
 * SQLException into a PkgClaseArException tagged with the procedure name. generaArPdf chains these
 * calls: it copies the parameter's header fields, looks up the form id once and fetches each
 * item's definition. It then sorts the items and passes everything to imprime, which draws the PDF
 * with iText.
 */
package cl.jalrato.reca.pkgclasear;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.annotation.Resource;
import javax.ejb.Stateless;
import javax.sql.DataSource;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.FontFactory;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.Barcode128;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

@Stateless
public class PkgClaseArBean implements PkgClaseArLocal, PkgClaseArRemote {

	@Resource(mappedName = "jdbc/RecaDS")
	private DataSource dataSource;

	public BuscaDatosPersonalesResult buscaDatosPersonales(
			BigDecimal inRut, 
			BigDecimal inDv,
			String inNombres, 
			String inApellidos) throws PkgClaseArException {
		try {
			// inDv is passed as its plain decimal string through toString, so 7 becomes "7". A
			// null inDv is passed as null instead of throwing.
			return BuscaDatosPersonalesCaller.execute(dataSource, null, inRut, 
					inDv != null ? inDv.toString() : null, null);
		}
		catch (SQLException e) {
			throw new PkgClaseArException("BUSCA_DATOS_PERSONALES", e);
		}
	}

	public GetFrmIdResult getFrmId(
			BigDecimal inFormTipo, 
			String inMarcasstr, 
			String inContext) throws PkgClaseArException {
		try {
			return GetFrmIdCaller.execute(dataSource, inFormTipo, inMarcasstr, inContext);
		}
		catch (SQLException e) {
			throw new PkgClaseArException("GET_FRM_ID", e);
		}
	}

	public GetItemdefResult getItemdef(
			BigDecimal inFrmId, 
			BigDecimal inItmCode) throws PkgClaseArException {
		try {
			return GetItemdefCaller.execute(dataSource, inFrmId, inItmCode);
		}
		catch (SQLException e) {
			throw new PkgClaseArException("GET_ITEMDEF", e);
		}
	}

	public GetItemsprintResult getItemsprint(
			BigDecimal inFrmId, 
			String inContext) throws PkgClaseArException {
		try {
			return GetItemsprintCaller.execute(dataSource, inFrmId, inContext);
		}
		catch (SQLException e) {
			throw new PkgClaseArException("GET_ITEMSPRINT", e);
		}
	}

	public GetItmCodeUsageResult getItmCodeUsage(
			BigDecimal inItmCode, 
			String inContext) throws PkgClaseArException {
		try {
			return GetItmCodeUsageCaller.execute(dataSource, inItmCode, inContext);
		}
		catch (SQLException e) {
			throw new PkgClaseArException("GET_ITM_CODE_USAGE", e);
		}
	}

	public GetMensajesResult getMensajes(
			BigDecimal inFormTipo, 
			String inMarcasstr, 
			String inContext) throws PkgClaseArException {
		try {
			return GetMensajesCaller.execute(dataSource, inFormTipo, inMarcasstr, inContext);
		}
		catch (SQLException e) {
			throw new PkgClaseArException("GET_MENSAJES", e);
		}
	}

	public ProcesarResult procesar(
			String inData, 
			String inContext) throws PkgClaseArException {
		try {
			return ProcesarCaller.execute(dataSource, inData, inContext);
		}
		catch (SQLException e) {
			throw new PkgClaseArException("PROCESAR", e);
		}
	}

	public ByteArrayOutputStream generaArPdf(
			GenerarArParam inParam
			)
		    throws Exception {
		GenerarArResult ar = new GenerarArResult();
		ar.setTituloAr(inParam.getTituloAR());
		ar.setNombreApellidos(inParam.getNombreApellidos());
		ar.setFolio(inParam.getFolio());
		ar.setDireccion(inParam.getDireccion());
		ar.setComuna(inParam.getComuna());
		ar.setRutRol(inParam.getRutRol());
		ar.setFormulario(String.valueOf(inParam.getFormCodigo()));
		ar.setFechaVencimiento(fecha(inParam.getFechaVencimiento()));
		ar.setFechaEmision(fecha(inParam.getFechaEmisionAr()));
		ar.setFechaValidez(fecha(inParam.getFechaValidezAr()));
		ar.setFechaLiquidacion(fecha(inParam.getFechaLiquidacionAr()));
		ar.setMoneda(String.valueOf(inParam.getMoneda()));
		ar.setCodigoBarras(inParam.getCodBarraAr());
		GenerarArParam.MensajeExterno[] externos = inParam.getMensajesExternos();
		// A null message list yields an empty array, so imprime can loop over the messages without
		// a null check.
		String[] mensajes = new String[externos != null ? externos.length : 0];
		for (int i = 0; i < mensajes.length; i++) {
			mensajes[i] = externos[i].getMessage();
		}
		ar.setMensajes(mensajes);

		// The form code and version select the form id under the context "AR". The id is fetched
		// once and reused for every item.
		BigDecimal frmId = getFrmId(new BigDecimal(inParam.getFormCodigo()), inParam.getFormVersion(), "AR")
				.getReturnValue();
		// Each entry is a String array: index 0 holds the item code and index 1 its value. For
		// {"91", "15000"}, getItemdef looks up item 91, and the row stores "15000" exactly as
		// given. A non-numeric code makes new BigDecimal throw NumberFormatException.
		for (int i = 0; i < inParam.getItemsCodValor().size(); i++) {
			String[] codValor = (String[]) inParam.getItemsCodValor().get(i);
			// getItemdef is called directly on this instance, not through the container proxy, so
			// it runs inside the current invocation and any PkgClaseArException it throws
			// propagates out of generaArPdf.
			GetItemdefResult itemdef = getItemdef(frmId, new BigDecimal(codValor[0]));
			ar.addTotales2(Integer.parseInt(codValor[0]), itemdef.getOutItemdescripcion(), 
					itemdef.getOutItemprint(), itemdef.getOutItemprintOrder().intValue(), 
					itemdef.getOutItemusage(), codValor[1]);
		}
		// Rows are sorted only after all have been added, so imprime sees their final order.
		ar.sortTotales2();
		return imprime(ar, inParam.getDobleCopia());
	}

	private static String fecha(Date fecha) {
		// Creating a new SimpleDateFormat on each call avoids sharing that non-thread-safe class
		// between concurrent bean calls. A null date prints as an empty string, and day and month
		// are zero-padded to two digits.
		return fecha != null ? new SimpleDateFormat("dd/MM/yyyy").format(fecha) : "";
	}

	/**
	 * El aviso recibo en PDF: título, encabezado, una fila por ítem en orden de impresión,
	 * fechas, mensajes y el código de barras; una segunda copia en otra página si se pide.
	 */
	private static ByteArrayOutputStream imprime(GenerarArResult ar, boolean dobleCopia) throws DocumentException {
		ByteArrayOutputStream pdf = new ByteArrayOutputStream();
		Document document = new Document();
		// The writer is kept because the barcode image needs its direct content.
		PdfWriter writer = PdfWriter.getInstance(document, pdf);
		document.open();
		// The loop makes one pass per copy: when dobleCopia is true there are two passes, and the
		// second starts on a new page.
		for (int copia = 0; copia < (dobleCopia ? 2 : 1); copia++) {
			if (copia > 0) {
				document.newPage();
			}
			document.add(new Paragraph(ar.getTituloAr(), FontFactory.getFont(FontFactory.HELVETICA_BOLD, 14)));
			document.add(new Paragraph("Nombre: " + ar.getNombreApellidos()));
			document.add(new Paragraph("Folio: " + ar.getFolio() + "   Rut/Rol: " + ar.getRutRol()));
			document.add(new Paragraph("Dirección: " + ar.getDireccion() + ", " + ar.getComuna()));
			document.add(new Paragraph("Formulario: " + ar.getFormulario() + "   Vencimiento: " + ar.getFechaVencimiento()));
			// Column widths are relative: out of 8 parts, the code takes 1, the description 5 and
			// the value 2.
			PdfPTable items = new PdfPTable(new float[] {1, 5, 2});
			items.setSpacingBefore(8);
			items.setSpacingAfter(8);
			for (int i = 0; i < ar.getTotales2().size(); i++) {
				GenerarArResult.ItemPrint item = (GenerarArResult.ItemPrint) ar.getTotales2().get(i);
				items.addCell(String.valueOf(item.getCodigo()));
				items.addCell(item.getDescripccion());
				items.addCell(item.getValor());
			}
			document.add(items);
			document.add(new Paragraph("Emisión: " + ar.getFechaEmision() + "   Válido hasta: " + ar.getFechaValidez()
					+ "   Liquidación: " + ar.getFechaLiquidacion() + "   Moneda: " + ar.getMoneda()));
			for (int i = 0; i < ar.getMensajes().length; i++) {
				document.add(new Paragraph(ar.getMensajes()[i]));
			}
			Barcode128 barcode = new Barcode128();
			barcode.setCode(ar.getCodigoBarras());
			// Passing null colours leaves the bars and the text in Barcode128's default colour.
			document.add(barcode.createImageWithBarcode(writer.getDirectContent(), null, null));
		}
		// Closing the document finishes writing the PDF into the stream; returning before this
		// would leave the output incomplete.
		document.close();
		return pdf;
	}

}
