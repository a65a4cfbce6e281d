/*
 * Declares the local EJB view of the caja services, covering a debt query, an aviso-recibo query,
 * a payment and its reversal, item formatting and pagoArCajaVaxSaf. Because of @Local, only
 * callers inside the same application can reach the implementation through this interface.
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
import java.util.Calendar;

import javax.ejb.Local;

@Local
public interface PkgCajaServicesTrxLocal {
	
	ConsultarDeudaResult consultaDeudaCaja(BigDecimal folio, RecaClave clave);
	
	ConsultarAvisoReciboResult consultaARCaja(BigDecimal tipoCliente, String formulario, BigDecimal rut);
	
	PagoResult pagoARCaja(BigDecimal folioTransaccion, String ip, Calendar fechaTransaccion, Calendar fechaInicioActual, BigDecimal totalTransaccion, BigDecimal totalPagar, String tipoCliente, String numeroDocumento, BigDecimal rut, BigDecimal codigoBancoSucursal, MedioPago medioPago, Boolean completar, RecaClave recaClave);
	
	/**
	 * Takes the same arguments as pagoARCaja except medioPago, so a reversal is described by the
	 * same folio, dates, totals, client and branch values.
	 */
	PagoResult reversaPagoARCaja(BigDecimal folioTransaccion, String ip, Calendar fechaTransaccion, Calendar fechaInicioActual, BigDecimal totalTransaccion, BigDecimal totalPagar, String tipoCliente, String numeroDocumento, BigDecimal rut, BigDecimal codigoBancoSucursal, Boolean completar, RecaClave recaClave);
	
	/**
	 * Unlike the calls above, this method and pagoArCajaVaxSaf declare throws Exception, so
	 * callers must catch or propagate it.
	 */
	RecaItemsVax[] formateaRecaItemsVax(BigDecimal folioTransaccion, RecaItemsVax[] recaItemVaxArray) throws Exception;
	
	ProcesaTrnSafResult pagoArCajaVaxSaf(BigDecimal p_estado) throws Exception;

}
