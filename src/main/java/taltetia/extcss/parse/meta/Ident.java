/*
 * Wraps a bare identifier term and prints its stored name unchanged.
 */
package taltetia.extcss.parse.meta;

public class Ident extends Term
{
	private String name;
	
	public Ident(String name)
	{
		this.name = name;
	}
	
	public String toString()
	{
		return name;
	}

}
