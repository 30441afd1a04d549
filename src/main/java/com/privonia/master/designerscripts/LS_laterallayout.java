/*
 * Lays out a side panel: panellateral fills the area, imglateral is a square centered horizontally
 * near the top, and three full-width labels stack below it. Each label's top is read back from the
 * view placed just before it, so the blocks must run in this order. imglateral's top and height
 * scale with width, not height.
 */
package com.privonia.master.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_laterallayout {

	public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
		views.get("panellateral").vw.setLeft((int)(0d*width));
		views.get("panellateral").vw.setWidth((int)((1d*width)-(0d*width)));
		views.get("panellateral").vw.setTop((int)(0d*height));
		views.get("panellateral").vw.setHeight((int)((1d*height)-(0d*height)));
		
		// Left 0.25w and width 0.5w, with height also 0.5w, give a centered square; for width 400
		// it spans 100 to 300, with top 40 and height 200.
		views.get("imglateral").vw.setLeft((int)(0.25d*width));
		views.get("imglateral").vw.setWidth((int)((0.75d*width)-(0.25d*width)));
		views.get("imglateral").vw.setTop((int)(0.1d*width));
		views.get("imglateral").vw.setHeight((int)(0.5d*width));
		
		views.get("labellateralassistir").vw.setLeft((int)(0.02d*width));
		views.get("labellateralassistir").vw.setWidth((int)((0.98d*width)-(0.02d*width)));
		// For width 400 this is 40 + 200 + 8 = 248, so the label starts a 2% gap below the image.
		views.get("labellateralassistir").vw.setTop((int)(views.get("imglateral").vw.getTop()+views.get("imglateral").vw.getHeight()+(0.02d*width)));
		views.get("labellateralassistir").vw.setHeight((int)(0.08d*height));
				
		views.get("labellateralavaliar").vw.setLeft((int)(0.02d*width));
		views.get("labellateralavaliar").vw.setWidth((int)((0.98d*width)-(0.02d*width)));
		views.get("labellateralavaliar").vw.setTop((int)(views.get("labellateralassistir").vw.getTop()+views.get("labellateralassistir").vw.getHeight()+(0.04d*width)));
		views.get("labellateralavaliar").vw.setHeight((int)(0.08d*height));
		
		views.get("labellateralinfo").vw.setLeft((int)(0.02d*width));
		views.get("labellateralinfo").vw.setWidth((int)((0.98d*width)-(0.02d*width)));
		views.get("labellateralinfo").vw.setTop((int)(views.get("labellateralavaliar").vw.getTop()+views.get("labellateralavaliar").vw.getHeight()+(0.04d*width)));
		views.get("labellateralinfo").vw.setHeight((int)(0.08d*height));
		
	}
}
