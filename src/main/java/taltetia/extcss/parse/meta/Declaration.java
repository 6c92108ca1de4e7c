/*
 * Models one property and value pair inside a rule set. val() returns a copy whose value has its
 * variables inlined through Expr.parse. toString prints the property name through a shared
 * abbreviation table that is loaded once when the class is initialised, and adds the !important
 * and IE8 suffixes when their flags are set.
 */
package taltetia.extcss.parse.meta;

import java.util.ArrayList;
import java.util.HashMap;

import taltetia.extcss.parse.StyleSheet;
import taltetia.extcss.util.Config;

public class Declaration extends Rule
{
	private String prop;
	private Expr value;
	private boolean isImportant = false;
	private boolean ie8_hack = false;
	private static HashMap<String, String> conf;
	
	//属性名缩写配置
	static
	{
		conf = Config.getConf("./config/abbr.conf");
	}
	
	public Declaration(String prop, Expr value, boolean isImportant)
	{
		this.prop = prop;
		this.value = value;
		this.isImportant = isImportant;
	}
	
	public Declaration(String prop, Expr value, boolean isImportant, boolean ie8_hack)
	{
		this.prop = prop;
		this.value = value;
		this.isImportant = isImportant;
		this.ie8_hack = ie8_hack;
	}
	
	@Override
	public ArrayList<Rule> val()
	{
		ArrayList<Rule> ret = new ArrayList<Rule>();
		ret.add(new Declaration(prop, new Expr(value.parse()), isImportant, ie8_hack));
		return ret;
	}
	
	/**
	 * A null key yields an empty name. A missing table or an unmapped key leaves the name as it
	 * is, so only names listed in the table are rewritten.
	 */
	private String getConfValue(String key)
	{
		if(key == null)
		{
			return "";
		}
		if(conf == null)
		{
			return key;
		}
		String val = conf.get(key);
		return val == null ? key : val;
	}
	
	public String toString()
	{
		// The after-prop blank from the shared format goes on both sides of the colon.
		return new StringBuilder(getConfValue(prop)).append(StyleSheet.format.getAfterPropBlank()).append(":").append(StyleSheet.format.getAfterPropBlank())
			.append(value == null ? "" : value.toString())
				.append(isImportant ? "!important" : "").append(ie8_hack ? "\\9" : "").append(";").toString();
	}
}
