/*
 * Runs PkgCajaServicesLogBean in an embedded container backed by the RecaDS DataSource. The first
 * test writes one log row through the local view and one through the remote view. It then reads
 * LOG_TRANSACCION over its own JDBC connection, on the same URL, to check what was stored. The
 * second test checks that a failed insert reaches the caller as PkgCajaServicesLogException, with
 * the procedure name in its message.
 */
package cl.jalrato.reca.pkgcajaserviceslog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.Properties;

import javax.ejb.embeddable.EJBContainer;
import javax.naming.Context;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class PkgCajaServicesLogBeanTest {
    /**
     * This is the global JNDI prefix; appending an interface's class name after "!" selects the
     * local or the remote view of the same bean.
     */
    private static final String NOMBRE = "java:global/pkgcajaserviceslog/PkgCajaServicesLogBean!";
    private static EJBContainer container;

    @BeforeClass
    public static void start() {
        Properties props = new Properties();
        props.put("RecaDS", "new://Resource?type=DataSource");
        props.put("RecaDS.JdbcDriver", "recadb.RecaDbDriver");
        props.put("RecaDS.JdbcUrl", "jdbc:recadb:reca");
        container = EJBContainer.createEJBContainer(props);
    }

    @AfterClass
    public static void stop() {
        container.close();
    }

    @Test
    public void grabaLogPorLocalYRemote() throws Exception {
        Context ctx = container.getContext();
        // Both views are looked up so that each is exercised against the same table.
        PkgCajaServicesLogLocal local = (PkgCajaServicesLogLocal) ctx.lookup(NOMBRE + PkgCajaServicesLogLocal.class.getName());
        PkgCajaServicesLogRemote remote = (PkgCajaServicesLogRemote) ctx.lookup(NOMBRE + PkgCajaServicesLogRemote.class.getName());

        assertEquals(0, local.grabaLogTransaccion("12345678-5", new BigDecimal(3), new BigDecimal(100001),
                "JUAN PEREZ", "caja01", "S-1", new BigDecimal(154500), "CAJA", new BigDecimal(9001), "221234567")
                .getOutResultCode().intValue());
        // The last two arguments are null here, which shows the call accepts them as optional.
        assertEquals(0, remote.grabaLogTransaccion("7654321-6", new BigDecimal(4), new BigDecimal(100003),
                "ANA SOTO", "caja02", "S-2", new BigDecimal(80000), "WEB", null, null)
                .getOutResultCode().intValue());

        // This connection uses the same JDBC URL as the container's DataSource, so it sees the
        // rows the bean wrote. Rows are ordered by ID, and the final assertFalse requires exactly
        // these two rows in the table.
        try (Connection conn = DriverManager.getConnection("jdbc:recadb:reca");
             ResultSet rs = conn.createStatement().executeQuery(
                     "SELECT RUT_USUARIO, IDENTIFICADOR, DESCRIPCION_CONTRIBUYENTE, MONTO_PAGADO, AMBITO, TELEFONO"
                     + " FROM LOG_TRANSACCION ORDER BY ID")) {
            assertTrue(rs.next());
            assertEquals("12345678-5", rs.getString(1));
            // getInt reads the numeric columns, so 100001 and 154500 compare as numbers, not as
            // text.
            assertEquals(100001, rs.getInt(2));
            assertEquals("JUAN PEREZ", rs.getString(3));
            assertEquals(154500, rs.getInt(4));
            assertEquals("221234567", rs.getString(6));
            assertTrue(rs.next());
            assertEquals("7654321-6", rs.getString(1));
            assertEquals("WEB", rs.getString(5));
            assertFalse(rs.next());
        }
    }

    @Test
    public void insercionFallidaLlegaComoExcepcion() throws Exception {
        PkgCajaServicesLogRemote remote = (PkgCajaServicesLogRemote) container.getContext()
                .lookup(NOMBRE + PkgCajaServicesLogRemote.class.getName());
        try {
            // Going by the fail message, the 17-character phone number does not fit its column.
            // The bean must turn the database error into PkgCajaServicesLogException.
            remote.grabaLogTransaccion("12345678-5", new BigDecimal(3), new BigDecimal(100001), "JUAN PEREZ",
                    "caja01", "S-1", new BigDecimal(1000), "CAJA", null, "56221234567890123");
            fail("el telefono no cabe en su columna");
        } catch (PkgCajaServicesLogException e) {
            assertTrue(e.getMessage().contains("GRABA_LOG_TRANSACCION"));
        }
    }
}
