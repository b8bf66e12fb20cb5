/*
 * Music on/off button that centres itself at the given point and toggles the game's music option
 * on click. draw rereads the mute state on every frame, using the first resource as the unpressed
 * image while music plays and swapping the pair when muted, so the image follows changes made
 * elsewhere.
 */
package talroVel.extend;

import talroVel.basic.BasicGame;
import talroVel.basic.Frame;
import talroVel.basic.IOrdinal;

import javax.microedition.khronos.opengles.GL10;

public class MusicImageView extends ElfImageView {
    private int onResid;
    private int offResid;
    public MusicImageView(BasicGame pGame, Frame pPictureFrame, IOrdinal pPictureOrdinal, IOrdinal pAnimationOrdinal, int pUnpressedBitmapResid, int pPressedBitmapResid,float x,float y) {
        super(pGame, pPictureFrame, pPictureOrdinal, pAnimationOrdinal, pUnpressedBitmapResid, pPressedBitmapResid);
        onResid = pUnpressedBitmapResid;
        offResid = pPressedBitmapResid;
        this.setCentre(x,y);
        setElfOnClickListener(new ElfOnClickListener() {
            @Override
            public void onClick(int pID) {
                // The branch follows the mute state at click time, so repeated clicks alternate
                // between opening and closing music.
                if(mGame.getSoundManage().isMusicOptionMute()){
                    mGame.getSoundManage().openMusicOption();
                }else{
                    mGame.getSoundManage().closeMusicOption();
                }
            }
        });
    }

    @Override
    public void draw(GL10 gl) {
        if(!mGame.getSoundManage().isMusicOptionMute()){
            unpressedBitmapResid = onResid;
            pressedBitmapResid = offResid;
        }else{
            unpressedBitmapResid = offResid;
            pressedBitmapResid = onResid;
        }
        super.draw(gl);
    }


}
