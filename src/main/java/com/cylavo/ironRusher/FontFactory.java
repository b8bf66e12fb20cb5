/*
 * Holds one shared 30-size white default-typeface `Font` for drawing text.
 */
package com.cylavo.ironRusher;

import android.graphics.Color;
import android.graphics.Typeface;

import talroVel.opengl.text.Font;

public class FontFactory {

	public static Font font1 = new Font(Typeface.DEFAULT, 30f,
			Color.WHITE);
}
