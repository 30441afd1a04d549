/*
 * Positions the main screen: an actionbar and pshadow 60 scale units tall on top, and below them
 * the panels pcontent, panelclvcategoria, panellistacanais and panelfundoinfo, each filling the
 * rest of the height, along with three buttons and an info box. LayoutBuilder.scaleAll runs first,
 * and the explicit setters after it replace the bounds it gave each view listed here. Many views
 * read back the bounds of an earlier view, so the block order matters. The casts to int truncate
 * fractional pixels.
 */
package com.privonia.master.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_mainlayout {

	public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
		//automatically scale all layouts
		LayoutBuilder.scaleAll(views);
		
		views.get("actionbar").vw.setLeft((int)(0d*width));
		views.get("actionbar").vw.setWidth((int)((1d*width)-(0d*width)));
		views.get("actionbar").vw.setTop((int)(0d*height));
		// 60*scale gives the bar height in scaled units; for scale 2 it is 120 pixels, and the
		// panels below start at that same 120.
		views.get("actionbar").vw.setHeight((int)((60d*scale)-(0d*height)));
		views.get("pshadow").vw.setLeft((int)(0d*width));
		views.get("pshadow").vw.setWidth((int)((1d*width)-(0d*width)));
		views.get("pshadow").vw.setTop((int)(0d*height));
		views.get("pshadow").vw.setHeight((int)((60d*scale)-(0d*height)));
		views.get("pcontent").vw.setLeft((int)(0d*width));
		views.get("pcontent").vw.setWidth((int)((1d*width)-(0d*width)));
		views.get("pcontent").vw.setTop((int)(60d*scale));
		views.get("pcontent").vw.setHeight((int)((1d*height)-(60d*scale)));
		
		views.get("btnassistir").vw.setLeft((int)(0.1d*width));
		views.get("btnassistir").vw.setWidth((int)((0.9d*width)-(0.1d*width)));
		views.get("btnassistir").vw.setTop((int)(0.1d*width));
		views.get("btnassistir").vw.setHeight((int)(0.5d*width));
		views.get("btnavaliar").vw.setLeft((int)(0.1d*width));
		views.get("btnavaliar").vw.setWidth((int)((0.48d*width)-(0.1d*width)));
		// Both lower buttons sit one gap below btnassistir and copy its height; for width 400
		// their top is 40 + 200 + 40 = 280. Their columns, 0.1 to 0.48 and 0.52 to 0.9, leave a
		// 0.04w gap between them.
		views.get("btnavaliar").vw.setTop((int)(views.get("btnassistir").vw.getTop()+views.get("btnassistir").vw.getHeight()+(0.1d*width)));
		views.get("btnavaliar").vw.setHeight((int)(views.get("btnassistir").vw.getHeight()));
		views.get("btninfo").vw.setLeft((int)(0.52d*width));
		views.get("btninfo").vw.setWidth((int)((0.9d*width)-(0.52d*width)));
		views.get("btninfo").vw.setTop((int)(views.get("btnassistir").vw.getTop()+views.get("btnassistir").vw.getHeight()+(0.1d*width)));
		views.get("btninfo").vw.setHeight((int)(views.get("btnassistir").vw.getHeight()));
		
		views.get("panelclvcategoria").vw.setLeft((int)(0d*width));
		views.get("panelclvcategoria").vw.setWidth((int)((1d*width)-(0d*width)));
		views.get("panelclvcategoria").vw.setTop((int)(60d*scale));
		views.get("panelclvcategoria").vw.setHeight((int)((1d*height)-(60d*scale)));
		views.get("clvcategoria").vw.setLeft((int)(0d*width));
		// clvcategoria takes panelclvcategoria's measured width and height, so it must follow the
		// panel's setters.
		views.get("clvcategoria").vw.setWidth((int)((views.get("panelclvcategoria").vw.getWidth())-(0d*width)));
		views.get("clvcategoria").vw.setTop((int)(0d*height));
		views.get("clvcategoria").vw.setHeight((int)((views.get("panelclvcategoria").vw.getHeight())-(0d*height)));
		
		views.get("panellistacanais").vw.setLeft((int)(0d*width));
		views.get("panellistacanais").vw.setWidth((int)((1d*width)-(0d*width)));
		views.get("panellistacanais").vw.setTop((int)(60d*scale));
		views.get("panellistacanais").vw.setHeight((int)((1d*height)-(60d*scale)));
		views.get("clvlistacanais").vw.setLeft((int)(0d*width));
		views.get("clvlistacanais").vw.setWidth((int)((views.get("panellistacanais").vw.getWidth())-(0d*width)));
		views.get("clvlistacanais").vw.setTop((int)(0d*height));
		views.get("clvlistacanais").vw.setHeight((int)((views.get("panellistacanais").vw.getHeight())-(0d*height)));
		
		views.get("panelfundoinfo").vw.setLeft((int)(0d*width));
		views.get("panelfundoinfo").vw.setWidth((int)((1d*width)-(0d*width)));
		views.get("panelfundoinfo").vw.setTop((int)(60d*scale));
		views.get("panelfundoinfo").vw.setHeight((int)((1d*height)-(60d*scale)));
		views.get("panelinfo").vw.setTop((int)(0.15d*width));
		views.get("panelinfo").vw.setHeight((int)(0.8d*width));
		views.get("panelinfo").vw.setWidth((int)(0.7d*width));
		// Half of panelfundoinfo's width minus half of panelinfo's 0.7w width centers the box; for
		// width 400 left is 200 - 140 = 60.
		views.get("panelinfo").vw.setLeft((int)((views.get("panelfundoinfo").vw.getWidth()/2d)-(0.35d*width)));
		
		views.get("labeltituloinfo").vw.setLeft((int)(0d*width));
		views.get("labeltituloinfo").vw.setWidth((int)((views.get("panelinfo").vw.getWidth())-(0d*width)));
		views.get("labeltituloinfo").vw.setTop((int)(0*width));
		views.get("labeltituloinfo").vw.setHeight((int)((0.1d*width)-(0d*width)));
		
		views.get("labelinfo").vw.setLeft((int)(0.02d*width));
		views.get("labelinfo").vw.setWidth((int)((views.get("panelinfo").vw.getWidth())-(0.02d*width)-(0.02d*width)));
		views.get("labelinfo").vw.setTop((int)(views.get("labeltituloinfo").vw.getTop()+views.get("labeltituloinfo").vw.getHeight()));
		// The height runs from the title's bottom to 1% of the width above panelinfo's bottom; for
		// width 400 it is 320 - 4 - 40 = 276.
		views.get("labelinfo").vw.setHeight((int)((views.get("panelinfo").vw.getHeight()-(0.01d*width))-(views.get("labeltituloinfo").vw.getTop()+views.get("labeltituloinfo").vw.getHeight())));
		views.get("btnfecharinfo").vw.setTop((int)(0*width));
		// Lines up the button's right edge with the title's right edge; for width 400 left is 0 +
		// 280 - 40 = 240.
		views.get("btnfecharinfo").vw.setLeft((int)(views.get("labeltituloinfo").vw.getLeft()+views.get("labeltituloinfo").vw.getWidth()-(0.1d*width)));
		views.get("btnfecharinfo").vw.setWidth((int)(0.1d*width));
		// The height copies the width just set, which makes the button square, so the width setter
		// must come first.
		views.get("btnfecharinfo").vw.setHeight((int)(views.get("btnfecharinfo").vw.getWidth()));
		
	}
}
