/*
 * Collects the images for one output file and writes them as a single sprite sheet. generate first
 * runs getDim, which stacks the images vertically with a V_INTERVAL gap or horizontally with an
 * H_INTERVAL gap, depending on type, assigns each image its position and returns the sheet size.
 * It then draws every image onto a new buffer and encodes it in the format named by the output
 * file's suffix.
 */
package taltetia.extcss.util.img;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.imageio.ImageIO;

import taltetia.extcss.test.Log;
import taltetia.extcss.util.FileUtil;

public class SpriteImg
{

	public static int V_TYPE = 1;
	public static int H_TYPE = 2;

	public static double V_INTERVAL = 15;
	public static double H_INTERVAL = 5;

	/**
	 * Defaults to vertical stacking; a value other than V_TYPE or H_TYPE places no image and
	 * leaves the size at zero.
	 */
	private int type = V_TYPE;

	private ArrayList<Img> imgs = new ArrayList<Img>();

	private File outputFile;
	public static HashMap<String, SpriteImg> map = new HashMap<String, SpriteImg>();

	public SpriteImg(File outputFile, int type)
	{
		this.outputFile = outputFile;
		this.type = type;
	}

	public SpriteImg(File outputFile)
	{
		this.outputFile = outputFile;
	}

	public void addImg(Img img)
	{
		imgs.add(img);
	}

	public void generate()
	{
		Dimension dim = getDim();
		String outputFileName = outputFile.getAbsolutePath();
		String suffix = FileUtil.getSuffix(outputFileName);
		int type = BufferedImage.TYPE_4BYTE_ABGR_PRE;
		// formats without transparency get an image type without alpha
		if (!suffix.equals("png") && !suffix.equals("gif"))
		{
			type = BufferedImage.TYPE_3BYTE_BGR;
		}
		BufferedImage ret = new BufferedImage(dim.width, dim.height, type);
		Graphics2D g2d = ret.createGraphics();
		int len = imgs.size();
		// Positions come from getDim above, so it must run before rendering.
		for (int i = 0; i < len; i++)
		{
			imgs.get(i).render(g2d);
		}
		try
		{
			// ImageIO.write returns false when no writer matches the suffix, e.g. an output file
			// without an extension.
			if (!ImageIO.write(ret, suffix, new File(outputFileName)))
			{
				Log.err("Generate Sprite Img Err : " + outputFileName);
			}
		}
		catch (IOException e)
		{
			e.printStackTrace();
			Log.err("Generate Sprite Img Err : " + outputFileName);
		}
	}

	/**
	 * Lays out the images and returns the size of the whole sprite.
	 */
	private Dimension getDim()
	{
		Dimension ret = new Dimension();
		int len = imgs.size();
		for (int i = 0; i < len; i++)
		{
			Img img = imgs.get(i);
			int w = img.getWidth();
			int h = img.getHeight();
			if (type == V_TYPE)
			{
				// The gap precedes every image but the first; e.g. heights 20 and 30 give y
				// positions 0 and 35 and a total height of 65. The double interval is truncated
				// back to int by the compound assignment.
				if (i != 0)
					ret.height += V_INTERVAL;
				img.setPos(0, ret.height);
				// Sheet width is the widest image; narrower ones sit left-aligned at x 0.
				if (ret.width < w)
				{
					ret.width = w;
				}
				ret.height += h;
			}
			if (type == H_TYPE)
			{
				if (i != 0)
					ret.width += H_INTERVAL;
				img.setPos(ret.width, 0);
				if (ret.height < h)
				{
					ret.height = h;
				}
				ret.width += w;
			}
		}
		return ret;
	}
}
