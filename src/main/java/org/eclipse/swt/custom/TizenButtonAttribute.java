/*
 * Holds a button's text, font, alignment, icon, two points, and per-state images and colors. Each
 * per-state list is filled with MAX_SIZE nulls in the constructor, and the class only ever
 * replaces entries, never adds or removes them. Getting or setting therefore works for states 0 to
 * 5, and any other index throws IndexOutOfBoundsException. Because the lists are never empty, the
 * isEmpty checks in the getters always pass through to get.
 */
package org.eclipse.swt.custom;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;

public class TizenButtonAttribute {
	
	/**
	 * Number of button states; every per-state list has exactly this many entries.
	 */
	final int MAX_SIZE = 6;
	
	
	
	private Font font = null;
	private String text;
	private int align = SWT.CENTER;
	private Image iconImage = null;
	private Point fontPoint = null;
	private Point buttonImagePoint;

	private List<Image> images = new ArrayList<Image>();
	private List<Color> backGroundcolors = new ArrayList<Color>();
	private List<Color> foreGroundcolors = new ArrayList<Color>();
	private List<Color> outlineColors = new ArrayList<Color>();
	private List<Color> outlineInColors = new ArrayList<Color>();
	
	public TizenButtonAttribute(){
		
		for(int i = 0; i < MAX_SIZE; i ++){
			
			images.add(null);
			
			backGroundcolors.add(null);
			foreGroundcolors.add(null);
			
			outlineColors.add(null);
			outlineInColors.add(null);
		}	
	}

	public  String getText(){ return text; }
	/**
	 * Removes every '&' and replaces each newline with a space, so "A&B\nC" is stored as "AB C". A
	 * null text throws NullPointerException.
	 */
	public  void setText(String text){
		this.text = text.replace("&", "");
		this.text = this.text.replace("\n", " ");
	}
	
	public  Font getFont(){ return font; }
	public  void setFont(Font font){ this.font = font; }

	
	public  void setIcon(Image icon) { this.iconImage = icon; }
	public  Image getIcon() { return iconImage; }
	
	
	public  void setAlign(int align) {
		this.align = align;
	}
	public  int getAlign() {
		return align;
	}
	public Point getButtonImagePoint() {
		return buttonImagePoint;
	}

	public void setButtonImagePoint(Point buttonImagePoint) {
		this.buttonImagePoint = buttonImagePoint;
	}

	public  Point getFontPoint() {
		return fontPoint;
	}

	public  void setFontPoint(Point fontPoint) {
		this.fontPoint = fontPoint;
	}

	public  Image getImage(int state){
		if(!images.isEmpty()){
			return images.get(state);
		} else {
			return null;
		}
	}

	public  void setImage(int state, Image img){ 
		images.set(state, img);
	}
	
	/**
	 * Writes the image into all six state slots.
	 */
	public  void setImage(Image img){
		images.set(0, img);
		images.set(1, img);
		images.set(4, img);
		
		images.set(2, img);
		images.set(3, img);
		images.set(5, img);
	}

	/**
	 * Returns null for a state whose color was never set.
	 */
	public Color getBackGroundcolor(int state){ 
		if(!backGroundcolors.isEmpty()){
			return backGroundcolors.get(state);
		} else {
			return null;
		}
	}

	public  void setBackGroundColor(int state, Color color){ 
		backGroundcolors.set(state, color); 
	}
	
	public  Color getForeGroundcolor(int state){
		if(!foreGroundcolors.isEmpty()){
			return foreGroundcolors.get(state);
		} else {
			return null;
		}
	}
	
	public  void setForeGroundColor(int state, Color color){
		foreGroundcolors.set(state, color);
	}
	
	public  void setOutlineColor(int state, Color color){
		outlineColors.set(state, color);
	}
	
	/**
	 * Has no emptiness check, but the index rule is the same: the state must be from 0 to 5.
	 */
	public  Color getOutlineColor(int state){
		return outlineColors.get(state);
	}
	
	public void setOutlineInColor(int state, Color color){
		outlineInColors.set(state, color);
	}
	
	
	public  Color getOutlineInColor(int state){
		return outlineInColors.get(state);
	}
	
}
