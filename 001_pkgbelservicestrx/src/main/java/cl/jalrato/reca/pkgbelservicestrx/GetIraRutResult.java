/*
 * Carries what GET_IRA_RUT produced: a BigDecimal OUT value and the row sets from its result sets.
 * Only code in this package can set the row sets. An unset array gives a count of 0, and any index
 * outside 0 to count-1 throws ArrayIndexOutOfBoundsException.
 */
package cl.jalrato.reca.pkgbelservicestrx;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.sql.RowSet;

public class GetIraRutResult implements Serializable {
    private static final long serialVersionUID = 1L;    
    private BigDecimal myOutRutIra;
    private RowSet[] myRowSets;

    public BigDecimal getOutRutIra() {
        return myOutRutIra;
    }

    public void setOutRutIra(BigDecimal value) {
        myOutRutIra = value;
    }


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
