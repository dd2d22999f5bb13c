/*
 * Push-button renderer that paints the inherited background and then fills a triangle centered in
 * the client area, pointing in the direction given by the style's UP, DOWN, LEFT or RIGHT bit.
 */
package org.eclipse.swt.custom;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;

public class TizenArrowButtonRenderer extends TizenPushButtonRenderer{
	private int arrowButtonStyle = 0;
	
	/**
	 * Distance in pixels from the center to the tip and to the base corners along the arrow's long
	 * axis.
	 */
	private final int ARROW_SIZE = 4; 
	
	TizenArrowButtonRenderer(TizenButton parent, Composite parentComposite, int style){
		super(parent, parentComposite);
		this.arrowButtonStyle = style;
	}
	
	/**
	 * Keeps only the direction bits. A style with two directions or with none matches no case in
	 * drawArrow and gets the default triangle.
	 */
	private int getArrowButtonStyle(int style){
		int bits = (SWT.UP | SWT.DOWN | SWT.LEFT | SWT.RIGHT);
		return style & bits;
	}
	
	@Override
	protected void drawButton(Event e){
		TizenButton me = (TizenButton)e.widget;
		Rectangle rect = me.getClientArea();
		drawBackground(e.gc, rect, getButtonState(), parent.getAttribute());
		drawArrow(e.gc, rect, getButtonState(), parent.getAttribute());
	}
	
	/**
	 * Nothing is drawn when there is no attribute or no background color for the state, even
	 * though the arrow itself uses the foreground color. The center is raised one pixel. Example:
	 * a 20x20 area with UP gives centerX 10 and centerY 9, and so the points (6,11), (14,11) and
	 * (10,5).
	 */
	private void drawArrow(GC gc, Rectangle rect, int state, TizenButtonAttribute attr){
		if(attr == null || attr.getBackGroundcolor(state) == null){
			return;
		}
		
		int centerX = rect.width/2;
		int centerY = rect.height/2 -1;
		
		// fillPolygon fills with the GC background color, so the state's foreground color is set
		// as the background.
		gc.setBackground(attr.getForeGroundcolor(state));
		
		switch(getArrowButtonStyle(arrowButtonStyle)){
		case SWT.UP:
			int[] upTriangle = {centerX-ARROW_SIZE, centerY+ARROW_SIZE/2, centerX+ARROW_SIZE, centerY+ARROW_SIZE/2, centerX, centerY-ARROW_SIZE};
			gc.fillPolygon(upTriangle);
			break;
		case SWT.DOWN:
			int[] downTriangle = {centerX-ARROW_SIZE, centerY -ARROW_SIZE/2, centerX+ARROW_SIZE, centerY-ARROW_SIZE/2, centerX, centerY + ARROW_SIZE};
			gc.fillPolygon(downTriangle);
			break;
		case SWT.LEFT:
			int[] leftTriangle = {centerX-ARROW_SIZE, centerY, centerX+ARROW_SIZE, centerY-ARROW_SIZE, centerX+ARROW_SIZE, centerY +ARROW_SIZE};
			gc.fillPolygon(leftTriangle);
			break;
		case SWT.RIGHT:
			int[] rightTriangle = {centerX+ARROW_SIZE, centerY, centerX-ARROW_SIZE, centerY-ARROW_SIZE, centerX-ARROW_SIZE, centerY +ARROW_SIZE};
			gc.fillPolygon(rightTriangle);
			break;
		// Used when there is no direction bit or there are several; it draws a downward triangle
		// from centerY-4 to centerY+4.
		default:
			int[] defaultTriangle = {centerX-ARROW_SIZE, centerY-ARROW_SIZE, centerX+ARROW_SIZE, centerY-ARROW_SIZE, centerX,centerY +ARROW_SIZE};
			gc.fillPolygon(defaultTriangle);
		}
	}
}
