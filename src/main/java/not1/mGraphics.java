/*
 * Wraps a Graphics object so callers can draw in logical units while the device draws in pixels
 * multiplied by the shared static zoomLevel. Each drawing call multiplies positions and sizes by
 * zoomLevel before forwarding to graphics. The clip, translate and image-size getters divide by
 * zoomLevel to convert back, with integer truncation. Colors, alpha values and arc angles are
 * passed through unscaled. The static blend and blendColor helpers build tinted copies of images
 * and colors and need no instance.
 */
package not1;

import android.graphics.Paint;

import g.Res;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class mGraphics
{

    public mGraphics()
    {
    }

    /**
     * The no-arg constructor leaves graphics null, so the public field has to be assigned before
     * any drawing or getter call on that instance.
     */
    public mGraphics(Graphics g)
    {
        graphics = g;
    }

    public int getClipX()
    {
        // Integer division truncates, so at zoom 2 a device clip X of 25 reads back as 12, and
        // passing that to setClip gives 24, not 25.
        return graphics.getClipX() / zoomLevel;
    }

    public int getClipY()
    {
        return graphics.getClipY() / zoomLevel;
    }

    public int getClipWidth()
    {
        return graphics.getClipWidth() / zoomLevel;
    }

    public int getClipHeight()
    {
        return graphics.getClipHeight() / zoomLevel;
    }

    /**
     * Returns the size in device pixels, unlike getImageWidth, which divides by zoomLevel: a
     * 60-pixel-wide image at zoom 2 gives 60 here and 30 there.
     */
    public static int getRealImageWidth(Image img)
    {
        return img.getWidth();
    }

    public static int getRealImageHeight(Image img)
    {
        return img.getHeight();
    }

    public void drawImage(Image img, int x, int y, int anchor)
    {
        // Only the anchor position is scaled; the image is drawn at its stored pixel size and is
        // not resized.
        x *= zoomLevel;
        y *= zoomLevel;
        graphics.drawImage(img.image, x, y, anchor);
    }

    public void drawImage(Image img, float x, float y, int anchor)
    {
        x *= zoomLevel;
        y *= zoomLevel;
        graphics.drawImage(img.image, x, y, anchor);
    }

    public void drawImage(Image img, float x, float y, int anchor, boolean isReal)
    {
        x *= zoomLevel;
        y *= zoomLevel;
        graphics.drawImage(img.image, x, y, anchor);
    }

    
    /**
     * Simulates a line zoomLevel pixels thick by drawing extra copies shifted by up to zoomLevel-1
     * pixels.
     */
    public void drawLine(int x1, int y1, int x2, int y2)
    {
        x1 *= zoomLevel;
        y1 *= zoomLevel;
        x2 *= zoomLevel;
        y2 *= zoomLevel;
        // At zoom 2, a logical line from (0,0) to (10,0) becomes (0,0)-(20,0); the i=1 pass adds
        // (1,1)-(21,1), (1,0)-(21,0) and (0,1)-(20,1).
        for(int i = 0; i < zoomLevel; i++)
        {
            graphics.drawLine(x1 + i, y1 + i, x2 + i, y2 + i);
            if (i > 0) {
                graphics.drawLine(x1 + i, y1, x2 + i, y2);
                graphics.drawLine(x1, y1 + i, x2, y2 + i);
            }
        }

    }

    public void drawRect(int x, int y, int w, int h)
    {
        x *= zoomLevel;
        y *= zoomLevel;
        w *= zoomLevel;
        h *= zoomLevel;
        // Draws nested outlines, each inset by one pixel per side, so the border grows inward to
        // zoomLevel pixels. At zoom 2, rect (5,5,10,10) gives (10,10,20,20) and (11,11,18,18).
        for(int i = 0; i < zoomLevel; i++)
            graphics.drawRect(x + i, y + i, w - i * 2, h - i * 2);

    }

    /**
     * The source rectangle is scaled as well as the destination, so x_src, y_src, width and height
     * are in logical units of an image stored at zoomed resolution.
     */
    public void drawRegion(Image img, int x_src, int y_src, int width, int height, int transform, int x_dest, int y_dest, int anchor)
    {
        x_dest *= zoomLevel;
        y_dest *= zoomLevel;
        x_src *= zoomLevel;
        y_src *= zoomLevel;
        width *= zoomLevel;
        height *= zoomLevel;
        graphics.drawRegion(img.image, x_src, y_src, width, height, transform, x_dest, y_dest, anchor);
    }

    public void drawRegion(Image img, int x_src, int y_src, int width, int height, int transform, int x_dest, int y_dest, int anchor, boolean isReal)
    {
        x_dest *= zoomLevel;
        y_dest *= zoomLevel;
        x_src *= zoomLevel;
        y_src *= zoomLevel;
        width *= zoomLevel;
        height *= zoomLevel;
        graphics.drawRegion(img.image, x_src, y_src, width, height, transform, x_dest, y_dest, anchor);
    }

    /**
     * Same as the int version, but the destination stays a float after scaling and is passed on as
     * a float.
     */
    public void drawRegion(Image img, int x_src, int y_src, int width, int height, int transform, float x_dest, float y_dest, int anchor)
    {
        x_dest *= zoomLevel;
        y_dest *= zoomLevel;
        x_src *= zoomLevel;
        y_src *= zoomLevel;
        width *= zoomLevel;
        height *= zoomLevel;
        graphics.drawRegion(img.image, x_src, y_src, width, height, transform, x_dest, y_dest, anchor);
    }

    public void drawRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight)
    {
        x *= zoomLevel;
        y *= zoomLevel;
        width *= zoomLevel;
        height *= zoomLevel;
        // Arc diameters are lengths, so they are scaled like the width and height.
        arcWidth *= zoomLevel;
        arcHeight *= zoomLevel;
        graphics.drawRoundRect(x, y, width, height, arcWidth, arcHeight);
    }

        public void drawString(String str, int x, int y, int anchor, Paint pt) {
        x *= zoomLevel;
        y *= zoomLevel;
        graphics.drawString(str, x, y, anchor, pt);
    }

    

    /**
     * Sets the color and alpha on the wrapped graphics before filling; neither is restored
     * afterwards, so later calls through graphics start from these values.
     */
    public void fillRect(int x, int y, int w, int h, int col, int al)
    {
    	x*=zoomLevel;
        y*=zoomLevel;
        w*=zoomLevel;
        h*=zoomLevel;
        graphics.setColor(col);
        graphics.setAlpha(al);
        graphics.fillRect(x, y, w, h);
    }

    /**
     * Fills with whatever color and alpha graphics currently holds.
     */
    public void fillRect(int x, int y, int width, int height)
    {
        x *= zoomLevel;
        y *= zoomLevel;
        width *= zoomLevel;
        height *= zoomLevel;
        graphics.fillRect(x, y, width, height);
    }

    public void fillRect(int x, int y, int width, int height, boolean isReal)
    {
    	x*=zoomLevel;
        y*=zoomLevel;
        width*=zoomLevel;
        height*=zoomLevel;
        graphics.fillRect(x, y, width, height);
    }

    public void fillRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight)
    {
        x *= zoomLevel;
        y *= zoomLevel;
        width *= zoomLevel;
        height *= zoomLevel;
        arcWidth *= zoomLevel;
        arcHeight *= zoomLevel;
        graphics.fillRoundRect(x, y, width, height, arcWidth, arcHeight);
    }

    /**
     * Only the bounding box is scaled; the angles are in degrees and do not depend on zoom.
     */
    public void drawArc(int x, int y, int width, int height, int startAngle, int arcAngle)
    {
        x *= zoomLevel;
        y *= zoomLevel;
        width *= zoomLevel;
        height *= zoomLevel;
        graphics.drawArc(x, y, width, height, startAngle, arcAngle);
    }
        public void fillTriangle(int x1, int y1, int x2, int y2, int x3, int y3) {
        x1 *= zoomLevel;
        y1 *= zoomLevel;
        x2 *= zoomLevel;
        y2 *= zoomLevel;
        x3 *= zoomLevel;
        y3 *= zoomLevel;
        graphics.fillTriangle(x1, y1, x2, y2, x3, y3);
    }

    /**
     * Uses the same truncating division as the clip getters, so odd device offsets lose a pixel at
     * zoom 2.
     */
    public int getTranslateX()
    {
        return graphics.getTranslateX() / zoomLevel;
    }

    public int getTranslateY()
    {
        return graphics.getTranslateY() / zoomLevel;
    }

    /**
     * Returns a new image; the source is only read. With alpha 0, colors are unchanged, and with
     * alpha 1, every non-transparent pixel becomes col.
     */
    public static Image blend(Image img, float alpha, int col)
    {
        Res.out("blend");
        int rgb[] = new int[img.getWidth() * img.getHeight()];
        // Reads every pixel as a packed ARGB int, row by row, with the scan length equal to the
        // width.
        img.getRGB(rgb, 0, img.getWidth(), 0, 0, img.getWidth(), img.getHeight());
        for(int i = 0; i < rgb.length; i++)
        {
            int pixel = rgb[i];
            // Fully transparent pixels are left as they are, so transparent areas stay
            // transparent.
            if((pixel & 0xff000000) == 0)
                continue;
            // blendColor always sets full alpha, so partly transparent pixels come out fully
            // opaque.
            rgb[i] = blendColor(alpha, pixel, col);
        }

        // The final true flag makes the alpha bytes in rgb count, which keeps the skipped
        // transparent pixels transparent.
        return Image.createRGBImage(rgb, img.getWidth(), img.getHeight(), true);
    }

    /**
     * Takes logical units, the counterpart of the getClip getters, which divide by zoomLevel.
     */
    public void setClip(int x, int y, int w, int h)
    {
        x *= zoomLevel;
        y *= zoomLevel;
        w *= zoomLevel;
        h *= zoomLevel;
        graphics.setClip(x, y, w, h);
    }

    /**
     * Color is independent of zoom, so it is forwarded as is.
     */
    public void setColor(int RGB)
    {
        graphics.setColor(RGB);
    }

    public void translate(int x, int y)
    {
        x *= zoomLevel;
        y *= zoomLevel;
        graphics.translate(x, y);
    }

    /**
     * The float version keeps fractional offsets after scaling.
     */
    public void translate(float x, float y)
    {
        x *= zoomLevel;
        y *= zoomLevel;
        graphics.translate(x, y);
    }

    /**
     * Gives the logical width; use getRealImageWidth for device pixels.
     */
    public static int getImageWidth(Image img)
    {
        return img.getWidth() / zoomLevel;
    }

    public static int getImageHeight(Image img)
    {
        return img.getHeight() / zoomLevel;
    }

    /**
     * Fills the scaled rectangle with black at alpha 90 and leaves that color and alpha set on
     * graphics.
     */
    public void fillTrans(Image imgTrans, int x, int y, int w, int h)
    {
        graphics.setColor(0);
        graphics.setAlpha(90);
        graphics.fillRect(zoomLevel*x, zoomLevel*y, zoomLevel*w, zoomLevel*h);
    }

    /**
     * The per-channel mix of blend, for a single color. It moves col1 toward col2 by alpha and
     * always returns an opaque color.
     */
    public static int blendColor(float alpha, int col1, int col2)
    {
        // Channels are unpacked as 0..255 values from the packed RGB, and the alpha byte is
        // ignored.
        float toRed = col2 >> 16 & 0xff;
        float toGreen = col2 >> 8 & 0xff;
        float toBlue = col2 & 0xff;
        // Linear mix: with a red of 200 in col1, 100 in col2 and alpha 0.25, the result is 200 +
        // (100-200)*0.25 = 175.
        float red = (col1 >> 16 & 0xff) + (toRed - (col1 >> 16 & 0xff)) * alpha;
        float green = (col1 >> 8 & 0xff) + (toGreen - (col1 >> 8 & 0xff)) * alpha;
        float blue = (col1 >> 0 & 0xff) + (toBlue - (col1 >> 0 & 0xff)) * alpha;
        // Clamping only matters when alpha lies outside 0..1, where the mix can overshoot the
        // channel range.
        if(red > 255F)
            red = 255F;
        if(red < 0.0F)
            red = 0.0F;
        if(green > 255F)
            green = 255F;
        if(green < 0.0F)
            green = 0.0F;
        if(blue < 0.0F)
            blue = 0.0F;
        if(blue > 255F)
            blue = 255F;
        // The float-to-int casts truncate, so 174.9 becomes 174.
        return 0xff000000 | (int)red << 16 | (int)green << 8 | ((int)blue & 0xff);
    }

    public void fillArc(int x, int y, int w, int h, int startAngle, int arcAngle)
    {
        // Only the bounding box is scaled; the angles pass through as is.
        graphics.fillArc(zoomLevel * x, zoomLevel * y, zoomLevel * w, zoomLevel * h, startAngle, arcAngle);
    }

    public Graphics graphics;
    /**
     * Shared by every instance and by the loaders that build "/x" + zoomLevel paths. It must not
     * be 0, because the getters divide by it.
     */
    public static int zoomLevel = 1;
    
    /**
     * The anchor values are bit flags combined with OR, such as HCENTER | VCENTER. They have the
     * same values as the MIDP Graphics anchor constants.
     */
    public static final int SOLID = 0;
    public static final int DOTTED = 1;
    public static final int HCENTER = 1;
    public static final int VCENTER = 2;
    public static final int LEFT = 4;
    public static final int RIGHT = 8;
    public static final int TOP = 16;
    public static final int BOTTOM = 32;
    public static final int BASELINE = 64;
}
