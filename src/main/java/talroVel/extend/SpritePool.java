/*
 * Recycles a fixed set of sprites and treats invalid ones as free; every sprite starts out
 * invalid.
 */
package talroVel.extend;

import talroVel.basic.Sprite;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * 需要大批量反复创建精灵的地方用以避免内存抖动。比如：子弹。
 * 单线程管理。
 *
 */
public class SpritePool<T extends Sprite> {
	private final LinkedList<T> mList = new LinkedList<T>();
	public SpritePool(T... pool){
		for(int i = 0;i < pool.length;i++){
			pool[i].setValid(false);
			mList.addLast(pool[i]);
		}
	}
	
	/**
	 * Moves valid sprites from the head to the tail until an invalid one is at the head, and
	 * returns null after more moves than the pool holds. An empty pool makes getFirst throw
	 * NoSuchElementException.
	 */
	public final T getFresh(){
		int count = mList.size();
		T rtn = null;
		while(mList.getFirst().isSpriteValid()){
			mList.addLast(mList.getFirst());
			mList.removeFirst();
			count--;
			if(count<0) return null;
		}
		rtn = mList.getFirst();
		rtn.setValid(true);
		return rtn;
	}
	
	public final int vacancy(){
		int sum = 0;
		Iterator<T> iter = mList.iterator();
		while(iter.hasNext()){
			if(!iter.next().isSpriteValid()) sum++;
		}
		return sum;
		
	}
}
