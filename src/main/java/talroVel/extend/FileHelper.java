package talroVel.extend;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileHelper {
	/**
	 * "a/b.png" gives "a/b"; a name without a dot is returned as it is.
	 */
	public static String removeFileSubfix(String name) {
		int dot = name.lastIndexOf('.');
		return dot < 0 ? name : name.substring(0, dot);
	}

	/**
	 * "a/b.png" gives "png"; a name without a dot gives null.
	 */
	public static String fileSubfix(String name) {
		int dot = name.lastIndexOf('.');
		return dot < 0 ? null : name.substring(dot + 1);
	}

	/**
	 * Reads the stream to its end as UTF-8 and closes it.
	 */
	public static String readInputStream(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		try {
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
		} finally {
			in.close();
		}
		return out.toString("UTF-8");
	}
}
