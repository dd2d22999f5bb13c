/*
 * Draws and drives a push-style TizenButton through five visual states (normal, push, hover,
 * disable, focus), each with its own background, text and outline color kept in the parent's
 * attribute object under the state constant. The constructor loads the default colors for every
 * state and starts in the normal state; setBackground and setForeground overwrite all five slots
 * with one color. One Listener turns mouse events into state changes, requests a redraw and fires
 * selection on release. Paint events draw the background fill, the state image, the text and
 * outline, then the icon, so each later layer sits on top of the earlier ones.
 */
package org.eclipse.swt.custom;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

public class TizenPushButtonRenderer extends TizenAbstractButtonRenderer {
	/**
	 * These values are the keys used to store and look up the per-state colors and images in the
	 * parent's attribute, and they are what setButtonState records.
	 */
	protected final int STATE_NORMAL = 0;
	protected final int STATE_PUSH = 1;
	protected final int STATE_HOVER = 2;
	protected final int STATE_DISABLE = 3;
	protected final int STATE_FOCUS = 4;

	private void setPushButtonDefaultColors() {
		setBackGroundColors(TizenResourceManager.PUSH_BUTTON_NORMAL_BG_COLOR,
				TizenResourceManager.PUSH_BUTTON_SELECT_BG_COLOR,
				TizenResourceManager.PUSH_BUTTON_HOVER_BG_COLOR,
				TizenResourceManager.PUSH_BUTTON_DISABLE_BG_COLOR,
				TizenResourceManager.PUSH_BUTTON_FOCUS_BG_COLOR);
		setForeGroundColors(
				TizenResourceManager.PUSH_BUTTON_NORMAL_FONT_COLOR,
				TizenResourceManager.PUSH_BUTTON_PUSH_COLOR,
				TizenResourceManager.PUSH_BUTTON_HOVER_COLOR,
				TizenResourceManager.PUSH_BUTTON_DISABLE_FONT_COLOR,
				TizenResourceManager.PUSH_BUTTON_FOCUS_FONT_COLOR);
		setOutlineColors(
				TizenResourceManager.PUSH_BUTTON_OUTLINE_NORMAL_COLOR,
				TizenResourceManager.PUSH_BUTTON_OUTLINE_PUSH_COLOR,
				TizenResourceManager.PUSH_BUTTON_OUTLINE_HOVER_COLOR,
				TizenResourceManager.PUSH_BUTTON_OUTLINE_DISABLE_COLOR,
				TizenResourceManager.PUSH_BUTTON_OUTLINE_FOCUS_COLOR);
	}

	private void setBackGroundColors(final Color normal, final Color push, final Color hover, final Color disable, final Color focus) {
		parent.attr.setBackGroundColor(STATE_NORMAL, normal);
		parent.attr.setBackGroundColor(STATE_PUSH, push);
		parent.attr.setBackGroundColor(STATE_HOVER, hover);
		parent.attr.setBackGroundColor(STATE_DISABLE, disable);
		parent.attr.setBackGroundColor(STATE_FOCUS, focus);
	}

	private void setForeGroundColors(final Color normal, final Color push, final Color hover, final Color disable, final Color focus) {
		parent.attr.setForeGroundColor(STATE_NORMAL, normal);
		parent.attr.setForeGroundColor(STATE_PUSH, push);
		parent.attr.setForeGroundColor(STATE_HOVER, hover);
		parent.attr.setForeGroundColor(STATE_DISABLE, disable);
		parent.attr.setForeGroundColor(STATE_FOCUS, focus);
	}

	private void setOutlineColors(final Color normal, final Color push, final Color hover, final Color disable, final Color focus) {
		parent.attr.setOutlineColor(STATE_NORMAL, normal);
		parent.attr.setOutlineColor(STATE_PUSH, push);
		parent.attr.setOutlineColor(STATE_HOVER, hover);
		parent.attr.setOutlineColor(STATE_DISABLE, disable);
		parent.attr.setOutlineColor(STATE_FOCUS, focus);
	}

