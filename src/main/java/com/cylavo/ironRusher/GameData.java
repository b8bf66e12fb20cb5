/*
 * A serializable save record: a 99-slot integer list of counters and flags indexed by number, plus
 * per-chapter bests and UI choices.
 */
package com.cylavo.ironRusher;

import java.io.Serializable;
import java.util.LinkedList;

public class GameData implements Serializable{
    public LinkedList <Integer> gameInfo = new LinkedList <Integer>();
    public int C1BestScore  = 0;
    public int C1BestCoins  = 0;
    public int C1BestDistance = 0;
    public int C2BestScore  = 0;
    public int C2BestCoins  = 0;
    public int C2BestDistance = 0;
    public int C3BestScore  = 0;
    public int C3BestCoins  = 0;
    public int C3BestDistance = 0;
    public int helpPane = 0;
    public int controlChoose = 0;
    public int ratePane = 0;
    public GameData(){
	// Every slot starts at 0, which Game's checks read as "not yet awarded".
	for(int i = 0 ;i< 99; i++)
	    gameInfo.add(0);
    }

}
