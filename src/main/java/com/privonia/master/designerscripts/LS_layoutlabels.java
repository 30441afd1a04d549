/*
 * Places a channel row: a small panelimgview at the left, centered vertically, with imgcanal inset
 * inside it, and labelcanal filling the space to its right. imgcanal and labelcanal read
 * panelimgview's size and position back, so panelimgview must be set first.
 */
package com.privonia.master.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_layoutlabels {

	public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
	
		views.get("panelimgview").vw.setLeft((int)(0.05d*width));
		views.get("panelimgview").vw.setWidth((int)((0.2d*width)-(0.05d*width)));
		views.get("panelimgview").vw.setTop((int)((0.5d*height)-(0.075d*width)));
		views.get("panelimgview").vw.setHeight((int)(0.15d*width));
		
		views.get("imgcanal").vw.setLeft((int)(0.02d*width));
		// For width 1000 the panel is 150 wide, so imgcanal gets 150 - 20 - 20 = 110, which leaves
		// a 20-pixel margin on each side.
		views.get("imgcanal").vw.setWidth((int)((views.get("panelimgview").vw.getWidth())-(0.02d*width)-(0.02d*width)));
		views.get("imgcanal").vw.setTop((int)(0.02d*width));
		views.get("imgcanal").vw.setHeight((int)((views.get("panelimgview").vw.getHeight())-(0.02d*width)-(0.02d*width)));
		
		views.get("labelcanal").vw.setLeft((int)(views.get("panelimgview").vw.getLeft()+views.get("panelimgview").vw.getWidth()+(0.02d*width)));
		views.get("labelcanal").vw.setWidth((int)((0.98d*width)-((views.get("panelimgview").vw.getLeft()+views.get("panelimgview").vw.getWidth()+(0.02d*width)))));
		// A top of half the height minus 0.1w centers the 0.2w-tall label on the row's midline.
		views.get("labelcanal").vw.setTop((int)((0.5d*height)-(0.1d*width)));
		views.get("labelcanal").vw.setHeight((int)(0.2d*width));		
		
	}
}
