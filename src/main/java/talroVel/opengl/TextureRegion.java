/*
 * Describes one rectangle of a Texture as a quad, drawn with the shared index buffer from
 * GLHelper. createRegions reads a define file named by replacing the image's extension with "rdf",
 * then builds one region per TexFrame that Picture parses from it. Without that file, the whole
 * image becomes one region. draw uploads the texture lazily, and remove tears down the texture
 * together with every region of it.
 */
package talroVel.opengl;

import android.content.res.Resources;
import android.graphics.Rect;

import talroVel.extend.FileHelper;
import talroVel.extend.StringUtil;
import talroVel.opengl.texParse.Picture;
import talroVel.opengl.texParse.Rectangle;
import talroVel.opengl.texParse.Size;
import talroVel.opengl.texParse.TexFrame;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.util.LinkedList;

import javax.microedition.khronos.opengles.GL10;

import org.json.JSONException;

public class TextureRegion{

	/**
	 * Subtracted from the TextureIndex key in getCacheIdx.
	 */
	public static final int TEXTURE_ID_OFFSET=128;

	public static final String DEFINE_FILE_SUBFIX="rdf";
	public static final String DEFINE_SINGLE="single";
	public static final String DEFINE_ID="id";
	public static final String DEFINE_LEFT="l";
	public static final String DEFINE_RIGHT="r";
	public static final String DEFINE_TOP="t";
	public static final String DEFINE_BOTTOM="b";

	protected LinkedList<TextureRegionSub> subs;
	protected Texture texture;

	/**
	 * Built by breaks from a split TexFrame. It shares the parent's texture and draws the same
	 * way.
	 */
	protected class TextureRegionSub extends TextureRegion{
		protected int cacheKey;
		public TextureRegionSub(Texture texture,TexFrame tf){
			super(texture, tf);
		}
	}

	private TexFrame texFrame;
	private ShortBuffer indexBuffer;
	private FloatBuffer textureBuffer;
	private FloatBuffer vertexBuffer;
	
	private String id;

	private TextureRegion(Texture texture,TexFrame tf){
		this.subs=new LinkedList<TextureRegionSub>();
		this.id=tf.getId();
		this.texture=texture;
		this.texFrame=tf;

		this.indexBuffer = GLHelper.indexBuff();

		float imageWidth=texture.getImageWidth();
		float imageHeight=texture.getImageHeight();

		//纹理坐标向内收缩半个像素
		float tLeft=tf.getFrame().x+0.5f;
		float tRight=tf.getFrame().x+tf.getFrame().width-0.5f;
		float tTop=tf.getFrame().y+0.5f;
		float tBottom=tf.getFrame().y+tf.getFrame().height-0.5f;
		// The half-pixel inset stops filtering from sampling neighbouring pixels. Dividing by the
		// image size rather than the texture size works because the upload stretches the whole
		// image over the texture, so the fractions stay the same; for example, x 10 and width 20
		// in a 256-wide image give 10.5/256 to 29.5/256.
		this.textureBuffer = GLHelper.textureBuffer(
				tLeft/imageWidth, tTop/imageHeight,
				tRight/imageWidth, tBottom/imageHeight);
		//顶点以原图尺寸的中心为原点
		float regionW=tf.getSourceSize().width;
		float regionH=tf.getSourceSize().height;
		// Source y grows downward while vertex y grows upward. For example, a 100x80 source with
		// sprite frame x 10, y 5, 60x50 gives left -40, right 20, top 35, bottom -15.
		float regionLeft=tf.getSpriteSourceFrame().x-0.5f*regionW;
		float regionRight=regionLeft+tf.getSpriteSourceFrame().width;
		float regionTop=0.5f*regionH-tf.getSpriteSourceFrame().y;
		float regionBottom=regionTop-tf.getSpriteSourceFrame().height;
		this.vertexBuffer = GLHelper.vertexBuffer(
				regionLeft,regionTop,regionRight,regionBottom);
	}

	/**
	 * The result is indexed [row][col], with the first index running over row and the second over
	 * col, matching TexFrame.breaks.
	 */
	protected TextureRegionSub[][] breaks(int row,int col){
		TextureRegionSub[][] spriteCache=new TextureRegionSub[row][col];
		TexFrame[][] sTexInfos=this.texFrame.breaks(row,col);
		for(int y=0;y<col;y++){
			for(int x=0;x<row;x++){
				spriteCache[x][y]=new TextureRegionSub(this.texture,sTexInfos[x][y]);
			}
		}
		return spriteCache;
	}

