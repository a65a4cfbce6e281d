/*
 * Serializable holder that BuscaDatosPersonalesCaller fills with the procedure's seven output
 * values and any returned row sets. The output values have plain getters and setters. Only code in
 * this package can attach the row sets, and callers read them by index up to getRowSetCount.
 */
package cl.jalrato.reca.pkgclasear;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.sql.RowSet;

public class BuscaDatosPersonalesResult
implements Serializable
{
	private static final long			serialVersionUID = 1;

	private String			outNombre;
	private String			outDireccion;
	private String			outComuna;
	private BigDecimal		outRutBrz;
	private String			outRutDvBrz;
	private BigDecimal		outRescode;
	private String			outResmsg;
	private RowSet[]		rowSets;
	
	public String getOutNombre(){return outNombre;}
	public void setOutNombre(String OutNombre){outNombre=OutNombre;}
	public String getOutDireccion(){return outDireccion;}
	public void setOutDireccion(String OutDireccion){outDireccion=OutDireccion;}
	public String getOutComuna(){return outComuna;}
	public void setOutComuna(String OutComuna){outComuna=OutComuna;}
	public BigDecimal getOutRutBrz(){return outRutBrz;}
	public void setOutRutBrz(BigDecimal OutRutBrz){outRutBrz=OutRutBrz;}
	public String getOutRutDvBrz(){return outRutDvBrz;}
	public void setOutRutDvBrz(String OutRutDvBrz){outRutDvBrz=OutRutDvBrz;}
	public BigDecimal getOutRescode(){return outRescode;}
	public void setOutRescode(BigDecimal OutRescode){outRescode=OutRescode;}
	public String getOutResmsg(){return outResmsg;}
	public void setOutResmsg(String OutResmsg){outResmsg=OutResmsg;}
	/**
	 * Package-private, so outside callers can read the row sets but cannot replace them.
	 */
	void setRowSets(RowSet[] rsets){rowSets=rsets;}
	public int getRowSetCount()
	{
		// An unset array, which is the case when the procedure returned no result sets, counts as
		// zero.
		return rowSets != null?rowSets.length:0;
	}
	public RowSet getRowSet(int i)
	{
		// Both bounds are checked against getRowSetCount. With 2 row sets, indexes 0 and 1
		// succeed, while 2 or -1 throw with the index. With none, every index throws.
		if(0<=i&&i<getRowSetCount())
		{
			return rowSets[i];
		}
		else
		{
			throw new ArrayIndexOutOfBoundsException(i);
		}
	}
}
