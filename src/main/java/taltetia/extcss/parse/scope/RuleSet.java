/*
 * A selector block that may nest. Selectors are expanded against the parent rule set when they are
 * added, so nested blocks print flat full selectors. output hands the rule set to StyleSheet,
 * prints its declarations and then its child scopes. A head-at rule set instead joins its parts
 * with spaces and only wraps its children, and the global rule set prints only its children.
 */
package taltetia.extcss.parse.scope;

import java.util.ArrayList;

import taltetia.extcss.parse.StyleSheet;
import taltetia.extcss.parse.meta.Rule;
import taltetia.extcss.util.Str;

public class RuleSet extends Scope
{
	private ArrayList<String> selectors;
	private boolean isHeadAt;
	
	/**
	 * Used only for the global root, which has no parent and a single placeholder selector.
	 */
	protected RuleSet(String selector)
	{
		selectors = new ArrayList<String>();
		selectors.add(selector);
	}
	
	public RuleSet(Scope parent, boolean isHeadAt)
	{
		super(parent);
		selectors = new ArrayList<String>();
		this.isHeadAt = isHeadAt;
	}
	
	public void addSelector(String selector)
	{
		// The parent must already be set, as the constructor does, because expansion reads the
		// parent's selectors.
		selectors.addAll(getSelectorFullName(selector));
	}
	
	public void addAllSelector(ArrayList<String> sls)
	{
		int len = sls.size();
		for(int i = 0; i < len; i++)
		{
			selectors.addAll(getSelectorFullName(sls.get(i)));
		}
	}
	
	public void set(ArrayList<String> selectors, ArrayList<Rule> rules)
	{
		int len = selectors.size();
		for(int i = 0; i < len; i++)
		{
			this.selectors.addAll(getSelectorFullName(selectors.get(i)));
		}
		this.rules = rules;
	}
	
	public String getName()
	{
		return Str.ArrayList2String(selectors, isHeadAt ? " " : ",");
	}
	
	/**
	 * Expansion applies only under a parent RuleSet that is not head-at, and the global parent
	 * contributes no selectors. Example: a parent with .a and .b gives .a:hover and .b:hover for
	 * the child &:hover, and .a span and .b span for the child span. Under the global root the &
	 * is simply removed.
	 */
	private ArrayList<String> getSelectorFullName(String selector)
	{
		selector = selector.trim();
		ArrayList<String> ret = new ArrayList<String>();
		int andPos = selector.indexOf('&');
		if(parent != null && parent instanceof RuleSet && !((RuleSet)parent).isHeadAt)
		{
			RuleSet p = (RuleSet)parent;
			ArrayList<String> parentSelector = p.isGlobal ? null : p.selectors;
			if(andPos != -1)
			{
				if(parentSelector == null || parentSelector.size() == 0)
				{
					ret.add(selector.replaceAll("&", ""));
				}
				else
				{
					int len = parentSelector.size();
					for(int i = 0; i < len; i++)
					{
						ret.add(selector.replace("&", parentSelector.get(i)));
					}
					return ret;
				}
			}
			else
			{
				if(parentSelector == null || parentSelector.size() == 0)
				{
					ret.add(selector);
				}
				else
				{
					int len = parentSelector.size();
					for(int i = 0; i < len; i++)
					{
						ret.add(parentSelector.get(i) + " " + selector);
					}
					return ret;
				}
			}
		}
		else
		{
			ret.add(selector);
		}
		return ret;
	}

	@Override
	public String output()
	{
		StringBuffer ret = new StringBuffer();
		String name = getName();
		// Scope.nowScope points at this rule set while it prints and is restored afterwards,
		// because outputChildrenScope leaves it on the last child.
		Scope tmp = Scope.nowScope;		
		Scope.nowScope = this;
		if(isHeadAt)
		{
			ret.append(name);
			ret.append("{").append(StyleSheet.format.getEndRule());
			StyleSheet.format.addLevel();
			ret.append(outputChildrenScope());
			StyleSheet.format.subLevel();
			ret.append(StyleSheet.format.getRBraceTab()).append("}").append(StyleSheet.format.getEndRuleSet());
		}
		else
		{
			if(!isGlobal)
			{
				// The full selectors and rules are handed to StyleSheet.regRuleSet each time this
				// block is printed, before its declarations are written.
				StyleSheet.regRuleSet(this.selectors, this.rules);
				ret.append(StyleSheet.format.getBeginNameTab());
				ret.append(name);
				ret.append(outputRules());
			}
			ret.append(outputChildrenScope());
		}
		Scope.nowScope = tmp;
		return ret.toString();
	}
}
