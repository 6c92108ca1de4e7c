/*
 * Splits a numeric term into a value and a unit, and prints it back with trailing zeros removed
 * and any unary sign in front.
 */
package taltetia.extcss.parse.meta;

public class Num extends Term
{
	private String unit;
	private double number;
	private String unaryOperator = "";
	
	/**
	 * Scans back from the end to the last digit or dot. Everything up to there parses as the
	 * number and the rest becomes the unit. Example: "12.5px" gives 12.5 and px, while text with
	 * no digit fails to parse and becomes 0 with no unit.
	 */
	public Num(String number)
	{
		int len = number.length();
		int i;
		for(i = len - 1; i >= 0; i--)
		{
			if(number.charAt(i) == '.')
				break;
			if(number.charAt(i) >= '0' && number.charAt(i) <= '9')
				break;
		}
		
		try
		{
			this.number = Double.parseDouble(number.substring(0, i+1));
			unit = number.substring(i+1).trim();
		}
		catch(Exception e)
		{
			this.number = 0;
			unit = "";
		}
		unaryOperator = "";
	}
	
	public Num(String number, String unit)
	{
		// Unlike the single-argument form, a bad number here throws NumberFormatException instead
		// of falling back to 0.
		this.number = Double.parseDouble(number);
		this.unit = unit;
	}
	
	public void setUnaryOperator(String unaryOperator)
	{
		this.unaryOperator = unaryOperator;
	}
	
	/**
	 * Example: 12.0 prints as "12", because the zeros are stripped back to the dot and then the
	 * dot goes too. 12.5 stays "12.5".
	 */
	public String number2String()
	{
		String ret = number + "";
		int dotPos = ret.indexOf('.');
		if(dotPos != -1)
		{
			int len = ret.length();
			int i;
			for(i = len - 1; i >= 0 && ret.charAt(i) == '0'; i--)
				;
			if(dotPos == i) i--;
			ret = ret.substring(0, i+1);
			return ret;
		}
		return ret;
	}
	
	public String toString()
	{
		return new StringBuilder(unaryOperator).append(number2String()).append(unit).toString();
	}
}
