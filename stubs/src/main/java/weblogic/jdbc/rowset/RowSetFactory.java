/*
 * Stand-in for WebLogic's weblogic.jdbc.rowset.RowSetFactory: hands the work on to the
 * JDK's CachedRowSet, seen through the WLCachedRowSet interface.
 */
package weblogic.jdbc.rowset;

import java.io.Serializable;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.SQLException;

import javax.sql.rowset.CachedRowSet;
import javax.sql.rowset.RowSetProvider;

public class RowSetFactory {

    public static RowSetFactory newInstance() {
        return new RowSetFactory();
    }

    /**
     * Every call is forwarded to the JDK's default CachedRowSet, so the result behaves like that
     * implementation rather than like WebLogic's own rowset.
     */
    public WLCachedRowSet newCachedRowSet() throws SQLException {
        return (WLCachedRowSet) Proxy.newProxyInstance(WLCachedRowSet.class.getClassLoader(),
                new Class<?>[] {WLCachedRowSet.class},
                new Delegate(RowSetProvider.newFactory().createCachedRowSet()));
    }

    private static class Delegate implements InvocationHandler, Serializable {
        private static final long serialVersionUID = 1L;
        private final CachedRowSet rowSet;

        Delegate(CachedRowSet rowSet) {
            this.rowSet = rowSet;
        }

        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            try {
                return method.invoke(rowSet, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        }
    }
}
