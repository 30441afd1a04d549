/*
 * Makes exoplayerview and contentplayer both cover the full width and height, so the two share the
 * same area. The scale rate is set to 0.3 before LayoutBuilder.scaleAll runs on every view, and
 * the explicit bounds set afterward replace whatever scaling gave these two views.
 */
package com.privonia.master.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_playerscreenlayout {

	public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
		//automatically scale all layouts
		LayoutBuilder.scaleAll(views);
		views.get("exoplayerview").vw.setLeft((int)(0d*width));
		views.get("exoplayerview").vw.setWidth((int)((1d*width)-(0d*width)));
		views.get("exoplayerview").vw.setTop((int)(0d*height));
		views.get("exoplayerview").vw.setHeight((int)((1d*height)-(0d*height)));
		views.get("contentplayer").vw.setLeft((int)(0d*width));
		views.get("contentplayer").vw.setWidth((int)((1d*width)-(0d*width)));
		views.get("contentplayer").vw.setTop((int)(0d*height));
		views.get("contentplayer").vw.setHeight((int)((1d*height)-(0d*height)));
		
	}
}
