/*
 * Prints a page block made of the page pseudo selector text and then, inside braces, its own rules
 * as property lines followed by its child scopes. Both the rules and the child scopes are indented
 * one level deeper.
 */
package taltetia.extcss.parse.scope;

import taltetia.extcss.parse.StyleSheet;
import taltetia.extcss.util.Str;

public class PageScope extends Scope
{
	private String pagePseudo;
	
	public PageScope(Scope parent)
	{
		super(parent);
	}
	
	/**
	 * This replaces rather than adds, so only the last pseudo selector set is kept.
	 */
	public void addPagePseudo(String pagePseudo)
	{
		this.pagePseudo = pagePseudo;
	}
	
	@Override
	public String output()
	{
		StringBuffer ret = new StringBuffer();
		ret.append(StyleSheet.format.getBeginNameTab()).append("@page ").append(Str.getStr(pagePseudo));
		ret.append("{").append(StyleSheet.format.getEndRuleSet());
		// Same level pairing as the other block scopes: declarations and children print one level deeper.
		StyleSheet.format.addLevel();
		for(int i = 0; i < rules.size(); i++)
		{
			// Each rule is printed through its toString on its own property-indented line.
			ret.append(StyleSheet.format.getBeginPropTab()).append(rules.get(i)).append(StyleSheet.format.getEndRule());
		}
		ret.append(outputChildrenScope());
		StyleSheet.format.subLevel();
		ret.append(StyleSheet.format.getBeginNameTab()).append("}").append(StyleSheet.format.getEndRuleSet());
		return ret.toString();
	}
}
