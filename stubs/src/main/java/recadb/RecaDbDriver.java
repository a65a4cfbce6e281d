/*
 * Stand-in for the RECA Oracle database: a JDBC driver for URLs jdbc:recadb:NAME that opens
 * an in-memory HSQLDB database NAME, loads reca.sql (the PL/SQL packages as SQL/PSM
 * procedures) on its first connection, and lets stored functions be called as
 * "{? = call X(...)}" by turning the return value into the procedure's OUT parameter 1.
 */
package recadb;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Logger;

public class RecaDbDriver implements Driver {
    private static final String PREFIX = "jdbc:recadb:";
    private static final Set<String> loaded = new HashSet<String>();

    static {
        try {
            DriverManager.registerDriver(new RecaDbDriver());
        } catch (SQLException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public Connection connect(String url, Properties info) throws SQLException {
        if (!acceptsURL(url)) {
            return null;
        }
        String name = url.substring(PREFIX.length());
        Connection conn = DriverManager.getConnection("jdbc:hsqldb:mem:" + name + ";get_column_name=false", "SA", "");
        synchronized (loaded) {
            if (loaded.add(name)) {
                loadSchema(conn);
            }
        }
        return (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(),
                new Class<?>[] {Connection.class}, (proxy, method, args) -> {
                    if (method.getName().equals("prepareCall")) {
                        // The JDBC escape {? = call f(...)} normally calls a function and binds
                        // its result to parameter 1. Here it is rewritten to {call f(?, ...)}, so
                        // f must be a procedure whose first parameter is an OUT parameter; for
                        // example, {? = call pkg.f(?)} becomes {call pkg.f(?, ?)}.
                        args[0] = ((String) args[0]).replaceFirst("^\\{\\s*\\?\\s*=\\s*call\\s+([\\w.]+)\\s*\\(", "{call $1(?, ");
                    }
                    try {
                        return method.invoke(conn, args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                });
    }

    private static void loadSchema(Connection conn) throws SQLException {
        String script;
        try (InputStream in = RecaDbDriver.class.getResourceAsStream("/reca.sql")) {
            script = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new SQLException("reca.sql could not be read", e);
        }
        try (Statement st = conn.createStatement()) {
            for (String sql : script.split("(?m)^\\s*/\\s*$")) {
                if (!sql.trim().isEmpty()) {
                    st.execute(sql);
                }
            }
        }
    }

    public boolean acceptsURL(String url) {
        return url != null && url.startsWith(PREFIX);
    }

    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
        return new DriverPropertyInfo[0];
    }

    public int getMajorVersion() {
        return 1;
    }

    public int getMinorVersion() {
        return 0;
    }

    public boolean jdbcCompliant() {
        return false;
    }

    public Logger getParentLogger() throws SQLFeatureNotSupportedException {
        throw new SQLFeatureNotSupportedException();
    }
}
