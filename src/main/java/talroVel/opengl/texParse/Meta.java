/*
 * Holds a texture sheet's image name, format, pixel size and scale. It is built either from values
 * or from the "meta" JSON object, and getJSONObject writes it back with the same keys. toString
 * pretty-prints that JSON with a four-space indent.
 */
package talroVel.opengl.texParse;

import org.json.JSONException;
import org.json.JSONObject;

public class Meta{
	public static final String IMAGE="image";
	public static final String FORMAT="format";
	public static final String SIZE="size";
	public static final String W="w";
	public static final String H="h";
	public static final String SCALE="scale";
	private String image;
	private String format;
	private Size size;
	private double scale;
	public Meta(String image,String format,Size size,double scale)
	{
		this.image=image;
		this.format=format;
		this.size=size;
		this.scale=scale;
	}
	public Meta(JSONObject metaObj) throws JSONException{
		image=metaObj.getString(IMAGE);
		format=metaObj.getString(FORMAT);
		JSONObject sizeObj=metaObj.getJSONObject(SIZE);
		size=new Size(sizeObj.getInt(W), sizeObj.getInt(H));
		// A missing or non-numeric scale falls back to 1.0. Image, format and both size fields are
		// required, so a missing one makes the constructor throw.
		try {
			scale=metaObj.getDouble(SCALE);
		} catch (JSONException e) {
			scale=1.0;
		}
	}
	public JSONObject getJSONObject(){
		JSONObject jo=new JSONObject();
		try {
			JSONObject sizeObj=new JSONObject();
			sizeObj.put(W, size.width);
			sizeObj.put(H, size.height);
			jo.put(IMAGE,image);
			jo.put(FORMAT, format);
			jo.put(SIZE, sizeObj);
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
	public String getImage() {
		return image;
	}
	public String getFormat() {
		return format;
	}
	public Size getSize() {
		return size;
	}
	public double getScale() {
		return scale;
	}
}
