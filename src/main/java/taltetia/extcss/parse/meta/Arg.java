/*
 * Holds a named function parameter and its optional default expression. The default stays null
 * when the one-argument constructor is used.
 */
package taltetia.extcss.parse.meta;

public class Arg
{
	private String name;
	private Expr defaultValue;
	
	public Arg(String name)
	{
		this.name = name;
		this.defaultValue = null;
	}
	
	public Arg(String name, Expr defaultValue)
	{
		this.name = name;
		this.defaultValue = defaultValue;
	}

	public Expr getValue() {
		return defaultValue;
	}

	public String getName() {
		return name;
	}
}
