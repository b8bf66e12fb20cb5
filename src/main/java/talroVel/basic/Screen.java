/*
 * Holds display metrics read from the activity in init and exposes them through static getters,
 * which return zero or false until init runs. The logic size is 800 by 480 in landscape and 480 by
 * 800 otherwise, giving callers one fixed layout space whatever the physical size.
 */
package talroVel.basic;

public class Screen{
	private static boolean mIsLandscape;
	private static int mLogicHeight,mLogicWidth;
	private static int	mPhysicDensity,
						mPhysicHeight,
						mPhysicWidth;
	public static int logicWidth(){
		return mLogicWidth;
	}
	public static int logicHeight(){
		return mLogicHeight;
	}
	public static boolean isLandscape(){
		return mIsLandscape;
	}
	public static int physicWidth(){
		return mPhysicWidth;
	}
	public static int physicHeight(){
		return mPhysicHeight;
	}
	public static int physicDensity(){
		return mPhysicDensity;
	}
	public static void init(BasicGameActivity pActivity){
		mPhysicDensity=pActivity.getDisplayDensity();
		mPhysicWidth=pActivity.getDisplayWidth();
		mPhysicHeight=pActivity.getDisplayHeight();
		// A square display such as 1080 by 1080 is not wider than tall, so it counts as portrait
		// and gets the 480 by 800 logic size.
		mIsLandscape = mPhysicWidth>mPhysicHeight;
		if(mIsLandscape){
			mLogicWidth = 800;
			mLogicHeight = 480;
		}else{
			mLogicWidth = 480;
			mLogicHeight = 800;
		}
	}
}
