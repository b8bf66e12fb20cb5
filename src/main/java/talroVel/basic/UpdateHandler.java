/*
 * Queues runnables from any thread and runs them on whichever thread calls update. checkIn appends
 * to a staging list under a lock, and update moves the staged entries into the working list, then
 * runs and drops each entry whose delay has reached zero.
 */
package talroVel.basic;

import java.util.Iterator;
import java.util.LinkedList;

public class UpdateHandler {
	private class Union{
		Runnable runnable;
		int	delay;
		public Union(Runnable runnable,int delay_ms){
			this.runnable = runnable;
			delay = delay_ms;
		}
		public Union(Runnable runnable){
			this.runnable = runnable;
			delay = 0;
		}
	}
	private Object	_lock = new Object();
	private	LinkedList<Union> _updateList = new LinkedList<Union>();
	private	LinkedList<Union> _updateAddList = new LinkedList<Union>();
	public UpdateHandler(){
	
	}
	/**
	 * 加入新的事件，将会在下一个Update时激发
	 * @param runnable
	 */
	public void checkIn(Runnable runnable){
		Union u = new Union(runnable);
		synchronized (_lock) {
			_updateAddList.addLast(u);
		}
	}
	/**
	 * 加入新的事件，将会在当前计时delay毫秒后激发
	 * @param runnable
	 * @param delay 延迟毫秒数
	 */
	public void checkIn(Runnable runnable, int delay){
		Union u = new Union(runnable, delay);
		synchronized (_lock) {//保证多线程加入事件的正确性
			_updateAddList.addLast(u);
		}
	}
	/**
	 * 计算该事件
	 */
	public void update(float pMsElapsed){
		Iterator<Union> it;
		synchronized(_lock){
			// Staging under the lock lets other threads, or a runnable that is running, call
			// checkIn without changing _updateList while it is being iterated.
			it = _updateAddList.iterator();
			while(it.hasNext()){
				_updateList.addLast(it.next());
			}
			_updateAddList.clear();
		}
		it = _updateList.iterator();
		while(it.hasNext()){
			Union u = it.next();
			if(u.delay>0){
				// A delayed entry is only counted down on that pass. For example, delay 30 with 16
				// ms frames goes to 14, then to -2, and runs on the third update.
				u.delay -= pMsElapsed;
				continue;
			}else{
				u.runnable.run();
				it.remove();
			}
		}
	}
}
