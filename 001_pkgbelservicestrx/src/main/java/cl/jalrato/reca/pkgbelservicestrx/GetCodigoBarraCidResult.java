/*
 * Carries what GET_CODIGO_BARRA_CID produced: the string OUT value and the row sets copied from
 * its result sets. getRowSet accepts indexes 0 to getRowSetCount()-1 and throws
 * ArrayIndexOutOfBoundsException for anything else, including any index when there are no row
 * sets.
 */
package cl.jalrato.reca.pkgbelservicestrx;

import java.io.Serializable;

import javax.sql.RowSet;

public class GetCodigoBarraCidResult implements Serializable {
    private static final long serialVersionUID = 1L;    
    private String myOutCodigoBarra;
    private RowSet[] myRowSets;

    public String getOutCodigoBarra() {
        return myOutCodigoBarra;
    }

    public void setOutCodigoBarra(String value) {
        myOutCodigoBarra = value;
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
