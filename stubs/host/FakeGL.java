package host;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.Buffer;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the device's OpenGL ES 1.0 driver, which does not exist under Robolectric: a GL10
 * that hands out texture names and records, for each quad drawn, the texture-coordinate buffer
 * that was bound for it, so that the start can tell which regions a frame drew. Every other call
 * does nothing.
 */
public class FakeGL implements InvocationHandler {
	public final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
			new Class<?>[] { GL10.class }, this);
	/** Texture-coordinate buffers of the quads drawn since the list was last cleared. */
	public final List<Buffer> drawn = new ArrayList<Buffer>();
	private Buffer texCoords;
	private int nextTexture = 1;

	public Object invoke(Object proxy, Method m, Object[] a) {
		switch (m.getName()) {
		case "glGenTextures":
			for (int i = 0; i < (Integer) a[0]; i++)
				((int[]) a[1])[(Integer) a[2] + i] = nextTexture++;
			return null;
		case "glTexCoordPointer":
			texCoords = (Buffer) a[3];
			return null;
		case "glDrawElements":
			drawn.add(texCoords);
			return null;
		case "hashCode":
			return System.identityHashCode(proxy);
		case "equals":
			return proxy == a[0];
		case "toString":
			return "FakeGL";
		}
		return null;
	}
}
