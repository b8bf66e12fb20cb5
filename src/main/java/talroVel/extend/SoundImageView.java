/*
 * Sound on/off button that works like the music button but on the game's sound mute flag: a click
 * opens or closes sound, and draw picks the image pair from the mute state on every frame. While
 * sound is on, the first resource is the unpressed image; when sound is muted the pair is swapped.
 */
package talroVel.extend;

import talroVel.basic.BasicGame;
import talroVel.basic.Frame;
import talroVel.basic.IOrdinal;

import javax.microedition.khronos.opengles.GL10;

public class SoundImageView extends ElfImageView {
    private int onResid;
    private int offResid;
    public SoundImageView(BasicGame pGame, Frame pPictureFrame, IOrdinal pPictureOrdinal, IOrdinal pAnimationOrdinal, int pUnpressedBitmapResid, int pPressedBitmapResid,float x,float y) {
        super(pGame, pPictureFrame, pPictureOrdinal, pAnimationOrdinal, pUnpressedBitmapResid, pPressedBitmapResid);
        this.setCentre(x,y);
        onResid = pUnpressedBitmapResid;
        offResid = pPressedBitmapResid;
        if(mGame.getSoundManage().isSoundMute()) alterBitmaps();
        setElfOnClickListener(new ElfOnClickListener() {
            @Override
            public void onClick(int pID) {
                // The branch follows the state at click time, so each click flips sound between
                // open and closed.
                if(mGame.getSoundManage().isSoundMute()){
                    mGame.getSoundManage().openSound();
                }else{
                    mGame.getSoundManage().closeSound();
                }
            }
        });
    }

    @Override
    public void draw(GL10 gl) {
        if(!mGame.getSoundManage().isSoundMute()){
            unpressedBitmapResid = onResid;
            pressedBitmapResid = offResid;
        }else{
            unpressedBitmapResid = offResid;
            pressedBitmapResid = onResid;
        }
        super.draw(gl);
    }


}
