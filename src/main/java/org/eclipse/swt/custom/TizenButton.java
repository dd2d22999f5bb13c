/*
 * Canvas-based button that picks a renderer from the style's type bits and hands sizing, state,
 * colors, selection and focus to it. Text, font, alignment and images are kept in a
 * TizenButtonAttribute, which the renderer reads when measuring and painting. Colors and images
 * are looked up by the renderer's current state. The renderer's listener receives the selection,
 * mouse, paint and dispose events, while keyboard activation and focus changes are wired here.
 * attr must be created before the renderer, because the renderer's constructor sets a font on it.
 */
package org.eclipse.swt.custom;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.TypedListener;

public class TizenButton extends Canvas {
	protected TizenButtonAttribute attr = null;
	private TizenAbstractButtonRenderer buttonRenderer = null;

	public TizenButton(Composite parent, int style) {
		super(parent, style | SWT.DOUBLE_BUFFERED);
		attr = new TizenButtonAttribute();
		
		// A non-push renderer is chosen only when exactly one type bit matches; SWT.TOGGLE, no
		// type bit, or a combination of type bits all fall to the default push renderer.
		switch(getType(style)){
		case SWT.ARROW:
			buttonRenderer = new TizenArrowButtonRenderer(this, parent, style);
			break;
		case SWT.PUSH:
			buttonRenderer = new TizenPushButtonRenderer(this, parent);
			break;
		case SWT.RADIO:
			buttonRenderer = new TizenRadioButtonRenderer(this, parent);
			break;
		case SWT.CHECK:
			buttonRenderer = new TizenCheckBoxButtonRenderer(this, parent);
			break;

		default : 
			buttonRenderer = new TizenPushButtonRenderer(this, parent);

		}
		
		// The renderer supplies a single listener, which is registered for all seven of its event
		// types inside addEventListener.
		addEventListener(buttonRenderer.getMouseListener());
	}
	
	/**
	 * True only when the type bits of style equal cmpStyle exactly, so any extra type bit makes it
	 * false.
	 */
	protected boolean isEqualsType(int style, int cmpStyle){
		int bits = (SWT.ARROW | SWT.PUSH | SWT.RADIO | SWT.CHECK | SWT.TOGGLE);
		if((style & bits)  == cmpStyle) return true;
		return false;		
	}

	protected int getType(int style){
		int bits = (SWT.ARROW | SWT.PUSH | SWT.RADIO | SWT.CHECK | SWT.TOGGLE);
		return style & bits;
	}
	
	public void addEventListener(Listener listener) {
		this.addListener(SWT.Selection, listener);
		this.addListener(SWT.MouseEnter, listener);
		this.addListener(SWT.MouseExit, listener);
		this.addListener(SWT.MouseDown, listener);
		this.addListener(SWT.MouseUp, listener);
		this.addListener(SWT.Paint, listener);
		this.addListener(SWT.Dispose, listener);
		// Allows only Tab-forward traversal explicitly; other traversal details keep their default
		// doit.
		this.addListener(SWT.Traverse, new Listener(){
			public void handleEvent(Event e){
				switch(e.detail){
				case SWT.TRAVERSE_TAB_NEXT:
					e.doit = true;
					break;
				}
			}
		});
		
		this.addListener(SWT.FocusIn, new Listener() {

			@Override
			public void handleEvent(Event event) {
				buttonRenderer.setFocus();
			}
		});
		
		this.addListener(SWT.FocusOut, new Listener() {

			@Override
			public void handleEvent(Event event) {
				buttonRenderer.removeFocus();
			}
		});
		// Enter, Return and Space activate the button: it repaints and fires a Selection event,
		// which also reaches the renderer's listener registered above.
		this.addListener(SWT.KeyDown, new Listener() {

			@Override
			public void handleEvent(Event event) {
				switch(event.character){
				case '\r':
				case ' ':
				case '\n':
					TizenButton.this.redraw();
					TizenButton.this.fireSelectionEvent();
					break;
				}
			}
		});
		
	}
	
