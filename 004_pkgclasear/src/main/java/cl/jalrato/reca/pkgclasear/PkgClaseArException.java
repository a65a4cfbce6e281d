/*
 * A checked exception declared by the procedure methods of the local interface. Its constructors
 * pass message and cause straight to Exception.
 */
package cl.jalrato.reca.pkgclasear;

public class PkgClaseArException extends Exception {

	private static final long serialVersionUID = 1L;

	public PkgClaseArException() {
	}
	
	public PkgClaseArException(String message) {
		super(message);
	}

	public PkgClaseArException(Throwable cause) {
		super(cause);
	}
	
	public PkgClaseArException(String message, Throwable cause) {
		super(message,cause);
	}

}
