/*
 * Wraps an operator token and stores null as an empty string, so toString and isComma never see
 * null.
 */
package taltetia.extcss.parse.meta;

public class Operator extends Term
{
	private String op;
	
	public Operator(String op)
	{
		this.op = op == null ? "" : op;
	}
	
	public String toString()
	{
		return op;
	}
	
	public boolean isComma()
	{
		return op.equals(",");
	}
}
