/*
 * Holds the row sets returned by a stored procedure call, read by index. setRowSets is
 * package-private, and a row set array that was never set counts as zero row sets.
 */
package cl.jalrato.reca.pkgbelservicestrx;

import java.io.Serializable;

import javax.sql.RowSet;

public class GetBelTranDataResult implements Serializable {
  private static final long serialVersionUID = 1L;
    private RowSet[] myRowSets;

    void setRowSets(RowSet[] value) {
        myRowSets = value;
    }

    public int getRowSetCount() {
        return myRowSets != null ? myRowSets.length : 0;
    }

    public RowSet getRowSet(int index) {
        if (index >= 0 && index < getRowSetCount())
            return myRowSets[index];

        throw new ArrayIndexOutOfBoundsException(index);
    }

}
