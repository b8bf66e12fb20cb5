package talroVel.extend;

public class StringUtil {
	/**
	 * "pic/a.png" with "rdf" gives "pic/a.rdf"; a path without a dot gets ".rdf" appended.
	 */
	public static String replaceSubfix(String path, String newSubfix) {
		return FileHelper.removeFileSubfix(path) + "." + newSubfix;
	}
}
