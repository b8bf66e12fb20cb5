/*
 * Represents one sprite within a texture sheet. It records its trimmed rectangle on the sheet
 * (frame), where that rectangle sits inside the untrimmed image (spriteSourceFrame), the untrimmed
 * size, and rotate and scale values. It is read from one entry of the sheet's frames object and
 * written back with the same keys. breaks() splits it into a grid of cloned sub-frames whose
 * rectangles are recomputed in sheet coordinates.
 */
package talroVel.opengl.texParse;

import talroVel.extend.FileHelper;

import java.lang.reflect.Array;

import org.json.JSONException;
import org.json.JSONObject;

public class TexFrame implements Cloneable{
	public static final String FRAME="frame";
	public static final String X="x";
	public static final String Y="y";
	public static final String W="w";
	public static final String H="h";
	public static final String ROTATED="rotated";
	public static final String TRIMMED="trimmed";
	public static final String SPRITE_SOURCE_FRAME="spriteSourceSize";
	
	public static final String SOURCE_SIZE="sourceSize";
	public static final String ROTATE="rotate";
	public static final String SCALE="scale";
	public static final String FILENAME="filename";
	private String id;
	private String subfix;
	private Rectangle frame;
	private boolean rotated;
	private boolean trimmed;
	private Rectangle spriteSourceFrame;
	private Size sourceSize;
	private double rotate;
	private double scale;
	public TexFrame(String id,String subfix,Rectangle frame,boolean rotated,boolean trimmed,Rectangle spriteSourceFrame,
			Size sourceSize,double rotate,double scale){
		this.id=id;
		this.subfix=subfix;
		this.frame=frame;
		this.rotated=rotated;
		this.trimmed=trimmed;
		this.spriteSourceFrame=spriteSourceFrame;
		this.sourceSize=sourceSize;
		this.rotate=rotate;
		this.scale=scale;
	}
	public TexFrame(String id,JSONObject frameObj) throws JSONException{
		// The JSON key passes through FileHelper twice: one result becomes id and the other
		// subfix. getJSONObject writes neither of them.
		this.id=FileHelper.removeFileSubfix(id);
		this.subfix=FileHelper.fileSubfix(id);
		frame=parseRect(frameObj.getJSONObject(FRAME));
		// optBoolean gives false for an absent key, whereas frame, spriteSourceSize and sourceSize
		// are required and throw.
		rotated=frameObj.optBoolean(ROTATED);
		trimmed=frameObj.optBoolean(TRIMMED);
		spriteSourceFrame=parseRect(frameObj.getJSONObject(SPRITE_SOURCE_FRAME));
		JSONObject sizeObj=frameObj.getJSONObject(SOURCE_SIZE);
		sourceSize=new Size(sizeObj.getInt(W), sizeObj.getInt(H));
		// Any failure reading rotate or scale, including a missing key, leaves 0.0. Here scale
		// defaults to 0.0, while Meta's defaults to 1.0.
		try{
			rotate=frameObj.getDouble(ROTATE);
		}catch(Exception e){
			rotate=0.0;
		}
		try{
			scale=frameObj.getDouble(SCALE);
		}catch(Exception e){
			scale=0.0;
		}
	}
	/**
	 * All four of x, y, w and h must be present as integers, or this throws.
	 */
	public static Rectangle parseRect(JSONObject jobj)throws JSONException{
		return new Rectangle(jobj.getInt(X), jobj.getInt(Y), jobj.getInt(W), jobj.getInt(H));
	}
	public JSONObject getJSONObject(){
		JSONObject jo=new JSONObject();
		try {
			JSONObject frameObj=new JSONObject();
			frameObj.put(X,frame.x);
			frameObj.put(Y,frame.y);
			frameObj.put(W,frame.width);
			frameObj.put(H,frame.height);
			
			JSONObject sObj=new JSONObject();
			sObj.put(X,spriteSourceFrame.x);
			sObj.put(Y,spriteSourceFrame.y);
			sObj.put(W,spriteSourceFrame.width);
			sObj.put(H,spriteSourceFrame.height);
			
			JSONObject sourceSizeObj=new JSONObject();
			sourceSizeObj.put(W,sourceSize.width);
			sourceSizeObj.put(H,sourceSize.height);
			
			jo.put(FRAME, frameObj);
			jo.put(ROTATED, rotated);
			jo.put(TRIMMED, trimmed);
			jo.put(SPRITE_SOURCE_FRAME, sObj);
			jo.put(SOURCE_SIZE, sourceSizeObj);
			jo.put(ROTATE, rotate);
			jo.put(SCALE, scale);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jo;
	}
	@Override
	public String toString(){
		String ret="";
		try {
			ret=this.getJSONObject().toString(4);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return ret;
	}
	public String getId() {
		return id;
	}
	public String getSubfix() {
		return subfix;
	}
	public Rectangle getFrame() {
		return frame;
	}
	public boolean isRotated() {
		return rotated;
	}
	public boolean isTrimmed() {
		return trimmed;
	}
	public Rectangle getSpriteSourceFrame() {
		return spriteSourceFrame;
	}
	public Size getSourceSize() {
		return sourceSize;
	}
	public double getRotate() {
		return rotate;
	}
	public double getScale() {
		return scale;
	}
	@Override
	protected TexFrame clone() {
		TexFrame o=null;
		   try{
		    // super.clone copies fields shallowly, so the clone shares the frame,
		    // spriteSourceFrame and sourceSize objects with this one. That is why breaks assigns
		    // new objects instead of changing them.
		    o=(TexFrame)super.clone();
		   }catch(CloneNotSupportedException e){
		    e.printStackTrace();
		   }
		   return o;
	}
	/**
	 * Cuts the untrimmed source area into a row by col grid, indexed [x][y]. Each cell is clipped
	 * to the trimmed frame, so a cell outside it gets zero or negative size. Zero row or col
	 * returns an empty array.
	 */
	public TexFrame[][] breaks(int row,int col){
		int[] dims={row,col};
		// With dims this builds a rectangular row-by-col array, the same as new
		// TexFrame[row][col].
		TexFrame[][] texFrames=(TexFrame[][])Array.newInstance(TexFrame.class, dims);
		float tLeft=this.frame.x,
			tRight=tLeft+this.frame.width,
			tTop=this.frame.y,
			tBottom=tTop+this.frame.height;
		float regionW=this.sourceSize.width,
			regionH=this.sourceSize.height;
		// The source width is divided by row and the height by col, so row counts cells along x
		// and col counts cells along y.
		float baseWidth=1.0f*regionW/row,baseHeight=1.0f*regionH/col;
		for(int x=0;x<row;x++){
			for(int y=0;y<col;y++){
				TexFrame newTexFrame=clone();
				// This uses integer division: a width of 100 split by row 3 gives 33 here, while
				// baseWidth stays 33.33.
				newTexFrame.sourceSize=new Size(this.sourceSize.width/row, this.sourceSize.height/col);
				// The cell's bounds in sheet coordinates, before clipping. Example: sourceSize
				// 100x60, frame x=10 w=80, spriteSource x=5, row=2. Then baseWidth is 50 and cell
				// 1 spans 55..105.
				float vTLeft=tLeft-spriteSourceFrame.x+x*baseWidth,vTRight=vTLeft+baseWidth;
				float vTTop=tTop-spriteSourceFrame.y+y*baseHeight,vTBottom=vTTop+baseHeight;
				// Clip the cell to the trimmed frame. In the example tRight is 90, so cell 1
				// becomes 55..90 and cell 0 becomes 10..55.
				vTLeft=(vTLeft>tLeft)?vTLeft:tLeft;
				vTRight=(vTRight<tRight)?vTRight:tRight;
				vTTop=(vTTop>tTop)?vTTop:tTop;
				vTBottom=(vTBottom<tBottom)?vTBottom:tBottom;
				newTexFrame.frame=new Rectangle(vTLeft, vTTop, vTRight-vTLeft, vTBottom-vTTop);
				// regX and regY equal the cell's unclipped origin, so the new spriteSourceFrame
				// offset is how far clipping moved the edge inward. In the example cell 0 gets x
				// 10-5=5 and cell 1 gets 0.
				float regX=this.frame.x-spriteSourceFrame.x+x*baseWidth;
				float regY=this.frame.y-spriteSourceFrame.y+y*baseHeight;
				newTexFrame.spriteSourceFrame=new Rectangle(
						vTLeft-regX,vTTop-regY, vTRight-vTLeft, vTBottom-vTTop);
				texFrames[x][y]=newTexFrame;
			}
		}
		return texFrames;
	}
}
