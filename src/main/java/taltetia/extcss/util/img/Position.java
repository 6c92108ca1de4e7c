/*
 * Mutable pixel offset, x and y, within a sprite sheet.
 */
package taltetia.extcss.util.img;

public class Position
{
	public int x;
	public int y;
}
