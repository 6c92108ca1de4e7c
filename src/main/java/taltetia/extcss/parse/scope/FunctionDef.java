/*
 * Scope that holds a user-defined function's parameters and body rules. call() stores the actual
 * arguments, evaluates each body rule with val(), and then clears them. While the arguments are
 * stored, getVariable resolves parameter names to the passed or default values.
 */
package taltetia.extcss.parse.scope;

import java.util.ArrayList;

import taltetia.extcss.parse.meta.Arg;
import taltetia.extcss.parse.meta.Expr;
import taltetia.extcss.parse.meta.Rule;

public class FunctionDef extends Scope
{
	private String fnName;
	private ArrayList<Arg> args;
	private ArrayList<Expr> argsCall; //调用时传入的实参
	
	public FunctionDef(Scope parent)
	{
		super(parent);
	}
	
	public void setFnName(String fnName)
	{
		this.fnName = fnName;
	}
	
	public void setArgs(ArrayList<Arg> args)
	{
		this.args = args;
	}

	/**
	 * 返回参数表中的参数值
	 */
	private Expr getLocalArgVariable(String name)
	{
		if(args == null)
		{
			return null;
		}
		int len = args.size();
		for(int i = 0; i < len; i++)
		{
			Arg arg = args.get(i);
			if(arg.getName().equals(name))
			{
				// Parameters match arguments by position. A parameter beyond the supplied
				// arguments falls back to its default; if that default is null, the lookup
				// continues outward. Example: parameters a and b with default 1px, called with
				// (2px), give a = 2px and b = 1px.
				if(argsCall.size() == 0 || i >= argsCall.size())
					return arg.getValue();
				return argsCall.get(i);
			}
		}
		return null;
	}
	
	public Expr getVariable(String name) //先在局部变量中寻找，再去参数变量中寻找，再去外部变量作用域寻找
	{
		Expr ret = varMap.get(name);
		if(ret == null)
		{
			ret = getLocalArgVariable(name);
		}
		if(ret == null && parent != null)
		{
			ret = parent.getVariable(name);
		}
		return ret;
	}
	
	public ArrayList<Rule> call(ArrayList<Expr> args)
	{
		argsCall = args;
		ArrayList<Rule> ret = new ArrayList<Rule>();
		int len = rules.size();
		for(int i = 0; i < len; i++)
		{
			Rule rule = rules.get(i);
			ret.addAll(rule.val());
		}
		argsCall = null;
		return ret;
	}
	
	/**
	 * A definition prints nothing itself; its rules appear only through calls.
	 */
	public String output()
	{
		return "";
	}
}