	/**
	 * Builds a bare Selection event with this button as both item and widget, with no detail or
	 * state mask set; notifyListeners runs the listeners before it returns.
	 */
	protected void fireSelectionEvent()
	{
		Event e = new Event();
		e.item = this;
		e.widget = this;
		e.type = SWT.Selection;
		this.notifyListeners(SWT.Selection, e);
	}
	public void addSelectionListener(SelectionListener listener)
	{
		this.addListener(SWT.Selection, new TypedListener(listener));
	}
	public void removeSelectionListener(SelectionListener listener)
	{
		// Widget's removeListener(int, SWTEventListener) also removes the TypedListener that
		// addSelectionListener wrapped this listener in.
		this.removeListener(SWT.Selection, listener);
	}
	
	@Override
	public Point computeSize(int wHint, int hHint, boolean changed){
		checkWidget();
		// The renderer's natural size is computed first, then each explicit hint replaces its
		// dimension. Example: with hints 100 and DEFAULT, a natural size of 50x28 becomes 100x28.
		Point computedSize = buttonRenderer.computeSize(this, wHint, hHint, changed);
		if (wHint != SWT.DEFAULT) computedSize.x = wHint;
		if (hHint != SWT.DEFAULT) computedSize.y = hHint;
		return computedSize;
	}

	protected void setButtonState(int state){
		buttonRenderer.setButtonState(state);
	}

	protected TizenButtonAttribute getAttribute() {
		return attr;
	}

	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		this.redraw();
	}


	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		buttonRenderer.setEnabled(enabled);
	}
	
	/**
	 * The color is not passed to the Canvas. It goes to the renderer, and getBackground reads
	 * colors back from attr by state.
	 */
	@Override
	public void setBackground(Color color) {
		buttonRenderer.setBackground(color);
	}

	@Override
	public Color getBackground() {
		// The Canvas background is used when no color is set for the current state.
		Color bgColor = attr.getBackGroundcolor(buttonRenderer.getButtonState());
		if (bgColor == null) {
			return super.getBackground();
		}
		return bgColor;
	}

	@Override
	public void setForeground(Color color){
		buttonRenderer.setForeground(color);
	}

	@Override
	public Color getForeground() {
		// Unlike getBackground, there is no fallback here, so this returns null when the current
		// state has no foreground color.
		return attr.getForeGroundcolor(buttonRenderer.getButtonState());
	}
	

	public String getText() {
		return attr.getText();
	}
	
	/**
	 * attr removes '&' and turns newlines into spaces. Neither a redraw nor a relayout is
	 * requested here.
	 */
	public void setText(String text) {
		attr.setText(text);
	}
	
	/**
	 * Puts the same image in all six state slots, then repaints.
	 */
	public void setImage(Image image){
		attr.setImage(image);
		this.redraw();
	}

	public Image getImage() {
		// Returns the image for the renderer's current state, which may be null.
		return attr.getImage(buttonRenderer.getButtonState());
	}
	
	@Override
	public void setBackgroundImage(Image image) {
		attr.setImage(image);
	}

	@Override
	public void setFont(Font font) {
		attr.setFont(font);
	}

	
	public void setAlignment(int align){
		attr.setAlign(align);
	}

	public int getAlignment() {
		return attr.getAlign();
	}
	
	public void setSelection(boolean selected) {
		buttonRenderer.setSelection(selected);
	}
	@Override
	public boolean setFocus(){
		return super.setFocus();
	}

	public boolean getSelection() {
		return buttonRenderer.getSelection();
	}

	/**
	 * Only requests focus; the flag is not stored anywhere.
	 */
	public void setDefault(boolean b) {
		super.setFocus();
	}

	public void click() {
	}
	
	public void setGrayed(boolean b){
		
		if(!isEqualsType(this.getStyle(), SWT.CHECK)){
			return;
		}
		
	}
	
	public boolean getGrayed(){
		return false;
	}
}
