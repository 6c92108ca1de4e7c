/*
 * Renders an @charset rule: the stored value as given, a semicolon, then the shared format's
 * end-of-rule-set text.
 */
package taltetia.extcss.parse.meta;

import taltetia.extcss.parse.StyleSheet;

public class CharSet
{
	private String charSet;
	
	public CharSet(String charSet)
	{
		this.charSet = charSet;
	}
	
	public String toString()
	{
		return new StringBuilder("@charset ").append(charSet).append(";").append(StyleSheet.format.getEndRuleSet()).toString();
	}
}
