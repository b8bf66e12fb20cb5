/*
 * p and printFps write to standard error, i, w, v and d discard their text, and exit prints then
 * ends the process with status 1.
 */
package talroVel.basic;

/**
 * 作用：输出Debug信息
 * 
 */
public final class Debug {

	public static void p(String sth) {
		System.err.println(sth);
	}
	
	public static void i(String sth) {
		
	}

	public static void w(String sth) {
		
	}

	public static void v(String sth) {
		
	}

	public static void d(String sth) {
		
	}
	
	public static void printFps(BasicGame game) {
		System.err.println("fps:" +
				(1000.0f / game.getFrameLastMs()));
	}

	public static void exit(String pr) {
		p(pr);
		System.exit(1);
	}
}
