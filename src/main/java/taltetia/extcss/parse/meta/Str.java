/*
 * Wraps a string literal term and prints it back exactly as stored.
 */
package taltetia.extcss.parse.meta;

public class Str extends Term
{
	public String str;
	
	public Str(String str)
	{
		this.str = str;
	}
	
	public String toString()
	{
		return str;
	}
}
