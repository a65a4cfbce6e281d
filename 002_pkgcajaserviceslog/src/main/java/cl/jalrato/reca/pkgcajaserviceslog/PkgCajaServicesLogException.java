/*
 * Checked exception that keeps the failing call's cause and builds its message from the given
 * procedure name.
 */
package cl.jalrato.reca.pkgcajaserviceslog;

public class PkgCajaServicesLogException extends Exception {
    private static final long serialVersionUID = 1L;
    
    public PkgCajaServicesLogException(String procedureName, Throwable th) {
        super("Execution of procedure " + procedureName + " failed", th);
    }
}
