/*
 * Persists single objects with Java serialization under data/data/ followed by the package name.
 * The class-keyed overloads use the fully qualified class name, so store(context, o) and
 * loadOrConstruct(context, o.getClass()) use the same file. I/O errors are printed and swallowed:
 * load yields null and store returns normally.
 */
package talroVel.basic;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;
import java.io.StreamCorruptedException;

public class DataStore {
	private static final String PREFIX = "data/data/";

	public static Object load(Context context, String file) {
		String path = null;
		// For example, "/save" and "save" both map to data/data/<package>/save.
		if (file.startsWith("/")) {
			path = PREFIX + context.getPackageName() + file;
		} else {
			path = PREFIX + context.getPackageName() + "/" + file;
		}
		return load(path);
	}

	@SuppressWarnings("unchecked")
	public static <T> T loadOrConstruct(Context context, Class<T> _class) {

		String path = PREFIX + context.getPackageName() + "/" + _class.getName();
		// The cast is unchecked, so a file holding another type is not caught here and fails only
		// where the result is used.
		T res = (T) load(path);
		// A missing or unreadable file falls back to the public no-argument constructor; if that
		// also fails, null is returned.
		if (res == null) {
			try {
				res = _class.newInstance();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InstantiationException e) {
				e.printStackTrace();
			}
		}
		return res;
	}

	private static Object load(String file) {
		FileInputStream fileInputStream = null;
		Object res = null;
		try {
			fileInputStream = new FileInputStream(file);
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		}
		// A null stream means the file could not be opened, so res stays null.
		if (fileInputStream != null) {
			ObjectInputStream in;
			try {
				in = new ObjectInputStream(fileInputStream);
				try {
					res = in.readObject();
					in.close();
				} catch (OptionalDataException e) {
					e.printStackTrace();
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}

			} catch (StreamCorruptedException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				try {
					fileInputStream.close();
				} catch (IOException e) {
				}
			}

		}
		return res;
	}

	public static void store(Context context, String file, Object o) {
		String path = null;
		if (file.startsWith("/")) {
			path = PREFIX + context.getPackageName() + file;
		} else {
			path = PREFIX + context.getPackageName() + "/" + file;
		}
		store(path, o);
	}

	public static void store(Context context, Object o) {
		String path = PREFIX + context.getPackageName() + "/" + o.getClass().getName();
		store(path, o);
	}

	private static void store(String file, Object o) {
		FileOutputStream fileOutputStream = null;
		try {
			// FileOutputStream truncates an existing file, so each store replaces the previous
			// object.
			fileOutputStream = new FileOutputStream(file);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		if (fileOutputStream != null) {
			ObjectOutputStream out;
			try {
				out = new ObjectOutputStream(fileOutputStream);
				out.writeObject(o);
				out.close();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				try {
					fileOutputStream.close();
				} catch (IOException e) {
				}
			}
		}
	}
}
