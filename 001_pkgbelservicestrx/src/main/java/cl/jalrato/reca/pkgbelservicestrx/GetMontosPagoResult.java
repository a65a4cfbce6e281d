/*
 * Holds six BigDecimal OUT values from GET_MONTOS_PAGO and any row sets from its result sets. Each
 * value is stored and returned as given, with null kept when the procedure returned SQL NULL. Only
 * code in this package can set the row sets.
 */
package cl.jalrato.reca.pkgbelservicestrx;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.sql.RowSet;

public class GetMontosPagoResult implements Serializable {
    private static final long serialVersionUID = 1L;    
    private BigDecimal myOutMontoPlazo;
    private BigDecimal myOutReajustes;
    private BigDecimal myOutIntereses;
    private BigDecimal myOutMultas;
    private BigDecimal myOutCondonaciones;
    /**
     * The total is taken as returned by the procedure and is not computed from the other five
     * fields here.
     */
    private BigDecimal myOutMontoTotal;
    private RowSet[] myRowSets;

    public BigDecimal getOutMontoPlazo() {
        return myOutMontoPlazo;
    }

    public void setOutMontoPlazo(BigDecimal value) {
        myOutMontoPlazo = value;
    }

    public BigDecimal getOutReajustes() {
        return myOutReajustes;
    }

    public void setOutReajustes(BigDecimal value) {
        myOutReajustes = value;
    }

    public BigDecimal getOutIntereses() {
        return myOutIntereses;
    }

    public void setOutIntereses(BigDecimal value) {
        myOutIntereses = value;
    }

    public BigDecimal getOutMultas() {
        return myOutMultas;
    }

    public void setOutMultas(BigDecimal value) {
        myOutMultas = value;
    }

    public BigDecimal getOutCondonaciones() {
        return myOutCondonaciones;
    }

    public void setOutCondonaciones(BigDecimal value) {
        myOutCondonaciones = value;
    }

    public BigDecimal getOutMontoTotal() {
        return myOutMontoTotal;
    }

    public void setOutMontoTotal(BigDecimal value) {
        myOutMontoTotal = value;
    }


    void setRowSets(RowSet[] value) {
        myRowSets = value;
    }

    /**
     * An unset row set array counts as 0 rather than causing a failure.
     */
    public int getRowSetCount() {
        return myRowSets != null ? myRowSets.length : 0;
    }

    /**
     * Negative indexes and indexes at or past the count throw ArrayIndexOutOfBoundsException
     * carrying the bad index.
     */
    public RowSet getRowSet(int index) {
        if (index >= 0 && index < getRowSetCount())
            return myRowSets[index];

        throw new ArrayIndexOutOfBoundsException(index);
    }


}
