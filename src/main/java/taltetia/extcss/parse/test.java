/*
 * Standalone experiment that joins two PNG images side by side into test/imgs/out.png. It reads
 * each image's pixels as packed RGB ints and copies them onto a larger canvas. Any read or write
 * failure is printed and the program ends.
 */
package taltetia.extcss.parse;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

public class test {
	public static void main(String[] args) {
		try {
			File fileOne = new File("test/imgs/1.png");
			BufferedImage ImageOne = ImageIO.read(fileOne);
			int width1 = ImageOne.getWidth();
			int height1 = ImageOne.getHeight();
			// getRGB fills this row-major array, using width1 as the scan length, and returns it.
			int[] ImageArrayOne = new int[width1 * height1];
			ImageArrayOne = ImageOne.getRGB(0, 0, width1, height1,
					ImageArrayOne, 0, width1);

			File fileTwo = new File("test/imgs/2.png");
			BufferedImage ImageTwo = ImageIO.read(fileTwo);
			int width2 = ImageTwo.getWidth();
			int height2 = ImageTwo.getHeight();
			int[] ImageArrayTwo = new int[width2 * height2];
			ImageArrayTwo = ImageTwo.getRGB(0, 0, width2, height2,
					ImageArrayTwo, 0, width2);

			// The canvas is 300 pixels wider and taller than both images summed, so 100x50 and
			// 80x40 give 480x390. Pixels that are never written stay black.
			BufferedImage ImageNew = new BufferedImage(width1 + width2 + 300,
					height1 + height2 + 300, BufferedImage.TYPE_INT_RGB);
			ImageNew.setRGB(0, 0, width1, height1, ImageArrayOne, 0, width1);
			// second image goes to the right of the first one
			ImageNew.setRGB(width1, 0, width2, height2, ImageArrayTwo, 0,
					width2);
			File outFile = new File("test/imgs/out.png");
			ImageIO.write(ImageNew, "png", outFile);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
