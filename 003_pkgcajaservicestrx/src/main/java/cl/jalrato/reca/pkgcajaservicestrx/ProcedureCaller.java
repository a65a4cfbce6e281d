/*
 * Lets callers in this package inherit the pkgbelservicestrx ProcedureCaller helpers unchanged.
 */
package cl.jalrato.reca.pkgcajaservicestrx;

public abstract class ProcedureCaller extends cl.jalrato.reca.pkgbelservicestrx.ProcedureCaller {
}
