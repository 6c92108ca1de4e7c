/*
 * Mutable pixel width and height, both starting at zero.
 */
package taltetia.extcss.util.img;

public class Dimension
{
	public int width = 0;
	public int height = 0;
}
