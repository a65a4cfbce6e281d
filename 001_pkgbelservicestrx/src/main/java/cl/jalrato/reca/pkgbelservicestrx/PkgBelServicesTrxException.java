/*
 * Checked exception for this package. Its four constructors pass the message, the cause or both
 * straight to Exception, so the message and cause behave exactly as they do in Exception.
 */
package cl.jalrato.reca.pkgbelservicestrx;

public class PkgBelServicesTrxException extends Exception {
    private static final long serialVersionUID = 1L;

   public PkgBelServicesTrxException() {
        super();
    }

    public PkgBelServicesTrxException(String message) {
        super(message);
    }

    public PkgBelServicesTrxException(Throwable cause) {
        super(cause);
    }

    public PkgBelServicesTrxException(String message, Throwable cause) {
        super(message, cause);
    }

}
