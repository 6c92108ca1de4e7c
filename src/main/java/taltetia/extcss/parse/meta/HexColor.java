/*
 * Wraps a colour literal and prints it back exactly as stored.
 */
package taltetia.extcss.parse.meta;

public class HexColor extends Term
{
	public String color;
	
	public HexColor(String color)
	{
		this.color = color;
	}
	
	public String toString()
	{
		return color;
	}
}
