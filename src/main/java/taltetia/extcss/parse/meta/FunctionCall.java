/*
 * Stands for a call of a user-defined function inside a rule set. Evaluating it asks StyleSheet
 * for the rules that the named function produces with the given argument expressions.
 */
package taltetia.extcss.parse.meta;

import java.util.ArrayList;

import taltetia.extcss.parse.StyleSheet;
import taltetia.extcss.parse.scope.FunctionDef;

public class FunctionCall extends Rule
{
	private String fnName;
	private ArrayList<Expr> args;
	
	public FunctionCall(String fnName, ArrayList<Expr> args)
	{
		this.fnName = fnName;
		this.args = args;
	}
	
	public FunctionDef getFunctionDef()
	{
		return StyleSheet.getFunctionDef(fnName);
	}

	@Override
	public ArrayList<Rule> val()
	{
		return StyleSheet.getFunctionCall(fnName, args);
	}
	
	public String toString()
	{
		// val() runs again on every print. The produced rules are joined by the end-of-rule text
		// plus the property indent, so they print as consecutive property lines.
		return taltetia.extcss.util.Str.ArrayList2String(val(), StyleSheet.format.getEndRule() + StyleSheet.format.getBeginPropTab());
	}
}
