/*
 * Wraps a URI term and prints the stored text unchanged.
 */
package taltetia.extcss.parse.meta;

public class URI extends Term
{
	public String uri;
	
	public URI(String uri)
	{
		this.uri = uri;
	}
	
	public String toString()
	{
		return uri;
	}
}
