/*
 * Base renderer that a TizenButton hands its sizing, state and painting hooks to. It measures the
 * button's text with a short-lived GC and its current image, pads the result, and returns it
 * through computeSize. It also holds the button state, enable flag, focus flag and a hover test
 * for subclasses. The paint, mouse-listener, color, selection and focus hooks here do nothing or
 * return null or false until a subclass overrides them. The constructor writes a font into the
 * button's attribute object, so that object must exist before a renderer is built.
 */
package org.eclipse.swt.custom;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

public class TizenAbstractButtonRenderer{
	/**
	 * Current state index, which the button uses to pick colors and images from
	 * TizenButtonAttribute's six-entry lists, so it must stay within 0 to 5; it starts at 2.
	 */
	protected int buttonState = 2;
	protected Composite parentComposite = null;
	protected TizenButton parent;
	protected boolean isFocus = false; 
	/**
	 * Padding in pixels: added once on each side of the content, and once more between the image
	 * and the text when both are present.
	 */
	protected final static int MARGIN = 5;
	protected boolean isWidgetEnable = true;
	protected boolean isMouseOverButton = false;
	
	TizenAbstractButtonRenderer(TizenButton parent, Composite parentComposite){
		this.parent = parent;
		this.parentComposite = parentComposite;
		this.parent.getAttribute().setFont(TizenResourceManager.NORMAL_FONT);
	}
	
	/**
	 * Sets parent to the button being measured first, because the measuring helpers read text,
	 * font and image from parent. The hints are ignored here; TizenButton.computeSize applies them
	 * afterwards.
	 */
	protected Point computeSize(TizenButton button, int wHint, int hHint, boolean changed){
		this.parent = button;
		Point sizeOfTextAndImages = computeSizeOfTextAndImages();
		// Adds 10 to the width and 12 to the height; for example, content of 40x16 gives 50x28.
		return new Point(10 + sizeOfTextAndImages.x, 10 + sizeOfTextAndImages.y + 2);
	}	

	/**
	 * The width is text width plus image width, plus one MARGIN gap when both are present, plus a
	 * MARGIN on each side. The height is the taller of the text and the image. Example: 40-wide
	 * text and a 16x16 image give 40+16+5+10 = 71.
	 */
	private Point computeSizeOfTextAndImages() {

		int width = 0;
		int height = 0;
		boolean textNotEmpty = parent.getText() != null
				&& !parent.getText().equals("");
		if (textNotEmpty) {
			// The GC is created and disposed just for this measurement, so no native resource
			// outlives the call; it measures with the font that painting uses.
			GC gc = new GC(parent);
			if (parent.getAttribute().getFont() != null) {
				gc.setFont(parent.getAttribute().getFont());
			}
			Point extent = gc.stringExtent(parent.getText());
			gc.dispose();
			width += extent.x;
			height = extent.y;
		}

		// -1 means no image; computeImageSize leaves the point unchanged when the image is null,
		// and the check below relies on that.
		Point imageSize = new Point(-1, -1);
		computeImageSize(extractImage(), imageSize);

		if (imageSize.x != -1) {
			width += imageSize.x;
			height = Math.max(imageSize.y, height);
			if (textNotEmpty) {
				width += MARGIN;
			}
		}
		return new Point(width + MARGIN + MARGIN, height);
	}
	
	private Image extractImage(){
		if (parent.getImage()==null){
			return null;
		}
		return  parent.getImage();
	}

	private void computeImageSize(Image image, Point imageSize){
		if (image == null){
			return;
		}
		Rectangle imageBounds = image.getBounds();
		imageSize.x = Math.max(imageBounds.width, imageSize.x);
		imageSize.y = Math.max(imageBounds.height, imageSize.y);
	}
	
	/**
	 * The cursor is converted into the coordinates of the button's parent, because getBounds is
	 * relative to the parent.
	 */
	protected boolean isHover(){
		Point cursorLocationOfDisplay = Display.getCurrent().getCursorLocation();
		Point cursorLocationOfWidget = parent.getParent().toControl(cursorLocationOfDisplay);
		if(parent.getBounds().contains(cursorLocationOfWidget)){
			return true;
		}
		return false;
	}
		
	protected boolean isFocus(){
		return isFocus;
	}
	
	protected void drawButton(Event e){
	}
	
	protected Listener getMouseListener(){
		return null;
	}
	
	protected void setEnabled(boolean enabled){
		isWidgetEnable = enabled;
	}
	
	protected void setButtonState(int buttonState){
		this.buttonState = buttonState;
	}
	
	protected int getButtonState(){
		return this.buttonState;
	}
	
	protected void setBackground(Color color) {
		
	}
	
	protected void setForeground(Color color){
		
	}
	
	protected void setSelection (boolean selected) {
		
	}
	
	protected boolean getSelection () {
		return false;
	}
	
	protected boolean setFocus () {
		return false;
	}	
	
	protected boolean removeFocus () {
		return false;
	}	
}
