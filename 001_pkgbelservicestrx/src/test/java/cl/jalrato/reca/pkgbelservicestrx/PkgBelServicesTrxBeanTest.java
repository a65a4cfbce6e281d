/*
 * Tests the remote view of PkgBelServicesTrxBean inside an embedded EJB container. The container
 * builds one DataSource from the properties set in start, and every test reaches the database
 * through the bean. One test makes a payment and then feeds the returned transaction id into
 * pagoArBancosVaxSaf to read the payment back. The other checks that an unknown cid gives response
 * code 1, an error message that names the cid, and no transaction id.
 */
package cl.jalrato.reca.pkgbelservicestrx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cl.jalrato.reca.pkgbelservicestrx.messages.PagoArBancosIn;
import cl.jalrato.reca.pkgbelservicestrx.messages.PagoArBancosResult;
import cl.jalrato.reca.pkgcutservicestrxsaf.messages.ProcesaTrnSafResult;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Properties;

import javax.ejb.embeddable.EJBContainer;
import javax.sql.RowSet;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class PkgBelServicesTrxBeanTest {
    private static EJBContainer container;
    private static PkgBelServicesTrxBeanRemote bean;

    @BeforeClass
    public static void start() throws Exception {
        Properties props = new Properties();
        props.put("RecaDS", "new://Resource?type=DataSource");
        props.put("RecaDS.JdbcDriver", "recadb.RecaDbDriver");
        props.put("RecaDS.JdbcUrl", "jdbc:recadb:reca");
        container = EJBContainer.createEJBContainer(props);
        // The global JNDI name takes the form module/bean!interface, and the remote interface's
        // class name after "!" picks the remote view.
        bean = (PkgBelServicesTrxBeanRemote) container.getContext().lookup(
                "java:global/pkgbelservicestrx/PkgBelServicesTrxBean!" + PkgBelServicesTrxBeanRemote.class.getName());
    }

    @AfterClass
    public static void stop() {
        container.close();
    }

    /**
     * Only the cid and the amount change between requests; every other field is fixed. The amount
     * is parsed from a string, so "80000" becomes an exact BigDecimal of scale 0.
     */
    private static PagoArBancosIn pago(long cid, String monto) {
        PagoArBancosIn req = new PagoArBancosIn();
        req.setCodOperador(new BigDecimal(10));
        req.setFechaOrigen(new Date());
        req.setAbifIraId(new BigDecimal(37));
        req.setSucId("0001");
        req.setFechaPago(new Date());
        req.setCid(new BigDecimal(cid));
        req.setCidDv("5");
        req.setMonedaId("CLP");
        req.setMontoPagado(new BigDecimal(monto));
        return req;
    }

    @Test
    public void pagoYSusDatosParaVaxSaf() throws Exception {
        PagoArBancosResult pago = bean.pagoArBancos(pago(100002, "80000"));
        assertEquals(0, pago.getCodigoResp().intValue());
        assertNotNull(pago.getIdTran());

        // The SAF query depends on the payment above, because the transaction id it returned is
        // the only link between the two calls.
        ProcesaTrnSafResult saf = bean.pagoArBancosVaxSaf(pago.getIdTran());
        assertEquals(1, saf.getRowSetCount());
        RowSet row = saf.getRowSet(0);
        assertTrue(row.next());
        // compareTo is used instead of equals because BigDecimal.equals also compares scale, so
        // 80000 and 80000.00 would count as different.
        assertEquals(0, new BigDecimal(100002).compareTo(row.getBigDecimal("CID")));
        assertEquals(0, new BigDecimal(80000).compareTo(row.getBigDecimal("MONTO_PAGADO")));
    }

    @Test
    public void pagoDeCidDesconocido() {
        // cid 999999 is expected to be unknown, so the bean answers with a response code instead
        // of throwing.
        PagoArBancosResult pago = bean.pagoArBancos(pago(999999, "1000"));
        assertEquals(1, pago.getCodigoResp().intValue());
        assertTrue(pago.getMsgResp().contains("999999"));
        assertNull(pago.getIdTran());
    }
}
