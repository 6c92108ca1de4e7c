/*
 * Pulls in the rules of another selector. val() fetches them from StyleSheet by selector on each
 * call, and toString prints them as consecutive property lines.
 */
package taltetia.extcss.parse.meta;

import java.util.ArrayList;

import taltetia.extcss.parse.StyleSheet;

public class RuleBySel extends Rule
{
	private String selector;
	
	public RuleBySel(String selector)
	{
		this.selector = selector;
	}
	
	@Override
	public ArrayList<Rule> val()
	{
		return StyleSheet.getRuleSet(selector);
	}
	
	public String toString()
	{
		return taltetia.extcss.util.Str.ArrayList2String(val(), StyleSheet.format.getEndRule() + StyleSheet.format.getBeginPropTab());
	}
}
