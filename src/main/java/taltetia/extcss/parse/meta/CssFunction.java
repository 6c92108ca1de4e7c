/*
 * Represents a function-style term in a value, printed as its name followed by its argument
 * expression in parentheses.
 */
package taltetia.extcss.parse.meta;

public class CssFunction extends Term
{
	private String fnName;
	private Expr expr;
	
	public CssFunction(String fnName, Expr expr)
	{
		this.fnName = fnName;
		this.expr = expr;
	}
	
	public String toString()
	{
		// A null expression prints empty parentheses, and String.valueOf turns a null name into
		// the text null.
		if(expr != null)
			return new StringBuilder(String.valueOf(fnName)).append("(").append(expr.toString()).append(")").toString();
		else
			return new StringBuilder(String.valueOf(fnName)).append("()").toString();
	}
}
