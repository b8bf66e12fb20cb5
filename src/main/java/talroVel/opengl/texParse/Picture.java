/*
 * Parses a whole sprite sheet description into an array of TexFrame and one Meta, and serializes
 * them back the same way. The description is JSON text with a "frames" object keyed by frame id
 * and a "meta" object. Each frame is built by TexFrame from its key and body.
 */
package talroVel.opengl.texParse;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class Picture{
	public final static String FRAMES="frames";
	public final static String META="meta";
	private TexFrame[] frames;
	private Meta meta;
	public Picture(Meta meta,TexFrame[] frames){
		this.meta=meta;
		this.frames=frames;
	}
	public Picture(String json) throws JSONException{
		JSONObject define=new JSONObject(json);
		JSONObject framesObj=define.getJSONObject(FRAMES);
		// The array is sized to the key count and filled in keys() iteration order, which
		// JSONObject leaves unspecified.
		frames=new TexFrame[framesObj.length()];
		int i=0;
		for(Iterator<?> it=framesObj.keys();it.hasNext();){
			String id=(String)it.next();
			JSONObject frameObj=framesObj.getJSONObject(id);
			frames[i++]=new TexFrame(id, frameObj);
		}
		JSONObject metaObj=define.getJSONObject(META);
		meta=new Meta(metaObj);
	}
	public JSONObject getJSONObject(){
		JSONObject jo=new JSONObject();
		try {
			JSONObject framesObj=new JSONObject();
			for(TexFrame f:frames){
				// Keys are written from getId, which holds the id without its file suffix, so the
				// suffix read at parse time is not written back.
				framesObj.put(f.getId(), f.getJSONObject());
			}
			jo.put(FRAMES,framesObj);
			jo.put(META, meta.getJSONObject());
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
	public Meta getMeta() {
		return meta;
	}
	
	public TexFrame[] getFrames() {
		return frames;
	}
}
