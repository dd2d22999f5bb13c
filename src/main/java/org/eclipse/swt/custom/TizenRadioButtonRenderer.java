/*
 * Draws and drives a radio-style TizenButton whose six states combine selected or unselected with
 * hover or disabled. Each state picks a bitmap from TizenResourceManager and a text color from the
 * parent's attribute. Mouse events move between states; a release over an enabled button toggles
 * the state, then, for SWT.RADIO style, selectRadio makes this button the only selected one among
 * its sibling radio buttons before selection is fired. setEnabled, setSelection and the focus
 * methods keep the selected and disabled sides of the state consistent. Painting fills the
 * background, draws the bitmap at the left, centered vertically, and draws the text 6 pixels to
 * its right.
 */
package org.eclipse.swt.custom;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

public class TizenRadioButtonRenderer extends TizenAbstractButtonRenderer {

	/**
	 * These values are the keys for the per-state colors in the parent's attribute and the cases
	 * in getImage.
	 */
	public static final int SELECTED = 0;
	public static final int SELECTED_HOVER = 1;
	public static final int UNSELECTED = 2;
	public static final int UNSELECTED_HOVER = 3;
	public static final int SELECTED_DISABLE = 4;
	public static final int UNSELECTED_DISABLE = 5;

	private void setRadioButtonDefaultColors() {
		parent.attr.setForeGroundColor(SELECTED, TizenResourceManager.RADIO_BUTTON_SELECT_COLOR);
		parent.attr.setForeGroundColor(SELECTED_HOVER, TizenResourceManager.RADIO_BUTTON_SELECT_COLOR);
		parent.attr.setForeGroundColor(SELECTED_DISABLE, TizenResourceManager.RADIO_BUTTON_DIMMED_FONT_COLOR);
		parent.attr.setForeGroundColor(UNSELECTED, TizenResourceManager.RADIO_BUTTON_NORMAL_FONT_COLOR);
		parent.attr.setForeGroundColor(UNSELECTED_HOVER, TizenResourceManager.RADIO_BUTTON_NORMAL_FONT_COLOR);
		parent.attr.setForeGroundColor(UNSELECTED_DISABLE, TizenResourceManager.RADIO_BUTTON_DIMMED_FONT_COLOR);
	}

	TizenRadioButtonRenderer(final TizenButton parent, final Composite parentComposite) {
		super(parent, parentComposite);
		setRadioButtonDefaultColors();
	}

	@Override
	public Listener getMouseListener() {
		return new Listener() {
			@Override
			public void handleEvent(final Event event) {
				switch (event.type) {
					case SWT.Paint:
						drawButton(event);
						break;
					case SWT.MouseEnter:
					case SWT.MouseHover:
						if (!isWidgetEnable) {
							return;
						}
						// Hover is only shown for unselected buttons; a selected button keeps its
						// state.
						if (getButtonState() != SELECTED) {
							setButtonState(UNSELECTED_HOVER);
						}
						parent.redraw();
						break;
					case SWT.MouseExit:
						if (!isWidgetEnable) {
							return;
						}
						if (getButtonState() != SELECTED) {
							setButtonState(UNSELECTED);
						}
						parent.redraw();
						break;
					case SWT.MouseDown:
						break;
					case SWT.MouseUp:
						if (!isWidgetEnable) {
							return;
						}
						if (!isHover()) {
							return;
						}
						// The state toggles here, but for SWT.RADIO style selectRadio then sets
						// SELECTED again, so clicking a selected radio keeps it selected. Only
						// other styles really toggle off.
						if (getButtonState() == SELECTED) {
							setButtonState(UNSELECTED_HOVER);
						} else {
							setButtonState(SELECTED);
						}
						parent.redraw();
						// The redraw requested above is painted later, so it shows the state as
						// left by selectRadio.
						selectRadio();
						parent.fireSelectionEvent();
						break;
				}
			}
		};
	}

	@Override
	protected void setBackground(final Color color) {
		parent.attr.setBackGroundColor(SELECTED, color);
		parent.attr.setBackGroundColor(SELECTED_HOVER, color);
		parent.attr.setBackGroundColor(SELECTED_DISABLE, color);
		parent.attr.setBackGroundColor(UNSELECTED, color);
		parent.attr.setBackGroundColor(UNSELECTED_HOVER, color);
		parent.attr.setBackGroundColor(UNSELECTED_DISABLE, color);
	}

	@Override
	protected void setForeground(final Color color) {
		parent.attr.setForeGroundColor(SELECTED, color);
		parent.attr.setForeGroundColor(SELECTED_HOVER, color);
		parent.attr.setForeGroundColor(SELECTED_DISABLE, color);
		parent.attr.setForeGroundColor(UNSELECTED, color);
		parent.attr.setForeGroundColor(UNSELECTED_HOVER, color);
		parent.attr.setForeGroundColor(UNSELECTED_DISABLE, color);
	}

