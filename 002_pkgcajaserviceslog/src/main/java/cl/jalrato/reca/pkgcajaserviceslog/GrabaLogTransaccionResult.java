/*
 * Serializable holder for the one numeric result code that grabaLogTransaccion in
 * PkgCajaServicesLogLocal returns.
 */
package cl.jalrato.reca.pkgcajaserviceslog;

import java.io.Serializable;
import java.math.BigDecimal;

public class GrabaLogTransaccionResult implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Stays null until setOutResultCode is called.
     */
    private BigDecimal myOutResultCode;
    
    public BigDecimal getOutResultCode() {
        return myOutResultCode;
    }
    
    public void setOutResultCode(BigDecimal value) {
        myOutResultCode = value;
    }
}
