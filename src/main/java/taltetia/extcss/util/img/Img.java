/*
 * One source image placed in a sprite sheet: it keeps the decoded pixels and their size, receives
 * an offset from the sheet's layout through setPos, draws itself at that offset, and formats a CSS
 * background value pointing at the sheet.
 */
package taltetia.extcss.util.img;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

public class Img
{

	private Dimension dim = new Dimension();
	private Position pos = new Position();
	
	private BufferedImage imgbuffer;
	
	private String srcFileName;
	private String targetFileName;

	public Img(BufferedImage imgbuffer, String srcFileName, String targetFileName)
	{
		this.srcFileName = srcFileName;
		this.targetFileName = targetFileName;
		init(imgbuffer);
	}

	private void init(BufferedImage imgbuffer)
	{
		dim.width = imgbuffer.getWidth();
		dim.height = imgbuffer.getHeight();
		this.imgbuffer = imgbuffer;
	}

	@Override
	public String toString()
	{
		// Offsets are negated to slide the sheet under the element; e.g. an image at x 0, y 40 in
		// s.png gives url("s.png") 0px -40px.
		return "url(\"" + targetFileName + "\") " + (-getX()) + "px " + (-getY()) + "px";
	}
	

	/**
	 * @return the targetFileName
	 */
	public String getTargetFileName()
	{
		return targetFileName;
	}

	public int getX()
	{
		return pos.x;
	}

	public int getY()
	{
		return pos.y;
	}

	public void render(Graphics2D g2d)
	{
		// Drawn at natural size, so the sheet must reach pos plus dim on each axis.
		g2d.drawImage(imgbuffer, pos.x, pos.y, dim.width, dim.height, null);
	}

	public int getWidth()
	{
		return dim.width;
	}

	public int getHeight()
	{
		return dim.height;
	}

	public void setPos(int x, int y)
	{
		pos.x = x;
		pos.y = y;
	}
}
