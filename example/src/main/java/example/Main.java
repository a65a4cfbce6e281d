/*
 * Boots an embedded EJB container whose RecaDS data source points at the recadb JDBC driver, looks
 * up four beans by their global JNDI names and calls one operation on each, printing what comes
 * back. The first aviso from the debt query and the personal data lookup then fill a
 * GenerarArParam, whose PDF is written to aviso-recibo.pdf in the working directory. The container
 * is closed in the finally block, even when a call throws.
 */
package example;

import cl.jalrato.reca.pkgbelservicestrx.PkgBelServicesTrxBeanRemote;
import cl.jalrato.reca.pkgbelservicestrx.messages.PagoArBancosIn;
import cl.jalrato.reca.pkgbelservicestrx.messages.PagoArBancosResult;
import cl.jalrato.reca.pkgcajaserviceslog.PkgCajaServicesLogRemote;
import cl.jalrato.reca.pkgcajaservicestrx.PkgCajaServicesTrxLocal;
import cl.jalrato.reca.pkgcajaservicestrx.TrnAvisoReciboRowtype;
import cl.jalrato.reca.pkgcajaservicestrx.classes.Messages.ConsultarDeudaResult;
import cl.jalrato.reca.pkgclasear.BuscaDatosPersonalesResult;
import cl.jalrato.reca.pkgclasear.GenerarArParam;
import cl.jalrato.reca.pkgclasear.PkgClaseArLocal;
import cl.jalrato.reca.pkgcutservicestrx.classes.Messages.RecaClave;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Properties;

import javax.ejb.embeddable.EJBContainer;
import javax.naming.Context;

/**
 * Starts the four RECA beans in OpenEJB embedded, with the stand-in RECA database as the
 * RecaDS data source, and calls one job of each on the seed rows.
 */
public class Main {

