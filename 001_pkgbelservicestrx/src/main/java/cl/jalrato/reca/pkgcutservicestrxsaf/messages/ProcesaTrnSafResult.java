/*
 * Serializable holder for the row sets that pagoArBancosVaxSaf returns.
 */
package cl.jalrato.reca.pkgcutservicestrxsaf.messages;

import java.io.Serializable;

import javax.sql.RowSet;

public class ProcesaTrnSafResult implements Serializable {
    private static final long serialVersionUID = 1L;
    private RowSet[] myRowSets;

    public void setRowSets(RowSet[] value) {
        myRowSets = value;
    }

    public int getRowSetCount() {
        return myRowSets != null ? myRowSets.length : 0;
    }

    /**
     * Bounds are checked against getRowSetCount, so when no array is set, every index, even 0,
     * throws ArrayIndexOutOfBoundsException.
     */
    public RowSet getRowSet(int index) {
        if (index >= 0 && index < getRowSetCount())
            return myRowSets[index];

        throw new ArrayIndexOutOfBoundsException(index);
    }

}
