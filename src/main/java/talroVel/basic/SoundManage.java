/*
 * Plays looping background music from an asset through one MediaPlayer and short effects from
 * resource ids through one SoundPool, keeping a music mute flag and an effect volume in a
 * DataStore-backed settings object. The settings are loaded in the constructor and written back by
 * pause and release, so release should be the last call. playMusic and the two-argument playSound
 * post their work to the UI thread with runOnUiThread, and the music start, pause and
 * source-change paths lock the class object.
 */
package talroVel.basic;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import java.io.IOException;
import java.util.HashMap;

/**
 * 音频管理类，主要用于管理在游戏/应用进行中播放背景音乐和其他音效，
 * 背景音乐使用MediaPlayer播放，效果音乐使用SoundPool播放，
 * 本类将MediaPlayer和SoundPool的管理封装为一个类.
 */
public final class SoundManage{
	/**
	 * 背景音乐
	 */
	private MediaPlayer mPlayer;
	/**
	 * 背景音乐路径
	 */
	private String backgroundMusic;
	/**
	 * 所有音效
	 */
	private SoundPool mSound;
	/**
	 * 缓存的音效
	 */
	private HashMap<Integer,Integer> mSoundMap;
	private SoundData mSoundData;
	private Activity	mContext;
	public SoundManage(Activity context) {
		// Up to 32 effect streams may sound at once on the music stream; the last argument is the
		// sample-rate quality.
		mSound = new SoundPool(32, AudioManager.STREAM_MUSIC, 0);
		mPlayer = new MediaPlayer();
		mSoundMap = new HashMap<Integer, Integer>();
		mContext = context;
		mSoundData = DataStore.loadOrConstruct(mContext, SoundData.class);
		// Falls back to default settings when DataStore yields null, so every other method can use
		// mSoundData without a null check.
		if(mSoundData==null){
			mSoundData = new SoundData();
		}
	}
	/**
	 * 使背景音乐不可用
	 */
	public void closeMusicOption(){
		// The flag is set before pausing so that resume, musicSwitch and the Exterior methods all
		// leave the music silent afterwards.
		mSoundData.IsPlayerOptionMute = true;
		synchronized (SoundManage.class) {
			if(mPlayer.isPlaying()) {
				mPlayer.pause();
			}
		}
	}
	/**
	 * 使背景音乐可用
	 */
	public void openMusicOption(){
		mSoundData.IsPlayerOptionMute = false;
		synchronized (SoundManage.class) {
			if (!mPlayer.isPlaying()) {
				mPlayer.start();
			}
		}
	}
	/**
	 * 背景音乐是否被禁用
	 * @return 背景音乐是否被禁用
	 */
	public boolean isMusicOptionMute(){
		return mSoundData.IsPlayerOptionMute;
	}
	/**
	 * 使音效不可用
	 */
	public void closeSound(){
		mSoundData.StreamVolume = 0;
	}
	/**
	 * 使音效可用
	 */
	public void openSound(){
		mSoundData.StreamVolume = 1.0f;
	}
	/**
	 * 音效是否静音
	 * @return 音效是否静音
	 */
	public boolean isSoundMute(){
		// Compares against a small epsilon rather than exactly zero, so any volume at or below
		// 0.000001, negatives included, counts as muted.
		return mSoundData.StreamVolume<=0.000001f;
	}
	/**
	 * 向缓存中加入新音效
	 * @param resids 音效ID
	 */
	public void loadSound(int ...resids){
		for(int id:resids){
			// Ids already cached are skipped, so each resource is loaded into the pool once; the
			// map stores the pool's sound id, not the resource id.
			if(!mSoundMap.containsKey(id))
			mSoundMap.put(id,mSound.load(mContext, id, 1));
		}
	}
	/**
	 * 播放新音效（缓存中没有将自动添加）
	 * @param resid 音效ID
	 */
	public void playSound(int resid) {
		if(!mSoundMap.containsKey(resid))
		mSoundMap.put(resid,mSound.load(mContext, resid, 1));
		// Both channels use StreamVolume, with priority 1, no looping and normal playback rate.
		mSound.play(mSoundMap.get(resid), mSoundData.StreamVolume, mSoundData.StreamVolume, 1, 0, 1f);//播放音效
	}
	/**
	 * 播放新音效，增加音量参数
	 * @param resid 音效ID
	 * @param volume 音量比率
	 */
	public void playSound(final int resid,final float volume) {
		mContext.runOnUiThread(new Runnable(){

			@Override
			public void run() {
				if(!mSoundMap.containsKey(resid))
					mSoundMap.put(resid,mSound.load(mContext, resid, 1));
				// The per-call ratio scales the global effect volume; for example, 0.5 global
				// times 0.8 gives 0.4 on each channel.
				mSound.play(mSoundMap.get(resid), mSoundData.StreamVolume*volume, mSoundData.StreamVolume*volume, 1, 0, 1f);//播放音效
			}
		});
	}
	/**
	 * 取出背景音乐路径
	 * @return 背景音乐路径
	 */
	public String getBackgroundMusicPath(){
		return backgroundMusic;
	}
	/**
	 * 播放背景音乐，该操作完成后，背景音乐如果不可用，将不会播放
	 * @param backgroundMusic 背景音乐路径
	 */
	public void playMusic(final String backgroundMusic){
		mContext.runOnUiThread(new Runnable(){

			@Override
			public void run() {
				synchronized (SoundManage.class) {
					try {
						// The path is recorded before the asset is opened, so
						// getBackgroundMusicPath reports it even when opening throws.
						SoundManage.this.backgroundMusic = backgroundMusic;
						AssetManager asmgr = mContext.getAssets();
						AssetFileDescriptor afd = asmgr.openFd(backgroundMusic);
						mPlayer.reset();//先重置播放器，再设置新的数据源
						mPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
						afd.close();
						mPlayer.setLooping(true);
						mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
						mPlayer.prepare();
						// The track is started and then paused at once if music is muted, so it
						// stays prepared for openMusicOption; the nested lock taken by
						// closeMusicOption is reentrant.
						mPlayer.start();
						if(isMusicOptionMute()){
							closeMusicOption();
						}
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}});
	}
	/**
	 * 在不需要音效管理类时，需要将其释放，该操作将会保存相关设置
	 */
	public synchronized void release() {
		mSound.release();
		mPlayer.stop();//释放MediaPlayer
		mPlayer.release();
		// Settings are saved after both players are released, and neither player may be used once
		// this returns.
		DataStore.store(mContext,mSoundData);
	}
	
	/**
	 * 设置音频管理类的音效效果音乐总音量比率
	 * @param streamVolume 音频管理类的音效效果音乐总音量比率，有效范围[0,1]
	 */
	public synchronized void setStreamVolume(float streamVolume) {
		mSoundData.StreamVolume = streamVolume;
	}
	/**
	 * 暂停
	 */
	public synchronized void pause(){
		mPlayer.pause();
		// Saving on each pause keeps mute and volume changes even if release is never reached.
		DataStore.store(mContext, mSoundData);
	}
	/**
	 * 恢复
	 */
	public synchronized void resume(){
		// A user mute keeps the music paused; an IllegalStateException from the player is only
		// logged.
		if(!mSoundData.IsPlayerOptionMute)
			try {
				if (!mPlayer.isPlaying()) {
					mPlayer.start();
				}
			} catch (IllegalStateException e) {
				e.printStackTrace();
			}
	}
	/**
	 * 背景音乐开关
	 */
	public void musicSwitch() {
		if(!mSoundData.IsPlayerOptionMute){
			if(mPlayer.isPlaying()){
				mPlayer.pause();
			}else{
				mPlayer.start();
			}
		}
	}
	/**
	 * 关闭音乐（不同于设置不可用），用于窗口移动到别处
	 */
	public void closeMusicExterior() {
		// Pauses without touching the saved mute flag, so openMusicExterior brings back exactly
		// the state the user chose.
		if(!mSoundData.IsPlayerOptionMute){
			synchronized (SoundManage.class) {
				if(mPlayer.isPlaying()) {
					mPlayer.pause();
				}
			}
		}
	}
	/**
	 * 开启音乐（不同于设置可用），用于窗口从别处移动回来
	 */
	public void openMusicExterior() {
		if(!mSoundData.IsPlayerOptionMute){
			synchronized (SoundManage.class) {
				if (!mPlayer.isPlaying()) {
					mPlayer.start();
				}
			}
		}
	}
	/**
	 * 设置当前背景音乐的音量
	 * @param volume 范围[0,1]
	 */
	public void setPlayerVolume(float volume){
		// This is the player's own volume, separate from the effect StreamVolume, and it is not
		// saved.
		mPlayer.setVolume(volume, volume);
	}
}
