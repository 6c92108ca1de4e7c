/*
 * Base of the scope tree built while parsing. Each scope keeps its parent, its body rules, its
 * child scopes and its own variable and function tables. Variable and function lookups walk up the
 * parent chain. Output is built recursively through outputRules and outputChildrenScope, and the
 * shared StyleSheet.format level counter drives the indentation. The static nowScope records which
 * scope is being printed or evaluated.
 */
package taltetia.extcss.parse.scope;

import java.util.ArrayList;
import java.util.HashMap;

import taltetia.extcss.parse.StyleSheet;
import taltetia.extcss.parse.meta.Expr;
import taltetia.extcss.parse.meta.Rule;

public abstract class Scope
{
	protected Scope parent;
	protected ArrayList<Rule> rules;
	protected ArrayList<Scope> childrenScope;
	protected String name;
	/**
	 * Set only for the root made by creatGlobalScope. For that root, RuleSet.output skips its own
	 * selector and declarations.
	 */
	protected boolean isGlobal = false;
	
	/**
	 * Shared by all scopes. getFunctionCall and RuleSet.output restore it after use;
	 * outputChildrenScope does not.
	 */
	public static Scope nowScope;
	
	protected HashMap<String, Expr> varMap;
	protected HashMap<String, FunctionDef> fnMap;
	
	protected Scope()
	{
		parent = null;
		rules = new ArrayList<Rule>();
		childrenScope = new ArrayList<Scope>();
		varMap = new HashMap<String, Expr>();
		fnMap = new HashMap<String, FunctionDef>();
	}
	
	public static Scope creatGlobalScope()
	{
		Scope ret = new RuleSet("global");
		ret.isGlobal = true;
		return ret;
	}
	
	public Scope(Scope parent)
	{
		rules = new ArrayList<Rule>();
		childrenScope = new ArrayList<Scope>();
		varMap = new HashMap<String, Expr>();
		fnMap = new HashMap<String, FunctionDef>();
		setParent(parent);
	}
	
	public void merge(Scope otherScope, boolean isInclude) //合并到自己, isInclude时合并otherScope的子域，fn和var全部合并
	{
		// Entries from otherScope overwrite same-named variables and functions here. Child scopes
		// are appended only when isInclude is set.
		if(isInclude) this.childrenScope.addAll(otherScope.childrenScope);
		this.varMap.putAll(otherScope.varMap);
		this.fnMap.putAll(otherScope.fnMap);
	}
	
	
	/**
	 * This also adds the scope to the new parent's children, which is how constructing a scope
	 * links it into the tree. The old parent's list is not updated.
	 */
	public void setParent(Scope parent)
	{
		this.parent = parent;
		if(parent != null) this.parent.addScope(this);
	}
	
	public void addScope(Scope sc)
	{
		childrenScope.add(sc);
	}
	
	/**
	 * The nearest definition wins: a name in this scope shadows the same name in any ancestor. The
	 * result is null when no scope on the chain defines it.
	 */
	public Expr getVariable(String name)
	{
		Expr ret = varMap.get(name);
		if(ret == null && parent != null)
		{
			ret = parent.getVariable(name);
		}
		return ret;
	}
	
	public FunctionDef getFunctionDef(String fnName)
	{
		FunctionDef ret = fnMap.get(fnName);
		if(ret == null && parent != null)
		{
			ret = parent.getFunctionDef(fnName);
		}
		return ret;
	}
	
	public void addRule(Rule rule)
	{
		this.rules.add(rule);
	}
	
	public void addVar(String var, Expr expr)
	{
		varMap.put(var, expr);
	}
	
	public void addFunction(String fnName, FunctionDef fnDef)
	{
		fnMap.put(fnName, fnDef);
	}
	
	/**
	 * Returns null for an unknown function. nowScope points at the definition while its body is
	 * evaluated, then goes back to its previous value.
	 */
	public ArrayList<Rule> getFunctionCall(String fnName, ArrayList<Expr> args)
	{
		FunctionDef ret = getFunctionDef(fnName);
		if(ret == null)
		{
			return null;
		}
		Scope tmp = nowScope;
		nowScope = ret;
		ArrayList<Rule> rules = ret.call(args);
		nowScope = tmp;
		return rules;
	}
	
	public Scope getParent()
	{
		return parent;
	}
	
	public abstract String output();

	/**
	 * addLevel and subLevel bracket the properties so they indent one level deeper. The closing
	 * brace uses the right-brace indent.
	 */
	protected String outputRules()
	{
		StringBuffer ret = new StringBuffer();
		ret.append("{").append(StyleSheet.format.getEndRule());
		StyleSheet.format.addLevel();
		int len = rules.size();
		for(int i = 0; i < len; i++)
		{
			Rule rule = rules.get(i);
			ret.append(StyleSheet.format.getBeginPropTab());
			ret.append(rule.toString());
			ret.append(StyleSheet.format.getEndRule());
		}
		StyleSheet.format.subLevel();
		ret.append(StyleSheet.format.getRBraceTab()).append("}").append(StyleSheet.format.getEndRuleSet());
		return ret.toString();
	}
	
	protected String outputChildrenScope()
	{
		StringBuffer ret = new StringBuffer();
		int len = this.childrenScope.size();
		for(int i = 0; i < len; i++)
		{
			// nowScope is set to each child before it prints and is left pointing at the last
			// child.
			nowScope = childrenScope.get(i);
			ret.append(nowScope.output());
		}
		return ret.toString();
	}
	
	public boolean isGlobal()
	{
		return isGlobal;
	}
}
