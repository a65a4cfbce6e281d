/*
 * Serializes a receipt notice's header fields, code/value items and prioritized external messages
 * into one delimited string. It then encrypts that string with a password read from a properties
 * file and URL-encodes it, so it can travel as the parametros query value of a servlet address.
 * splitParams reverses this back into the same fields. The text is a header record, an item record
 * and an optional message record, each ended by the record separator; inside them each pair is a
 * name, the field separator, a value and the line separator. Setters fill the state before
 * packParams, splitParams overwrites it in place, and both directions read the same SecurityKey
 * property.
 */
package cl.jalrato.reca.pkgclasear;

import java.io.FileInputStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Properties;

import org.jasypt.util.text.BasicTextEncryptor;

public class GenerarArParam
implements Serializable
{
	private static final long	serialVersionUID = 1L;

	/**
	 * Holds one external message as a priority and text. packParams writes the priority as the
	 * pair name and the text as its value, and splitParams rebuilds instances from the third
	 * record, so the priority must come back as numeric text.
	 */
	public static class MensajeExterno
	implements Serializable
	{
		private int				priority;
		private String			message;

		public void setPriority(int priority){this.priority=priority;}
		public void setMessage(String message){this.message=message;}
		public int getPriority(){return priority;}
		public String getMessage(){return message;}
	}

	//Separador de Campo
	private final char	CS							= 0X01;
	//Separador de Linea
	private final char	LS							= 0X06;
	//Separador de Registro
	private final char	RS							= 0X05;

	/**
	 * Values for tipoTransaccion; the field starts as trxTypeArParams, and packParams writes
	 * whatever non-blank value is set.
	 */
	public static final String		trxTypeArParams	= "A";
	public static final String		trxTypeArFolio	= "B";

	/**
	 * Set only by splitParams: it first holds the encrypted input and, once decryption succeeds,
	 * the decrypted plain text, which packParamsToString returns.
	 */
	private String			parametrosToStr;
	private String			tipoTransaccion=trxTypeArParams;
	private String			tituloAR="Aviso Recibo Tesoreria";
	private int				formCodigo;
	private String			formVersion;
	private Date				formVigencia;
	private String[]		itemsCodigo;
	private String[]		itemsValor;
	/**
	 * Raw list whose elements must each be a String array with at least two entries, code then
	 * value; packParams casts each element that way and fails otherwise.
	 */
	private ArrayList		itemsCodValor	= new ArrayList();
	private int				moneda			= 0;
	private Date				fechaEmisionAr;
	private Date				fechaValidezAr;
	private Date				fechaLiquidacionAr;
	private String			codBarraAr;
	private String			nombreApellidos;
	private String			folio;
	private String			direccion;
	private String			comuna;
	private String			rutRol;
	private Date				fechaVencimiento;
	private boolean			esCobranza		= false;
	private boolean			dobleCopia		= true;
	private BigDecimal		folioAr;
	private MensajeExterno[]mensajesExternos;
	
	public void setTipoTransaccion(String tipoTransaccion) {this.tipoTransaccion=tipoTransaccion;}
	public void setTituloAR(String tituloAR) {this.tituloAR=tituloAR;}
	public void setFormCodigo(int formCodigo) {this.formCodigo=formCodigo;}
	public void setFormVersion(String formVersion) {this.formVersion=formVersion;}
	public void setFormVigencia(Date formVigencia) {this.formVigencia=formVigencia;}
	public void setMoneda(int moneda) {this.moneda=moneda;}
	public void setFechaEmisionAr(Date fechaEmisionAr) {this.fechaEmisionAr=fechaEmisionAr;}
	public void setFechaValidezAr(Date fechaValidezAr) {this.fechaValidezAr=fechaValidezAr;}
	public void setFechaLiquidacionAr(Date fechaLiquidacionAr) {this.fechaLiquidacionAr=fechaLiquidacionAr;}
	public void setCodBarraAr(String codBarraAr) {this.codBarraAr=codBarraAr;}
	/**
	 * Appends one code/value pair; call order is the order packParams writes them, and duplicate
	 * codes are kept.
	 */
	public void addItem(String codigo, String valor){String tmp[] = {codigo, valor}; this.itemsCodValor.add(tmp);}
	public void setItemsCodValor(ArrayList itemsCodValor){this.itemsCodValor=itemsCodValor;}
	public void setItemsCodigo(String[] itemsCodigo) {this.itemsCodigo=itemsCodigo;}
	public void setItemsValor(String[] itemsValor) {this.itemsValor=itemsValor;}
	public void setNombreApellidos(String nombreApellidos) {this.nombreApellidos=nombreApellidos;}
	public void setFolio(String folio) {this.folio=folio;}
	public void setDireccion(String direccion) {this.direccion=direccion;}
	public void setComuna(String comuna) {this.comuna=comuna;}
	public void setRutRol(String rutRol) {this.rutRol=rutRol;}
	public void setFechaVencimiento(Date fechaVencimiento) {this.fechaVencimiento=fechaVencimiento;}
	/**
	 * Sets the esCobranza flag, which packParams writes as Y or N.
	 */
	public void setCompensada(boolean esCobranza) {this.esCobranza=esCobranza;}
	public void setDobleCopia(boolean dobleCopia) {this.dobleCopia=dobleCopia;}
	public void setFolioAr(BigDecimal folioAr) {this.folioAr=folioAr;}
	public void setMensajesExternos(MensajeExterno[] mensajesExternos) {this.mensajesExternos = mensajesExternos;}
	public void clearItems(){this.itemsCodValor.clear();}
	
	public String getTipoTransaccion(){return tipoTransaccion;}
	public String getTituloAR(){return tituloAR;}
	public int getFormCodigo(){return formCodigo;}
	public String getFormVersion(){return formVersion;}
	public Date getFormVigencia(){return formVigencia;}
	public String[] getItemsCodigo(){return itemsCodigo;}
	public String[] getItemsValor(){return itemsValor;}
  	public ArrayList getItemsCodValor(){return itemsCodValor;}
	public int getMoneda(){return moneda;}
	public Date getFechaEmisionAr(){return fechaEmisionAr;}
	public Date getFechaValidezAr(){return fechaValidezAr;}
	public Date getFechaLiquidacionAr(){return fechaLiquidacionAr;}
	public String getCodBarraAr(){return codBarraAr;}
	public String getNombreApellidos(){return nombreApellidos;}
	public String getFolio(){return folio;}
	public String getDireccion(){return direccion;}
	public String getComuna(){return comuna;}
	public String getRutRol(){return rutRol;}
	public Date getFechaVencimiento() {return fechaVencimiento;}
	public boolean esCobranza() {return esCobranza;}
	public boolean getDobleCopia() {return dobleCopia;}
	public BigDecimal getFolioAr() {return folioAr;}
	/**
	 * Appends the packed, encrypted parameters to the servletHttpAdress property; if that key is
	 * absent from the file, getProperties returns null and the address starts with the text null.
	 */
	public String getservletHttp() throws Exception
	{
		return this.getProperties("servletHttpAdress")+"?parametros=" + packParams(); 
	}
	public MensajeExterno[] getMensajesExternos(){return mensajesExternos;}
	
	public String packParamsToString() {return parametrosToStr;}
	
	/**
	 * Header values must not contain any of the three separator characters, or splitParams will
	 * cut them apart; a null item value or message is written as the text null through string
	 * concatenation.
	 */
	public String packParams() throws Exception
	{ 
		String datos = "";
		String detalle = "";
		DateFormat formatter = new SimpleDateFormat("yyyyMMdd"); 
		
		// Example: a tipoTransaccion of A becomes the name, char 0x01, A, char 0x06. Blank or null
		// text fields and null dates are left out, so on the receiving side splitParams keeps
		// whatever those fields already held.
		if (tipoTransaccion != null && !tipoTransaccion.trim().equals("")){ datos += addCharCS("tipoTransaccion") + addCharLS(tipoTransaccion);} 
		if (tituloAR != null && !tituloAR.trim().equals("")) { datos += addCharCS("tituloAR") + addCharLS(tituloAR); } 
		// formCodigo and moneda are always written, even when zero.
		datos += addCharCS("formCodigo") + addCharLS(Integer.toString(formCodigo)); 
		if (formVersion != null && !formVersion.trim().equals("")) { datos += addCharCS("formVersion") + addCharLS(formVersion); } 
		// Dates keep only year, month and day; the time of day is dropped and comes back as
		// midnight when parsed.
		if (formVigencia != null) { datos += addCharCS("formVigencia") + addCharLS(formatter.format(formVigencia)); } 
		datos += addCharCS("moneda") + addCharLS(Integer.toString(moneda)); 
		if (fechaEmisionAr != null) { datos += addCharCS("fechaEmisionAr") + addCharLS(formatter.format(fechaEmisionAr)); } 
		if (fechaValidezAr != null) { datos += addCharCS("fechaValidezAr") + addCharLS(formatter.format(fechaValidezAr)); } 
		if (fechaLiquidacionAr != null) { datos += addCharCS("fechaLiquidacionAr") + addCharLS(formatter.format(fechaLiquidacionAr)); } 
		if (codBarraAr != null && !codBarraAr.trim().equals("")) { datos += addCharCS("codBarraAr") + addCharLS(codBarraAr); } 
		if (nombreApellidos != null && !nombreApellidos.trim().equals("")) { datos += addCharCS("nombreApellidos") + addCharLS(nombreApellidos); } 
		if (folio != null && !folio.trim().equals("")) { datos += addCharCS("folio") + addCharLS(folio); } 
		if (direccion != null && !direccion.trim().equals("")) { datos += addCharCS("direccion") + addCharLS(direccion); } 
		if (comuna != null && !comuna.trim().equals("")) { datos += addCharCS("comuna") + addCharLS(comuna); } 
		if (rutRol != null && !rutRol.trim().equals("")) { datos += addCharCS("rutRol") + addCharLS(rutRol); } 
		if (fechaVencimiento != null) { datos += addCharCS("fechaVencimiento") + addCharLS(formatter.format(fechaVencimiento)); } 
		// Both flags are always written as Y or N, so the receiver always overwrites them.
		if (esCobranza) { datos += addCharCS("esCobranza") + addCharLS("Y"); } 
		else { datos += addCharCS("esCobranza") + addCharLS("N"); } 
		if (dobleCopia) { datos += addCharCS("dobleCopia") + addCharLS("Y"); } 
		else { datos += addCharCS("dobleCopia") + addCharLS("N"); }
		if (folioAr != null) { datos += addCharCS("folioAr") + addCharLS(folioAr.toString()); } 
		// Closes the header record. The item record's separator follows even when the list is
		// empty, so an empty item list yields two record separators in a row.
		datos = addCharRS(datos);
		Object itmArr[] = itemsCodValor.toArray();
		for(int i=0; i<itmArr.length; i++)
		{
			String tmp[] = (String[])itmArr[i];
			detalle += addCharCS(tmp[0]) + addCharLS(tmp[1]);
		}
		detalle = addCharRS(detalle);
		// The message record is added only for a non-null array; an empty array still adds a lone
		// record separator.
		if (mensajesExternos != null)
		{
			for(int i=0; i<mensajesExternos.length; i++) { detalle += addCharCS(Integer.toString(mensajesExternos[i].getPriority())) + addCharLS(mensajesExternos[i].getMessage()); }
			detalle = addCharRS(detalle); 
		}
		String data = datos+detalle;
		// The encrypted output is Base64 text, whose plus, slash and equals characters need URL
		// encoding to survive in a query string.
		String encryptedData = encryptData(data);
		return urlEncode(encryptedData); 
	} 
	
	/**
	 * Expects the encrypted text after URL decoding, as packParams produced it before urlEncode.
	 * String.split drops trailing empty pieces, so the closing separators create no extra entries.
	 * When items are empty, the second piece is an empty string, which is why its length is
	 * checked below.
	 */
	public void splitParams(String prmDecoded) throws Exception
	{
		parametrosToStr = prmDecoded;
		DateFormat formatter = new SimpleDateFormat("yyyyMMdd");
		String parametros = decryptData(prmDecoded);
		System.out.println("PRUEBA");
		parametrosToStr = parametros;
		// The separators are control characters, not regex metacharacters, so split treats them
		// literally.
		String splitRS[] = parametros.split(String.valueOf(RS)); 
		if (splitRS.length >= 1)
		{ 
			String splitLS[] = splitRS[0].split(String.valueOf(LS)); 
			for (int i=0; i<splitLS.length; i++) 
			{ 
				String splitCS[] = splitLS[i].split(String.valueOf(CS));
	    		// tipoTransaccion is tested on its own and the else chain starts at tituloAR;
	    		// names not listed are ignored. Each header pair needs a value after its
	    		// separator, which holds because packParams never writes blank values.
	    		if(splitCS[0].equals("tipoTransaccion")) {tipoTransaccion = splitCS[1];} 
	    		if (splitCS[0].equals("tituloAR")) { tituloAR = splitCS[1]; } 
	    		else if(splitCS[0].equals("formCodigo")) {formCodigo = Integer.parseInt(splitCS[1]);} 
	    		else if(splitCS[0].equals("formVersion")) { formVersion = splitCS[1]; } 
	    		else if (splitCS[0].equals("formVigencia")) { formVigencia = formatter.parse(splitCS[1]); } 
	    		else if (splitCS[0].equals("moneda")) { moneda = Integer.parseInt(splitCS[1]); } 
	    		else if (splitCS[0].equals("fechaEmisionAr")) { fechaEmisionAr = formatter.parse(splitCS[1]); } 
	    		else if (splitCS[0].equals("fechaValidezAr")) { fechaValidezAr = formatter.parse(splitCS[1]); } 
	    		else if(splitCS[0].equals("fechaLiquidacionAr")) { fechaLiquidacionAr = formatter.parse(splitCS[1]); } 
	    		else if (splitCS[0].equals("codBarraAr")) { codBarraAr = splitCS[1]; } 
	    		else if (splitCS[0].equals("nombreApellidos")) { nombreApellidos = splitCS[1]; } 
	    		else if (splitCS[0].equals("folio")) { folio = splitCS[1]; } 
	    		else if (splitCS[0].equals("direccion")) { direccion = splitCS[1]; } 
	    		else if (splitCS[0].equals("comuna")) { comuna = splitCS[1]; } 
	    		else if (splitCS[0].equals("rutRol")) { rutRol = splitCS[1]; } 
	    		else if (splitCS[0].equals("fechaVencimiento")) { fechaVencimiento = formatter.parse(splitCS[1]); } 
	    		else if (splitCS[0].equals("esCobranza")) { if (splitCS[1].equals("Y")) { esCobranza = true; } else { esCobranza = false; } } 
	    		else if (splitCS[0].equals("dobleCopia")) { if (splitCS[1].equals("Y")) { dobleCopia = true; } else { dobleCopia = false; } } 
	    		else if (splitCS[0].equals("folioAr")) { folioAr = new BigDecimal(splitCS[1]); } 
			}
		}
		// Items replace the current list only when the second record is non-empty, so an empty
		// record leaves previously added items in place.
		if (splitRS.length >= 2 && splitRS[1].length() > 0)
		{
			String splitItems[] = splitRS[1].split(String.valueOf(LS)); 
			clearItems();
			for (int i=0; i<splitItems.length; i++) 
			{ 
				// The limit of -1 keeps an empty trailing value, so a code followed by the
				// separator and nothing else still yields two entries.
				String splitCodValor[] = splitItems[i].split(String.valueOf(CS), -1);
				addItem(splitCodValor[0], splitCodValor[1]);
			}
		}
		// The message array is replaced only when a third record exists; otherwise the previous
		// array stays. Each priority must parse as an int, or Integer.parseInt throws
		// NumberFormatException.
		if (splitRS.length >= 3)
		{
			String splitItems[] = splitRS[2].split(String.valueOf(LS));
			MensajeExterno mensajesExternos[] = new MensajeExterno[splitItems.length];
			for (int i=0; i<splitItems.length; i++) 
			{ 
				String splitCodValor[] = splitItems[i].split(String.valueOf(CS), -1);
				mensajesExternos[i] = new MensajeExterno();
				mensajesExternos[i].setPriority(Integer.parseInt(splitCodValor[0]));
				mensajesExternos[i].setMessage(splitCodValor[1]);
			}
			this.mensajesExternos = mensajesExternos;
		}
	}
	
	/**
	 * Each helper appends one separator: packParams uses CS after a name, LS after a value and RS
	 * after a whole record.
	 */
	private String addCharCS(String strToAdd)
	{
		strToAdd += CS;
		return strToAdd;
	}
	
	private String addCharLS(String strToAdd)
	{
		strToAdd += LS;
		return strToAdd;
	}

	private String addCharRS(String strToAdd)
	{
		strToAdd += RS;
		return strToAdd;
	}
	
	/**
	 * Reads AvisoRecibo.properties from the working directory on every call, so the file is reread
	 * for each encrypt, decrypt or address build. Any failure while opening or loading is rethrown
	 * as a plain Exception naming the key and full path; a missing key is not an error and yields
	 * null.
	 */
	private String getProperties(String key) throws Exception
	{
		Properties props = new Properties(); 
		String value = null; 
		String archivo = "AvisoRecibo.properties"; 
		try 
		{ 
			FileInputStream fis = new FileInputStream(archivo);
			props.load(fis);
			fis.close(); 
			value = props.getProperty(key);
		} 
		catch(Exception e)
		{ 
			throw new Exception("No se encontro propiedad: " + key + " en archivo: " + System.getProperty("user.dir") + System.getProperty("file.separator") + archivo); 
		}
		return value; 
	}
	private String urlEncode(String texto) throws Exception
	{
		return URLEncoder.encode(texto, "UTF-8"); 
	}
	/**
	 * Uses jasypt's password-based BasicTextEncryptor keyed by the SecurityKey property;
	 * decryptData must use the same password, or decryption throws.
	 */
	private String encryptData (String data) throws Exception
	{
		String securityKey = this.getProperties("SecurityKey"); 
		BasicTextEncryptor textEncryptor = new BasicTextEncryptor(); 
		textEncryptor.setPassword(securityKey); 
		String encryptedData = textEncryptor.encrypt(data); 
		return encryptedData; 
	}
	private String decryptData (String encryptedData) throws Exception
	{
		String securityKey = this.getProperties("SecurityKey"); 
		BasicTextEncryptor textEncryptor = new BasicTextEncryptor(); 
		textEncryptor.setPassword(securityKey); 
		String decryptedData = textEncryptor.decrypt(encryptedData); 
		return decryptedData; 
	}
}
