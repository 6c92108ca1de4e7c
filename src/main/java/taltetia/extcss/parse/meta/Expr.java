/*
 * Holds the ordered terms of a property or argument value. getArgs splits them into
 * comma-separated argument strings, parse builds a new term list with variable values inlined, and
 * toString joins the terms with single spaces.
 */
package taltetia.extcss.parse.meta;

import java.util.ArrayList;

public class Expr
{
	private ArrayList<Term> terms;
	
	public Expr()
	{
		terms = new ArrayList<Term>();
	}
	
	public Expr(ArrayList<Term> terms)
	{
		this.terms = terms;
	}
	
	public void addTerm(Term term)
	{
		if(term != null) terms.add(term);
	}
	
	public boolean isEmpty()
	{
		return terms == null || terms.size() == 0;
	}
	
	public ArrayList<Term> getTerms()
	{
		return terms;
	}
	
	/**
	 * Example: the terms a, b, comma, c give the strings "a b" and "c". A trailing comma adds an
	 * empty last string, and an expression with no terms gives an empty list.
	 */
	public ArrayList<String> getArgs()
	{
		ArrayList<String> ret = new ArrayList<String>();
		String tmp = "";
		int len = terms.size();
		for(int i = 0; i < len; i++)
		{
			Term term = terms.get(i);
			if(term instanceof Operator && ((Operator)term).isComma())
			{
				ret.add(tmp);
				tmp = "";
			}
			else
			{
				if(!tmp.equals(""))
					tmp += " ";
				tmp += term.toString();
			}
		}
		if(terms.size() > 0)
		{
			ret.add(tmp);
		}
		return ret;
	}
	
	/**
	 * A variable that does not resolve is dropped. The terms of a resolved value are added as they
	 * are and are not expanded again.
	 */
	public ArrayList<Term> parse()
	{
		ArrayList<Term> ret = new ArrayList<Term>();
		int len = terms.size();
		for(int i = 0; i < len; i++)
		{
			Term term = terms.get(i);
			if(term instanceof Variable)
			{
				Expr expr = ((Variable)term).parse();
				if(expr != null)
					ret.addAll(expr.terms);
			}
			else
			{
				ret.add(term);
			}
		}
		return ret;
	}
	
	public String toString()
    {
        return taltetia.extcss.util.Str.ArrayList2String(terms, " ");
    }
}
