/*
 * Groups source images into sprite sheets keyed by output file. createImg loads a source image,
 * with paths resolved against the directory of relfile, and appends it to the SpriteImg for its
 * target, creating that sheet on first use. generate then lays out and writes every sheet. An
 * Img's position is assigned only during generate, so CSS text built from it must be read after
 * that call.
 */
package taltetia.extcss.util.img;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.imageio.ImageIO;

import taltetia.extcss.test.Log;
import taltetia.extcss.util.FileUtil;

public class CssSprite
{

	/**
	 * Keyed by the target's absolute path; images sharing that key end up in one sheet.
	 */
	private HashMap<String, SpriteImg> spriteImgMap = new HashMap<String, SpriteImg>();
	
	private File relfile;
	
	public CssSprite(File relfile)
	{
		this.relfile = relfile;
	}

	public Img createImg(String srcFileName, String targetFileName)
	{
		File srcFile = new File(FileUtil.getFileRealPath(relfile, srcFileName));
		File targetFile = new File(FileUtil.getFileRealPath(relfile, targetFileName));
		
		// A missing source, or one ImageIO cannot decode (read returns null), yields null and adds
		// nothing to any sheet.
		if (!srcFile.exists())
		{
			return null;
		}
		
		BufferedImage imgbuffer;
		try
		{
			imgbuffer = ImageIO.read(srcFile);
		}
		catch (IOException e)
		{
			Log.err("Create ImgData Err : " + srcFileName);
			e.printStackTrace();
			return null;
		}
		if (imgbuffer == null)
		{
			return null;
		}
		
		SpriteImg target = getSpriteImg(targetFile);
		Img ret = new Img(imgbuffer, srcFileName, targetFileName);
		target.addImg(ret);
		
		return ret;
	}
	
	public void generate()
	{
		Iterator<Map.Entry<String, SpriteImg>> iter = spriteImgMap.entrySet().iterator();
		while(iter.hasNext())
		{
			Map.Entry<String, SpriteImg> entry = iter.next();
			entry.getValue().generate();
		}
	}
	
	private SpriteImg getSpriteImg(File targetFile)
	{
		String key = targetFile.getAbsolutePath();
		SpriteImg targetSpriteImg = spriteImgMap.get(key);
		if (targetSpriteImg == null)
		{
			targetSpriteImg = new SpriteImg(targetFile);
			spriteImgMap.put(key, targetSpriteImg);
		}
		return targetSpriteImg;
	}

}
