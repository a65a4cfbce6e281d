/*
 * Carries the outcome of PAGO_AR_BANCOS_BEL: a BigDecimal code, a string message, a BigDecimal id
 * and any row sets. Values are stored exactly as read, with null kept for SQL NULL. The row set
 * accessors behave like those of the other result classes in this package.
 */
package cl.jalrato.reca.pkgbelservicestrx;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.sql.RowSet;

public class PagoArBancosBelResult implements Serializable {
    private static final long serialVersionUID = 1L;    
    private BigDecimal myOutCodigoResp;
    private String myOutMsgResp;
    private BigDecimal myOutIdTran;
    private RowSet[] myRowSets;

    public BigDecimal getOutCodigoResp() {
        return myOutCodigoResp;
    }

    public void setOutCodigoResp(BigDecimal value) {
        myOutCodigoResp = value;
    }

    public String getOutMsgResp() {
        return myOutMsgResp;
    }

    public void setOutMsgResp(String value) {
        myOutMsgResp = value;
    }

    public BigDecimal getOutIdTran() {
        return myOutIdTran;
    }

    public void setOutIdTran(BigDecimal value) {
        myOutIdTran = value;
    }


    
    /**
     * The setter is package-private, so callers outside this package cannot replace the row sets.
     */
    void setRowSets(RowSet[] value) {
        myRowSets = value;
    }

    public int getRowSetCount() {
        return myRowSets != null ? myRowSets.length : 0;
    }

    /**
     * Valid indexes run from 0 to getRowSetCount()-1. Any other index, including every index when
     * no row sets exist, throws ArrayIndexOutOfBoundsException.
     */
    public RowSet getRowSet(int index) {
        if (index >= 0 && index < getRowSetCount())
            return myRowSets[index];

        throw new ArrayIndexOutOfBoundsException(index);
    }


}