	/**
	 * The default colors are stored first, and then the button starts in STATE_NORMAL.
	 */
	TizenPushButtonRenderer(final TizenButton parent, final Composite parentComposite) {
		super(parent, parentComposite);
		setPushButtonDefaultColors();
		setButtonState(STATE_NORMAL);
	}

	@Override
	protected void setBackground(final Color color) {
		// All five states get the same color, so the fill no longer changes on hover, push, focus
		// or disable.
		setBackGroundColors(color, color, color, color, color);
	}

	@Override
	protected void setForeground(final Color color) {
		setForeGroundColors(color, color, color, color, color);
	}

	@Override
	protected void setSelection(final boolean selected) {
		if (selected) {
			setButtonState(STATE_FOCUS);
		} else {
			setButtonState(STATE_NORMAL);
		}
	}

	@Override
	protected boolean getSelection() {
		// Reports true only while the state is STATE_FOCUS, which setSelection(true) sets.
		if (buttonState == STATE_FOCUS) {
			return true;
		}
		return false;
	}

	@Override
	protected void setEnabled(final boolean enabled) {
		super.setEnabled(enabled);
		if (enabled) {
			setButtonState(STATE_NORMAL);
		} else {
			setButtonState(STATE_DISABLE);
		}
		parent.redraw();
	}

	@Override
	protected boolean setFocus() {
		isFocus = true;
		setButtonState(STATE_HOVER);
		parent.redraw();
		return true;
	}

	@Override
	protected boolean removeFocus() {
		isFocus = false;
		setButtonState(STATE_NORMAL);
		parent.redraw();
		return false;
	}

	@Override
	public Listener getMouseListener() {
		return new Listener() {
			@Override
			public void handleEvent(final Event event) {
				switch (event.type) {
					case SWT.MouseDown:
						// A disabled button ignores the press and stays in its disabled state.
						if (!isWidgetEnable) {
							return;
						}
						setButtonState(STATE_PUSH);
						parent.redraw();
						break;
					// Double clicks are ignored, so only the MouseDown and MouseUp pair drives the
					// press.
					case SWT.MouseDoubleClick:
						break;
					case SWT.MouseUp:
						// The release counts only while the pointer is still over the button, so
						// pressing, dragging off and releasing fires no selection.
						if (!isHover()) {
							return;
						}
						setButtonState(STATE_HOVER);
						parent.redraw();
						parent.fireSelectionEvent();
						break;
					case SWT.MouseEnter:
					case SWT.MouseHover:
						if (!isWidgetEnable) {
							return;
						}
						setButtonState(STATE_HOVER);
						parent.redraw();
						break;
					case SWT.MouseExit:
						if (!isWidgetEnable) {
							return;
						}
						setButtonState(STATE_NORMAL);
						parent.redraw();
						break;
					case SWT.Paint:
						drawButton(event);
						break;
				}
			}

		};
	}

	@Override
	protected void drawButton(final Event e) {
		// The paint event's widget is cast to TizenButton, so this listener must only be attached
		// to TizenButton instances.
		final TizenButton me = (TizenButton) e.widget;
		final Rectangle rect = me.getClientArea();
		// The layers are painted in order: fill, then state image, then text with the outline
		// (both inside drawBorder), then the icon.
		drawBackground(e.gc, rect, getButtonState(), parent.getAttribute());
		drawButtonImage(e.gc, rect, parent.getAttribute(), getButtonState());
		drawBorder(e.gc, rect, getButtonState(), parent.getAttribute());
		drawIcon(e.gc, rect, parent.getAttribute());
	}

	private void drawIcon(final GC gc, final Rectangle parentRect, final TizenButtonAttribute attr) {
		final Image icon = attr.getIcon();
		if (icon == null) {
			return;
		}
		// The icon sits 2 pixels from the left and is centered vertically, e.g. height 30 and icon
		// height 16 give y = 15 - 8 = 7.
		gc.drawImage(icon, parentRect.x + 2, parentRect.height / 2 - icon.getBounds().height / 2);
	}

