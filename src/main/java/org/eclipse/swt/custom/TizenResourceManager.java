/*
 * Supplies the shared font and colors as static constants that are created once, when the class is
 * first loaded. It also holds twelve indicator images, which are created when the single instance
 * is built by getInstance. Those images cover radio and check box, selected and unselected, each
 * in normal, hover and disabled form. The color constants are grouped by widget kind, with one
 * color per visual state, so a renderer picks a constant by its current state.
 */
package org.eclipse.swt.custom;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

/**
 * The font, colors and indicator images the widgets paint with. The images' art is missing: each
 * is a blank 16x16 placeholder.
 */
public class TizenResourceManager {
	/**
	 * Display.getDefault() runs during class initialisation, so the first reference to this class
	 * creates the default Display, or reuses an existing one, on the calling thread.
	 */
	public static final Font NORMAL_FONT = new Font(Display.getDefault(), "Sans", 10, SWT.NORMAL);
	/**
	 * These colors use the constructor that takes only RGB values, so no Device is passed to them.
	 */
	public static final Color WHITE_COLOR = new Color(255, 255, 255);

	/**
	 * Push buttons have three parts: background, font and outline. Each part has one color for
	 * each of five states (normal, pressed/select, hover, disable and focus), which gives fifteen
	 * constants in all.
	 */
	public static final Color PUSH_BUTTON_NORMAL_BG_COLOR = new Color(230, 230, 230);
	public static final Color PUSH_BUTTON_SELECT_BG_COLOR = new Color(150, 190, 230);
	public static final Color PUSH_BUTTON_HOVER_BG_COLOR = new Color(210, 225, 245);
	public static final Color PUSH_BUTTON_DISABLE_BG_COLOR = new Color(245, 245, 245);
	public static final Color PUSH_BUTTON_FOCUS_BG_COLOR = new Color(190, 210, 240);
	public static final Color PUSH_BUTTON_NORMAL_FONT_COLOR = new Color(30, 30, 30);
	public static final Color PUSH_BUTTON_PUSH_COLOR = new Color(0, 50, 120);
	public static final Color PUSH_BUTTON_HOVER_COLOR = new Color(0, 80, 160);
	public static final Color PUSH_BUTTON_DISABLE_FONT_COLOR = new Color(160, 160, 160);
	public static final Color PUSH_BUTTON_FOCUS_FONT_COLOR = new Color(0, 0, 0);
	public static final Color PUSH_BUTTON_OUTLINE_NORMAL_COLOR = new Color(140, 140, 140);
	public static final Color PUSH_BUTTON_OUTLINE_PUSH_COLOR = new Color(20, 80, 160);
	public static final Color PUSH_BUTTON_OUTLINE_HOVER_COLOR = new Color(60, 120, 200);
	public static final Color PUSH_BUTTON_OUTLINE_DISABLE_COLOR = new Color(200, 200, 200);
	public static final Color PUSH_BUTTON_OUTLINE_FOCUS_COLOR = new Color(40, 100, 180);

	public static final Color RADIO_BUTTON_SELECT_COLOR = new Color(0, 80, 160);
	public static final Color RADIO_BUTTON_DIMMED_FONT_COLOR = new Color(160, 160, 160);
	public static final Color RADIO_BUTTON_NORMAL_FONT_COLOR = new Color(30, 30, 30);

	/**
	 * The combo has line and font colors for only four states, with no focus entry. The tests
	 * expect a combo with focus to use COMBO_FONT_PUSH_COLOR.
	 */
	public static final Color COMBO_LINE_NORMAL_COLOR = new Color(140, 140, 140);
	public static final Color COMBO_LINE_PUSH_COLOR = new Color(20, 80, 160);
	public static final Color COMBO_LINE_HOVER_COLOR = new Color(60, 120, 200);
	public static final Color COMBO_LINE_DISABLE_COLOR = new Color(200, 200, 200);
	public static final Color COMBO_FONT_NORMAL_COLOR = new Color(30, 30, 30);
	public static final Color COMBO_FONT_PUSH_COLOR = new Color(0, 50, 120);
	public static final Color COMBO_FONT_HOVER_COLOR = new Color(0, 80, 160);
	public static final Color COMBO_FONT_DISABLE_COLOR = new Color(160, 160, 160);

	/**
	 * This singleton is created only by getInstance, and none of the static constants above depend
	 * on it.
	 */
	private static TizenResourceManager instance = null;

	/**
	 * These are instance fields, so they are allocated when the singleton is constructed, not when
	 * the class is loaded. Each one is a 16x16 image on the default Display.
	 */
	Image radioSelected = blankImage();
	Image radioSelectedHover = blankImage();
	Image radioUnselected = blankImage();
	Image radioUnselectedHover = blankImage();
	Image radioSelectedDisable = blankImage();
	Image radioUnselectedDisable = blankImage();
	Image checkBoxSelected = blankImage();
	Image checkBoxSelectedHover = blankImage();
	Image checkBoxUnselected = blankImage();
	Image checkBoxUnselectedHover = blankImage();
	Image checkBoxSelectedDisable = blankImage();
	Image checkBoxUnselectedDisable = blankImage();

	/**
	 * The first call constructs the instance, which creates all twelve images. Every later call
	 * returns that same object.
	 */
	public static TizenResourceManager getInstance() {
		if (instance == null) {
			instance = new TizenResourceManager();
		}
		return instance;
	}

	private static Image blankImage() {
		return new Image(Display.getDefault(), 16, 16);
	}
}
