/*
 * Checked exception for this package, with the four usual constructors so a message, an underlying
 * cause, both or neither can be kept.
 */
package cl.jalrato.reca.pkgcajaservicestrx;

public class PkgCajaServicesTrxException extends Exception {
	
	private static final long serialVersionUID = 1L;

	public PkgCajaServicesTrxException() {
	}

	public PkgCajaServicesTrxException(String message) {
		super(message);
	}

	public PkgCajaServicesTrxException(Throwable cause) {
		super(cause);
	}

	public PkgCajaServicesTrxException(String message, Throwable cause) {
		super(message, cause);
	}

}