	protected void drawBackground(final GC gc, final Rectangle rect, final int state, final TizenButtonAttribute attr) {
		if (attr != null && attr.getBackGroundcolor(state) != null) {
			gc.setBackground(attr.getBackGroundcolor(state));
			gc.fillRectangle(rect.x, rect.y, rect.width, rect.height);
		}
	}

	private void drawBorder(final GC gc, final Rectangle rect, final int state, final TizenButtonAttribute attr) {
		if (attr == null) {
			return;
		}
		// The outline rectangle is one pixel smaller in each direction because drawRectangle
		// strokes one pixel beyond its width and height, e.g. an 80x30 area gives 0,0,79,29. The
		// text is drawn before the outline so the outline stays on top.
		final Rectangle r = new Rectangle(0, 0, rect.width - 1, rect.height - 1);
		drawButtonText(gc, r, attr, state);
		if (attr.getOutlineColor(state) != null) {
			gc.setForeground(attr.getOutlineColor(state));
		} else {
			// White is used when no outline color is stored for this state.
			gc.setForeground(TizenResourceManager.WHITE_COLOR);
		}
		gc.drawRectangle(r);
	}

	private void drawButtonImage(final GC gc, final Rectangle rect, final TizenButtonAttribute attr, final int state) {
		if (attr == null || attr.getImage(state) == null) {
			return;
		}
		final Image img = attr.getImage(state);
		if (img == null || img.isDisposed()) {
			return;
		}
		final Rectangle imgRect = img.getBounds();
		int x = 0;
		int y = 0;

		if (attr.getButtonImagePoint() == null) {
			// With no fixed point, the image is centered, e.g. a 100x40 area and a 60x20 image
			// give x=20, y=10. An image larger than the area stays at 0 on that axis.
			final int width = rect.width - imgRect.width;
			final int height = rect.height - imgRect.height;
			if (width > 0) {
				x = width / 2;
			}
			if (height > 0) {
				y = height / 2;
			}
		} else {
			final Point p = attr.getButtonImagePoint();
			x = p.x;
			y = p.y;
		}
		gc.drawImage(img, x, y);
	}

	private void drawButtonText(final GC gc, final Rectangle rect, final TizenButtonAttribute attr, final int state) {
		if (attr == null || attr.getText() == null) {
			return;
		}
		Point p = null;
		final String text = attr.getText();
		final Rectangle textRect = new Rectangle(rect.x, rect.y, rect.width, rect.height);
		// With an icon, the text area starts after the icon's width and is narrowed by the same
		// amount.
		if (attr.getIcon() != null) {
			final Rectangle iconRect = attr.getIcon().getBounds();
			textRect.x += iconRect.width;
			textRect.width -= iconRect.width;
		}

		if (attr.getFont() != null) {
			gc.setFont(attr.getFont());
		}
		int x = 0;
		int y = 0;
		int offset = 0;
		if (attr.getFontPoint() == null) {
			p = gc.textExtent(text, SWT.DRAW_TRANSPARENT);
			if (attr.getAlign() == SWT.CENTER) {
				// Centered text, e.g. area width 100 and text width 40, gives x = 30 + textRect.x,
				// clamped at 0. Any other alignment starts at textRect.x plus a 2-pixel offset.
				x = (textRect.width - p.x) / 2 + textRect.x;
				x = x < 0 ? 0 : x;
				offset = 0;
			} else {
				x = textRect.x;
				offset = 2;
			}
			y = (textRect.height - p.y) / 2;
		} else {
			// A fixed font point is used as given, with no icon shift and a zero offset.
			p = attr.getFontPoint();
			x = p.x;
			y = p.y;
		}
		if (attr.getForeGroundcolor(state) != null) {
			gc.setForeground(attr.getForeGroundcolor(state));
		} else {
			gc.setForeground(parent.getForeground());
		}
		// While pressed, the text moves one pixel right and down.
		if (state == STATE_PUSH) {
			x += 1;
			y += 1;
		}
		gc.drawString(text, x + offset, y, true);
	}
}