	/**
	 * For example, image "a.png" with id "btn" gives "a.png/btn". A region with no id, such as a
	 * single-image region, gives "a.png/".
	 */
	public final String getPath(){
		return this.id==null?
			this.texture.getImagePath() + "/":
				this.texture.getImagePath() + "/" + this.id;
	}

	public static TextureRegion[] createRegions(Texture texture,
			String texPath,Resources res) throws JSONException, IOException{
		TextureRegion[] ret;
		try {
			InputStream infoStream=res.getAssets().open(StringUtil.replaceSubfix(texPath, DEFINE_FILE_SUBFIX));
			ret=TextureRegion.createRegions(texture,
					FileHelper.readInputStream(infoStream));
		} catch (FileNotFoundException e) {
			ret=TextureRegion.createSingleRegion(texture);
		}
		return ret;
	}

	protected static TextureRegion[] createSingleRegion(Texture texture){
		return TextureRegion.createSingleRegion(texture,
				new Rect(0,0,texture.getImageWidth(),texture.getImageHeight()));
	}

	protected static TextureRegion[] createSingleRegion(Texture texture,Rect r){
		TextureRegion[] tr={null};
		Rectangle frame=new Rectangle(r.left,r.top,r.width(),r.height());
		// The frame doubles as the sprite source frame and the source size, so the vertices span
		// from minus half to plus half of the image in each direction. The id is null.
		tr[0]=new TextureRegion(texture,
				new TexFrame(null,null,
						frame,false,false,
						frame,
						new Size(frame.width,frame.height),0,0));
		return tr;
	}

	private static String regionDefineProcess(String defRaw){
		return defRaw;
	}

	private static TextureRegion[] createRegions(Texture texture,String regionsDefine)
		throws JSONException{
		String t=TextureRegion.regionDefineProcess(regionsDefine);
		Picture now=new Picture(t);
		TexFrame[] tfs=now.getFrames();
		TextureRegion[] trs=new TextureRegion[tfs.length];
		// Regions follow the order of Picture's frames.
		for(int i=0;i<tfs.length;i++){
			TexFrame tf=tfs[i];
			trs[i]=new TextureRegion(texture,tf);
		}
		return trs;
	}

	/**
	 * Re-uploads the texture on first draw after its GL id was dropped; if that fails, nothing is
	 * drawn.
	 */
	public void draw(GL10 g){
		if(this.texture.textureId==GL10.GL_INVALID_VALUE){
			try {
				this.texture.valid(TextureRegionManager.res, g);
			} catch (IOException e) {
				e.printStackTrace();
				return;
			}
		}
		g.glBindTexture(GL10.GL_TEXTURE_2D, this.texture.textureId);
		g.glTexCoordPointer(2, GL10.GL_FLOAT, 0, this.textureBuffer);
        g.glVertexPointer(3,GL10.GL_FLOAT,0,this.vertexBuffer);
        // Six unsigned-short indices give the quad's two triangles.
        g.glDrawElements(GL10.GL_TRIANGLES,6,GL10.GL_UNSIGNED_SHORT,this.indexBuffer);
	}

	public void remove(GL10 g){
		if(this.texture!=null){
			Texture t=this.texture;
			// texture is cleared first, and Texture.remove is called only while its regions list
			// exists, so the two remove methods do not recurse into each other. Removing one
			// region therefore removes its texture and every sibling region.
			this.texture=null;
			if(t.regions!=null){
				t.remove(g);
			}
		}
		this.texFrame=null;
		if(this.textureBuffer!=null){
			((Buffer)this.textureBuffer).clear();
		}
		this.textureBuffer=null;
		if(this.vertexBuffer!=null){
			((Buffer)this.vertexBuffer).clear();
		}
		this.vertexBuffer=null;
		for(TextureRegionSub trSub : this.subs){
			TextureRegionManager.removeSubTextureRegionFromCache(trSub);
			trSub.remove(g);
		}
		this.subs.clear();
		this.subs=null;
	}

	/**
	 * getPath must be a key of the manager's TextureIndex; a missing key unboxes null and throws
	 * NullPointerException.
	 */
	public int getCacheIdx(){
		// For example, a key of 130 gives 2.
		return TextureRegionManager.t.getKeys().get(this.getPath())-TEXTURE_ID_OFFSET;
	}

	/**
	 * @return 纹理区域的ID
	 */
	public String getId(){
		return this.id;
	}
	
	public Texture getTexture(){
		return texture;
	}

	public float width(){
		// Uses the source size rather than the trimmed frame, so padding trimmed from the image
		// still counts.
		return this.texFrame.getSourceSize().width;
	}

	public float height(){
		return this.texFrame.getSourceSize().height;
	}

	public FloatBuffer getTextureBuffer(){return this.textureBuffer;}
}