    public static void main(String[] args) throws Exception {
        Properties props = new Properties();
        // The first key declares a DataSource resource named RecaDS, and the next two give its
        // driver class and URL, which RecaDbDriver accepts by its jdbc:recadb: prefix.
        props.put("RecaDS", "new://Resource?type=DataSource");
        props.put("RecaDS.JdbcDriver", "recadb.RecaDbDriver");
        props.put("RecaDS.JdbcUrl", "jdbc:recadb:reca");
        EJBContainer container = EJBContainer.createEJBContainer(props);
        try {
            Context ctx = container.getContext();

            // Each lookup uses the java:global/module/bean!interface form, so renaming a module,
            // bean or interface makes the lookup fail with a NamingException.
            PkgBelServicesTrxBeanRemote bel = (PkgBelServicesTrxBeanRemote) ctx.lookup(
                    "java:global/pkgbelservicestrx/PkgBelServicesTrxBean!" + PkgBelServicesTrxBeanRemote.class.getName());
            PagoArBancosIn pago = new PagoArBancosIn();
            pago.setAbifIraId(new BigDecimal(1));
            pago.setFechaPago(new Date());
            pago.setCid(new BigDecimal(100001));
            pago.setCidDv("7");
            pago.setMonedaId("CLP");
            pago.setMontoPagado(new BigDecimal(154500));
            // The result code and message are only printed, so a rejected payment does not stop
            // the later calls.
            PagoArBancosResult pagado = bel.pagoArBancos(pago);
            System.out.println("pagoArBancos: codigo " + pagado.getCodigoResp() + ", " + pagado.getMsgResp()
                    + ", idTran " + pagado.getIdTran());

            PkgCajaServicesLogRemote log = (PkgCajaServicesLogRemote) ctx.lookup(
                    "java:global/pkgcajaserviceslog/PkgCajaServicesLogBean!" + PkgCajaServicesLogRemote.class.getName());
            // The arguments are positional; the last two are passed as null and only the result
            // code of the returned object is read.
            System.out.println("grabaLogTransaccion: codigo " + log.grabaLogTransaccion("12345678-5", new BigDecimal(3),
                    new BigDecimal(100001), "JUAN PEREZ SOTO", "caja01", "S-1", new BigDecimal(154500), "CAJA", null,
                    null).getOutResultCode());

            PkgCajaServicesTrxLocal caja = (PkgCajaServicesTrxLocal) ctx.lookup(
                    "java:global/pkgcajaservicestrx/PkgCajaServicesTrxBean!" + PkgCajaServicesTrxLocal.class.getName());
            // The key carries only rut/rol 12345678 and form code 10, and BigDecimal.ONE is passed
            // as the first argument of the debt query.
            RecaClave clave = new RecaClave();
            clave.setRutRol(new BigDecimal(12345678));
            clave.setFormCod(new BigDecimal(10));
            ConsultarDeudaResult deuda = caja.consultaDeudaCaja(BigDecimal.ONE, clave);
            // The print and the loop below both expect getDeudas() to return a non-null array.
            System.out.println("consultaDeudaCaja: errlvl " + deuda.getErrlvl() + ", " + deuda.getDeudas().length + " deudas");
            for (TrnAvisoReciboRowtype aviso : deuda.getDeudas()) {
                System.out.println("  folio " + aviso.getFolio() + ", total " + aviso.getMontoTotal()
                        + ", codigo de barra " + aviso.getCodigoBarra());
            }

            PkgClaseArLocal clase = (PkgClaseArLocal) ctx.lookup(
                    "java:global/pkgclasear/PkgClaseArBean!" + PkgClaseArLocal.class.getName());
            BuscaDatosPersonalesResult datos = clase.buscaDatosPersonales(new BigDecimal(12345678), new BigDecimal(5),
                    null, null);
            System.out.println("buscaDatosPersonales: rescode " + datos.getOutRescode() + ", " + datos.getOutNombre()
                    + ", " + datos.getOutDireccion() + ", " + datos.getOutComuna());

            // The PDF is built from the first aviso only, so an empty debt list ends the run here
            // with an ArrayIndexOutOfBoundsException before any file is created.
            TrnAvisoReciboRowtype aviso = deuda.getDeudas()[0];
            GenerarArParam param = new GenerarArParam();
            param.setFormCodigo(aviso.getFormCod().intValue());
            param.setFormVersion(aviso.getFormVer());
            param.setNombreApellidos(datos.getOutNombre());
            param.setDireccion(datos.getOutDireccion());
            param.setComuna(datos.getOutComuna());
            // The rut/rol and its check digit are joined with a dash; a rut/rol of 12345678 with
            // check digit 5 gives "12345678-5".
            param.setRutRol(aviso.getRutRol() + "-" + aviso.getRutRolDv());
            param.setFolio(aviso.getFolio().toString());
            param.setFechaEmisionAr(aviso.getFechaEmision());
            param.setFechaValidezAr(aviso.getFechaValidez());
            param.setFechaVencimiento(aviso.getFechaVcto());
            param.setCodBarraAr(aviso.getCodigoBarra());
            // Items 91, 92 and 93 hold the plazo amount, the sum of reajustes, intereses and
            // multas, and the total; toPlainString keeps them free of exponent notation, so
            // reajustes 1000, intereses 500 and multas 0 give "1500".
            param.addItem("91", aviso.getMontoPlazo().toPlainString());
            param.addItem("92", aviso.getReajustes().add(aviso.getIntereses()).add(aviso.getMultas()).toPlainString());
            param.addItem("93", aviso.getMontoTotal().toPlainString());
            File pdf = new File("aviso-recibo.pdf");
            // The try-with-resources closes the stream before pdf.length() is read below, so the
            // printed size counts every byte written.
            try (FileOutputStream out = new FileOutputStream(pdf)) {
                clase.generaArPdf(param).writeTo(out);
            }
            System.out.println("generaArPdf: " + pdf.getAbsolutePath() + " (" + pdf.length() + " bytes)");
        } finally {
            container.close();
        }
    }
}
