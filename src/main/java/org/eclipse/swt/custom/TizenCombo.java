/*
 * CCombo with the BORDER style removed, which instead draws a one-pixel rectangle on paint,
 * colored by a four-value state. Mouse, focus, selection and enable changes set comboState and
 * request a redraw; the paint listener then recolors the text and arrow children and draws the
 * border. Hover is tracked by listeners on both the combo and its parent: movement inside the
 * combo sets isEnterWidget, movement on the parent outside the combo clears it, and a MouseEnter
 * on the parent returns a hover state to normal. Caret position and segment listeners are passed
 * through to the inner text field.
 */
package org.eclipse.swt.custom;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.events.SegmentListener;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;


public class TizenCombo extends CCombo {
	
	private static final int STATE_NORMAL = 0;
	private static final int STATE_PUSH = 1;
	private static final int STATE_HOVER = 2;
	private static final int STATE_DISABLE = 3;
	
	/**
	 * Holds one of the four STATE_ constants; both setBorderColor and changeWidgetColor read it on
	 * every paint.
	 */
	private int comboState = STATE_NORMAL;
	
	/**
	 * While this is true, MouseEnter still sets the hover state but does not repaint.
	 */
	private boolean isEnterWidget = false;

	public static final int LIMIT = 65535;
	
	public TizenCombo(Composite parent, int style) {
		// The border bit is cleared before the superclass sees the style, because drawBorder
		// paints the outline itself.
		super(parent, removeBorderStyle(style |SWT.DOUBLE_BUFFERED));
		
		
		// Two columns put the text field and the arrow side by side: the text takes all the extra
		// width, and the arrow is centered vertically.
		super.setLayout(new GridLayout(2, false));
		
		GridData gridData = new GridData(GridData.FILL_HORIZONTAL);
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		text.setLayoutData(gridData);
		text.setFont(TizenResourceManager.NORMAL_FONT);
		
		arrow.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_CENTER));

		addEventListener();
	}

	/**
	 * Subtracts only when the bit is set, so this just clears BORDER; for example BORDER|READ_ONLY
	 * becomes READ_ONLY.
	 */
	static int removeBorderStyle(int style){
		if((style & SWT.BORDER) != 0){
			return style -SWT.BORDER;
		}
		return style;
	}

	private void addEventListener() {
		
		this.addListener(SWT.MouseEnter, new Listener() {
			@Override
			public void handleEvent(Event event) {
				comboState = STATE_HOVER;
				
				if(!isEnterWidget){
					redraw();
				}
			}
		});
		
		// A press shows the push color until release, and release returns the combo to normal, not
		// to hover.
		this.addListener(SWT.MouseDown, new Listener() {
			@Override
			public void handleEvent(Event event) {
				comboState = STATE_PUSH;
				redraw();
			}
		});
		
		this.addListener(SWT.MouseUp, new Listener() {
			@Override
			public void handleEvent(Event event) {
				comboState = STATE_NORMAL;
				redraw();
			}
		});
		
		// Focus uses the push look. Losing focus resets to normal even if the pointer is still
		// over the combo.
		this.addListener(SWT.FocusIn, new Listener() {
			
			@Override
			public void handleEvent(Event event) {
				comboState = STATE_PUSH;
				redraw();
			}
		});
		
		this.addListener(SWT.FocusOut, new Listener() {
			
			@Override
			public void handleEvent(Event event) {
				comboState = STATE_NORMAL;
				redraw();
			}
		});
		
		this.addListener(SWT.Selection, new Listener() {
			
			@Override
			public void handleEvent(Event event) {
				comboState = STATE_HOVER;
				redraw();
			}
		});
		
		this.addListener(SWT.MouseMove, new Listener() {
			@Override
			public void handleEvent(Event event) {
				// The cursor is converted into the parent's coordinates, because getBounds is
				// relative to the parent.
				Point cursorLocationOfDisplay = Display.getCurrent().getCursorLocation();
				Point cursorLocationOfWidget = getParent().toControl(cursorLocationOfDisplay);
				if(getBounds().contains(cursorLocationOfWidget)){
					isEnterWidget = true;
				}
			}
		});
		
		// Only a hover state is reset when the parent gets MouseEnter; push and disabled states
		// are left as they are.
		final Listener parentEnterListener = new Listener() {
			@Override
			public void handleEvent(Event event) {
				if(comboState == STATE_HOVER){
					comboState = STATE_NORMAL;
					redraw();
				}
			}
		};
		
		final Listener parentMoveListener = new Listener() {
			@Override
			public void handleEvent(Event event) {
				
				Point cursorLocationOfDisplay = Display.getCurrent().getCursorLocation();
				Point cursorLocationOfWidget = getParent().toControl(cursorLocationOfDisplay);
				if(!getBounds().contains(cursorLocationOfWidget)){
					isEnterWidget = false;
				}
			}
		};
		getParent().addListener(SWT.MouseEnter, parentEnterListener);
		getParent().addListener(SWT.MouseMove, parentMoveListener);
		// The parent outlives the combo, so its two listeners go with the combo.
		this.addListener(SWT.Dispose, new Listener() {
			@Override
			public void handleEvent(Event event) {
				getParent().removeListener(SWT.MouseEnter, parentEnterListener);
				getParent().removeListener(SWT.MouseMove, parentMoveListener);
			}
		});
		
		this.addPaintListener(new PaintListener() {
			@Override
			public void paintControl(PaintEvent e) {
				paint(e);
			}
		});
	}

	private void paint(PaintEvent event){
		GC gc = event.gc;
		Rectangle rect = getClientArea();
		// The child colors are set during each paint, so they follow whatever state is current
		// when the paint runs.
		changeWidgetColor();
		drawBorder(gc, rect);
	}
	
	private void drawBorder(GC gc, Rectangle rect){
		// Width and height are reduced by one because drawRectangle covers width+1 by height+1
		// pixels; this keeps the right and bottom edges inside the client area.
		Rectangle r = new Rectangle(0, 0, rect.width - 1, rect.height - 1);
		setBorderColor(gc);
		gc.drawRectangle(r);
	}
	
	private void setBorderColor(GC gc){
		// There is no default case, so an unknown state leaves the GC foreground as it was.
		switch(comboState){
		case STATE_NORMAL:
			gc.setForeground(TizenResourceManager.COMBO_LINE_NORMAL_COLOR);
			break;
		case STATE_PUSH:
			gc.setForeground(TizenResourceManager.COMBO_LINE_PUSH_COLOR);
			break;
		case STATE_HOVER:
			gc.setForeground(TizenResourceManager.COMBO_LINE_HOVER_COLOR);
			break;
		case STATE_DISABLE:
			gc.setForeground(TizenResourceManager.COMBO_LINE_DISABLE_COLOR);
			break;
		}
	}

	private void changeWidgetColor(){

		// The backgrounds always match the combo's own background; only the foregrounds change
		// with the state.
		switch(comboState){
		case STATE_NORMAL:
			text.setBackground(getBackground());
			text.setForeground(TizenResourceManager.COMBO_FONT_NORMAL_COLOR);
			
			arrow.setBackground(getBackground());
			arrow.setForeground(TizenResourceManager.COMBO_LINE_NORMAL_COLOR);
			break;
		case STATE_PUSH:
			text.setBackground(getBackground());
			text.setForeground(TizenResourceManager.COMBO_FONT_PUSH_COLOR);
			
			arrow.setBackground(getBackground());
			arrow.setForeground(TizenResourceManager.COMBO_LINE_PUSH_COLOR);
			break;
		case STATE_HOVER:
			text.setBackground(getBackground());
			text.setForeground(TizenResourceManager.COMBO_FONT_HOVER_COLOR);
			
			arrow.setBackground(getBackground());
			arrow.setForeground(TizenResourceManager.COMBO_LINE_HOVER_COLOR);
			break;
		case STATE_DISABLE:
			text.setBackground(getBackground());
			text.setForeground(TizenResourceManager.COMBO_FONT_DISABLE_COLOR);
			
			arrow.setBackground(getBackground());
			arrow.setForeground(TizenResourceManager.COMBO_LINE_DISABLE_COLOR);
			break;
		}
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		// Enabling always goes back to normal, dropping any hover or push state.
		comboState = enabled ? STATE_NORMAL : STATE_DISABLE;
		redraw();
	}

	public int getCaretPosition() {
		checkWidget();
		if ((getStyle() & SWT.READ_ONLY) != 0) return 0;
		// Returns the caret's character index; read-only combos always report 0.
		return text.getCaretPosition();
	}
	
	
	
	public void addSegmentListener (SegmentListener listener) {
		checkWidget ();
		// A null listener is ignored here and no exception is thrown.
		// Segments events are sent by the text field, so the listener is handed to it.
		if (listener != null) text.addSegmentListener (listener);
	}


	/**
	 * As in addSegmentListener, a null listener is ignored.
	 */
	public void removeSegmentListener (SegmentListener listener) {
		checkWidget();
		if (listener != null) text.removeSegmentListener (listener);
	}
}
