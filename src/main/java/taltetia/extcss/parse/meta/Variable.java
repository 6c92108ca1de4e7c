/*
 * Refers to a variable by name and looks it up through StyleSheet.getVariable on every parse or
 * toString call. A name that does not resolve prints as empty text.
 */
package taltetia.extcss.parse.meta;

import taltetia.extcss.parse.StyleSheet;

public class Variable extends Term
{
	private String name;
	
	public Variable(String name)
	{
		this.name = name;
	}
	
	public Expr parse()
	{
		return StyleSheet.getVariable(name);
	}
	
	public String toString()
	{
		Expr expr = parse();
		return expr == null ? "" : expr.toString();
	}
}
