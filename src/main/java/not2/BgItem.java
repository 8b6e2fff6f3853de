/*
 * Describes one map background item and draws it from the shared table imgNew. changeColor must
 * run after idImage and layer are set and the image is in imgNew, because it picks the key that
 * paint uses. Until then paint uses the plain idImage key.
 */
package not2;

import java.util.Hashtable;

import javax.microedition.lcdui.Image;

import not1.mGraphics;

/**
 * A background item placed on a map (tree, rock, house...). Its image is /mapBackGround/{idImage}.png,
 * cached in imgNew under the key idImage as a string. layer 1 is drawn behind the characters and
 * the tiles, layer 3 in front of them.
 */
public class BgItem {
    /**
     * The item images by key: idImage as a string, and that key plus "s" for the shaded copy that
     * changeColor makes.
     */
    public static Hashtable imgNew = new Hashtable();
    /**
     * The keys whose images have been loaded.
     */
    public static MyVT vKeysLast = new MyVT("BgItem.vKeysLast");
    /**
     * The keys that the loaded maps use, each once.
     */
    public static MyVT vKeysNew = new MyVT("BgItem.vKeysNew");
    public short id;
    public short idImage;
    public int dx;
    public int dy;
    public int x;
    public int y;
    public int layer;
    /**
     * The imgNew key that paint draws.
     */
    String key;

    public BgItem() {}

    public static boolean isExistKeyNews(String key) {
        return vKeysNew.contains(key);
    }

    /**
     * An item behind the characters (layer 1) is drawn from a copy of its image shaded a third of
     * the way to black, so that it stands back from the items in front; the copy is made once per
     * image. Other layers keep the image as loaded.
     */
    public void changeColor() {
        key = idImage + "";
        Image img = (Image) imgNew.get(key);
        // When no image is loaded yet, key stays plain, so paint later shows the unshaded image.
        if (layer != 1 || img == null) {
            return;
        }
        if (!imgNew.containsKey(key + "s")) {
            imgNew.put(key + "s", mGraphics.blend(img, 0.33f, 0));
        }
        // For example, idImage 12 on layer 1 ends with the key "12s".
        key += "s";
    }

    /**
     * Draws the image with its top left corner at (x + dx, y + dy), in map coordinates.
     */
    public void paint(mGraphics g) {
        // key is null until changeColor runs, so the plain image is drawn.
        Image img = (Image) imgNew.get(key == null ? idImage + "" : key);
        if (img != null) {
            g.drawImage(img, x + dx, y + dy, 0);
        }
    }
}
