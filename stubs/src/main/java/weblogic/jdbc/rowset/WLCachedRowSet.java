/*
 * Stand-in for WebLogic's weblogic.jdbc.rowset.WLCachedRowSet: only what the RECA
 * callers use, that is, a CachedRowSet.
 */
package weblogic.jdbc.rowset;

import javax.sql.rowset.CachedRowSet;

public interface WLCachedRowSet extends CachedRowSet {
}