	@Override
	protected void setEnabled(final boolean enabled) {
		super.setEnabled(enabled);
		if (enabled) {
			// Only the plain selected and unselected states come back from their disabled
			// counterparts; disabling also takes the unselected hover state to UNSELECTED_DISABLE.
			if (getButtonState() == SELECTED_DISABLE) {
				setButtonState(SELECTED);
			} else if (getButtonState() == UNSELECTED_DISABLE){
				setButtonState(UNSELECTED);
			}
		} else {
			// SELECTED_HOVER is not mapped in either branch, so it stays as it is.
			if (getButtonState() == SELECTED) {
				setButtonState(SELECTED_DISABLE);
			} else if (getButtonState() == UNSELECTED || getButtonState() == UNSELECTED_HOVER){
				setButtonState(UNSELECTED_DISABLE);
			}
		}
		parent.redraw();
	}

	@Override
	protected void setSelection(final boolean selected) {
		if (selected) {
			// The disabled variant is chosen from isWidgetEnable, so changing the selection keeps
			// a disabled look.
			if (isWidgetEnable) {
				setButtonState(SELECTED);
			} else {
				setButtonState(SELECTED_DISABLE);
			}
		} else {
			if (isWidgetEnable) {
				setButtonState(UNSELECTED);
			} else {
				setButtonState(UNSELECTED_DISABLE);
			}
		}
		parent.redraw();
	}

	@Override
	protected boolean getSelection() {
		if (getButtonState() == SELECTED ||
				getButtonState() == SELECTED_DISABLE) {
			return true;
		}
		return false;
	}

	@Override
	protected boolean setFocus() {
		isFocus = true;
		// Focus only adds hover to the plain unselected state; removeFocus undoes only that
		// change.
		if (getButtonState() == UNSELECTED) {
			setButtonState(UNSELECTED_HOVER);
		}
		parent.redraw();
		return true;
	}

	@Override
	protected boolean removeFocus() {
		isFocus = false;
		if (getButtonState() == UNSELECTED_HOVER) {
			setButtonState(UNSELECTED);
		}
		parent.redraw();
		return false;
	}

	// Selects this radio button and deselects the other radio buttons in the same composite.
	private void selectRadio() {
		// Buttons without SWT.RADIO style skip the group update and keep their toggled state.
		if (!parent.isEqualsType(parent.getStyle(), SWT.RADIO)) {
			return;
		}
		for (final Control child : parentComposite.getChildren()) {
			if (child instanceof TizenButton
					&& ((TizenButton) child).isEqualsType(child.getStyle(), SWT.RADIO)) {
				// Each sibling radio button is cleared to UNSELECTED, or to UNSELECTED_DISABLE if
				// that child is disabled. This button is set to SELECTED, and every radio child is
				// redrawn.
				if (parent != child) {
					((TizenButton) child).setButtonState(child.getEnabled() ? UNSELECTED : UNSELECTED_DISABLE);
				} else {
					((TizenButton) child).setButtonState(SELECTED);
				}
				child.redraw();
			}
		}
	}

	protected Image getImage(final int state) {
		// The bitmap is chosen from the current button state, not the state argument. An unknown
		// state falls back to the unselected bitmap.
		switch (getButtonState()) {
			case SELECTED:
				return TizenResourceManager.getInstance().radioSelected;
			case SELECTED_HOVER:
				return TizenResourceManager.getInstance().radioSelectedHover;
			case UNSELECTED:
				return TizenResourceManager.getInstance().radioUnselected;
			case UNSELECTED_HOVER:
				return TizenResourceManager.getInstance().radioUnselectedHover;
			case SELECTED_DISABLE:
				return TizenResourceManager.getInstance().radioSelectedDisable;
			case UNSELECTED_DISABLE:
				return TizenResourceManager.getInstance().radioUnselectedDisable;
			default:
				return TizenResourceManager.getInstance().radioUnselected;
		}
	}

	@Override
	protected void drawButton(final Event e) {
		final TizenButton me = (TizenButton) e.widget;
		final Rectangle rect = me.getClientArea();
		int x = 0;
		int y = 0;
		drawBackground(e.gc, rect, parent.getAttribute());
		final Image img = getImage(getButtonState());
		if (img != null) {
			final Rectangle imgRect = img.getBounds();
			// The bitmap is centered vertically and the text is centered by font height, e.g. a
			// height of 24, a 16x16 bitmap and a font height of 14 give the bitmap at y=4 and the
			// text at x=22, y=5. Without a bitmap, the text starts at 0,0.
			y = (rect.height - imgRect.height) / 2;
			e.gc.drawImage(img, x, y);
			final int fontHeight = e.gc.getFontMetrics().getHeight();
			x = imgRect.width + 6;
			y = (rect.height - fontHeight) / 2;
		}
		// The widget's own foreground is used when no color is stored for this state.
		if (parent.getAttribute().getForeGroundcolor(getButtonState()) != null) {
			e.gc.setForeground(parent.getAttribute()
					.getForeGroundcolor(getButtonState()));
		} else {
			e.gc.setForeground(parent.getForeground());
		}
		if (parent.getAttribute().getFont() != null) {
			e.gc.setFont(parent.getAttribute().getFont());
		}
		if (parent.getText() != null) {

			e.gc.drawText(parent.getText(), x, y);
		}
	}

	private void drawBackground(final GC gc, final Rectangle rect, final TizenButtonAttribute attr) {
		// The fill uses the widget's background color, falling back to white, not the per-state
		// colors stored by setBackground.
		if (parent.getBackground() != null) {
			gc.setBackground(parent.getBackground());
		} else {
			gc.setBackground(TizenResourceManager.WHITE_COLOR);
		}
		gc.fillRectangle(rect);
	}
}
