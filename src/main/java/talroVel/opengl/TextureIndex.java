/*
 * Abstract lookup from region paths to integer keys and from indices to image paths.
 */
package talroVel.opengl;

import java.util.HashMap;

public abstract class TextureIndex {
	abstract public HashMap<String,Integer> getKeys();
	abstract public String getImagePath(int idx);
	abstract public String[] getImagePaths();
}
