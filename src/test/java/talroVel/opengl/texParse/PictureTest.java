/*
 * Checks that Picture parses region-definition JSON into TexFrames and meta, that missing parts
 * raise JSONException, and how TexFrame.breaks cuts a trimmed frame into cells of its untrimmed
 * source.
 */
package talroVel.opengl.texParse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.json.JSONException;
import org.junit.Test;

/** Reading a region-definition (.rdf) file as TextureRegion does, and cutting a region. */
public class PictureTest {
	/**
	 * An 80x60 image at (10,4) in the atlas, trimmed from a 100x60 source with 5 px cut off the
	 * left.
	 */
	private static final String FRAME = "{\"frame\":{\"x\":10,\"y\":4,\"w\":80,\"h\":60},"
			+ "\"spriteSourceSize\":{\"x\":5,\"y\":0,\"w\":80,\"h\":60},\"sourceSize\":{\"w\":100,\"h\":60}}";
	private static final String META = "\"meta\":{\"image\":\"a.png\",\"format\":\"RGBA8888\",\"size\":{\"w\":128,\"h\":64}}";

	@Test
	public void readsFramesAndMeta() throws JSONException {
		Picture p = new Picture("{\"frames\":{\"run_1.png\":" + FRAME + "}," + META + "}");
		TexFrame f = p.getFrames()[0];
		assertEquals("run_1", f.getId());
		// The key "run_1.png" splits at its dot into id and suffix.
		assertEquals("png", f.getSubfix());
		assertEquals(10, f.getFrame().x, 0);
		assertEquals(60, f.getFrame().height, 0);
		assertEquals(5, f.getSpriteSourceFrame().x, 0);
		assertEquals(100, f.getSourceSize().width, 0);
		assertEquals(128, p.getMeta().getSize().width, 0);
		// The meta gives no scale, so the default 1.0 applies.
		assertEquals(1.0, p.getMeta().getScale(), 0);
		assertEquals(0.0, f.getRotate(), 0);
	}

	@Test
	public void missingPartsThrow() {
		// In order: no meta; no frames; a frame without sprite and source sizes; meta without
		// format.
		String[] broken = { "{\"frames\":{}}", "{" + META + "}",
				"{\"frames\":{\"a.png\":{\"frame\":{\"x\":0,\"y\":0,\"w\":1,\"h\":1}}}," + META + "}",
				"{\"frames\":{},\"meta\":{\"image\":\"a.png\",\"size\":{\"w\":1,\"h\":1}}}" };
		for (String json : broken) {
			try {
				new Picture(json);
				fail(json);
			} catch (JSONException expected) {
			}
		}
	}

	@Test
	public void breaksClipsCellsToTheTrimmedFrame() throws JSONException {
		TexFrame f = new Picture("{\"frames\":{\"a\":" + FRAME + "}," + META + "}").getFrames()[0];
		assertNull(f.getSubfix());
		TexFrame[][] cells = f.breaks(2, 1);
		// With two cells of 50, cell 0 covers source x 0–50, whose content starts at 5: atlas x
		// 10, width 45, offset 5.
		assertEquals(10, cells[0][0].getFrame().x, 0);
		assertEquals(45, cells[0][0].getFrame().width, 0);
		assertEquals(5, cells[0][0].getSpriteSourceFrame().x, 0);
		// Cell 1 covers 50–100 and the content ends at 85, giving width 35, starting at atlas 10 +
		// (50 − 5) = 55 with no offset.
		assertEquals(55, cells[1][0].getFrame().x, 0);
		assertEquals(35, cells[1][0].getFrame().width, 0);
		assertEquals(0, cells[1][0].getSpriteSourceFrame().x, 0);
		assertEquals(50, cells[1][0].getSourceSize().width, 0);
		// Zero columns give no cells.
		assertEquals(0, f.breaks(0, 3).length);
	}
}
