/*
 * A local EJB view over PKG_CLASE_AR. Each procedure method takes the procedure's IN values as
 * BigDecimal or String, returns a matching result object, and reports failure as
 * PkgClaseArException. generaArPdf instead takes one parameter object and returns bytes.
 */
package cl.jalrato.reca.pkgclasear;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;

import javax.ejb.Local;

@Local
public interface PkgClaseArLocal {


	public BuscaDatosPersonalesResult buscaDatosPersonales(
			BigDecimal inRut, 
			BigDecimal inDv,
			String inNombres, 
			String inApellidos) throws PkgClaseArException;

	public GetFrmIdResult getFrmId(
			BigDecimal inFormTipo, 
			String inMarcasstr, 
			String inContext) throws PkgClaseArException;

	public GetItemdefResult getItemdef(
			BigDecimal inFrmId, 
			BigDecimal inItmCode) throws PkgClaseArException;

	public GetItemsprintResult getItemsprint(
			BigDecimal inFrmId, 
			String inContext) throws PkgClaseArException;

	public GetItmCodeUsageResult getItmCodeUsage(
			BigDecimal inItmCode, 
			String inContext) throws PkgClaseArException;

	public GetMensajesResult getMensajes(
			BigDecimal inFormTipo, 
			String inMarcasstr, 
			String inContext) throws PkgClaseArException;

	public ProcesarResult procesar(
			String inData, 
			String inContext) throws PkgClaseArException;
	
	/**
	 * The output is returned whole in an in-memory byte stream. Callers must handle any Exception,
	 * not only PkgClaseArException.
	 */
	public ByteArrayOutputStream generaArPdf(
			GenerarArParam inParam
			)
		    throws Exception;

}
