/*
 * Calls the static caller classes directly over one plain JDBC connection, with no container
 * involved. The connection is opened once before every test and closed after all of them. The
 * tests cover barcode lookup by cid, institution RUT lookup, a payment, and the amount breakdown
 * of the transaction that payment returns. Unknown keys are expected to come back as null outputs
 * or response code 1, not as exceptions.
 */
package cl.jalrato.reca.pkgbelservicestrx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Date;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class PkgBelServicesTrxCallersTest {
    private static Connection conn;

    @BeforeClass
    public static void connect() throws Exception {
        // This static connection is shared by all tests in the class and is passed as the first
        // argument to every caller.
        conn = DriverManager.getConnection("jdbc:recadb:callers");
    }

    @AfterClass
    public static void close() throws Exception {
        conn.close();
    }

    /**
     * The caller takes its parameters by position. Only the cid varies here: the amount is fixed
     * at 154500, the same date fills both date slots, and the null arguments are left unset.
     */
    private static PagoArBancosBelResult paga(long cid) throws Exception {
        Date hoy = new Date();
        return PagoArBancosBelCaller.execute(conn, new BigDecimal(10), hoy, new BigDecimal(555), new BigDecimal(777),
                new BigDecimal(1), "0012", "T01", "AO1", "AI1", hoy, BigDecimal.ZERO, new BigDecimal(cid), "7", "CLP",
                new BigDecimal("154500"), new BigDecimal(1), new BigDecimal(1), null, null, new BigDecimal(2), null);
    }

    @Test
    public void codigoBarraDelCid() throws Exception {
        // A known cid with DV "7" gives a fixed barcode, while an unknown cid gives a null barcode
        // instead of an error.
        assertEquals("0010001000010000154500",
                GetCodigoBarraCidCaller.execute(conn, new BigDecimal(100001), "7").getOutCodigoBarra());
        assertNull(GetCodigoBarraCidCaller.execute(conn, new BigDecimal(999999), "1").getOutCodigoBarra());
    }

    @Test
    public void rutDeLaIra() throws Exception {
        assertEquals(new BigDecimal(97004000), GetIraRutCaller.execute(conn, new BigDecimal(1)).getOutRutIra());
        assertNull(GetIraRutCaller.execute(conn, new BigDecimal(99)).getOutRutIra());
    }

    @Test
    public void pagoYSusMontos() throws Exception {
        PagoArBancosBelResult pago = paga(100001);
        assertEquals(0, pago.getOutCodigoResp().intValue());
        assertNotNull(pago.getOutIdTran());

        GetMontosPagoResult montos = GetMontosPagoCaller.execute(conn, pago.getOutIdTran());
        // The parts must add up to what paga paid: 150000 + 3000 + 1000 + 500 - 0 = 154500.
        assertEquals(0, new BigDecimal(150000).compareTo(montos.getOutMontoPlazo()));
        assertEquals(0, new BigDecimal(3000).compareTo(montos.getOutReajustes()));
        assertEquals(0, new BigDecimal(1000).compareTo(montos.getOutIntereses()));
        assertEquals(0, new BigDecimal(500).compareTo(montos.getOutMultas()));
        assertEquals(0, BigDecimal.ZERO.compareTo(montos.getOutCondonaciones()));
        assertEquals(0, new BigDecimal(154500).compareTo(montos.getOutMontoTotal()));
    }

    @Test
    public void pagoDeCidDesconocido() throws Exception {
        PagoArBancosBelResult pago = paga(999999);
        assertEquals(1, pago.getOutCodigoResp().intValue());
        assertNotNull(pago.getOutMsgResp());
        assertNull(pago.getOutIdTran());
    }

    @Test
    public void montosDeTransaccionDesconocida() throws Exception {
        // For an unknown transaction id the caller returns a result whose total is null.
        assertNull(GetMontosPagoCaller.execute(conn, new BigDecimal(999999)).getOutMontoTotal());
    }
}
