/*
 * Abstract Serializable base for the result holders, so their subclasses can be serialized; it
 * adds no state.
 */
package cl.jalrato.reca.pkgcajaservicestrx;

import java.io.Serializable;

public abstract class ProcedureResult implements Serializable {
	
	private static final long serialVersionUID = 1L;

	public ProcedureResult() {
	}

}
