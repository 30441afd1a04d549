/*
 * Makes labelcategoria fill the whole width-by-height area it is given, after setting the scale
 * rate to 0.3.
 */
package com.privonia.master.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_labelclvcategorias {

	public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
		// Throws NullPointerException if the map has no labelcategoria entry, because get then
		// returns null.
		views.get("labelcategoria").vw.setLeft((int)(0d*width));
		views.get("labelcategoria").vw.setWidth((int)((1d*width)-(0d*width)));
		views.get("labelcategoria").vw.setTop((int)(0d*height));
		views.get("labelcategoria").vw.setHeight((int)((1d*height)-(0d*height)));
		
	}
}
