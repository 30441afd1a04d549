/*
 * Sets the scale rate to 0.3, then leaves every view to LayoutBuilder.scaleAll, with no explicit
 * position for any view.
 */
package com.privonia.master.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_searchtemplate {

	public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
		//automatically scale all layouts
		LayoutBuilder.scaleAll(views);
		
	}
}
